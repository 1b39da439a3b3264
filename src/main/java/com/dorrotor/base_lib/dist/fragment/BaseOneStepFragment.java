/*
 * Abstract base for the one-step share fragments, holding the host activity, share params, group
 * list, displayed group and a Random for picking groups; subclasses supply changeClick and the
 * info text.
 */
package com.dorrotor.base_lib.dist.fragment;

import com.dorrotor.base_lib.base.BaseFragment;
import com.dorrotor.base_lib.dist.OneStepShareFunActivity;
import com.dorrotor.base_lib.dist.bean.OneStepGroupBean;
import com.dorrotor.base_lib.dist.bean.OneStepShareParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class BaseOneStepFragment extends BaseFragment {
    public OneStepGroupBean showGroupBean;

    public OneStepShareParams oneStepShareParams;

    protected Random random = new Random();

    public abstract void changeClick();

    public abstract String getInfoTextString();


    public OneStepShareFunActivity hostActivity;
    public List<OneStepGroupBean> groupList = new ArrayList<>();
    /**
     * True for zero or one group.
     */
    public boolean isSingleGroup(){
        return groupList.size()<2;
    }

    public String getVideoUrl(){
        return "";
    }
}
