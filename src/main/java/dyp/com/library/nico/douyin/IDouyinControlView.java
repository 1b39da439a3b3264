/*
 * Control-layer contract: a start-click listener, plus hiding and a pause-view toggle.
 */
package dyp.com.library.nico.douyin;

public interface IDouyinControlView {
    void hide();
    void setDouyinControlListener(DouyinControlListener listener);
    interface DouyinControlListener{
        void clickStart();
    }

    void showPauseView(boolean show);
}
