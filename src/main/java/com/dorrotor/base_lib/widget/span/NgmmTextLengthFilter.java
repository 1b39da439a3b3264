package com.dorrotor.base_lib.widget.span;

import android.text.InputFilter;

/**
 * Caps the length of an edit text's content at max characters.
 */
public class NgmmTextLengthFilter extends InputFilter.LengthFilter {

    public NgmmTextLengthFilter(int max) {
        super(max);
    }
}
