/*
 * Page view for one preview image: it inflates a layout holding a zoomable PhotoView and an error
 * panel, and switches between them so only one is visible. A tap on the error panel calls the
 * registered ReloadPicListener, which the pager adapter uses to retry the load; with no listener
 * set the tap does nothing.
 */
package com.dorrotor.base_lib.common.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorrotor.base_lib.R;

public class PreviewImageView extends LinearLayout implements View.OnClickListener {

    private PhotoView photoView;
    private ReloadPicListener onReloadListener;
    private LinearLayout llErrorPage;
    private View view;

    public PreviewImageView(Context context) {
        this(context, null);
    }

    public PreviewImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Both shorter constructors end up here, so the children are inflated whichever constructor is
     * used.
     */
    public PreviewImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as root attaches the layout to this LinearLayout, so the lookups
        // below find the new children.
        view = inflate(context, R.layout.base_activity_preview, this);
        llErrorPage = view.findViewById(R.id.ll_error_page);
        photoView = view.findViewById(R.id.photoView);
        llErrorPage.setOnClickListener(this);
    }

    public PhotoView getPhotoView() {
        return photoView;
    }

    public void showErrorPage() {
        llErrorPage.setVisibility(VISIBLE);
        photoView.setVisibility(GONE);
    }

    public void showContentPage() {
        photoView.setVisibility(VISIBLE);
        llErrorPage.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        if(onReloadListener == null) {
            return;
        }
        int viewId = v.getId();
        if(viewId == R.id.ll_error_page) {
            onReloadListener.doInReload();
        }
    }

    public void setOnReloadListener(ReloadPicListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    /**
     * Callback run when the error panel is tapped.
     */
    public interface ReloadPicListener {

        void doInReload();
    }
}
