/*
 * Builds a share poster inside a parent view and renders it to a bitmap. The constructor only
 * stores its inputs. inflateView must run next: it inflates one of three ViewStubs (assisted,
 * legacy or new layout) and fills the widgets from the params, the logged-in user's avatar and
 * nickname, and a QR code built from the protected link. The widget fields found during inflation
 * are shared by the init and show methods. getPostCoverBitmap then draws whichever root
 * getSharePosterView selects, so that root must already be inflated and measured.
 */
package com.dorrotor.base_lib.widget.shareposter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.constant.SharePosterParams;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.BitmapUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.glide.GlideHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享海报布局容器
 */
public class SharePosterContainer {
    /**
     * Used for resource lookups, for reading the login avatar and nickname, and for the isDestroy
     * checks that guard Glide loads.
     */
    Activity activity;
    // 老版本的分享截图View
    private View mLlSharePic;
    private ImageView ivUserAvatar;
    private CardView ivCardView;
    private ImageView ivSharePic;
    private TextView tvAuthorName;
    private ImageView ivTopTtype;
    private TextView tvTopGoodsName;
    private TextView tvBottomTitle;
    private ImageView ivQRCode;
    private TextView priceTv;
    private TextView priceType;

    // 助力类型的海报View
    private ImageView ivAssistedQrcode;
    private TextView tvAssistedDesc;
    private TextView tvAssistedName;
    private ImageView ivAssistedAvatar;
    private ImageView ivAssistedPic;
    private View llAssistedPic;

    // 是否使用新版海报布局
    private boolean isNew = false;
    private FrameLayout newContentFrameLayut;

    // 分享参数
    private SharePosterParams sharePosterParams;
    View view;
    View parent;
    // 是否是助力海报
    private boolean isAssistedFission;

    /**
     * Inflates nothing; isNew only matters later, and only for non-assisted posters, where it
     * picks the new layout over the legacy one.
     */
    public SharePosterContainer(Activity activity, View parent, SharePosterParams sharePosterParams, boolean isNew) {
        this.activity = activity;
        this.parent = parent;
        this.sharePosterParams = sharePosterParams;
        this.isNew = isNew;
    }

    /**
     * 按需加载分享截图容器
     * @param isAssistedFission 是否是助力海报
     */
    public void inflateView(boolean isAssistedFission) {
        // Stored so that getSharePosterView later returns the root that matches the layout
        // inflated here.
        this.isAssistedFission = isAssistedFission;

        // The assisted poster takes precedence, so isNew is ignored when isAssistedFission is
        // true.
        if (isAssistedFission) {
            initAssistedFissionView();
            initAssistedFissionEvent();
        } else {
            if (isNew) {
                initViewNew();
                initEventNew();
            } else {
                initView();
                initEvent();
            }
        }
    }

    // 初始化助力海报布局
    private void initAssistedFissionView() {
        // Once inflated, a ViewStub is replaced in the hierarchy and cannot be found or inflated
        // again, so the shared view field keeps repeated calls from inflating twice.
        if (view == null) {
            ViewStub viewStub = parent.findViewById(R.id.viewstub_share_pic2);
            viewStub.inflate();

            // The inflated layout takes the stub's place in the parent, so its root is looked up
            // by id in the parent.
            view = parent.findViewById(R.id.ll_share_assisted_fission_pic);
        }

        // findViewById on a view matches the view itself when the id is its own, so this is the
        // same root that getSharePosterView returns for assisted posters.
        llAssistedPic = (LinearLayout) view.findViewById(R.id.ll_share_assisted_fission_pic);
        ivAssistedPic = view.findViewById(R.id.iv_share_assisted_fission_pic);
        ivAssistedAvatar = view.findViewById(R.id.iv_share_assisted_fission_user_avatar);
        tvAssistedName = view.findViewById(R.id.tv_share_assisted_fission_author_name);
        tvAssistedDesc = view.findViewById(R.id.tv_share_assisted_fission_desc);
        ivAssistedQrcode = view.findViewById(R.id.iv_share_assisted_fission_qrcode);
    }

