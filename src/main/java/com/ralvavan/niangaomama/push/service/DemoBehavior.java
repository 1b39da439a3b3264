/*
 * A CoordinatorLayout behavior whose dependency check and dependent-view handling both defer to
 * the base Behavior, so it adds no layout reaction of its own.
 */
package com.ralvavan.niangaomama.push.service;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class DemoBehavior extends CoordinatorLayout.Behavior{


    /**
     * The (Context, AttributeSet) constructor is the one CoordinatorLayout calls when a behavior
     * is named in a layout_behavior attribute in XML.
     */
    public DemoBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return super.onDependentViewChanged(parent, child, dependency);
    }
}
