/*
 * Holds the cover image and title views of one early-learn row, looked up once from the inflated
 * row layout so binding code can reach them through the public fields.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.earlylearn;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.widget.corner.RCImageView;
import com.ralvavan.niangaomama.library.R;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class MicroFeedEarlyLearnItemViewHolder  extends RecyclerView.ViewHolder {

    public RCImageView ivCourse;
    public EmojiconTextView tvCourseTitle;

    public MicroFeedEarlyLearnItemViewHolder(@NonNull View itemView) {
        super(itemView);
        ivCourse = itemView.findViewById(R.id.iv_course);
        tvCourseTitle = itemView.findViewById(R.id.tv_course_title);
    }
}
