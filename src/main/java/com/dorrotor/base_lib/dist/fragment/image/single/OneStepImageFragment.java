/*
 * Builds a shareable poster card for one item, fills in a copyable info text, and routes share
 * actions. The fragment is created through newInstance, which sets the host activity and the share
 * parameters on the instance. onCreate then resolves the WX service, and onViewCreated runs
 * initView. initView fills either the goods or the knowledge poster from the parameters and stores
 * the visible one in targetView. Long-press, dialog and button handlers later snapshot that view
 * through its drawing cache to share or save it, while the other buttons delegate to the host
 * activity.
 */
package com.dorrotor.base_lib.dist.fragment.image.single;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.dist.OneStepShareDataUtil;
import com.dorrotor.base_lib.dist.OneStepShareFunActivity;
import com.dorrotor.base_lib.dist.OneStepShareTracker;
import com.dorrotor.base_lib.dist.bean.OneStepShareParams;
import com.dorrotor.base_lib.dist.dialog.OneImageShareDialog;
import com.dorrotor.base_lib.dist.fragment.BaseOneStepFragment;
import com.dorrotor.base_lib.service.wx.IWXService;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.BitmapUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.widget.share.params.ShareBitmapParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment passes itself as the result listener to wxService.shareBitmap, but shareFail and
 * shareSuccess are empty, so share results have no visible effect here.
 */
public class OneStepImageFragment extends BaseOneStepFragment implements View.OnClickListener, IWXService.ShareListener {
    /**
     * Resolved in onCreate, which runs before onViewCreated, so it is already set when any dialog
     * handler built in initView can run.
     */
    IWXService wxService;

    @Override
    public void changeClick() {

    }

    /**
     * hostActivity and oneStepShareParams are assigned directly on the instance and are not put in
     * the arguments Bundle. groupList is an inherited list that is emptied for each new instance.
     */
    public static OneStepImageFragment newInstance(OneStepShareFunActivity hostActivity, OneStepShareParams oneStepShareParams) {
        OneStepImageFragment singleImageFragment =  new OneStepImageFragment();
        singleImageFragment.hostActivity = hostActivity;
        singleImageFragment.groupList.clear();
        singleImageFragment.oneStepShareParams = oneStepShareParams ;
        return singleImageFragment;
    }

    private FrameLayout imageFragment;
    private TextView infoText;
    private TextView copyText;
    private TextView oneStepText;
    /**
     * The poster layout picked in initView (goods or knowledge). It stays null if setup throws
     * before it is assigned, which is why every snapshot path checks it first.
     */
    private View targetView;
    /**
     * The most recent drawing-cache snapshot of targetView. Each share or save action overwrites
     * it.
     */
    private Bitmap shareBitamp;

    private RelativeLayout wxItem;
    private RelativeLayout pyItem;
    private RelativeLayout hbItem;
    private RelativeLayout ljItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_fragment_one_step_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void shareFail(String errMsg) {

    }

