/*
 * Content feedback screen. Route extras are injected into the fields and handed to a presenter,
 * which is asked for the rate options. The IView callbacks then fill a RecyclerView that stacks
 * sub-adapters through a DelegateAdapter: a top section first, then a tag section once tag data
 * arrives, then an edit section that is created on demand. The submit zone turns selected problem
 * tags (type 2) and the custom-feedback tag (type 3) with its text, image and contact fields into
 * a RateParamBean for presenter.rate. updateSubmitText dims or brightens the submit zone by the
 * same rules. The startUpload and uploadComplete callbacks show and close a progress dialog around
 * the upload.
 */
package com.dorrotor.base_lib.review;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseActivity;
import com.dorrotor.base_lib.bean.PostImage;
import com.dorrotor.base_lib.net.req.vote.RateReq;
import com.dorrotor.base_lib.net.res.vote.GetRateInfoRes;
import com.dorrotor.base_lib.review.bean.RateParamBean;
import com.dorrotor.base_lib.review.custom.FeedbackEditAdapter;
import com.dorrotor.base_lib.review.tag.FeedbackTagAdapter;
import com.dorrotor.base_lib.review.tag.FeedbackTagItemBean;
import com.dorrotor.base_lib.review.top.FeedbackTopAdapter;
import com.dorrotor.base_lib.service.post.PostReleaseContentMgr;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.DoubleClickUtil;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.widget.ProgressDialogUtil;
import com.dorrotor.base_lib.widget.title.TitleBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容评价
 */

@Route(path = "/base/KnowledgeFeedbackActivity")
public class KnowledgeFeedbackActivity extends BaseActivity implements KnowledgeFeedbackContract.IView {

    private static final String LOG_TAG = "Purchase_Path_CourseDownvoteActivity";

    /**
     * Filled by ARouter.inject in onCreate from the route extras with the same field names; the
     * fields stay non-private so the generated injector can assign them.
     */
    @Autowired
    long serverId;
    @Autowired
    int serverType;

    @Autowired
    int bizType;

    @Autowired
    String title;

    private KnowledgeFeedbackContract.IPresenter mPresenter;

    private TitleBar mTitleBar;
    private RecyclerView mRecyclerView;
    private FrameLayout mSubmitContainer;
    private TextView mSubmitText;

    private FeedbackTopAdapter mFeedbackTopAdapter;
    private FeedbackTagAdapter mFeedbackTagAdapter;
    private FeedbackEditAdapter mFeedbackEditAdapter;

    private DelegateAdapter mDelegateAdapter;

