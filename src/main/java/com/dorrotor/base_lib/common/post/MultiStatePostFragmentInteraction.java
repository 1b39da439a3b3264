package com.dorrotor.base_lib.common.post;

/**
 * What the activity hosting a MultiStatePostFragment is told: how many posts the list has (all
 * published ones, or the essence ones).
 */
public interface MultiStatePostFragmentInteraction {

    void setPostPublishNum(int size);

    void setPostEssenceNum(int size);
}
