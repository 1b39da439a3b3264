/*
 * A full-height dialog on the right edge that lets the user pick a playback speed from a
 * VideoSpeedLandscapeView, passes the choice to the listener given at construction, and closes.
 * The current speed lives in videoPlaySpeed, which updatePlaySpeed or a selection changes. It is
 * applied to the view when the view is built and again on every show. The navigation keys are
 * hidden on create, after show, and whenever the window regains focus.
 */
package dyp.com.library.nico.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import dyp.com.library.R;
import dyp.com.library.utils.NavigatorUtils;

public class VideoSpeedLandscapeDialog extends Dialog {

    public VideoSpeedLandscapeDialog(Context context, VideoSpeedLandscapeView.OnSpeedSelectListener selectListener) {
        super(context);
        this.selectListener = selectListener;
        // Tapping outside the panel dismisses it without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    private VideoSpeedLandscapeView speedSelectView;
    private VideoSpeedLandscapeView.OnSpeedSelectListener selectListener;
    /**
     * Starts at SPEED100, so a speed is highlighted even if updatePlaySpeed is never called.
     */
    private VideoPlaySpeedConstant videoPlaySpeed = VideoPlaySpeedConstant.SPEED100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created only here, so it stays null until the first show runs onCreate; the null checks
        // in show and onWindowFocusChanged guard against that.
        navigatorUtils = new  NavigatorUtils();
        navigatorUtils.hideNavKey(getWindow());
        setContentView(R.layout.nico_player_video_dialog_speed);
        // initView must come after setContentView because it looks up the speed view in the
        // inflated layout.
        initView();
        initWindow();
    }

    /**
     * Only stores the value; the view picks it up on the next show, or in initView when the dialog
     * is first created.
     */
    public void updatePlaySpeed(VideoPlaySpeedConstant videoPlaySpeed) {
        this.videoPlaySpeed = videoPlaySpeed;
    }

    private void initView() {
        speedSelectView = (VideoSpeedLandscapeView) findViewById(R.id.nico_player_video_dialog_speed_container);
        speedSelectView.setCurrentSpeed(videoPlaySpeed);
        speedSelectView.setSelectListener(new VideoSpeedLandscapeView.SimpleSpeedSelectListener() {
            @Override
            public void onSelect(VideoPlaySpeedConstant speed) {
                if (null != selectListener) {
                    selectListener.onSelect(speed);
                }
                videoPlaySpeed = speed;
                dismiss();
            }
        });
    }

    protected void initWindow() {
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams dialogWindowAttr = dialogWindow.getAttributes();
        dialogWindowAttr.gravity = Gravity.RIGHT;
        dialogWindowAttr.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindowAttr.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(dialogWindowAttr);
        dialogWindow.setWindowAnimations(R.style.nico_right_dialog_animation);
    }

    NavigatorUtils navigatorUtils;//虚拟键的处理类
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (navigatorUtils !=null )
                navigatorUtils.hideNavKey(getWindow());
        }
    }

    @Override
    public void show() {
        try {
            Window window = getWindow();
            // The window is made not focusable while it is shown, so showing does not take focus
            // before the navigation keys are hidden and fullscreen is set; the flag is cleared
            // again afterwards.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            super.show();
            if (navigatorUtils !=null )
                navigatorUtils.hideNavKey(window);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            if (null != speedSelectView) {
                speedSelectView.setCurrentSpeed(videoPlaySpeed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
