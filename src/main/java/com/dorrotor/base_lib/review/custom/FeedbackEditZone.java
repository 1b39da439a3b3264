/*
 * Builds a feedback form inside a LinearLayout from a content box, a contact box, a picture and a
 * callback toggle, and forwards user actions to one OnZoneClickListener. onFinishInflate fills the
 * child view fields, so the setters and getters here need it to have run first. Content edits
 * update a character counter and report the full text through afterTextChanged. Contact edits
 * report through onContractChanged. A click on the picture maps to onSelectImgClick, and the
 * callback icon and its label both map to onBackStateImgClick. The text watchers and onClick share
 * the single listener field and check it for null before each call.
 */
package com.dorrotor.base_lib.review.custom;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.widget.span.NgmmTextLengthFilter;

public class FeedbackEditZone extends LinearLayout implements View.OnClickListener {

    private static final String LOG_TAG = "Purchase_Path_DownvoteEditZone";
    private EditText mContentEditText;
    private EditText mContractEditText;
    private TextView mWordNumTextView;
    private ImageView mImageView;
    private ImageView mBackStateImageView;
    private TextView mBackStateText;

    private Context mContext;

    /**
     * These limits go to NgmmTextLengthFilter for the content and contact boxes. The counter text
     * in the content watcher uses its own literal 1000, so changing this field alone does not
     * change the limit shown to the user.
     */
    private int MAX_CONTENT_LENGTH = 1000;
    private int MAX_CONTRACT_LENGTH = 50;

    /**
     * Single receiver for both clicks and text changes; while it is null, events are dropped.
     */
    private OnZoneClickListener mImgClickListener;

    public FeedbackEditZone(Context context) {
        this(context,null);
    }

    public FeedbackEditZone(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    /**
     * Both shorter constructors end up here; the stored Context is later used for Glide loads.
     */
    public FeedbackEditZone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Each id must exist in the inflated layout, because findViewById returns null for a
        // missing child.
        mImageView = findViewById(R.id.base_activity_course_down_vote_edit_img);

        mContentEditText = findViewById(R.id.base_activity_course_down_vote_edit_content);
        mWordNumTextView = findViewById(R.id.base_activity_course_down_vote_edit_content_notice);
        mBackStateImageView = findViewById(R.id.base_activity_course_down_vote_call_back_state);
        mBackStateText = findViewById(R.id.base_activity_course_down_vote_call_back_text);

        mContractEditText = findViewById(R.id.base_activity_course_down_vote_edit_contract);

        // setFilters replaces any filters declared in the layout with this single length filter.
        mContentEditText.setFilters(new InputFilter[]{new NgmmTextLengthFilter(MAX_CONTENT_LENGTH)});

        mContractEditText.setFilters(new InputFilter[]{new NgmmTextLengthFilter(MAX_CONTRACT_LENGTH)});

        // The picture, the callback label and the callback icon share this view's onClick, which
        // tells them apart by view id.
        mImageView.setOnClickListener(this);
        mBackStateText.setOnClickListener(this);
        mBackStateImageView.setOnClickListener(this);

        mContentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                NLog.info(LOG_TAG,"beforeTextChanged( " + s + " , " + start + " , " + count + " , " + after + " )" );
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                NLog.info(LOG_TAG,"onTextChanged( " + s + " , " + start + " , " + before + " , " + count + " )");
                // The guard stops the counter from ever reading above 1000; for example, 1000
                // characters shows "1000/1000", and a longer string would leave the previous
                // counter text in place.
                if (s.length() <= 1000){
                    mWordNumTextView.setText(s.length() + "/1000");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                NLog.info(LOG_TAG,"afterTextChanged( " + s + " )");
                // Passes the whole current string, not just the edited part, so the listener
                // always sees the full content.
                if (mImgClickListener != null){
                    mImgClickListener.afterTextChanged(s.toString());
                }
            }

        });

        mContractEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mImgClickListener != null){
                    mImgClickListener.onContractChanged(s.toString());
                }
            }
        });
    }

    public void setImagePath(String url){
        // A null or empty URL leaves the current image as it is and starts no Glide request.
        if (!TextUtils.isEmpty(url)){
            Glide.with(mContext).load(url).into(mImageView);
        }
    }

    public void setImageRes(int resId){
        mImageView.setImageResource(resId);
    }

    public void setImgClickListener(OnZoneClickListener listener) {
        this.mImgClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The callback icon and its label report the same event, so either one acts as the toggle.
        // The zone does not change the icon here; setCallBackSelected has to be called for that.
        int id = v.getId();
        if (id == R.id.base_activity_course_down_vote_edit_img) {
            if (mImgClickListener != null){
                mImgClickListener.onSelectImgClick();
            }

        } else if (id == R.id.base_activity_course_down_vote_call_back_state) {
            if (mImgClickListener != null){
                mImgClickListener.onBackStateImgClick();
            }


        } else if (id == R.id.base_activity_course_down_vote_call_back_text) {
            if (mImgClickListener != null){
                mImgClickListener.onBackStateImgClick();
            }

        }
    }

    /**
     * Only swaps the icon; the selected state is not stored in this view.
     */
    public void setCallBackSelected(boolean isSelected) {
        if (isSelected) {
            mBackStateImageView.setImageResource(R.drawable.base_down_vote_selected);
        } else {
            mBackStateImageView.setImageResource(R.drawable.base_down_vote_unselected);
        }

    }

    /**
     * Reads straight from the box each time, so the result reflects any edits made after binding.
     */
    public String getUserEditText(){
        return mContentEditText.getText().toString();
    }

    public String getUserContractText(){
        return mContractEditText.getText().toString();
    }

    public interface OnZoneClickListener{
        void onSelectImgClick();
        void onBackStateImgClick();
        void afterTextChanged(String currentString);
        void onContractChanged(String currentString);
    }
}
