/*
 * Second home-page top bar with a search box, a message button with a red dot and an optional
 * live-stream button, padded below the status bar. Views are found once at construction.
 * attachMicroAdapter must then be called with a MicroTopBannerAdapter, which supplies the live
 * bean, decides whether the live button shows and registers it for exposure under a fixed index.
 * onClick sends the search box to the search page and the message button to tracking plus a
 * guest-gated jump to the message center. It sends the live button to a player, a web page or the
 * adapter's image-click handler, depending on the live bean. changeStyle switches between a light,
 * transparent look and dark icons on white.
 */
package com.ralvavan.niangaomama.micropage.component.headbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.base.tourist.GuestEngine;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.exposure.bean.NativeConvertExBean;
import com.dorrotor.base_lib.exposure.view.ExFrameLayout;
import com.dorrotor.base_lib.exposure.view.ExLinearLayout;
import com.dorrotor.base_lib.micropage.topbanner.MicroTopBannerLiveBean;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonAppElementClickBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;
import com.dorrotor.base_lib.utils.StatusBarUtil;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.component.feedstream.datatrace.FeedStreamDataTraceHelper;
import com.ralvavan.niangaomama.micropage.component.topbanner.MicroTopBannerAdapter;

public class HomeHeaderView2 extends LinearLayout implements View.OnClickListener {

    private ExLinearLayout headerSearchRoot;
    private ImageView ivSearch;
    private TextView tvSearchHint;
    private ExFrameLayout flMessage;
    private ImageView ivMessage;
    private ImageView ivMessageRedPoint;
    private ExFrameLayout flLive;
    private ImageView ivLive;
    private ImageView ivLivingFlag;
    private View vEmpty;

    /**
     * Holds the last count passed to showMessagePoint.
     */
    int messageNum = 0;

    public HomeHeaderView2(Context context) {
        this(context, null);
    }

    public HomeHeaderView2(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HomeHeaderView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.library_home_header_toolbar2, this);

        headerSearchRoot = findViewById(R.id.header_search_root);
        ivSearch = findViewById(R.id.iv_search);
        tvSearchHint = findViewById(R.id.header_search_hint);
        flMessage = findViewById(R.id.fl_message);
        ivMessage = findViewById(R.id.iv_message);
        ivMessageRedPoint = findViewById(R.id.iv_message_red_point);
        flLive = findViewById(R.id.fl_live);
        ivLive = findViewById(R.id.iv_live);
        ivLivingFlag = findViewById(R.id.iv_living_flag);
        vEmpty = findViewById(R.id.v_empty);

