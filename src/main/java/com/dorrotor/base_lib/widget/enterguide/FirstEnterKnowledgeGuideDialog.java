/*
 * Shows a full-screen guide overlay with a transparent background and no dimming. It displays one
 * of two guide images, chosen by the style set before it is shown. Tapping anywhere in the
 * container dismisses it, and on dismissal it calls the SharePreferenceUtils setter that matches
 * the style.
 */
package com.dorrotor.base_lib.widget.enterguide;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;

public class FirstEnterKnowledgeGuideDialog extends DialogFragment {
    private ImageView ivKnowledgeGuide;
    private ImageView ivEarlylearnGuide;
    private FrameLayout flContainer;

    //等于1的时候属于早教引导
    private int style;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is added, and the superclass call adds
        // the inflated view. Reversing the two calls makes the framework throw.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        //设置半透明透明背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.base_dialog_first_enter_knowledge, container);
        initView(v);
        initListener();
        return v;
    }

    public void initView(View view) {
        flContainer = view.findViewById(R.id.fl_container);
        ivKnowledgeGuide = view.findViewById(R.id.iv_knowledge_guide);
        ivEarlylearnGuide = view.findViewById(R.id.iv_earlylearn_guide);

        // Style 1 or 2 shows only the early-learning image; any other value, including the default
        // 0, shows only the knowledge image.
        ivKnowledgeGuide.setVisibility((style == 1 || style == 2) ? View.GONE : View.VISIBLE);
        ivEarlylearnGuide.setVisibility((style == 1 || style == 2) ? View.VISIBLE : View.GONE);
    }

    private void initListener() {
        flContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // Style 1 calls setEnterEarlyLearnPage, style 2 calls setEnterKnowledgeCoursePage and any
        // other value calls setEnterKnowledgePage, all before the superclass completes the
        // dismissal.
        if (style == 1){
            SharePreferenceUtils.setEnterEarlyLearnPage();
        }else if (style == 2){
            SharePreferenceUtils.setEnterKnowledgeCoursePage();
        }else {
            SharePreferenceUtils.setEnterKnowledgePage();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window mWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.dimAmount = 0f;
        // The dim flag is set but with a zero amount, so the content behind the overlay is not
        // darkened.
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        mWindow.setAttributes(lp);
    }

    /**
     * 1:代表早教
     * 2: 代表知识课程页面
     * 其他，都是知识页面引导
     * @param style
     */
    public void setDialogStyle(int style){
        // initView reads the style only once, so it must be set before the view is created;
        // onDismiss reads it again at dismissal.
        this.style = style;
    }


}
