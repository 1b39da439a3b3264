package com.dorrotor.base_lib.widget.report;

/**
 * The report dialog as its list sees it.
 */
public interface ReportPostContract {

    interface View {
        /**
         * Closes the report dialog once a report was sent.
         */
        void dismissDialog();

        /**
         * Shows a message, e.g. why a request failed.
         */
        void showMsg(String msg);
    }
}
