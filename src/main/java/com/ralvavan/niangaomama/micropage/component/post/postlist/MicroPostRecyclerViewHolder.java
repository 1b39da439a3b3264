/*
 * Holds the views of one post card, each looked up by id once at construction: a circular avatar,
 * the author name, the introduction, the post image, and the container that takes clicks. The
 * adapter writes into these public fields directly on every bind.
 */
package com.ralvavan.niangaomama.micropage.component.post.postlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.micropage.MicroPostBean;
import com.ralvavan.niangaomama.library.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MicroPostRecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * A hdodenhof CircleImageView, loaded with the author avatar or set to GONE when there is
     * none.
     */
    public CircleImageView ivAuthorAvatar;
    public TextView tvAuthorName;
    public TextView tvInstroduction;
    public ImageView ivPostImage;
    public LinearLayout llPostContainer;
    private MicroPostBean microPostBean;

    public MicroPostRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        ivAuthorAvatar = itemView.findViewById(R.id.iv_base_micro_post_list_authorAvatar);
        // The author name is written into the view that carries the title id.
        tvAuthorName = itemView.findViewById(R.id.tv_base_micro_post_list_title);
        tvInstroduction = itemView.findViewById(R.id.tv_base_micro_post_list_introduction);
        ivPostImage = itemView.findViewById(R.id.iv_base_micro_post_list_postImage);
        // The adapter attaches both the click listener and exposure tracking to this container,
        // not to the whole item view.
        llPostContainer = itemView.findViewById(R.id.ll_base_micro_post_container);
    }



}
