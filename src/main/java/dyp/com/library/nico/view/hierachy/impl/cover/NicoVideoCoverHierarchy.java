/*
 * Builds and drives the cover layer of a video view, an inflated layout with a cover image, a mask
 * and a play button. onCreateView must run first, because init and both show overloads use the
 * views it finds. init then applies the optional CoverOptionBean and loads the cover URL into the
 * image with Glide. A click on the play button goes to the CoverListener as startPlay, while a
 * click listener from the bean is set on the whole root view. While the bean's hidePlay flag is
 * set, later show calls keep the play button gone.
 */
package dyp.com.library.nico.view.hierachy.impl.cover;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import dyp.com.library.R;
import dyp.com.library.nico.view.hierachy.IVideoCoverHierarchy;
import dyp.com.library.utils.ScreenUtils;

/**
 * 封面图
 */
public class NicoVideoCoverHierarchy implements IVideoCoverHierarchy {
    /**
     * Log tag used by every log call here; it is public and non-final, so other code can reassign
     * it.
     */
    public static String      tag         = "NicoVideoView";
    /**
     * Built once in the constructor with the same drawable as placeholder and error image; init
     * applies it only when the bean asks for a placeholder.
     */
    private final RequestOptions coverReqOpt;
    /**
     * Loaded by init. When a bean is set, init overwrites this with the bean's URL, so a value
     * from setCoverUrl is used only when no bean is present.
     */
    private       String            coverUrl;
    private       Context           context;
    private       View              view;
    private       ImageView         ivCover;
    private       ImageView         ivMask;
    private       ImageView         ivPlay;
    private boolean        showPlayButton;
    private CoverListener  coverListener;
    private CoverOptionBean coverOptionBean;
    public NicoVideoCoverHierarchy() {
        Log.i(tag, "创建了封面层:" + toString());
        coverReqOpt = new RequestOptions()
                .error(R.drawable.nico_cover)
                .placeholder(R.drawable.nico_cover);
    }

    @Override
    public void init() {
        if (this.coverOptionBean != null) {
            // The bean's URL replaces any URL set earlier, even when the bean's URL is null.
            coverUrl = coverOptionBean.getCoverUrl();
            if (this.coverOptionBean.isHidePlay()) {
                Log.i(tag, "init 隐藏了播放按钮");
                ivMask.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
            } else {
                Log.i(tag, "init 显示了播放按钮");
                ivMask.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.VISIBLE);
            }
            // Set on every init, so the bean's listener covers the whole root view (a null
            // listener clears it), while the play button keeps its own listener from onCreateView.
            view.setOnClickListener(coverOptionBean.coverClickListener);
            // Zero counts as unset; a positive value is a drawable resource used as the button's
            // background, not as its image.
            if(coverOptionBean.playBtnRes>0){
                ivPlay.setBackgroundResource(coverOptionBean.playBtnRes);
            }
            if(coverOptionBean.playBtnSize>0){
                // The size is taken as dp and converted to pixels for both width and height, so
                // the button stays square; the layout params are changed in place.
                ivPlay.getLayoutParams().width = ScreenUtils.dp2px(context,coverOptionBean.playBtnSize);
                ivPlay.getLayoutParams().height = ScreenUtils.dp2px(context,coverOptionBean.playBtnSize);

            }
        }
        // The application context is used, so the request is bound to the application's lifecycle
        // rather than to a single screen's.
        RequestBuilder<Drawable> builder = Glide.with(context.getApplicationContext())
                .load(coverUrl);
        // Without a bean, or with usePlaceHolder false, no placeholder or error drawable is
        // applied.
        if (coverOptionBean != null && coverOptionBean.isUsePlaceHolder()) {
            builder.apply(coverReqOpt);
        }
        builder.into(ivCover);
    }

    @Override
    public void show(boolean toShow) {
        // Hides the root and the cover image together; the play button still goes through
        // showPlayButton, so hidePlay is honoured.
        view.setVisibility(toShow ? View.VISIBLE : View.GONE);
        ivCover.setVisibility(toShow ? View.VISIBLE : View.GONE);
        showPlayButton(toShow);
    }

    /**
     * 独立控制 cover 和 play 的显示与隐藏
     *
     * @param coverVisible 是否显示 封面
     * @param playVisible  是否显示 播放按钮
     */
    @Override
    public void show(boolean coverVisible, boolean playVisible) {
        // Unlike show(boolean), this leaves the root view's visibility unchanged, so it only has a
        // visible effect while the root is shown.
        ivCover.setVisibility(coverVisible ? View.VISIBLE : View.GONE);
        showPlayButton(playVisible);
    }

    @Override
    public void setCoverListener(CoverListener coverListener) {
        this.coverListener = coverListener;
    }

    @Override
    public View onCreateView(Context context) {
        this.context = context;
        // Inflated with a null parent, so the caller must attach the returned view.
        view = LayoutInflater.from(context).inflate(R.layout.nico_video_hierarchy_cover, null);
        ivCover = (ImageView) view.findViewById(R.id.iv_cover);
        ivPlay = (ImageView) view.findViewById(R.id.iv_play);
        ivMask = (ImageView) view.findViewById(R.id.iv_mask);
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set or cleared before or after
                // the view is created.
                if (coverListener != null) {
                    coverListener.startPlay();
                }
            }
        });
        ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setShowPlayButton(boolean showPlayButton) {
        this.showPlayButton = showPlayButton;
    }

    @Override
    public void onRelease() {
        // Clears the listener so later play-button clicks do nothing, and drops the bean and its
        // click listener; a later init then skips all of the bean's settings.
        coverListener = null;
        if(coverOptionBean!=null){
            coverOptionBean.coverClickListener = null;
            coverOptionBean = null;
        }
    }

    private void showPlayButton(boolean toShow) {
        // hidePlay overrides the requested state: while it is set, the button is gone whatever
        // toShow is.
        if (coverOptionBean != null && coverOptionBean.isHidePlay()) {
            Log.i(tag, "showPlayButton 隐藏了播放按钮");
            ivPlay.setVisibility(View.GONE);
        } else {
            Log.i(tag, "showPlayButton 播放按钮" + toShow);
            ivPlay.setVisibility(toShow ? View.VISIBLE : View.GONE);
        }
    }

    public void setCoverOptionBean(CoverOptionBean coverOptionBean) {
        this.coverOptionBean = coverOptionBean;
    }

    /**
     * This is an inner, non-static class, so an instance needs an enclosing hierarchy, as in
     * hierarchy.new CoverOptionBean(); the outer class reads its fields directly.
     */
    public class CoverOptionBean {
        private String                   coverUrl;
        private boolean                  isHidePlay;
        private boolean                  usePlaceHolder;
        private View.OnClickListener     coverClickListener;
        private int                playBtnRes;
        private int                playBtnSize;

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public boolean isHidePlay() {
            return isHidePlay;
        }

        public void setHidePlay(boolean hidePlay) {
            isHidePlay = hidePlay;
        }

        public boolean isUsePlaceHolder() {
            return usePlaceHolder;
        }

        public void setUsePlaceHolder(boolean usePlaceHolder) {
            this.usePlaceHolder = usePlaceHolder;
        }

        public void setClickListener(View.OnClickListener coverClickListener){
            this.coverClickListener = coverClickListener;
        }

        public void setPlayBtnRes(int playBtnRes){
            this.playBtnRes = playBtnRes;
        }

        public void setPlayBtnSize(int playBtnSize){
            this.playBtnSize = playBtnSize;
        }
    }
}
