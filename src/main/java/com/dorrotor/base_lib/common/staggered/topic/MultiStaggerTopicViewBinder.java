/*
 * Binds one topic card in a staggered list, showing the topic title, a participant count and up to
 * three participant avatars, and passes taps on the card to the listener. Each onBindView first
 * looks up the views from the holder, then registers the click handler, then fills the views from
 * the bean kept by the superclass. Because of this order, the view fields always point at the
 * holder currently being bound. Avatars are loaded through Glide only while the context is not
 * destroyed.
 */
package com.dorrotor.base_lib.common.staggered.topic;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.common.adapter.BaseHolder;
import com.dorrotor.base_lib.common.adapter.BaseViewBinder;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.NumberFormatterUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.glide.GlideHelper;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class MultiStaggerTopicViewBinder extends BaseViewBinder<MultiStaggerTopicBean, ITopicStaggerListener> implements View.OnClickListener {

    private RelativeLayout rlTopicContainer;
    private LinearLayout llTopicContainer2;
    private LinearLayout llTopicAvatorContainer;
    private ImageView ivTopicAvator1;
    private ImageView ivTopicAvator2;
    private ImageView ivTopicAvator3;
    private ImageView ivTopicAvatorMore;
    private TextView tvTopicTitle;
    private TextView tvParticipateNum;

    int halfScreenWidth;

    @Override
    public int getLayoutId() {
       return R.layout.base_component_multi_stagger_topic;
    }

    /**
     * The order matters: initListener and bindItemData dereference view fields that only initView
     * assigns, so calling them first on a fresh binder would throw a NullPointerException.
     */
    @Override
    public void onBindView(BaseHolder holder, int position) {
        initView(holder);
        initListener();
        bindItemData(bean);
    }

    /**
     * Fills every view on each bind, so a recycled row never keeps text or avatars from an earlier
     * item.
     */
    private void bindItemData(MultiStaggerTopicBean item) {

        String topicName = item.getTopicName();
        long participateNum = item.getParticipateNum();

        setTopicTitle(StringUtils.notNullToString(topicName));
        setTopicParticipateNum(participateNum);

        ArrayList<MultiStaggerTopicBean.CommonStaggeredTopicUserBean> userList = item.getUsers();
        int size = CollectionUtils.size(userList);
        // An empty user list hides the whole avatar row rather than leaving an empty strip.
        if (0 == size) {
            showTopicUserList(false);
        } else {
            showTopicUserList(true);
        }

        // All three avatars and the more icon are reset to hidden first, so a row that earlier
        // showed three users and is now rebound with one shows only one avatar.
        showTopicUser(ivTopicAvator1, false);
        showTopicUser(ivTopicAvator2, false);
        showTopicUser(ivTopicAvator3, false);
        showTopicUserMore(false);

        // 最多显示三个头像，第三个头像同时显示"更多"图标
        for (int i = 0; i < CollectionUtils.size(userList); i++) {
            MultiStaggerTopicBean.CommonStaggeredTopicUserBean user = userList.get(i);
            Logger.d("headUrl = " + user.getUserAvatar());
            // Example: with five users, indexes 0 to 2 fill the three slots and show the more
            // icon, while indexes 3 and 4 match no branch and are skipped. With two users, the
            // more icon stays hidden.
            if (0 == i) {
                showTopicUser(ivTopicAvator1, true);
                setTopicUser(context, ivTopicAvator1, user.getUserAvatar());
            } else if (1 == i) {
                showTopicUser(ivTopicAvator2, true);
                setTopicUser(context, ivTopicAvator2, user.getUserAvatar());
            } else if (2 == i) {
                showTopicUser(ivTopicAvator3, true);
                showTopicUserMore(true);
                setTopicUser(context, ivTopicAvator3, user.getUserAvatar());
            }
        }
    }

    /**
     * halfScreenWidth is only stored here. The context, bean and listener go to the superclass,
     * whose fields the bind and click code read.
     */
    public MultiStaggerTopicViewBinder(Context context, MultiStaggerTopicBean bean, ITopicStaggerListener listener, int halfScreenWidth) {
        super(context, bean, listener);
        this.halfScreenWidth = halfScreenWidth;

    }

    /**
     * Runs on every bind, so the fields are reassigned to the views of whichever holder is being
     * bound.
     */
    public void initView(BaseHolder helper) {
        ivTopicAvator1 = helper.itemView.findViewById(R.id.iv_component_avator1);
        ivTopicAvator2 = helper.itemView.findViewById(R.id.iv_component_avator2);
        ivTopicAvator3 = helper.itemView.findViewById(R.id.iv_component_avator3);
        llTopicAvatorContainer = helper.itemView.findViewById(R.id.ll_component_avator_container);
        ivTopicAvatorMore = helper.itemView.findViewById(R.id.iv_component_avator_more);
        tvTopicTitle = helper.itemView.findViewById(R.id.tv_component_topic_title);
        tvParticipateNum = helper.itemView.findViewById(R.id.tv_component_topic_participate_num);
        rlTopicContainer = helper.itemView.findViewById(R.id.ll_topic_container);
        llTopicContainer2 = helper.itemView.findViewById(R.id.ll_topic_container2);
    }

    public void initListener() {
        rlTopicContainer.setOnClickListener(this);
    }

    public void showTopicUserList(boolean isVisible) {
        if (isVisible) {
            llTopicAvatorContainer.setVisibility(View.VISIBLE);
        } else {
            llTopicAvatorContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Skips the load when ActivityUtils reports the context as destroyed, because Glide refuses to
     * start requests for a destroyed activity.
     */
    public void setTopicUser(Context context, ImageView headIv, String headUrl) {
        if (!ActivityUtils.isDestroy(context)) {
            Glide.with(context).load(headUrl).apply(GlideHelper.getAvatatOptions(context)).into(headIv);
        }
    }


    public void showTopicUser(ImageView headIv, boolean isVisible) {
        headIv.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void showTopicUserMore(boolean isVisible) {
        if (isVisible) {
            ivTopicAvatorMore.setVisibility(View.VISIBLE);
        } else {
            ivTopicAvatorMore.setVisibility(View.GONE);
        }
    }

    public void setTopicTitle(String topicTitle) {
        tvTopicTitle.setText(StringUtils.notNullToString(topicTitle));
    }

    /**
     * Zero gets a fixed "no one has joined yet" message. Any other value is prefixed with a
     * participant label and formatted by formatNumToWanType.
     */
    public void setTopicParticipateNum(long participateNum) {
        if (0 == participateNum) {
            tvParticipateNum.setText("还没人参与话题");
        } else {
            tvParticipateNum.setText("参与人数:" + NumberFormatterUtils.formatNumToWanType(participateNum));
        }
    }

    /**
     * Only the card container is registered, and this id check guards against other views. A null
     * listener makes the tap a no-op, and the whole bean is passed on.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ll_topic_container){
            if(listener != null){
                listener.openTopicPage(bean);
            }
        }

    }
}
