/*
 * A bottom dialog for one's own comment with reply, delete and cancel options. Each option first
 * dismisses the dialog; reply and delete then call the matching DialogListener method.
 */
package com.dorrotor.base_lib.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dorrotor.base_lib.R;

/**
 * 自己的评论：回复 / 删除 / 取消。每个选项都会关闭对话框。
 */
public class ReplyCommentDialog extends Dialog {

    public interface DialogListener {
        void doInReply();

        void doInDelete();
    }

    private DialogListener listener;

    public ReplyCommentDialog(Context context, DialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_dialog_reply_comment);
        Window window = getWindow();
        if (window != null) {
            // Pinned to the bottom edge and stretched to full width, with the height following the
            // layout.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.tv_reply_comment_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.doInReply();
            }
        });
        findViewById(R.id.tv_reply_comment_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.doInDelete();
            }
        });
        findViewById(R.id.tv_reply_comment_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and calls no listener method.
                dismiss();
            }
        });
    }
}
