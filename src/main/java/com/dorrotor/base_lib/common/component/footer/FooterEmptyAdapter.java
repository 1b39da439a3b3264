package com.dorrotor.base_lib.common.component.footer;

import android.content.Context;

import com.dorrotor.base_lib.common.component.empty.EmptyDelegateAdapter;

/**
 * The blank space at the end of a post list, below its last post. One row, 60dp high, with nothing in it.
 */
public class FooterEmptyAdapter extends EmptyDelegateAdapter {

    public FooterEmptyAdapter(Context context) {
        super(context, 60);
    }
}
