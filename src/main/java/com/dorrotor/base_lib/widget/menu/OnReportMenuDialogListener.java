package com.dorrotor.base_lib.widget.menu;

/**
 * The entries of a post's menu: delete and edit (own post), report (another's post).
 */
public interface OnReportMenuDialogListener {

    void delete();

    void edit();

    void report();
}
