/*
 * Shows a left-pointing image tag. The constructor inflates its layout into itself, finds the
 * child views into the fields inherited from TagView, styles the text and icons from the tag's
 * brand or goods info, and then starts the base class's pulsing animation. initView must run
 * before initData, because initData reads those fields. Click events go to a TagEventListener that
 * is supplied later through initListener. The width helpers add fixed dp pieces to the measured
 * name so that callers can cap the tag container to the space beside it.
 */
package com.dorrotor.base_lib.tag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.bean.YouhaohuoImageTag;
import com.dorrotor.base_lib.bean.YouhaohuoTagInfo;
import com.dorrotor.base_lib.bean.YouhaohuoTagRelatedGoods;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class HomeTagViewLeft extends TagView implements View.OnClickListener {
    private Context context;
    private static final String tag = HomeTagViewLeft.class.getSimpleName();

    private YouhaohuoImageTag imageTag;
    private TagEventListener itemListener;

    /**
     * Delete support shows the delete icon and adds its width to tagRightWidth. Drag support keeps
     * the container from taking clicks, so only the delete icon reports taps.
     */
    boolean isSupportDelete, isSupportDrag;

    public HomeTagViewLeft(Context context, YouhaohuoImageTag imageTag, boolean isSupportDelete, boolean isSupportDrag) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.base_post_view_tag_left, this);
        this.context = context;
        this.isSupportDelete = isSupportDelete;
        this.isSupportDrag = isSupportDrag;
        this.imageTag = imageTag;
        initView();

        initData();

        setVisible();
    }

    private void initData() {
        YouhaohuoTagInfo tagInfo = imageTag.getTagInfo();
        YouhaohuoTagRelatedGoods goodsInfo = imageTag.getGoodsInfo();


        // A tag with tagInfo gets the brand style even if goods info is also set. With neither,
        // the text and icons keep whatever the inflated layout gives them.
        if (tagInfo != null) {
            textview.setText(tagInfo.getTagName());
            textview.setBackground(context.getResources().getDrawable(R.drawable.base_bg_tag_brand));
            textview.setPadding(UIUtil.dip2px(context, 7), 0, UIUtil.dip2px(context, 7), 0);
            ivMall.setVisibility(View.GONE);
        } else if (goodsInfo != null){
            textview.setText(goodsInfo.getGoodsTilte());
            textview.setBackground(context.getResources().getDrawable(R.drawable.base_bg_tag_mall));
            textview.setPadding(UIUtil.dip2px(context, 7), 0, UIUtil.dip2px(context, 3), 0);
            ivMall.setVisibility(View.VISIBLE);
        }

        ivDelete.setVisibility(isSupportDelete ? View.VISIBLE : View.GONE);
    }

    private void initView() {
        textview = (TextView) findViewById(R.id.text);
        outerIcon1 = (ImageView) findViewById(R.id.outerIcon1);
        outerIcon2 = (ImageView) findViewById(R.id.outerIcon2);
        brandIcon = (ImageView) findViewById(R.id.brandIcon);
        viewPointer = brandIcon;

        rlTag = (RelativeLayout) findViewById(R.id.rl_left_tag);
        ivMall = (ImageView) findViewById(R.id.iv_mall);
        ivDelete = (ImageView) findViewById(R.id.iv_delete);
    }

    @Override
    public void initListener(TagEventListener itemListener) {
        this.itemListener = itemListener;
        if (!isSupportDrag) rlTag.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
    }

    public YouhaohuoImageTag getImageTag() {
        return imageTag;
    }

    @Override
    public void onClick(View v) {
        // Only these two ids are handled, and clicks are dropped until a listener has been set.
        if (v.getId() == R.id.rl_left_tag) {
            if (itemListener != null) itemListener.onTagClick(imageTag, this);
        } else if (v.getId() == R.id.iv_delete) {
            if (itemListener != null) itemListener.onDeleteTagClick(imageTag, this);
        }
    }



    /**
     * Sets the container to the tag's natural width, capped at fixedWidth minus rightWidth. At
     * density 1, a goods tag with delete support and a 100px name gives 24 + 18 + 100 + 56 = 198.
     * With fixedWidth 300 and rightWidth 150 the cap is 150, so the container gets 150.
     */
    public void fixedWidth(int fixedWidth, int rightWidth) {
        int leftWidth = tagLeftWidth();
        int padding = tagPaddingWidth();
        int measuredWidth = tagMeasuredWidth();

        int width = leftWidth + padding + measuredWidth + tagRightWidth();

        ViewGroup.LayoutParams layoutParams = rlTag.getLayoutParams();
        int fWidth = fixedWidth - rightWidth;
        if (width > fWidth) {
            layoutParams.width = fWidth;
        } else {
            layoutParams.width = width;
        }
        rlTag.setLayoutParams(layoutParams);
    }

    /**
     * Uses the same sum as fixedWidth, but with a fixed 24dp in place of the measured name. At
     * density 1, a goods tag with delete support gives 24 + 18 + 24 + 56 = 122.
     */
    public int getMinWidth() {
        return tagLeftWidth() + tagPaddingWidth() + tagMinWidth() + tagRightWidth();
    }

    public int tagLeftWidth() {
        return UIUtil.dip2px(context, 24);
    }

    public int tagRightWidth() {
        // Goods tags reserve 29dp for the mall icon, and delete support adds 27dp. A brand tag
        // without delete support gets 0.
        return (imageTag.isGoods() ? UIUtil.dip2px(context, 29) : 0) + (isSupportDelete ? UIUtil.dip2px(context, 27) : 0);
    }

    public int tagPaddingWidth() {
        return UIUtil.dip2px(context, 5) + (imageTag.isGoods() ? UIUtil.dip2px(context, 13) : UIUtil.dip2px(context, 17));
    }

    public int tagMinWidth() {
        return UIUtil.dip2px(context, 24);
    }

    public int tagMeasuredWidth() {
        // Measures imageTag.getName() with the text view's paint and truncates it to int, so it
        // depends on initView having run.
        return (int) textview.getPaint().measureText(imageTag.getName());
    }
}
