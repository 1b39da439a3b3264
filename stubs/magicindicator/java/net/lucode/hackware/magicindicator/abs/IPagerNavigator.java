// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written from the app's calls.
package net.lucode.hackware.magicindicator.abs;

/**
 * What a MagicIndicator hands its page events to. MagicIndicator.setNavigator takes one; the app's
 * navigators are CommonNavigator and its subclasses.
 */
public interface IPagerNavigator {

    /** Called once the navigator sits inside the MagicIndicator: it builds its views here. */
    void onAttachToMagicIndicator();

    /** Called when the MagicIndicator replaces this navigator by another one. */
    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