    // 助力海报赋值
    private void initAssistedFissionEvent() {
        // The load goes through the application context, so Glide does not tie it to the activity;
        // the isDestroy check skips the request once the activity is gone.
        if (!ActivityUtils.isDestroy(activity)) {
            Glide.with(BaseApplication.appContext)
                 .load(LoginUtils.getUserAvatar(activity))
                 .apply(new RequestOptions()
                         .placeholder(R.drawable.base_icon_head)
                         .error(R.drawable.base_icon_head)
                         .centerCrop())
                 .into(ivAssistedAvatar);
        }
        // The nickname is set before the params null check, so the user section is filled even
        // when there are no params.
        String userNickName = LoginUtils.getUserNickname(activity);
        tvAssistedName.setText(StringUtils.notNullToString(userNickName));
        // Without params, the description, main image and QR code stay as the layout defines them.
        if (sharePosterParams == null) {
            return;
        }
        tvAssistedDesc.setText(StringUtils.notNullToString(sharePosterParams.getDesc()));
        if (!ActivityUtils.isDestroy(activity)) {
            Glide.with(BaseApplication.appContext)
                 .load(sharePosterParams.getImgUrl())
                 .apply(GlideHelper.getNormalOptions(activity))
                 .into(ivAssistedPic);
        }
        // Encodes the protected link as a 200 by 200 px black-on-white QR bitmap. The bitmap is
        // built even for a destroyed activity; only the display below is skipped.
        Bitmap bitmap = BitmapUtils.createQRCodeBitmap(sharePosterParams.getProtectedLink(), 200, 200, "UTF-8", "H", "0", Color.BLACK, activity.getResources().getColor(R.color.base_whiteFFF));
        if (!ActivityUtils.isDestroy(activity)) {
            // asBitmap lets Glide take the in-memory QR bitmap as its source.
            Glide.with(BaseApplication.appContext)
                 .asBitmap()
                 .load(bitmap)
                 .apply(GlideHelper.getNormalOptions(activity))
                 .into(ivAssistedQrcode);
        }
    }

    /**
     * 初始化分享图片中内容的布局
     *
     */
    private void initView() {
        // Same single-inflation guard as the assisted layout, using the legacy stub.
        if (view == null) {
            ViewStub viewStub = parent.findViewById(R.id.viewstub_share_pic1);
            viewStub.inflate();

            // Root of the legacy poster, found by id because it replaced the stub.
            view = parent.findViewById(R.id.ll_share_pic);
        }

        // 分享图片模板
        mLlSharePic = view.findViewById(R.id.ll_share_pic);
        // 二维码
        ivQRCode = view.findViewById(R.id.iv_qrcode);
        // 用户头像
        ivUserAvatar = view.findViewById(R.id.iv_user_avatar);
        // 内容截图容器 - 提供样式
        ivCardView = view.findViewById(R.id.img_careview);
        // 内容截图容器 - 提供内容
        ivSharePic = view.findViewById(R.id.iv_share_pic);
        // 用户昵称
        tvAuthorName = view.findViewById(R.id.tv_author_name);
        // 顶部内容截图类型
        ivTopTtype = view.findViewById(R.id.iv_top_type);
        // 顶部内容标题
        tvTopGoodsName = view.findViewById(R.id.tv_top_goods_name);
        // 底部标题
        tvBottomTitle = view.findViewById(R.id.tv_bottom_title);
        // 价格类型
        priceType = view.findViewById(R.id.price_type);
        // 金额
        priceTv = view.findViewById(R.id.price);

    }

