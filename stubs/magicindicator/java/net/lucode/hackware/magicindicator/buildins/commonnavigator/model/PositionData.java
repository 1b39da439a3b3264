// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Horizontal place of one title view in the navigator's title row, in pixels from the row's left
 * edge. CommonNavigator fills one per title after layout and hands the list to the indicator.
 */
public class PositionData {
    public int mLeft;
    public int mRight;
}
