/*
 * An edit text that inserts topic and goods names at the cursor, each wrapped in its prefix and
 * postfix, and then re-renders the whole text as colored spans built by NgmmSpanUtil from the
 * topic, goods and user lists it holds. A TextWatcher reports every new length to the listener.
 * When the text grows and the character before the cursor is '#', it asks the listener to open a
 * topic list, and addTopicFromSign then removes that typed '#' before inserting the chosen topic.
 * A touch released more than 10 pixels from where it was pressed is swallowed. Insertions that
 * would exceed mMaxTextSize are refused with a toast.
 */
package com.dorrotor.base_lib.widget.span;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.dorrotor.base_lib.bean.PostGoodsItem;
import com.dorrotor.base_lib.bean.PostTopicItem;
import com.dorrotor.base_lib.bean.PostUserItem;
import com.dorrotor.base_lib.utils.NgmmSpanUtil;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.widget.topic.MentionEditText;

import java.util.ArrayList;
import java.util.List;

public class NgmmSpanEditText extends MentionEditText implements View.OnKeyListener {

    private static final String LOG_TAG = "NgmmSpanEditText";

    public static final String SPACE_CODE_160 = "&nbsp;";//160
    public static final String SPACE_CODE_32 = " ";//32//普通空格也行

    /**
     * A topic is inserted as " #" + name + " ", so a topic named "Cats" becomes the 7-character
     * text " #Cats ".
     */
    public static final String TOPIC_PREFIX = " #";
    public static final String TOPIC_POSTFIX = " ";

    /**
     * A goods title is wrapped the same way with " $", so "Pen" becomes " $Pen ".
     */
    public static final String GOODS_PREFIX = " $";
    public static final String GOODS_POSTFIX = " ";

    private static final String COMMON_POSTFIX = " ";


    /**
     * Items inserted or set so far. The three lists are passed to NgmmSpanUtil each time the text
     * is re-rendered.
     */
    private List<PostTopicItem> mTopicList;

    private List<PostGoodsItem> mGoodsList;

    private List<PostUserItem> mUserList;

    /**
     * Only addTopic and addGoods check this limit; text typed by the user is not checked against
     * it.
     */
    private int mMaxTextSize = 2000;
    /**
     * Captured in beforeTextChanged so that afterTextChanged can tell growth or replacement apart
     * from deletion.
     */
    private int mBeforeContentLength;

    private NgmmSpanEditTextListener mNgmmSpanEditTextListener;

    /**
     * Raw screen coordinates of the last ACTION_DOWN, compared on ACTION_UP.
     */
    private float mStartX;
    private float mStartY;

    public NgmmSpanEditText(Context context) {
        this(context, null);
    }

