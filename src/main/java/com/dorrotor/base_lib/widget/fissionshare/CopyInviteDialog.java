/*
 * Full-screen transparent dialog that shows one invitation text at a time in a single-row list.
 * "Change" advances to the next text, wrapping back to the first, and reports the new text to the
 * ChangeTextListener. "Copy" puts the current text on the clipboard, and the cancel icon
 * dismisses. The list and position are saved into instance state and restored when the dialog is
 * recreated without setTextList having been called.
 */
package com.dorrotor.base_lib.widget.fissionshare;

import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ToastUtils;

import java.util.ArrayList;

public class CopyInviteDialog extends DialogFragment {
    private LinearLayout llContainer;
    private LinearLayout llChangeInvite;
    private RecyclerView rvList;
    private TextView tvCopyInvite;
    private ImageView ivCancel;

    private NormalTextViewAdapter textViewAdapter;
    private ArrayList<String> mIvitationList; //邀请文案列表
    private int ivitationPosition = 0; //当前显示的邀请文案位置

    private ChangeTextListener changeTextListener;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // This must come before the superclass call adds the content view; otherwise the framework
        // throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        //设置半透明透明背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.base_dialog_copy_invite, container);
        // A null list with saved state means the instance was recreated rather than configured
        // through setTextList. Only in that case are the list and position restored and the host
        // activity taken as the listener.
        if (mIvitationList == null && savedInstanceState != null) {
            mIvitationList = savedInstanceState.getStringArrayList("invitation_list");
            ivitationPosition = savedInstanceState.getInt("invitation_position", 0);
            if (getActivity() instanceof ChangeTextListener) {
                changeTextListener = (ChangeTextListener) getActivity();
            }
        }
        initView(v);
        initData();
        initListener();
        return v;
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        // setTextList must have been called with at least one entry before the view is first created;
        // after recreation the saved list is used.
        // The text at the current position is shown, which is 0 for a new dialog.
        textViewAdapter = new NormalTextViewAdapter(getActivity(), mIvitationList.get(ivitationPosition));
        rvList.setAdapter(textViewAdapter);
    }

    public void initView(View view) {
        llContainer = view.findViewById(R.id.ll_container);
        llChangeInvite = view.findViewById(R.id.ll_change_invite);
        rvList = view.findViewById(R.id.rv_recyclerview);
        tvCopyInvite = view.findViewById(R.id.tv_copy_invite);
        ivCancel = view.findViewById(R.id.iv_dialog_cancel);
    }

    private void initListener() {
        //换一换
        llChangeInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeInvite();
            }
        });

        //复制
        tvCopyInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies only when the position lies inside a non-empty list.
                if (!CollectionUtils.isEmpty(mIvitationList)&&mIvitationList.size()>ivitationPosition){
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(mIvitationList.get(ivitationPosition));
                    ToastUtils.toast("复制邀请语成功");
                }
            }
        });

        //关闭dialog
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    private void changeInvite(){
        // The adapter exists only once initData has run, so before that a click changes nothing.
        if (textViewAdapter!=null){
            // The leading + is a unary plus, so the result is simply position+1 unless that
            // reaches the size. With 3 texts, position 2 wraps to 0 and position 0 moves to 1.
            ivitationPosition = (ivitationPosition+1) >= mIvitationList.size()?0:+ivitationPosition+1;
            textViewAdapter.changeTextView(mIvitationList.get(ivitationPosition));
            // The listener is set together with the list in setTextList; after recreation it is
            // the host activity, when that implements ChangeTextListener.
            if (changeTextListener != null) {
                changeTextListener.onTextChange(mIvitationList.get(ivitationPosition));
            }
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreateView.
        outState.putStringArrayList("invitation_list", mIvitationList);
        outState.putInt("invitation_position", ivitationPosition);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window mWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.dimAmount = 0f;
        // As in the guide dialog, the dim flag is set with a zero amount, so nothing behind is
        // darkened.
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        mWindow.setAttributes(lp);
    }


    /**
     * Copies the array into a new list and stores the listener; the array must be non-null. The
     * position is not reset, so on a new dialog it starts at 0.
     */
    public void setTextList(String[] pagerteWords,ChangeTextListener listener){
        mIvitationList = new ArrayList<>();
        for (int i=0;i<pagerteWords.length;i++){
            mIvitationList.add(pagerteWords[i]);
        }
        changeTextListener = listener;
    }

    /**
     * Receives the newly shown text after each change click; it is not called for the initial
     * text.
     */
    public interface ChangeTextListener{
        void onTextChange(String text);
    }
}
