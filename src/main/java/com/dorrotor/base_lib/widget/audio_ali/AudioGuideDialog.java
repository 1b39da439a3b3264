/*
 * A full-screen, transparent guide overlay shown as a DialogFragment. onCreateView inflates the
 * layout and sizes the MaskGuideBgView cutout and a bottom spacer from the fragment arguments. It
 * also makes a tap anywhere on the root close the overlay. onActivityCreated and onStart then
 * strip the title, background and dimming from the window. Every dismissal records the first-play
 * flag through SharePreferenceUtils.
 */
package com.dorrotor.base_lib.widget.audio_ali;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;
import com.dorrotor.base_lib.widget.MaskGuideBgView;

public class AudioGuideDialog extends DialogFragment {


    /**环形图*/
    private MaskGuideBgView guideBgView;
    /**根布局点击消失*/
    private LinearLayout llRoot;
    /**底部填充高度*/
    private View viewBottom;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must run before the window gets content, and super.onActivityCreated is
        // where DialogFragment sets the dialog's content view, so this line has to stay above the
        // super call or it throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // A fully transparent background leaves only the inflated guide view visible over the
        // screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_dialog_audio_guide, container);
        guideBgView = view.findViewById(R.id.guidebgview);
        llRoot = view.findViewById(R.id.ll_root);
        viewBottom = view.findViewById(R.id.view_bottom);
        initView();
        initLlistener();
        return view;
    }

    /**
     * 事件监听
     */
    private void  initLlistener(){
        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing here goes through onDismiss, so a tap also records that the guide was
                // shown.
                dismiss();
            }
        });
    }

    /**
     * The dialog's dismiss callback lands here for an explicit dismiss() and also for a cancel
     * such as the back key, so the flag is recorded either way.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        //记录show过
        SharePreferenceUtils.setFirstPlayAudio();
        super.onDismiss(dialog);
    }

    /**
     * 初始化数据
     */
    private void initView() {
        Bundle b = getArguments();
        if(b != null) {
            // Bundle.getInt yields 0 for any absent key, so missing arguments give a zero-sized
            // cutout and no bottom spacing rather than an error.
            int width = b.getInt("left");
            int bottom = b.getInt("bottom");
            int viewHight = b.getInt("viewHight");
            //中间镂空位置的宽高
            guideBgView.setMarginHight(width, viewHight);
            //底部填充高度
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewBottom.getLayoutParams();
            // The bottom argument passes through ScreenUtils.dip2px before it becomes a pixel
            // height on the spacer.
            params.height = ScreenUtils.dip2px(BaseApplication.appContext, bottom);
            viewBottom.setLayoutParams(params);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // FLAG_DIM_BEHIND is set with an amount of 0, so nothing behind is darkened. This runs in
        // onStart because the dialog window and its attributes are ready by then.
        windowParams.dimAmount = 0.0f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
    }
}
