/*
 * Holds the three views of a post row, each looked up once by id from the inflated layout: a
 * circular author avatar, the author name text and the post image. The fields are public so
 * MicroFeedPostItemAdapter writes to them directly on each bind.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.post;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MicroFeedPostItemViewHolder extends RecyclerView.ViewHolder {
    public CircleImageView ivAuthorAvatar;
    public TextView tvAuthorName;
    public ImageView ivPostImage;

    public MicroFeedPostItemViewHolder(@NonNull View itemView) {
        super(itemView);
        ivAuthorAvatar = itemView.findViewById(R.id.iv_base_micro_post_list_authorAvatar);
        tvAuthorName = itemView.findViewById(R.id.tv_base_micro_post_list_title);
        ivPostImage = itemView.findViewById(R.id.iv_base_micro_post_list_postImage);
    }
}
