/*
 * A non-focusable popup that offers a quality switch. Its width is computed from the text it
 * shows, and it closes itself three seconds after being shown. The constructor inflates the
 * content and sets the size, style and click handling. A tap on the change text calls the
 * listener's onChangeQualityClick.
 */
package dyp.com.library.nico.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import dyp.com.library.R;

/**
 * 切换清晰度 提示Dialog
 */

public class VideoQualityTipDialog extends PopupWindow {

    private Context context;

    private OnChangeQualityClickListener listener;


    public VideoQualityTipDialog(Context context, OnChangeQualityClickListener changeQualityClickListener) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.nico_video_quality_tip_dialog, null);
        initPopWindowStyle(contentView);
        // The listener is assigned after the click handler is set up. The handler reads the field
        // at tap time, so it still sees this value.
        this.listener = changeQualityClickListener;
    }

    private void initPopWindowStyle(View contentView) {
        setContentView(contentView);
        TextView tvChange = contentView.findViewById(R.id.tv_change);
        // The width is the measured width of both strings plus the left click padding and the side
        // padding counted twice. For example, text widths of 120 and 80 px, a left padding of 10
        // and a side padding of 16 give 120 + 80 + 10 + 32 = 242 px.
        int contentWidth = (int) tvChange.getPaint().measureText(context.getString(R.string.nico_video_tip_pop_str1))
                + (int) tvChange.getPaint().measureText(context.getString(R.string.nico_video_tip_pop_str2))
                + context.getResources().getDimensionPixelOffset(R.dimen.nico_video_quality_tip_click_padding_left)
                + context.getResources().getDimensionPixelOffset(R.dimen.nico_video_quality_tip_side_padding) * 2;
        // The height comes from a fixed dimension resource, not from measuring the content.
        setHeight(context.getResources().getDimensionPixelOffset(R.dimen.nico_video_quality_tip_content_height));
        setWidth(contentWidth);
        // Not focusable, so showing the popup does not take focus away from the window beneath it.
        setFocusable(false);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.nico_video_quantity_tip_style);
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击切换清晰度
                if (listener != null) {
                    listener.onChangeQualityClick();
                }
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // After showing, the dismiss is posted 3000 ms later on the content view's handler. The
        // isShowing check skips the dismiss if the popup was already closed by then.
        super.showAtLocation(parent, gravity, x, y);
        try {
            //dismiss 3s
            getContentView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (VideoQualityTipDialog.this.isShowing()) {
                        VideoQualityTipDialog.this.dismiss();
                    }
                }
            }, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 切换清晰度 点击
     */
    public interface OnChangeQualityClickListener {
        void onChangeQualityClick();
    }

}
