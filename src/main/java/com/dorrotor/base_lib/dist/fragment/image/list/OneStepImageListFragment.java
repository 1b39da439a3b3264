/*
 * Shows one share group as a horizontal strip, with a generated poster first and the group's
 * images after it, plus a share text built from a template using the group and the share params.
 * newInstance fills in the host activity, params and group list, onCreate looks up the WX service
 * through ARouter, and initView then shows the first group. The copy button, the one-step button
 * and the four share buttons hand off to the host activity. A long press on any strip item opens a
 * dialog that shares or saves that item's bitmap and reports the action through
 * OneStepShareTracker with originUrl. changeClick swaps in a randomly chosen different group.
 */
package com.dorrotor.base_lib.dist.fragment.image.list;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.dist.OneStepShareDataUtil;
import com.dorrotor.base_lib.dist.OneStepShareFunActivity;
import com.dorrotor.base_lib.dist.OneStepShareTracker;
import com.dorrotor.base_lib.dist.bean.OneStepGroupBean;
import com.dorrotor.base_lib.dist.bean.OneStepShareParams;
import com.dorrotor.base_lib.dist.dialog.OneImageShareDialog;
import com.dorrotor.base_lib.dist.fragment.BaseOneStepFragment;
import com.dorrotor.base_lib.dist.fragment.image.list.recycler.OneImageLongListener;
import com.dorrotor.base_lib.dist.fragment.image.list.recycler.OneStepImageAdapter;
import com.dorrotor.base_lib.service.wx.IWXService;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.BitmapUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.widget.share.params.ShareBitmapParams;

import java.util.List;

public class OneStepImageListFragment extends BaseOneStepFragment implements View.OnClickListener, IWXService.ShareListener {

    IWXService wxService;

    /**
     * Fields are set directly on the new instance, before any lifecycle call reads them; a null or
     * empty groupBeans leaves groupList empty, so initView shows no group and leaves the info text
     * untouched.
     */
    public static OneStepImageListFragment newInstance(OneStepShareFunActivity hostActivity, List<OneStepGroupBean> groupBeans, OneStepShareParams oneStepShareParams) {
        OneStepImageListFragment fragment = new OneStepImageListFragment();
        fragment.hostActivity = hostActivity;
        fragment.groupList.clear();
        fragment.oneStepShareParams = oneStepShareParams;
        if (groupBeans != null && groupBeans.size() > 0) {
            fragment.groupList.addAll(groupBeans);
        }
        return fragment;
    }

