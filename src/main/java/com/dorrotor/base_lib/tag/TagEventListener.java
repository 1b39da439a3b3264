package com.dorrotor.base_lib.tag;

import com.dorrotor.base_lib.bean.YouhaohuoImageTag;

/**
 * Taps on a goods tag shown on a picture: on the tag, or on its delete mark.
 */
public interface TagEventListener {

    void onTagClick(YouhaohuoImageTag imageTag, TagView tagView);

    void onDeleteTagClick(YouhaohuoImageTag imageTag, TagView tagView);
}
