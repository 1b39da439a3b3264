package com.dorrotor.base_lib.widget.report;

/**
 * One report reason from PostService.postReportType: its id, sent back with the report, and the
 * name the report list shows.
 */
public class ReportType {

    private long reportTypeId;

    private String reportTypeName;

    public long getReportTypeId() {
        return reportTypeId;
    }

    public String getReportTypeName() {
        return reportTypeName;
    }
}
