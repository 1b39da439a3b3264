package com.dorrotor.base_lib.widget.topic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text field that topics, goods and users are mentioned in (NgmmSpanEditText builds on it).
 */
public class MentionEditText extends EditText {

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