    private RecyclerView imageRecycler;
    private TextView infoText, copyText, oneStepText;
    private RelativeLayout wxItem, pyItem, hbItem, ljItem;
    private OneStepImageAdapter imageAdapter;
    private String originUrl;
    private final String tag = "OneStepShare_OneStepImageListFragment";
    /**
     * Bitmap of the last long-pressed item, kept so the dialog's later callbacks share or save
     * that image; it can be null when an image item had not finished loading.
     */
    private Bitmap oneImgTemp;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_fragment_one_step_image_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up in onCreate, which runs before onViewCreated, so the long-press dialog
        // callbacks can use it.
        this.wxService = (IWXService) ARouter.getInstance().build("/library/wx").navigation();
    }

    private void initView(View view) {
        imageRecycler = view.findViewById(R.id.base_fragment_one_step_image_recycler);
        infoText = view.findViewById(R.id.base_fragment_one_step_image_info_text);
        copyText = view.findViewById(R.id.base_fragment_one_step_image_info_copy);
        oneStepText = view.findViewById(R.id.base_fragment_one_step_image_btn);
        wxItem = view.findViewById(R.id.base_one_step_share_items_wx);
        pyItem = view.findViewById(R.id.base_one_step_share_items_py);
        hbItem = view.findViewById(R.id.base_one_step_share_items_hb);
        ljItem = view.findViewById(R.id.base_one_step_share_items_lj);


        // The adapter builds its QR code from the params' link at construction, so
        // oneStepShareParams must already be set.
        imageAdapter = new OneStepImageAdapter(getContext(), oneStepShareParams);
        imageAdapter.setLongListener(new OneImageLongListener() {
            @Override
            public void onLongClick(Bitmap bitmap) {

                // A null bitmap is only logged; the dialog still opens and hands that null on to
                // sharing or saving.
                oneImgTemp = bitmap;
                if (oneImgTemp == null) {
                    NLog.info("ONE_STEP_DEBUG", "oneImgTemp == null");
                }

                OneImageShareDialog shareDialog = new OneImageShareDialog(getActivity());
                shareDialog.setClickListener(new OneImageShareDialog.OnItemClickListener() {
                    @Override
                    public void onWxClick() {

                        ShareBitmapParams to_param = new ShareBitmapParams(oneImgTemp);
                        NLog.info("ONE_STEP_DEBUG", "onWxClick....");
                        wxService.shareBitmap(0, to_param, OneStepImageListFragment.this);
                        OneStepShareTracker.track(originUrl, "微信(一键发圈页)", oneStepShareParams);
                    }

                    @Override
                    public void onPyClick() {
                        NLog.info("ONE_STEP_DEBUG", "onPyClick....");
                        ShareBitmapParams to_param2 = new ShareBitmapParams(oneImgTemp);
                        wxService.shareBitmap(1, to_param2, OneStepImageListFragment.this);
                        OneStepShareTracker.track(originUrl, "朋友圈(一键发圈页)", oneStepShareParams);
                    }

                    @Override
                    public void onBcClick() {
                        NLog.info("ONE_STEP_DEBUG", "onBcClick....");
                        // The toast and the tracking call happen only when saving reports success.
                        if (BitmapUtils.saveImageToGallery(BaseApplication.appContext, oneImgTemp)) {
                            ToastUtils.toast("图片保存成功");
                            OneStepShareTracker.track(originUrl, "保存到相册(一键发圈页)", oneStepShareParams);
                        }

                    }
                });

                shareDialog.show();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageRecycler.setLayoutManager(linearLayoutManager);

        imageRecycler.setAdapter(imageAdapter);

        // Only the first group is shown at first; with an empty list the adapter keeps its single
        // poster row.
        if (groupList.size() > 0) {
            showGroupBean = groupList.get(0);
            imageAdapter.updateData(showGroupBean);
            updateInfo();
        }


        copyText.setOnClickListener(this);
        oneStepText.setOnClickListener(this);
        wxItem.setOnClickListener(this);
        pyItem.setOnClickListener(this);
        hbItem.setOnClickListener(this);
        ljItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id across the six click targets registered in initView.
        int itemId = v.getId();
        if (itemId == R.id.base_fragment_one_step_image_info_copy) {
            hostActivity.copyInfoText(infoText.getText().toString().trim());
            ToastUtils.toast("复制文案成功");
        } else if (itemId == R.id.base_fragment_one_step_image_btn) {
            // Renders the poster view last bound at position 0 into its drawing cache, saves that
            // bitmap to the gallery, then hands off to the host with argument 1.
            View shareView = imageAdapter.getShareView();
            shareView.buildDrawingCache(true);
            shareView.buildDrawingCache();
            Bitmap drawingCache = shareView.getDrawingCache();
            BitmapUtils.saveImageToGallery(getContext(), drawingCache);
            hostActivity.oneStepShareClick(1);
        } else if (itemId == R.id.base_one_step_share_items_wx) {
            hostActivity.shareToWx();
        } else if (itemId == R.id.base_one_step_share_items_py) {
            hostActivity.shareToPy();
        } else if (itemId == R.id.base_one_step_share_items_hb) {
            hostActivity.shareToHb();
        } else if (itemId == R.id.base_one_step_share_items_lj) {
            hostActivity.shareToLj();
        }
    }

    /**
     * Picks a random group index different from the current one. If showGroupBean is not in the
     * list, indexOf gives -1 and the first draw is always accepted. Otherwise it redraws until a
     * different index comes up, so at least two groups are needed for the loop to end (see
     * isSingleGroup). Example: with 3 groups showing index 1, draws of 1, 1, 2 settle on 2.
     */
    @Override
    public void changeClick() {
        NLog.info(tag, "changeClick()");
        int showPosition = groupList.indexOf(showGroupBean);
        NLog.info(tag, "showPosition = " + showPosition);
        int nextPosition = random.nextInt(groupList.size());
        NLog.info(tag, "nextPosition = " + showPosition);
        // pick a different group than the one currently shown
        while (showPosition == nextPosition) {
            nextPosition = random.nextInt(groupList.size());
        }
        NLog.info(tag, "nextPosition = " + nextPosition);
        // The new group refreshes the image strip and the share text together.
        showGroupBean = groupList.get(nextPosition);
        imageAdapter.updateData(showGroupBean);

        updateInfo();
    }


    /**
     * Returns an empty string before initView has run, since infoText is still null then.
     */
    @Override
    public String getInfoTextString() {
        if (infoText == null) {
            return "";
        }
        return infoText.getText().toString().trim();
    }

    /**
     * Builds the share text from the shown group's template and name, a price string and the link.
     * For goodsType 1 the double goodsSellePrice goes through changeYnoZero as text, so 12.5 first
     * becomes "12.5". Other types use changeF2Y on the long sell price, or on 0 when the item is
     * free. Any exception, such as a null showGroupBean, is swallowed and the previous text stays
     * in place.
     */
    private void updateInfo() {
        try {
            String sellPrice = oneStepShareParams.getGoodsType() == 1 ?
                    AmountUtils.changeYnoZero("" + oneStepShareParams.getGoodsSellePrice())
                    : oneStepShareParams.isFree() ? AmountUtils.changeF2Y(0L) : AmountUtils.changeF2Y(oneStepShareParams.getSellPrice());

            String tempInfoStr = OneStepShareDataUtil.generateString(showGroupBean.getTempleString(),
                    showGroupBean.getName(), sellPrice, oneStepShareParams.getLink());
            infoText.setText(tempInfoStr);
        } catch (Exception ignored) {

        }
    }

    /**
     * originUrl is passed to every tracking call from the long-press dialog and stays null until
     * set.
     */
    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    @Override
    public void shareSuccess() {

    }

    @Override
    public void shareFail(String msg) {

    }
}