    /**
     * Set to false in onDestroy so that a late uploadComplete callback does not touch the dialog
     * or finish an activity that is already gone.
     */
    private boolean mUnDestroy = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_course_down_vote);

        // Injection must come before updateData, or the presenter would receive the defaults (0
        // and null) instead of the extras.
        ARouter.getInstance().inject(this);
        mPresenter = new KnowledgeFeedbackPresenter(this,this);
        initView();
        mPresenter.updateData(serverId, serverType, bizType, title);
        mPresenter.getRateOptionInfo();
        // Clears the shared post-content manager whose image list onActivityResult later reads
        // after the gallery returns.
        PostReleaseContentMgr.getInstance().clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnDestroy = false;
    }

    private void initView() {
        mTitleBar = findViewById(R.id.base_activity_course_down_vote_title);
        mRecyclerView = findViewById(R.id.base_activity_course_down_vote_content);
        mSubmitContainer = findViewById(R.id.base_activity_course_down_vote_submit_zone);
        mSubmitText = findViewById(R.id.base_activity_course_down_vote_submit);
        mSubmitText.setText(R.string.base_vote_submit);


        // Half alpha marks the zone as not ready; only updateSubmitText raises it to 1. The look
        // is purely visual: the click handler below re-checks the same rules itself and does not
        // read the alpha.
        mSubmitContainer.setAlpha(0.5F);
        mTitleBar.setLeftImg(R.drawable.base_back);
        mTitleBar.setCenterStr("课程评价");
        mTitleBar.setItemClickListener(new TitleBar.ItemClickListener() {
            @Override
            public void onLeftClick() {
                if (!isFinishing()) {
                    finish();
                }
            }

            @Override
            public void onRightClick() {
            }
        });

        // DelegateAdapter shows its sub-adapters in the order they are added, so the top section
        // stays first, tags follow, and the edit section comes last.
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mDelegateAdapter = new DelegateAdapter(layoutManager);
        mRecyclerView.setAdapter(mDelegateAdapter);

        mFeedbackTopAdapter = new FeedbackTopAdapter(this);
        mDelegateAdapter.addAdapter(mFeedbackTopAdapter);
        mFeedbackTopAdapter.notifyDataSetChanged();

        mSubmitContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A true result drops this tap, so a quick second tap cannot send the rating
                // twice.
                if (DoubleClickUtil.doubleClick()) {
                    return;
                }
                // Submission rules, traced: with two problem tags selected and custom unselected,
                // rate gets two items and hasCustomTag false. With custom selected, the edit
                // fields are attached as well. With only custom selected, rate is sent only if its
                // text is non-empty; otherwise a toast asks for a selection.
                List<RateReq.RateItemBean> rateItemList = new ArrayList<>();
                boolean hasCustomTag = false;
                // The tag adapter exists only after updateTagData has run; until then, or while
                // its list is empty, a tap does nothing and shows no toast.
                if (mFeedbackTagAdapter != null) {
                    final List<FeedbackTagItemBean> beans = mFeedbackTagAdapter.getFeedbackTagItemBeanList();
                    if (beans.size() > 0) {
                        for (FeedbackTagItemBean bean : beans) {
                            int type = bean.getType();
                            // 2: 问题标签, 3: 自定义反馈
                            if (type == 2) {
                                if (bean.isSelected()) {
                                    RateReq.RateItemBean rateItemBean = new RateReq.RateItemBean();
                                    rateItemBean.setOptionCode(bean.getItemBean().getOptionCode());
                                    rateItemBean.setOptionName(bean.getItemBean().getOptionName());
                                    rateItemList.add(rateItemBean);
                                }

                            } else if (type == 3 && bean.isSelected()) {
                                hasCustomTag = true;
                            }
                        }
                        // One selected problem tag is enough to submit, even if the custom text is
                        // empty.
                        if (rateItemList.size() >= 1) {
                            RateParamBean rateParamBean = new RateParamBean();
                            rateParamBean.setRateItemList(rateItemList);
                            // Edit fields are copied only while the custom tag is selected, so
                            // text entered and then deselected is not sent.
                            if (hasCustomTag) {
                                if (mFeedbackEditAdapter != null) {
                                    RateParamBean rateEditParamBean = mFeedbackEditAdapter.getRateParamBean();
                                    rateParamBean.setContent(rateEditParamBean.getContent());
                                    rateParamBean.setRatePic(rateEditParamBean.getRatePic());
                                    rateParamBean.setUserContact(rateEditParamBean.getUserContact());
                                    rateParamBean.setCallBack(rateEditParamBean.getCallBack());
                                }
                            }
                            mPresenter.rate(rateParamBean, hasCustomTag);
                        } else {
                            // With no problem tag, the custom tag must be selected and the content
                            // non-empty. If custom is selected but the edit adapter was never
                            // created, the tap is silently ignored.
                            if (hasCustomTag) {
                                if (mFeedbackEditAdapter != null) {
                                    RateParamBean rateEditParamBean = mFeedbackEditAdapter.getRateParamBean();
                                    if (!TextUtils.isEmpty(rateEditParamBean.getContent())) {
                                        RateParamBean rateParamBean = new RateParamBean();
                                        rateParamBean.setContent(rateEditParamBean.getContent());
                                        rateParamBean.setRatePic(rateEditParamBean.getRatePic());
                                        rateParamBean.setCallBack(rateEditParamBean.getCallBack());
                                        rateParamBean.setUserContact(rateEditParamBean.getUserContact());
                                        mPresenter.rate(rateParamBean, true);
                                    } else {
                                        ToastUtils.toast("请选择问题种类或者填写反馈内容");
                                    }
                                }
                            } else {
                                ToastUtils.toast("请选择问题种类或者填写反馈内容");
                            }
                        }
                    }
                }
            }
        });
    }


    @Override
    public void showToast(String str) {
        ToastUtils.toast(str);
    }

    @Override
    public void updateTagData(List<GetRateInfoRes.RateItemListBean> rateItemListBeans) {
        // The adapter and its listener are created once, on the first callback; later calls only
        // refresh its data, so its position in the stack does not change.
        if (mFeedbackTagAdapter == null) {
            mFeedbackTagAdapter = new FeedbackTagAdapter(this);
            mDelegateAdapter.addAdapter(mFeedbackTagAdapter);

            mFeedbackTagAdapter.setCustomClickListener(new FeedbackTagAdapter.OnTagClickListener() {
                @Override
                public void onCustomClick(boolean isAddSelected) {
                    if (isAddSelected) {
                        if (mFeedbackEditAdapter == null) {
                            mFeedbackEditAdapter = new FeedbackEditAdapter(getApplicationContext());
                            mFeedbackEditAdapter.setImgClickListener(new FeedbackEditAdapter.EditListener() {
                                @Override
                                public void onSelectImgClick() {
                                    // Both storage permissions are requested first; the gallery
                                    // opens only when they are granted, with request code 2001,
                                    // which onActivityResult matches.
                                    new RxPermissions(KnowledgeFeedbackActivity.this)
                                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                                            .subscribe(new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean granted) {
                                                    if (granted) {
                                                        ARouterEx.Post.skipToKnowledgeReviewGallery().navigation(KnowledgeFeedbackActivity.this, 2001);
                                                    }
                                                }
                                            });
                                }

                                @Override
                                public void onContentChange() {
                                    updateSubmitText();
                                }
                            });
                            mDelegateAdapter.addAdapter(mFeedbackEditAdapter);
                        }
                        mFeedbackEditAdapter.updateShowState(true);
                    } else {
                        if (mFeedbackEditAdapter != null) {
                            mFeedbackEditAdapter.updateShowState(false);
                        }
                    }
                    mFeedbackEditAdapter.notifyDataSetChanged();
                }

                @Override
                public void onTagClick() {
                    updateSubmitText();
                }
            });
        }

        mFeedbackTagAdapter.updateDtaBean(rateItemListBeans);
    }

    @Override
    public void startUpload() {
        // Closed again in uploadComplete.
        ProgressDialogUtil.startLoad(this, "正在上传你的反馈...");
    }

    @Override
    public void uploadComplete() {
        // Past onDestroy the dialog and finish are skipped entirely.
        if (mUnDestroy){
            ProgressDialogUtil.stopLoad();
            if (!isFinishing()) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2001 is the request code used when opening the gallery. The chosen images are read from
        // the shared manager rather than from the returned Intent.
        if (requestCode == 2001) {
            List<PostImage> images = PostReleaseContentMgr.params().getPostImageList();
            if (!CollectionUtils.isEmpty(images)) {
                // Only the first image's path is used; an empty list or an empty path leaves the
                // edit section unchanged.
                String imgPath = images.get(0).getImagePath();
                if (!TextUtils.isEmpty(imgPath)) {
                    mFeedbackEditAdapter.updateImg(imgPath);
                }
            }
        }
    }

    /**
     * Applies the same rules as the submit click but only sets alpha: 1 when submitting would send
     * a request, 0.5 otherwise. Example: one problem tag selected gives 1; custom alone with empty
     * text gives 0.5, and with text "abc" gives 1.
     */
    private void updateSubmitText() {
        boolean hasSubmit = false;
        boolean isCustomSelect = false;
        if (mFeedbackTagAdapter != null) {
            final List<FeedbackTagItemBean> beans = mFeedbackTagAdapter.getFeedbackTagItemBeanList();
            if (beans.size() > 0) {
                for (FeedbackTagItemBean bean : beans) {
                    int type = bean.getType();
                    if (type == 2) {
                        if (bean.isSelected()) {
                            hasSubmit = true;
                            // Stopping early is fine because one selected problem tag already
                            // allows submitting, so the custom flag no longer matters.
                            break;
                        }
                    } else if (type == 3 && bean.isSelected()) {
                        isCustomSelect = true;
                    }
                }

                if (!hasSubmit) {
                    if (isCustomSelect) {
                        // The edit adapter can be null if custom was selected before it was
                        // created, which counts as not ready.
                        if (mFeedbackEditAdapter != null && !TextUtils.isEmpty(mFeedbackEditAdapter.getRateParamBean().getContent())) {
                            hasSubmit = true;
                        }
                    }
                }
            }
        }

        if (hasSubmit) {
            mSubmitContainer.setAlpha(1F);
        } else {
            mSubmitContainer.setAlpha(0.5f);
        }
    }
}