        initListener();
        // The top padding is the status-bar height plus 1dp, so the bar's content sits below the
        // status bar when this view is drawn behind it.
        setPadding(0, StatusBarUtil.getStatusBarHeight(context) + ScreenUtils.dp2px(1), 0, 0);
        //搜索框
        SharePreferenceUtils.setSearchHintTips(tvSearchHint, 0);
    }


    private void initListener() {
        headerSearchRoot.setOnClickListener(this);
        flMessage.setOnClickListener(this);
        flLive.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.header_search_root) {
            ARouterEx.Search.skipToSearchPage(0).navigation();
            FeedStreamDataTraceHelper.getInstance().trackSearchEntrance();
        } else if (id == R.id.fl_message) {// 消息中心
            // Tracking runs before and outside the GuestEngine call, so the click is recorded
            // whatever pretreatmentMethod then does with the jump; a tracking failure is only
            // printed.
            try {
                CommonAppElementClickBean.Builder builder = new CommonAppElementClickBean.Builder();
                builder.pageName("APP首页")
                        .pageTitle("APP首页")
                        .elementName("顶部消息按钮");
                Tracker.App.appElementClick(builder);
            } catch (Exception e) {
                e.printStackTrace();
            }

            GuestEngine.INSTANCE.pretreatmentMethod(3,
                    () -> ARouterEx.Messages.skipToMessagesCenterActivity().navigation(),
                    true,
                    null);
        } else if (id == R.id.fl_live) {
            // liveBean is set only by attachMicroAdapter, so before that call a live-button click
            // does nothing.
            if (liveBean != null) {
                // Status 2 with a positive id opens the player. Status 1 with a positive id opens
                // a web page built from the app host, so id 42 gives host + live/detail?liveId=42.
                // Any other case, including id 0, goes through the adapter as a micro image click.
                if (liveBean.getLiveId() > 0 && liveBean.getLiveStatus() == 2) {
                    ARouterEx.Live.skipToPlay(liveBean.getLiveId()).navigation();
                } else if (liveBean.getLiveId() > 0 && liveBean.getLiveStatus() == 1) {
                    ARouterEx.Base.skipToNormalWebPage(AppUrlAddress.getAppHostUrl() + "live/detail?liveId=" + liveBean.getLiveId()).navigation();
                } else {
                    if (microAdapter != null) {
                        MicroNodeUtil.onMicroImageClick(microAdapter, liveBean.toMicroImageBean());
                    }
                }
                // The click is recorded under liveSIndex, the same index the live button was
                // registered under in attachMicroAdapter, so clicks and exposures line up.
                microAdapter.recordExViewClick(liveSIndex, flLive);
            }
        }
    }


    /**
     * 变更 - 样式
     * @param isLight  是否在顶部
     */
    public void changeStyle(boolean isLight) {
        // isLight picks white icons, white hint text, a translucent search background and a
        // transparent bar; otherwise the bar gets black icons, grey hint text, a grey search
        // background and a white fill.
        ivSearch.setImageResource(isLight ? R.drawable.library_icon_search_white : R.drawable.library_icon_search_black);
        ivMessage.setImageResource(isLight ? R.drawable.library_icon_message_white : R.drawable.library_icon_message_black);
        ivLive.setImageResource(isLight ? R.drawable.library_icon_live_white : R.drawable.library_icon_live_black);
        tvSearchHint.setTextColor(ContextCompat.getColor(BaseApplication.appContext, isLight ? R.color.base_whiteFFF : R.color.base_666666));
        headerSearchRoot.setBackgroundResource(isLight ? R.drawable.library_search_bg_16dp_20_ffffff : R.drawable.library_search_bg_16dp_40_e4e4e4);
        setBackgroundColor(ContextCompat.getColor(BaseApplication.appContext, isLight ? R.color.base_transparent : R.color.base_whiteFFF));
    }

    /**
     * Live-button data taken from the adapter's micro data in attachMicroAdapter; null hides the
     * live button and makes its clicks do nothing.
     */
    MicroTopBannerLiveBean liveBean;

    /**
     * Adapter set by attachMicroAdapter; it is used for exposure registration, click recording and
     * image-click routing.
     */
    MicroTopBannerAdapter microAdapter;

    /**
     * Static, so every instance shares one fixed exposure index; the live button uses it for both
     * initExposure and recordExViewClick.
     */
    private static int liveSIndex = 1000000;

    /**
     * Exposure beans that carry a display name for each button; the live one also carries an id
     * and a link.
     */
    NativeConvertExBean searchNode;//搜索按钮
    NativeConvertExBean liveNode;//直播按钮
    NativeConvertExBean messageNode;//消息按钮

    public void attachMicroAdapter(MicroTopBannerAdapter adapter) {
        microAdapter = adapter;
        // The adapter and its micro data are dereferenced at once, so the adapter passed in must
        // not be null.
        this.liveBean = microAdapter.getMicroData().getLive();
        // The live button shows when a live bean exists and has either a link or a live stream.
        boolean hasLive = liveBean != null && (liveBean.hasLink() || liveBean.hasLive());
        if (hasLive) {
            flLive.setVisibility(View.VISIBLE);
            // Status 2 shows the living flag and hides the spacer vEmpty, and any other status
            // does the reverse, so exactly one of them is visible while the button shows.
            boolean isLiving = liveBean.getLiveStatus() == 2;
            ivLivingFlag.setVisibility(isLiving ? View.VISIBLE : View.GONE);
            vEmpty.setVisibility(isLiving ? View.GONE : View.VISIBLE);
            // The flag is loaded with the application context, so the image request is tied to the
            // application's lifecycle rather than this view's.
            Glide.with(BaseApplication.appContext)
                    .load("https://static.example/living_flag.gif")
                    .into(ivLivingFlag);
        } else {
            // Without live data, both the button and the spacer are removed from the layout.
            flLive.setVisibility(View.GONE);
            vEmpty.setVisibility(View.GONE);
        }
        {
            searchNode = new NativeConvertExBean();
            searchNode.setGoodsName("搜索框");
        }
        if (hasLive) {
            liveNode = new NativeConvertExBean();
            long liveId = liveBean.getLiveId();
            String name = "直播按钮";
            // For example, id 42 with status 2 gives 直播按钮_直播中_42 and any other status gives
            // 直播按钮_预约_42; with id 0 the name stays 直播按钮 and no goods id is set.
            if (liveId > 0) {
                if (liveBean.getLiveStatus() == 2) {
                    name = "直播按钮_直播中_" + liveId;
                } else {
                    name = "直播按钮_预约_" + liveId;
                }
                liveNode.setGoodsId(String.valueOf(liveId));
            }
            liveNode.setGoodsName(name);
            liveNode.setBuildUrl(liveBean.buildUrl());
            // Registers the live button for exposure under liveSIndex; onClick records its clicks
            // under the same index.
            microAdapter.initExposure(liveSIndex, liveNode, flLive);
        }
        {
            messageNode = new NativeConvertExBean();
            messageNode.setGoodsName("消息");
        }
    }


    public void showMessagePoint(int messageNum) {
        this.messageNum = messageNum;
        // INVISIBLE keeps the dot's space in the layout; a count of zero or below hides the dot.
        ivMessageRedPoint.setVisibility(messageNum > 0 ? VISIBLE : INVISIBLE);
    }
}