    /**
     * Inflates the new layout and fills all of its content here. Share type 1 shows the goods
     * section; any other type shows the knowledge section. This path reads sharePosterParams
     * without a null check, so the params must be non-null.
     */
    private void initViewNew() {
        if (view == null) {
            ViewStub viewStub = parent.findViewById(R.id.viewstub_share_pic3);
            // Unlike the other two paths, inflate's return value is the inflated root, so no id
            // lookup is needed.
            View inflate = viewStub.inflate();
            view = inflate;
        }
        // This frame is the root that getPostCoverBitmap draws for non-assisted posters in the new
        // layout.
        newContentFrameLayut = view.findViewById(R.id.fl_post_content_new);

        // 内容区域
        if (sharePosterParams.getShareType() == 1) {
            // 商品
            view.findViewById(R.id.layout_goods).setVisibility(View.VISIBLE);
            // Unlike the other paths, this load is not guarded by isDestroy.
            Glide.with(BaseApplication.appContext)
                    .load(sharePosterParams.getImgUrl())
                    .into((ImageView) view.findViewById(R.id.base_layout_share_poster_content_goods_img));
            ((TextView) view.findViewById(R.id.base_layout_share_poster_content_goods_name)).setText(sharePosterParams.getTitle());
            ((TextView) view.findViewById(R.id.base_layout_share_poster_content_goods_desc)).setText(sharePosterParams.getDesc());
            // The QR code for goods is 88dp square and is set as a background drawable rather than
            // an image.
            view.findViewById(R.id.base_layout_share_poster_content_goods_qr).setBackground(
                    new BitmapDrawable(BitmapUtils.createQRCodeBitmap(
                            sharePosterParams.getProtectedLink(),
                            ScreenUtils.dp2px(88), ScreenUtils.dp2px(88), "UTF-8", "H",
                            "0", Color.BLACK, BaseApplication.appContext.getResources().getColor(R.color.base_FFFFFF))));
            // There are only three tag views. Tags past the third are skipped: with five tags, i=3
            // and i=4 fail the i<3 test. With fewer tags, the unused views keep the visibility the
            // layout gives them.
            List<TextView> tagList = new ArrayList<>();
            TextView tagName1 = view.findViewById(R.id.base_layout_share_poster_content_goods_tag1);
            TextView tagName2 = view.findViewById(R.id.base_layout_share_poster_content_goods_tag2);
            TextView tagName3 = view.findViewById(R.id.base_layout_share_poster_content_goods_tag3);
            tagList.add(tagName1);
            tagList.add(tagName2);
            tagList.add(tagName3);
            if (sharePosterParams.getGoodsTagList() != null && sharePosterParams.getGoodsTagList().size() > 0) {
                for (int i = 0; i < sharePosterParams.getGoodsTagList().size(); i++) {
                    if (i < 3) {
                        tagList.get(i).setVisibility(View.VISIBLE);
                        tagList.get(i).setText(sharePosterParams.getGoodsTagList().get(i));
                    }
                }
            }
            TextView sellPrice = view.findViewById(R.id.base_layout_share_poster_content_goods_sell_price);
            TextView originPrice = view.findViewById(R.id.base_layout_share_poster_content_goods_origin_price);
            // Assigning the flags replaces any existing paint flags with strike-through plus
            // anti-aliasing.
            originPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // Goods prices are doubles and are turned into strings with +"" before formatting, so
            // 99.0 is passed as "99.0".
            double originPriceStr = sharePosterParams.getGoodsOriginPrice();
            double sellPriceStr = sharePosterParams.getGoodsSellPrice();
            // Any exception from formatting is swallowed, leaving both price texts as they were.
            try {
                // The original price is shown, struck through, only when it is higher. For
                // example, 199.0 against 99.0 shows both prices, while 99.0 against 99.0 shows
                // only the sell price and clears the original.
                if (originPriceStr > sellPriceStr) {
                    sellPrice.setText("¥" + AmountUtils.changeYnoZero(sellPriceStr + ""));
                    originPrice.setText("¥" + AmountUtils.changeYnoZero(originPriceStr + ""));
                } else {
                    sellPrice.setText("¥" + AmountUtils.changeYnoZero(sellPriceStr + ""));
                    originPrice.setText("");
                }
            } catch (Exception e) {
            }
        } else {
            // 知识类
            view.findViewById(R.id.layout_knowledge).setVisibility(View.VISIBLE);
            // Type 7 always shows a bundled drawable and ignores imgUrl; other non-goods types
            // load imgUrl.
            if (sharePosterParams.getShareType() == 7) {
                Glide.with(BaseApplication.appContext)
                        .load(R.drawable.base_one_step_math_game)
                        .into((ImageView) view.findViewById(R.id.base_layout_share_poster_content_knowledge_img));
            } else {
                Glide.with(BaseApplication.appContext)
                        .load(sharePosterParams.getImgUrl())
                        .into((ImageView) view.findViewById(R.id.base_layout_share_poster_content_knowledge_img));
            }
            ((TextView) view.findViewById(R.id.base_layout_share_poster_content_knowledge_name)).setText(sharePosterParams.getTitle());
            ((TextView) view.findViewById(R.id.base_layout_share_poster_content_knowledge_desc)).setText(sharePosterParams.getDesc());
            // The knowledge QR code is 82dp square, slightly smaller than the goods one.
            view.findViewById(R.id.base_layout_share_poster_content_knowledge_qr).setBackground(
                    new BitmapDrawable(BitmapUtils.createQRCodeBitmap(
                            sharePosterParams.getProtectedLink(),
                            ScreenUtils.dp2px(82), ScreenUtils.dp2px(82), "UTF-8", "H",
                            "0", Color.BLACK, BaseApplication.appContext.getResources().getColor(R.color.base_FFFFFF))));
            TextView sellPrice = view.findViewById(R.id.base_layout_share_poster_content_knowledge_sell_price);
            TextView originPrice = view.findViewById(R.id.base_layout_share_poster_content_knowledge_origin_price);
            TextView tvKnowledgePriceFlag = view.findViewById(R.id.tv_knowledge_price_flag);
            originPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // Hiding uses INVISIBLE rather than GONE, so the price row keeps its space and the
            // poster height does not change.
            if (sharePosterParams.isShowKnowledgePrice()) {
                sellPrice.setVisibility(View.VISIBLE);
                originPrice.setVisibility(View.VISIBLE);
                tvKnowledgePriceFlag.setVisibility(View.VISIBLE);

                // Knowledge prices are longs passed straight to changeF2Y. Only the original price
                // gets the "￥" prefix.
                long originPriceStr = sharePosterParams.getOriginPrice();
                long sellPriceStr = sharePosterParams.getSellPrice();
                try {
                    // Same rule as for goods: the original price is shown only when it is strictly
                    // above the sell price.
                    if (originPriceStr > sellPriceStr) {
                        sellPrice.setText(AmountUtils.changeF2Y(sellPriceStr));
                        originPrice.setText("￥" + AmountUtils.changeF2Y(originPriceStr));
                    } else {
                        sellPrice.setText(AmountUtils.changeF2Y(sellPriceStr));
                        originPrice.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                sellPrice.setVisibility(View.INVISIBLE);
                originPrice.setVisibility(View.INVISIBLE);
                tvKnowledgePriceFlag.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 初始化分享图片中内容
     *
     */
    private void initEvent() {
        // 用户头像
        RequestOptions headerOptions = new RequestOptions();
        // Unlike the assisted avatar, no error drawable is set, so a failed load leaves the
        // placeholder behavior to Glide.
        headerOptions = headerOptions.placeholder(R.drawable.base_icon_head);
        headerOptions = headerOptions.centerCrop();
        if (!ActivityUtils.isDestroy(activity)) {
            Glide.with(BaseApplication.appContext)
                    .load(LoginUtils.getUserAvatar(activity))
                    .apply(headerOptions)
                    .into(ivUserAvatar);
        }

        // 用户昵称
        String userNickName = LoginUtils.getUserNickname(activity);
        // Java string concatenation wraps the nickname in quotes, so "abc" becomes "abc" 为您推荐. A
        // null nickname is rendered as the text null.
        String realName = "\"" + userNickName + "\" 为您推荐";
        tvAuthorName.setText(realName);

        // Without params, only the avatar and the recommendation line are filled.
        if (sharePosterParams == null) {
            return;
        }

        // 处理分享内容截图
        showSharePic();

        // 处理分享内容标题
        showTitle(sharePosterParams.getTitle());

        // 分享价格
        showPrice(sharePosterParams.getPrice());

        // 处理二维码
        Bitmap bitmap = BitmapUtils.createQRCodeBitmap(sharePosterParams.getProtectedLink(),
                ScreenUtils.dip2px(activity, 75),
                ScreenUtils.dip2px(activity, 75),
                "UTF-8", "H", "0",
                Color.BLACK, activity.getResources().getColor(R.color.base_whiteFFF));

        // The QR bitmap is 75dp square and is built before the isDestroy check, just as in the
        // assisted path.
        if (!ActivityUtils.isDestroy(activity)) {
            Glide.with(BaseApplication.appContext)
                 .asBitmap()
                 .load(bitmap)
                 .apply(GlideHelper.getNormalOptions(activity))
                 .into(ivQRCode);
        }

    }

    /**
     * All content for the new layout is already set in initViewNew.
     */
    private void initEventNew() {
        sharePosterParams.getShareType();
    }

    /**
     * 处理分享内容价格
     * 1、非0 显示价格
     * 2、为0 显示 免费领取
     * 3、为空 不显示
     *
     * @param price
     */
    private void showPrice(String price) {
        // A null or empty price hides both the price and its type label.
        if (!TextUtils.isEmpty(price)) {
            priceTv.setVisibility(View.VISIBLE);
            // 免费领取
            if (TextUtils.equals(price, "0") || TextUtils.equals(price, "0.0")) {
                priceType.setVisibility(View.GONE);
                priceTv.setText("免费领取");
            } else {
                priceType.setVisibility(View.VISIBLE);
                // The caller passes getPrice(), so this shows the same value as the argument.
                priceTv.setText(sharePosterParams.getPrice());
            }
        } else {
            priceType.setVisibility(View.GONE);
            priceTv.setVisibility(View.GONE);
        }
    }

    /**
     * 处理分享内容截图
     *
     */
    private void showSharePic() {
        // The content card is sized by share type. Type 1 is a 180dp square with 50/12dp
        // top/bottom margins. Type 2 is 220x125dp with 65/35dp margins. Types 3, 4, 5, 6 and 9 are
        // 220x125dp with 65/26dp margins. Any other type keeps the layout's own size. The cast
        // requires the card's parent to be a RelativeLayout.
        int type = sharePosterParams.getShareType();
        if (type == 1) {
            // 设置分享图片的大小
            RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) ivCardView.getLayoutParams();
            imageParams.width = ScreenUtils.dip2px(activity, 180);
            imageParams.height = ScreenUtils.dip2px(activity, 180);
            imageParams.setMargins(0, ScreenUtils.dip2px(activity, 50), 0, ScreenUtils.dip2px(activity, 12));
            ivCardView.setLayoutParams(imageParams);
        } else if (type == 2) {
            RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) ivCardView.getLayoutParams();
            imageParams.width = ScreenUtils.dip2px(activity, 220);
            imageParams.height = ScreenUtils.dip2px(activity, 125);
            imageParams.setMargins(0, ScreenUtils.dip2px(activity, 65), 0, ScreenUtils.dip2px(activity, 35));
            ivCardView.setLayoutParams(imageParams);
        } else if (type == 3
                || type == 4
                || type == 5
                || type == 6
                || type == 9) {
            RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) ivCardView.getLayoutParams();
            imageParams.width = ScreenUtils.dip2px(activity, 220);
            imageParams.height = ScreenUtils.dip2px(activity, 125);
            imageParams.setMargins(0, ScreenUtils.dip2px(activity, 65), 0, ScreenUtils.dip2px(activity, 26));
            ivCardView.setLayoutParams(imageParams);
        }

        // 图片
        if (!TextUtils.isEmpty(sharePosterParams.getImgUrl())) {
            // The image is loaded only for a non-empty URL, and this load has no isDestroy check.
            Glide.with(BaseApplication.appContext)
                    .load(sharePosterParams.getImgUrl())
                    .into(ivSharePic);
        }
    }

    /**
     * Types 1 and 2 show the title at the top with no icon. Types 3, 4, 5, 6 and 9 show a top icon
     * and a bottom title. Any other type leaves all three views unchanged.
     */
    private void showTitle(String title) {
        int type = sharePosterParams.getShareType();
        if (type == 1 || type == 2) {
            // 顶部icon不显示
            ivTopTtype.setVisibility(View.GONE);
            tvTopGoodsName.setVisibility(View.VISIBLE);
            tvBottomTitle.setVisibility(View.GONE);
            tvTopGoodsName.setText(title);
        } else if (type == 3
                || type == 4
                || type == 5
                || type == 6
                || type == 9) {
            //设置顶部icon
            ivTopTtype.setVisibility(View.VISIBLE);
            tvTopGoodsName.setVisibility(View.GONE);
            // 显示底部标题
            tvBottomTitle.setVisibility(View.VISIBLE);
            tvBottomTitle.setText(title);
            if (type == 3) {
                ivTopTtype.setImageResource(R.drawable.base_share_poster_raise_children);
            } else if (type == 4) {
                ivTopTtype.setImageResource(R.drawable.base_share_poster_week_book);
            } else if (type == 6) {
                ivTopTtype.setImageResource(R.drawable.base_share_poster_yuerbaike);
            } else if (type == 9) {
                ivTopTtype.setImageResource(R.drawable.base_share_poster_solidfood);
            } else {
                // Within this branch, the final else is reached only by type 5.
                ivTopTtype.setImageResource(R.drawable.base_share_poster_gaomao60s);
            }
        }
    }

    /**
     * Needs the selected root to be laid out, since a zero measured size makes Bitmap.createBitmap
     * throw. RGB_565 has no alpha, so the canvas is filled white before drawing. The result is
     * scaled to the screen width: a 540x900 view on a 1080px-wide screen gives ratio 2.0 and a
     * 1080x1800 bitmap.
     */
    public Bitmap getPostCoverBitmap() {
        int realheight = getSharePosterView().getMeasuredHeight();
        int realwidth = getSharePosterView().getMeasuredWidth();
        Bitmap finalBitmap = Bitmap.createBitmap(realwidth, realheight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(finalBitmap);
        canvas.drawColor(Color.WHITE);
        getSharePosterView().draw(canvas);

        float ratio = (float) ScreenUtils.getScreenWidth(BaseApplication.appContext) / realwidth;
        return Bitmap.createScaledBitmap(finalBitmap, (int) (finalBitmap.getWidth() * ratio), (int) (finalBitmap.getHeight() * ratio), true);
    }

    /**
     * Returns null if inflateView has not run, or if it inflated a different layout from the one
     * these flags select.
     */
    public View getSharePosterView() {
        if (isNew) {
            return isAssistedFission ? llAssistedPic : newContentFrameLayut;
        } else {
            return isAssistedFission ? llAssistedPic : mLlSharePic;
        }
    }
}
