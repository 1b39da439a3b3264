package com.dorrotor.base_lib.widget.dialog.select;

/**
 * The two buttons of a select dialog.
 */
public interface SelectDialogListener {

    void onLeftClick();

    void onRightClick();
}
