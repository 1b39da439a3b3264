/*
 * Shows one early-learning block on a micro page whose data arrives later. The constructor
 * attaches a MicroEarlyLearnExecutor, which fetches the response, stores it through setLearningRes
 * and asks for a rebind. Until the response is set, or when it has neither a preview nor courses,
 * binding hides the whole item. Otherwise it shows the bought or not-bought view according to
 * isBuy. It passes the response and a tracker to that view, wires the title to the learn home
 * screen and registers exposure for the block and the title.
 */
package com.ralvavan.niangaomama.micropage.component.early_learn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.micropage.MicroRootNodeBean;
import com.dorrotor.base_lib.net.res.MicroPageEarlyLearningRes;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.component.early_learn.tracker.MicroEarlyBuyViewTracker;
import com.ralvavan.niangaomama.micropage.component.early_learn.tracker.MicroEarlyNotBuyViewTracker;

public class MicroEarlyLearnAdapter extends BaseMicroAdapter<MicroEarlyLearnBean, MicroEarlyLearnVH> {
    public static String tag = "MicroEarlyLearnAdapter";
    /**
     * Null until the executor delivers a response.
     */
    private MicroPageEarlyLearningRes learningRes;

    public MicroEarlyLearnAdapter(Context context, MicroEarlyLearnBean data) {
        super(context, data);
        // The executor keeps this adapter and, on success, sets the response and notifies a
        // change, so binding runs again with data.
        setAsyncDataExecutor(new MicroEarlyLearnExecutor(this));
    }

    @Override
    public MicroEarlyLearnVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NLog.info(tag, "onCreateViewHolder");
        View inflate = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_learn, parent, false);
        return new MicroEarlyLearnVH(inflate);
    }

    public MicroPageEarlyLearningRes getLearningRes() {
        return learningRes;
    }

    public void setLearningRes(MicroPageEarlyLearningRes learningRes) {
        this.learningRes = learningRes;
    }

    @Override
    public void onBindViewHolder(@NonNull final MicroEarlyLearnVH holder, final int position) {
        try {
            if (learningRes == null) {
                // The children are hidden as well as the item view, so none keeps the visible
                // state from an earlier bind.
                holder.itemView.setVisibility(View.GONE);
                holder.earlyBuyView.setVisibility(View.GONE);
                holder.earlyNotBuyView.setVisibility(View.GONE);
                holder.ivTitle.setVisibility(View.GONE);
                return;
            }
            MicroPageEarlyLearningRes.PreviewBean previewBean = learningRes.getPreview();
            MicroPageEarlyLearningRes.LastSubjectBean lastSubjectBean = learningRes.getLastSubject();
            // Hide when there is neither a preview nor any course in the last subject
            if (previewBean == null && (lastSubjectBean == null || CollectionUtils.isEmpty(lastSubjectBean.getCourses()))) {
                holder.itemView.setVisibility(View.GONE);
                holder.earlyBuyView.setVisibility(View.GONE);
                holder.earlyNotBuyView.setVisibility(View.GONE);
                holder.ivTitle.setVisibility(View.GONE);
                return;
            }
            holder.itemView.setVisibility(View.VISIBLE);

            // Only the value 1 counts as bought; any other value shows the not-bought view.
            boolean isBuy = learningRes.getIsBuy() == 1;
            if (isBuy) {
                // Each view gets this adapter, the data and its own tracker, and its internal
                // header is switched off.
                holder.earlyBuyView.setListAdapter(this);
                holder.earlyBuyView.initViewData(learningRes);
                holder.earlyBuyView.showHeader(false);
                holder.earlyBuyView.setViewTracker(new MicroEarlyBuyViewTracker(this, learningRes));
            } else {
                holder.earlyNotBuyView.setListAdapter(this);
                holder.earlyNotBuyView.initViewData(learningRes);
                holder.earlyNotBuyView.setViewTracker(new MicroEarlyNotBuyViewTracker(this));
                holder.earlyNotBuyView.showHeader(false);
            }
            // After these two lines exactly one of the two views is visible.
            holder.earlyBuyView.setVisibility(isBuy ? View.VISIBLE : View.GONE);
            holder.earlyNotBuyView.setVisibility(isBuy ? View.GONE : View.VISIBLE);

            holder.ivTitle.setVisibility(View.VISIBLE);
            holder.ivTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the learn home screen and records the click under index 0, matching
                    // the title exposure registered below.
                    ARouterEx.Learn.skipToLearnHomeActivityFinal(2, false).navigation();
                    recordExViewClick(0, holder.ivTitle);
                }
            });

            // Block exposure uses index -1 with an empty root node, kept apart from the title's
            // index 0.
            initExposure(-1, new MicroRootNodeBean(), holder.itemView);
            // Exposure for the "see more" title
            String url = AppUrlAddress.getAppHostUrl() + "education/zaojiaoindex";
            // The title's exposure uses a see-more node built from the app host URL plus the
            // education path and a fixed label.
            initExposure(0, MicroNodeUtil.createMicroNodeSeeMore(url, "\u5728\u5bb6\u65e9\u6559-\u67e5\u770b\u66f4\u591a"), holder.ivTitle);
        } catch (Exception e) {
            // Any exception during binding is printed and dropped, and views keep whatever state
            // they had reached.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
