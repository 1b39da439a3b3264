package com.dorrotor.base_lib.widget.report;

/**
 * A tap on a report reason of the list.
 */
public interface ReportPostListener {

    /**
     * @param i the position of the tapped reason
     */
    void reportType(int i);
}
