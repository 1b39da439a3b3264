/*
 * Status-layer contract: shows loading, error and flow-rate tips, and takes retry and flow-rate
 * actions.
 */
package dyp.com.library.nico.douyin;

public interface IDouyinStatusView {
    void reset();
    void showLoading();
    void showError();
    void showFlowRateTips();
    void setVideoFunction(VideoFunction videoFunction);
    interface VideoFunction{
        void playByFlowRate();
        void retryPlay();
    }
}