    public NgmmSpanEditText(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NgmmSpanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getRawX();
                mStartY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                float endRawX = ev.getRawX();
                float evRawY = ev.getRawY();

                // A release more than 10 pixels from the press on either axis counts as a drag.
                // Returning true consumes the ACTION_UP so super never receives it. For example, a
                // press at (100,200) and a release at (100,215) is dropped.
                if (Math.abs(evRawY - mStartY) > 10 || Math.abs(endRawX - mStartX) > 10) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void init() {
        setOnKeyListener(this);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mBeforeContentLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mNgmmSpanEditTextListener != null) {
                    mNgmmSpanEditTextListener.observerContentLength(s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length test skips deletions, so erasing text back to a '#' does not reopen
                // the list. Typing "hi#" with the cursor at 3 finds '#' at index 2 and fires. The
                // >0 guard avoids reading index -1.
                if (s.toString().length() >= mBeforeContentLength) {
                    if (getSelectionEnd() > 0 && s.charAt(getSelectionEnd() - 1) == '#') {
                        if (mNgmmSpanEditTextListener != null) {
                            mNgmmSpanEditTextListener.observerOpenTopicListPage();
                        }
                    }
                }

            }
        });
    }

    /**
     * Records the topic, inserts its wrapped name at the cursor, rebuilds every span, and places
     * the cursor after the name.
     */
    public void addTopic(PostTopicItem topicBean) {
        requestFocus();
        String topicName = TOPIC_PREFIX + topicBean.getTopicName() + TOPIC_POSTFIX;

        Spannable spanString = spanStringWithTopic(topicName);
        // With 1995 characters already present and a 7-character span, the total is 2002, which is
        // over the default 2000, so the topic is neither recorded nor inserted.
        long length = getText().length() + spanString.length();
        if (length > mMaxTextSize) {
            ToastUtils.toast("已经超出最大的数字");
            return;
        }

        if (mTopicList == null) {
            mTopicList = new ArrayList<>();
        }
        // The topic is added before re-rendering so that spanString below sees it.
        mTopicList.add(topicBean);

        //插入到当前光标位置
        int index = getSelectionStart();
        StringBuffer stringBuffer = new StringBuffer(getText());
        stringBuffer.insert(index, topicName);

        // The StringBuffer copy holds only plain characters, so every existing span is dropped and
        // rebuilt here from the three lists.
        Spannable spannable = spanString(stringBuffer.toString());
        setText(spannable);
        setSelection(index + topicName.length());

    }

    /**
     * Same steps as addTopic, for a goods item using the " $" prefix and the goods list.
     */
    public void addGoods(PostGoodsItem goodsBean) {
        requestFocus();
        String goodsName = GOODS_PREFIX + goodsBean.getGoodsTilte() + GOODS_POSTFIX;

        Spannable spanString2 = spanStringWithGoods(goodsName);
        long length = getText().length() + spanString2.length();
        if (length > mMaxTextSize) {
            ToastUtils.toast("已经超出最大的数字");
            return;
        }

        if (mGoodsList == null) {
            mGoodsList = new ArrayList<>();
        }
        mGoodsList.add(goodsBean);

        //插入到当前位置
        int index = getSelectionStart();
        StringBuffer stringBuffer = new StringBuffer(getText());
        stringBuffer.insert(index, goodsName);

        Spannable spannable2 = spanString(stringBuffer.toString());
        setText(spannable2);
        // The cursor offset here comes from the span's length rather than from the length of
        // goodsName.
        setSelection(index + spanString2.length());
    }

    /**
     * Replaces the reference itself, so later addTopic calls append to the caller's list.
     */
    public void setTopicList(List<PostTopicItem> topicList) {
        mTopicList = topicList;
    }

    public List<PostTopicItem> getTopicList() {
        return mTopicList;
    }

    public List<PostGoodsItem> getGoodsList() {
        return mGoodsList;
    }

    /**
     * Despite its name, this registers the listener for both callbacks.
     */
    public void setTopicEditListener(NgmmSpanEditTextListener ngmmSpanEditTextListener) {
        mNgmmSpanEditTextListener = ngmmSpanEditTextListener;
    }

    /**
     * observerOpenTopicListPage fires after growth that ends in '#' before the cursor;
     * observerContentLength fires on every change with the new length.
     */
    public interface NgmmSpanEditTextListener {
        void observerOpenTopicListPage();

        void observerContentLength(int length);
    }

    public void setGoodsList(List<PostGoodsItem> goodsList) {
        mGoodsList = goodsList;
    }

    public List<PostUserItem> getUserList() {
        return mUserList;
    }

    public void setUserList(List<PostUserItem> userList) {
        mUserList = userList;
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves every key event to default handling.
        return false;
    }

    /**
     * Passes all three lists and the same color three times; used to render the full text.
     */
    private Spannable spanString(String source) {

        return NgmmSpanUtil.getNgmmMultiTextSpanByName(source,
                Color.parseColor("#00BBBB"),
                Color.parseColor("#00BBBB"),
                Color.parseColor("#00BBBB"),
                null, null, null,
                mTopicList, mGoodsList, mUserList);
    }

    /**
     * Passes only the topic list; used to measure new topic text before the length check.
     */
    private Spannable spanStringWithTopic(String source) {

        return NgmmSpanUtil.getNgmmMultiTextSpanByName(source,
                Color.parseColor("#00BBBB"),
                Color.parseColor("#00BBBB"),
                Color.parseColor("#00BBBB"),
                null, null, null,
                mTopicList, null, null);
    }

    /**
     * Passes only the goods list; used to measure new goods text before the length check.
     */
    private Spannable spanStringWithGoods(String source) {

        return NgmmSpanUtil.getNgmmMultiTextSpanByName(source,
                Color.parseColor("#00BBBB"),
                Color.parseColor("#00BBBB"),
                Color.parseColor("#00BBBB"),
                null, null, null,
                null, mGoodsList, null);
    }


    /**
     * 从键盘加#号调出的popUpWindow,存入当前内容后，紧跟重复的#号,应该删除
     */
    public void addTopicFromSign(PostTopicItem topicBean) {
        // With the cursor at 0, the first character is deleted. Otherwise the first '#' at or
        // after the position just before the cursor is removed. For example, "hi#" with the cursor
        // at 3 searches from index 2 and deletes it, leaving "hi" with the cursor at 2.
        if (getSelectionEnd() == 0) {
            getText().delete(0, 1);
        } else {
            int index = getText().toString().indexOf("#", getSelectionEnd() - 1);
            if (index != -1) {
                getText().delete(index, index + 1);
            }
        }

        // addTopic then inserts the topic at the cursor left by that deletion.
        addTopic(topicBean);
    }

    /**
     * Affects only later addTopic and addGoods checks, not text already present.
     */
    public void setMaxTextSize(int maxTextSize){
        this.mMaxTextSize = maxTextSize;
    }

}