    @Override
    public void shareSuccess() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up by route path through ARouter and cast to IWXService, so the route must
        // provide that interface.
        wxService = (IWXService) ARouter.getInstance().build("/library/wx").navigation();
    }

    private final String tag = "OneStepShare_OneStepImageFragment" ;

    private void initView(View view){
        imageFragment = view.findViewById(R.id.base_fragment_one_step_image_container);
        infoText = view.findViewById(R.id.base_fragment_one_step_image_info_text);
        copyText = view.findViewById(R.id.base_fragment_one_step_image_info_copy);
        oneStepText = view.findViewById(R.id.base_fragment_one_step_image_btn);

        wxItem = view.findViewById(R.id.base_one_step_share_items_wx);
        pyItem = view.findViewById(R.id.base_one_step_share_items_py);
        hbItem = view.findViewById(R.id.base_one_step_share_items_hb);
        ljItem = view.findViewById(R.id.base_one_step_share_items_lj);

        // An exception during setup skips the remaining setup steps; the long-press and click
        // listeners registered at the end are still set.
        try {
            try {
            // The QR code encodes the share link at 50dp square, for example 150px at a density of
            // 3. The same bitmap becomes the background of whichever QR view the chosen branch
            // uses.
            Bitmap bitmap = BitmapUtils.createQRCodeBitmap(oneStepShareParams.getLink(), ScreenUtils.dp2px(50), ScreenUtils.dp2px(50),
                    "UTF-8", "H", "0",
                    Color.BLACK, getActivity().getResources().getColor(R.color.base_FFFFFF));

            // updateInfo catches its own exceptions, so a failure while filling the info text does
            // not abort the poster setup below.
            updateInfo();

            // goodsType 1 selects the goods poster, and any other value selects the knowledge
            // poster. Only the chosen layout is made visible here and becomes targetView.
            if(oneStepShareParams.getGoodsType() == 1){
                //商品
                View view1 = imageFragment.findViewById(R.id.layout_goods);
                view1.setVisibility(View.VISIBLE);
                Glide.with(BaseApplication.appContext).load(oneStepShareParams.getImgUrl()).into((ImageView) view1.findViewById(R.id.base_layout_share_poster_content_goods_small_img));
                ((TextView) view1.findViewById(R.id.base_layout_share_poster_content_goods_small_name)).setText(oneStepShareParams.getTitle());
                ((TextView) view1.findViewById(R.id.base_layout_share_poster_content_goods_small_desc)).setText(oneStepShareParams.getDesc());
                view1.findViewById(R.id.base_layout_share_poster_content_goods_small_qr).setBackground(new BitmapDrawable(bitmap));
                targetView = view1;

                // Only the first three tags are shown. With five tags, indices 0 to 2 are filled
                // and 3 and 4 are skipped. Tag views without a tag keep the visibility set by the
                // layout. These views are looked up from the root view, not from view1.
                List<TextView> texts = new ArrayList<>();
                TextView tag1 = view.findViewById(R.id.base_layout_share_poster_content_goods_small_tag1);
                TextView tag2 = view.findViewById(R.id.base_layout_share_poster_content_goods_small_tag2);
                TextView tag3 = view.findViewById(R.id.base_layout_share_poster_content_goods_small_tag3);
                texts.add(tag1);
                texts.add(tag2);
                texts.add(tag3);
                if(oneStepShareParams.getGoodsTagList() != null && oneStepShareParams.getGoodsTagList().size() > 0){
                    for(int index = 0 ; index < oneStepShareParams.getGoodsTagList().size() ; index++){
                        if(index < 3){
                            texts.get(index).setVisibility(View.VISIBLE);
                            texts.get(index).setText(oneStepShareParams.getGoodsTagList().get(index));
                        }
                    }
                }

                TextView sellPrice = view.findViewById(R.id.base_layout_share_poster_content_goods_small_sell_price);
                TextView originPrice = view.findViewById(R.id.base_layout_share_poster_content_goods_small_origin_price);
                // setPaintFlags replaces all paint flags, so anti-aliasing is passed again
                // together with strike-through.
                originPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // Goods prices are doubles turned into strings before formatting, for example 59.0
                // becomes "59.0". The struck-through original price appears only when it is
                // strictly greater than the sell price. With 99.0 and 59.0 both are shown, and
                // with 59.0 and 59.0 the original is blanked.
                double originPriceValue = oneStepShareParams.getGoodsOriginPrice();
                double sellPriceValue = oneStepShareParams.getGoodsSellePrice();
                if(originPriceValue > sellPriceValue){
                    sellPrice.setText(AmountUtils.changeYnoZero("" + sellPriceValue));
                    originPrice.setText("￥" + AmountUtils.changeYnoZero("" + originPriceValue));
                }else{
                    sellPrice.setText(AmountUtils.changeYnoZero("" + sellPriceValue));
                    originPrice.setText("");
                }
            }else{
                //知识
                View view1 = imageFragment.findViewById(R.id.layout_knowledge);
                view1.setVisibility(View.VISIBLE);
                // Type 4 shows a bundled drawable instead of loading imgUrl.
                if(oneStepShareParams.getGoodsType() == 4){ //数学游戏
                    Glide.with(BaseApplication.appContext).load(R.drawable.base_one_step_math_game).into((ImageView) view1.findViewById(R.id.base_layout_share_poster_content_knowledge_small_img));
                }else{
                    Glide.with(BaseApplication.appContext).load(oneStepShareParams.getImgUrl()).into((ImageView) view1.findViewById(R.id.base_layout_share_poster_content_knowledge_small_img));
                }
                ((TextView) view1.findViewById(R.id.base_layout_share_poster_content_knowledge_small_name)).setText(oneStepShareParams.getTitle());
                ((TextView) view1.findViewById(R.id.base_layout_share_poster_content_knowledge_small_desc)).setText(oneStepShareParams.getDesc());
                view1.findViewById(R.id.base_layout_share_poster_content_knowledge_small_qr).setBackground(new BitmapDrawable(bitmap));
                targetView = view1;

                TextView sellPrice = view.findViewById(R.id.base_layout_share_poster_content_knowledge_small_sell_price);
                TextView originPrice = view.findViewById(R.id.base_layout_share_poster_content_knowledge_small_origin_price);
                originPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Knowledge prices are longs formatted with changeF2Y, unlike the double path
                // above. They follow the same strictly-greater rule for showing the original
                // price.
                long originPriceValue = oneStepShareParams.getOriginPrice();
                long sellPriceValue = oneStepShareParams.getSellPrice();
                if(originPriceValue > sellPriceValue){
                    sellPrice.setText(AmountUtils.changeF2Y(sellPriceValue));
                    originPrice.setText("￥" + AmountUtils.changeF2Y(originPriceValue));
                }else{
                    sellPrice.setText(AmountUtils.changeF2Y(sellPriceValue));
                    originPrice.setText("");
                }
            }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The long press is attached to the outer container, not to targetView. Returning true
            // consumes the event.
            imageFragment.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A new dialog and listener are created on every long press.
                    OneImageShareDialog oneStepShareDialog = new OneImageShareDialog(getActivity());
                    oneStepShareDialog.setClickListener(new OneImageShareDialog.OnItemClickListener() {
                        @Override
                        public void onWxClick() {
                            if(targetView != null) {
                                // buildDrawingCache renders the current content of the view, and
                                // getDrawingCache returns that bitmap. It is wrapped for sharing
                                // right away.
                                targetView.setDrawingCacheEnabled(true);
                                targetView.buildDrawingCache();
                                shareBitamp = targetView.getDrawingCache();
                                ShareBitmapParams bitmapParams = new ShareBitmapParams(shareBitamp);
                                NLog.info("SHARE_DEBUG", "onWxClick....");
                                // Scene argument 0 is used here and 1 in onPyClick, which is the
                                // only difference between the two share paths.
                                wxService.shareBitmap(0, bitmapParams, OneStepImageFragment.this);

                                // The event is tracked right after the share call, whatever its
                                // outcome. originUrl is null unless setOriginUrl was called.
                                OneStepShareTracker.track(originUrl,"微信(一键发圈页)", oneStepShareParams);
                            }
                        }

                        @Override
                        public void onPyClick() {
                            if(targetView != null) {
                                targetView.setDrawingCacheEnabled(true);
                                targetView.buildDrawingCache();
                                shareBitamp = targetView.getDrawingCache();

                                NLog.info("SHARE_DEBUG", "onPyClick....");

                                ShareBitmapParams bitmapParams = new ShareBitmapParams(shareBitamp);
                                wxService.shareBitmap(1, bitmapParams,  OneStepImageFragment.this);
                                OneStepShareTracker.track(originUrl,"朋友圈(一键发圈页)", oneStepShareParams);
                            }
                        }

                        @Override
                        public void onBcClick() {
                            NLog.info("SHARE_DEBUG", "onBcClick....");
                            if(targetView != null) {
                                targetView.setDrawingCacheEnabled(true);
                                targetView.buildDrawingCache();
                                shareBitamp = targetView.getDrawingCache();

                                // The toast and tracking happen only when saving returns true.
                                // When it returns false, nothing is shown.
                                if(BitmapUtils.saveImageToGallery(BaseApplication.appContext, shareBitamp)){
                                    ToastUtils.toast("图片保存成功");
                                    OneStepShareTracker.track(originUrl,"保存到相册(一键发圈页)", oneStepShareParams);
                                }
                            }
                        }
                    });
                    oneStepShareDialog.show();
                    return true;
                }
            });

            copyText.setOnClickListener(this);
            oneStepText.setOnClickListener(this);

            wxItem.setOnClickListener(this);
            pyItem.setOnClickListener(this);
            hbItem.setOnClickListener(this);
            ljItem.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id among the copy button, the one-step button and the four share
        // items registered in initView.
        int id = v.getId();
        if (id == R.id.base_fragment_one_step_image_info_copy) {
            // The trimmed info text is handed to the host activity for copying, and the
            // confirmation toast is shown without checking any result.
            hostActivity.copyInfoText(infoText.getText().toString().trim());
            ToastUtils.toast("复制文案成功");
        } else if (id == R.id.base_fragment_one_step_image_btn) {
            // When targetView is null, shareBitamp keeps its earlier value, and that value is what
            // gets saved.
            if (targetView != null) {
                targetView.setDrawingCacheEnabled(true);
                targetView.buildDrawingCache();
                shareBitamp = targetView.getDrawingCache();
            }
            // The save result is ignored, and oneStepShareClick(3) is called afterwards in every
            // case.
            BitmapUtils.saveImageToGallery(getContext(), shareBitamp);
            hostActivity.oneStepShareClick(3);
        }else if (id == R.id.base_one_step_share_items_wx) {
            // These four items only forward to the host activity. No snapshot of the poster is
            // taken for them.
            hostActivity.shareToWx();
        }else if (id == R.id.base_one_step_share_items_py) {
            hostActivity.shareToPy();
        }else if (id == R.id.base_one_step_share_items_hb) {
            hostActivity.shareToHb();
        }else if (id == R.id.base_one_step_share_items_lj) {
            hostActivity.shareToLj();
        }
    }

    @Override
    public String getInfoTextString() {
        // Returns an empty string before initView has run, when infoText is still null.
        return infoText == null ? "" : infoText.getText().toString().trim();
    }

    /**
     * The price shown follows the poster branches. Type 1 formats the double goods sell price.
     * Other types use zero when isFree is true, and the long sell price otherwise. Any exception
     * is swallowed, and infoText keeps its earlier text.
     */
    private void updateInfo(){
        try{
            String money = "";
            if(oneStepShareParams.getGoodsType() == 1){
                money = AmountUtils.changeYnoZero(""+ oneStepShareParams.getGoodsSellePrice());
            }else{
                if(oneStepShareParams.isFree()){
                    // A long zero, so the same long formatter prints a free item's price as zero.
                    money = AmountUtils.changeF2Y(0l);
                }else{
                    long price = oneStepShareParams.getSellPrice();
                    money = AmountUtils.changeF2Y(price);
                }
            }
            // generateString fills ${name}, ${price} and ${link} from the title, the formatted
            // price and the link.
            String content = "【商品名称】${name}\n" +
                    "【当前售价】¥ ${price}\n" +
                    "【链接】${link}\n";
            infoText.setText(OneStepShareDataUtil.generateString(content, oneStepShareParams.getTitle(), money, oneStepShareParams.getLink()));
        }catch (Exception e){
        }
    }

    /**
     * Used only as the first argument to OneStepShareTracker.track. It must be set from outside
     * before a share or save for tracking to receive a non-null value.
     */
    private String originUrl;
    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }
}
