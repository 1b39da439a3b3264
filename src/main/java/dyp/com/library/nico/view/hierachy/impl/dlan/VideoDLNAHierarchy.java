/*
 * Provides the casting layer, an inflated panel with a device name, status text, a status image,
 * and switch and quit buttons. onCreateView inflates it and wires the buttons. Their clicks, like
 * onClickDLNAPlay, are forwarded to an optional VideoDLNAListener. The protected setters let
 * subclasses update the device name, status text and status image and use the stored
 * IVideoDLNAFunction; init and onRelease do nothing here.
 */
package dyp.com.library.nico.view.hierachy.impl.dlan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import dyp.com.library.R;
import dyp.com.library.nico.view.IVideoDLNAFunction;
import dyp.com.library.nico.view.hierachy.IVideoDLNAHierarchy;

/**
 * 投屏
 */
public class VideoDLNAHierarchy implements IVideoDLNAHierarchy {
    public static String tag = VideoDLNAHierarchy.class.getSimpleName();
    protected IVideoDLNAFunction videoFunction;

    private ViewGroup  hierarchyView;
    private Button     btnSwitchDevice;
    private Button     btnQuite;
    private TextView   tvDevice;
    private TextView   tvStatus;
    private ImageView  ivTvBg;

    @Override
    public void init() {

    }

    @Override
    public View onCreateView(Context context) {
        // Inflated with a null parent, so the caller attaches the returned view. initView must run
        // before initListener, because the listeners are set on the buttons it finds.
        hierarchyView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.nico_video_hierarchy_dlan, null);
        initView();
        initListener();
        return hierarchyView;
    }

    private void initView() {
        btnSwitchDevice = hierarchyView.findViewById(R.id.btn_switch_device);
        btnQuite = hierarchyView.findViewById(R.id.btn_quite);
        tvDevice = hierarchyView.findViewById(R.id.tv_device);
        tvStatus = hierarchyView.findViewById(R.id.tv_status);
        ivTvBg = hierarchyView.findViewById(R.id.iv_bg);
    }

    private void initListener() {
        btnQuite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setUiListener may be called after the
                // view is created.
                if (uiListener != null) {
                    uiListener.clickQuite();
                }
            }
        });
        btnSwitchDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uiListener != null) {
                    uiListener.clickSwitch();
                }
            }
        });
    }

    /**
     * This setter and the two below need onCreateView to have run first, because the views they
     * update are found there.
     */
    protected void setDeviceName(String deviceName) {
        tvDevice.setText(deviceName);
    }

    protected void setStatusDesc(String statusDesc) {
        tvStatus.setText(statusDesc);
    }

    protected void setStatusLamp(boolean isPlay) {
        // Shows play state through the image's selected state, which a state-list drawable in the
        // layout can render differently.
        ivTvBg.setSelected(isPlay);
    }

    @Override
    public void show(boolean toShow) {
        // Guarded, so calling show before onCreateView does nothing.
        if (hierarchyView != null) {
            hierarchyView.setVisibility(toShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setVideoDLNAFunction(IVideoDLNAFunction videoFunction) {
        this.videoFunction = videoFunction;
    }

    @Override
    public void onClickDLNAPlay() {
        if (uiListener != null) {
            uiListener.startPlay();
        }
    }

    private VideoDLNAListener uiListener;

    public void setUiListener(VideoDLNAListener uiListener) {
        this.uiListener = uiListener;
    }

    public interface VideoDLNAListener {
        void startPlay();

        void clickSwitch();

        void clickQuite();
    }

    @Override
    public void onRelease() {

    }
}
