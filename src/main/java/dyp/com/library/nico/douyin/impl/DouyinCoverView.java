/*
 * Image view used as a video cover: setCoverUrl loads a picture from a URL into the view itself
 * through Glide, using request options filled in once by the constructor. show toggles the whole
 * view between visible and gone.
 */
package dyp.com.library.nico.douyin.impl;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dyp.com.library.R;
import dyp.com.library.nico.view.hierachy.IVideoCoverHierarchy;

public class DouyinCoverView extends AppCompatImageView implements IVideoCoverHierarchy {

    public static final String tag = "DouyinCoverView";
    /**
     * Shared by every setCoverUrl call; the constructor sets its placeholder and error drawables
     * before any load can run.
     */
    private RequestOptions douyinGlideRequestOptions = new RequestOptions();

    public DouyinCoverView(Context context) {
        this(context, null);
    }

    public DouyinCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);  //调用当前类的3个参数的构造方法创建布局
    }

    public DouyinCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The placeholder colour is shown while Glide loads the URL; the error colour below
        // replaces it if the load fails.
        douyinGlideRequestOptions.placeholder(new ColorDrawable(getResources().getColor(R.color.nico_000000)));
        douyinGlideRequestOptions.error(new ColorDrawable(getResources().getColor(R.color.nico_ffb354)));
    }

    @Override
    public void show(boolean isShow) {
        setVisibility(isShow? VISIBLE : GONE);
    }



    @Override
    public View onCreateView(Context context) {
        return null;
    }

    @Override
    public void setCoverListener(CoverListener coverListener) {

    }

    @Override
    public void init() {

    }

    @Override
    public void show(boolean isShow, boolean isIncludeNetFlowTips) {

    }

    public void setCoverUrl(String coverUrl) {
        Log.i(tag, "DouyinCoverView = " + coverUrl);
        // Each call starts a new Glide request into this view, which replaces any earlier request
        // still targeting it, so only the latest URL ends up shown.
        Glide.with(getContext())
                .load(coverUrl)
                .apply(douyinGlideRequestOptions)
                .into(this);
    }

    @Override
    public void onRelease() {

    }
}
