package com.ralvavan.niangaomama.micropage.component.newhomeheader;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.widget.MessageView;
import com.ralvavan.niangaomama.library.R;

/**
 * Resolves all header views once per holder so binds don't repeat findViewById.
 */
class MicroHomeHeaderHolder extends RecyclerView.ViewHolder {

    public View llHeaderRoot;

    /**
     * 宝妈昵称
     */
    public TextView tvParentName;

    /**
     * 搜索框容器
     */
    public View searchLay;

    /**
     * 消息icon
     */
    public MessageView messageView;
    /**
     * 宝宝年龄描述 或 补充信息
     */
    public TextView tvBottomTip;

    /**
     * Shown only when no baby is set; the adapter hides it otherwise.
     */
    public View arrowRight;


    public MicroHomeHeaderHolder(@NonNull View itemView) {
        super(itemView);
        llHeaderRoot = itemView.findViewById(R.id.ll_new_header_root);
        tvParentName = itemView.findViewById(R.id.tv_parent_name);
        searchLay = itemView.findViewById(R.id.search_lay);
        messageView = itemView.findViewById(R.id.message_view);
        tvBottomTip = itemView.findViewById(R.id.tv_bottom_tip);
        arrowRight = itemView.findViewById(R.id.arrow_right);
    }
}
