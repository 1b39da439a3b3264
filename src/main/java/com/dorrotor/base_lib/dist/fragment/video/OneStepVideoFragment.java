/*
 * Shows one share template group at a time as a video cover image plus generated share text, and
 * passes copy and share clicks to the host activity. newInstance fills the base-class fields (host
 * activity, group list, share params) before any view exists. initView then binds the views, takes
 * the first group as showGroupBean and calls updateInfo, which loads the cover and builds the text
 * from the group's template and the share params. changeClick swaps in a random other group and
 * reruns updateInfo. The cover click and getVideoUrl both read the video URL of the shown group's
 * first item, so both rely on showGroupBean having been set.
 */
package com.dorrotor.base_lib.dist.fragment.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.dist.OneStepShareDataUtil;
import com.dorrotor.base_lib.dist.OneStepShareFunActivity;
import com.dorrotor.base_lib.dist.bean.OneStepGroupBean;
import com.dorrotor.base_lib.dist.bean.OneStepShareParams;
import com.dorrotor.base_lib.dist.fragment.BaseOneStepFragment;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;

import java.util.List;

public class OneStepVideoFragment extends BaseOneStepFragment implements View.OnClickListener {
    private static final String tag = "OneStepShare_OneStepVideoFragment";

    /**
     * Bound in initView, so each stays null until onViewCreated has run; getInfoTextString checks
     * infoText for that case.
     */
    private ImageView videoBgImg;
    private TextView infoText;
    private TextView copyText;
    private TextView oneStepText;
    private RelativeLayout wxItem;
    private RelativeLayout pyItem;
    private RelativeLayout hbItem;
    private RelativeLayout ljItem;

    /**
     * Sets state straight on the new instance; a null or empty groupBeanList leaves groupList
     * empty after the clear, otherwise its elements are added in order.
     */
    public static OneStepVideoFragment newInstance(OneStepShareFunActivity hostActivity,
                                                   List<OneStepGroupBean> groupBeanList,
                                                   OneStepShareParams oneStepShareParams) {
        OneStepVideoFragment fragment = new OneStepVideoFragment();
        fragment.hostActivity = hostActivity;
        fragment.groupList.clear();
        fragment.oneStepShareParams = oneStepShareParams;
        if (null != groupBeanList && groupBeanList.size() > 0) {
            fragment.groupList.addAll(groupBeanList);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NLog.info(tag, "onCreateView()");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.base_fragment_one_step_video, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        videoBgImg = view.findViewById(R.id.base_fragment_one_step_video_bg);
        infoText = view.findViewById(R.id.base_fragment_one_step_video_info);
        copyText = view.findViewById(R.id.base_fragment_one_step_video_info_copy);
        oneStepText = view.findViewById(R.id.base_fragment_one_step_video_btn);
        wxItem = view.findViewById(R.id.base_one_step_share_items_wx);
        pyItem = view.findViewById(R.id.base_one_step_share_items_py);
        hbItem = view.findViewById(R.id.base_one_step_share_items_hb);
        ljItem = view.findViewById(R.id.base_one_step_share_items_lj);
        // With no groups, showGroupBean is not set here and no text or cover is loaded.
        if (groupList.size() > 0) {
            showGroupBean = groupList.get(0);
            updateInfo();
        }

        videoBgImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterEx.Base.skipToOneStepVideoPlay(showGroupBean.getItemBeanList().get(0).getVideoUrl()).navigation();
            }
        });
        copyText.setOnClickListener(this);
        oneStepText.setOnClickListener(this);
        wxItem.setOnClickListener(this);
        pyItem.setOnClickListener(this);
        hbItem.setOnClickListener(this);
        ljItem.setOnClickListener(this);
    }

    @Override
    public void changeClick() {
        NLog.info(tag, "changeClick()");
        int presentPosition = groupList.indexOf(showGroupBean);
        // Draws an index in [0, size). indexOf returns -1 when the shown group is not in the list,
        // so the first draw then stands. Example: with three groups and index 1 shown, a draw of 1
        // repeats and a draw of 2 ends the loop. With one group the size check ends the loop at
        // once.
        int nextPosition = random.nextInt(groupList.size());
        // pick a different group than the one shown, when there is one
        while (presentPosition == nextPosition && groupList.size() > 1) {
            nextPosition = random.nextInt(groupList.size());
        }
        NLog.info(tag, "nextPosition = " + nextPosition);
        showGroupBean = groupList.get(nextPosition);
        updateInfo();
    }

    @Override
    public String getInfoTextString() {
        // Before onViewCreated the field is still null, so an empty string is returned instead of
        // reading it.
        if (null == infoText) {
            return "";
        }
        return infoText.getText().toString().trim();
    }

    private void updateInfo() {
        // Glide.with(this) ties the load to this fragment's lifecycle; the cover comes from the
        // first item's relative URL.
        Glide.with(this).load(showGroupBean.getItemBeanList().get(0).getRelativeUrl()).into(videoBgImg);
        // Any exception while building the text is swallowed, and infoText keeps its previous
        // content, but the cover load above has already started.
        try {
            String price;
            // Goods type 1 formats goodsSellePrice through changeYnoZero. Other types use
            // sellPrice through changeF2Y, or zero when the params report free.
            if (oneStepShareParams.getGoodsType() == 1) {
                price = AmountUtils.changeYnoZero(oneStepShareParams.getGoodsSellePrice() + "");
            } else {
                if (oneStepShareParams.isFree()) {
                    price = AmountUtils.changeF2Y(0l);
                } else {
                    price = AmountUtils.changeF2Y(oneStepShareParams.getSellPrice());
                }
            }
            String infoStringResult = OneStepShareDataUtil.generateString(showGroupBean.getTempleString(),
                    showGroupBean.getName(), price, oneStepShareParams.getLink());
            infoText.setText(infoStringResult);
        } catch (Exception ex) {

        }

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id through an if chain. The copy item copies the same trimmed
        // text that getInfoTextString returns.
        int viewId = view.getId();
        if (viewId == R.id.base_fragment_one_step_video_info_copy) {
            hostActivity.copyInfoText(infoText.getText().toString().trim());
            ToastUtils.toast("复制文案成功");
        } else if (viewId == R.id.base_fragment_one_step_video_btn) {
            hostActivity.oneStepShareClick(2);
        } else if (viewId == R.id.base_one_step_share_items_wx) {
            hostActivity.shareToWx();
        } else if (viewId == R.id.base_one_step_share_items_py) {
            hostActivity.shareToPy();
        } else if (viewId == R.id.base_one_step_share_items_hb) {
            hostActivity.shareToHb();
        } else if (viewId == R.id.base_one_step_share_items_lj) {
            hostActivity.shareToLj();
        }
    }

    @Override
    public String getVideoUrl() {
        // Uses the same lookup as the cover click: the first item of the shown group.
        return showGroupBean.getItemBeanList().get(0).getVideoUrl();
    }
}
