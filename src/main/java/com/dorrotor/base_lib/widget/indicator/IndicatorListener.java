package com.dorrotor.base_lib.widget.indicator;

/**
 * A tap on a tab of the indicator.
 */
public interface IndicatorListener {

    void clickTab(int position);
}
