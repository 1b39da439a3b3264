/*
 * Holds and fills one wiki feed row. The constructor looks up the node title and subtitle, the
 * book cover and title, the divider and the category header. bindData then shows or hides each
 * part based on the given WikiPageQueryRes and the row position. The two public containers are
 * used by MicroWikiFeedStreamAdapter to attach exposure and click handling.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream_wiki;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.exposure.view.ExLinearLayout;
import com.dorrotor.base_lib.net.res.wiki.WikiPageQueryRes;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.glide.GlideHelper;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.ralvavan.niangaomama.library.R;

public class MicroWikiFeedStreamVH extends RecyclerView.ViewHolder {
    public static final String TAG = "MicroWikiFeedStreamVH";
    /**
     * Public, like flBookContainer, because the adapter registers exposure and clicks on it.
     */
    public ExLinearLayout llContainer;

    //内容标题+内容简介
    private TextView tvNodeTitle;
    private TextView tvNodeSubtitle;
    //书籍封面+书籍标题
    private ImageView ivNodeCover;
    private TextView tvBookTitle;
    public  RelativeLayout flBookContainer;
    private View viewDivider;
    private LinearLayout llCategoryTitle;

    /**
     * Last bound entry, replaced on every bindData call.
     */
    private WikiPageQueryRes data;

    public MicroWikiFeedStreamVH(@NonNull View itemView) {
        super(itemView);
        NLog.info(TAG,toString() + ",初始化代码块1,itemView = " + itemView.toString());
        llContainer = itemView.findViewById(R.id.ll_container);
        NLog.info(TAG,toString() + ",初始化代码块2,itemView = " + itemView.toString());
        tvNodeTitle = itemView.findViewById(R.id.tv_node_title);
        tvNodeSubtitle = itemView.findViewById(R.id.tv_node_subtitle);
        ivNodeCover = itemView.findViewById(R.id.iv_wiki_book_cover);
        tvBookTitle = itemView.findViewById(R.id.tv_node_book_title);
        viewDivider = itemView.findViewById(R.id.content_new_purchased_recently_common_das);
        llCategoryTitle = itemView.findViewById(R.id.ll_category_title);
        flBookContainer = itemView.findViewById(R.id.fl_book_container);
        NLog.info(TAG,toString() + ",构造函数,itemView = " + itemView.toString());
    }

    /**
     * The title and subtitle are each set to GONE when empty, so the row closes up around
     * whichever is present; the subtitle text comes from getFirstTextContent.
     */
    public void bindData(int position, WikiPageQueryRes data) {
        this.data = data;
        String firstName = data.getFirstTextContent();
        if(TextUtils.isEmpty(data.getNodeTitle())){
            tvNodeTitle.setVisibility(View.GONE);
        }else{
            tvNodeTitle.setVisibility(View.VISIBLE);
            tvNodeTitle.setText(securityToString(data.getNodeTitle()));
        }
        if(TextUtils.isEmpty(firstName)){
            tvNodeSubtitle.setVisibility(View.GONE);
        }else{
            tvNodeSubtitle.setVisibility(View.VISIBLE);
            tvNodeSubtitle.setText(securityToString(data.getFirstTextContent()));
        }
        // Only the first row shows the category header, and its divider becomes INVISIBLE so it
        // still takes up space; later rows remove the header and show the divider.
        if(position == 0){
            llCategoryTitle.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.INVISIBLE);
        }else{
            llCategoryTitle.setVisibility(View.GONE);
            viewDivider.setVisibility(View.VISIBLE);
        }

        // The book block depends only on the book name: with a name, the cover from
        // getBookFrontCover is loaded using GlideHelper's normal options.
        if (TextUtils.isEmpty(data.getBookName())) {
            flBookContainer.setVisibility(View.GONE);
        } else {
            flBookContainer.setVisibility(View.VISIBLE);
            Glide.with(itemView)
                    .load(data.getBookFrontCover())
                    .apply(GlideHelper.getNormalOptions(itemView.getContext()))
                    .into(ivNodeCover);
            tvBookTitle.setText(StringUtils.notNullToString(data.getBookName()));
        }
    }

    /**
     * Wraps StringUtils.notNullToString so both node texts go through one helper.
     */
    private String securityToString(String content){
        return StringUtils.notNullToString(content);
    }
}
