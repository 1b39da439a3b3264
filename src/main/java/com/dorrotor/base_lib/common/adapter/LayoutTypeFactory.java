package com.dorrotor.base_lib.common.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives each item layout of the BaseAdapter lists its own view type, and the layout back for a
 * view type. A layout seen for the first time gets the next type.
 */
public class LayoutTypeFactory {

    private static final LayoutTypeFactory INSTANCE = new LayoutTypeFactory();

    private final List<Integer> layoutIds = new ArrayList<>();

    public static LayoutTypeFactory getInstance() {
        return INSTANCE;
    }

    public synchronized int getLayoutType(int layoutId) {
        int type = layoutIds.indexOf(layoutId);
        if (type < 0) {
            layoutIds.add(layoutId);
            type = layoutIds.size() - 1;
        }
        return type;
    }

    public synchronized int getLayoutId(int layoutType) {
        return layoutIds.get(layoutType);
    }
}
