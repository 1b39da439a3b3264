/*
 * Turns a Toolbar into a search bar with a back icon, a search box, a clear icon and a submit
 * button, and reports user actions to one ISearchListener. A submit comes from the keyboard's
 * search key or from a throttled tap on the submit button. Either way it goes through
 * startSearchResult, which ignores blank text and hides the keyboard before calling
 * onImeActionSearch. Typing also feeds a debounced RxJava stream that delivers onSearchTextChanged
 * on the main thread. A TextWatcher shows the clear icon only while there is text and trims input
 * past 30 characters.
 */
package com.dorrotor.base_lib.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.widget.span.NgmmTextLengthFilter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class SearchTitleBar extends Toolbar implements TextView.OnEditorActionListener, View.OnClickListener {

    private static final String LOG_TAG = "SearchTitleBar";

    private Context mContext;

    private View itemView;

    private ImageView ivBack;

    private LinearLayout llSearch;

    private ImageView ivSearch;

    private EditText etSearch;

    private ImageView ivCancel;

    private TextView tvSearchEnter;

    private ISearchListener searchListener;

    private InputMethodManager imm;

    /**
     * Read each time a keystroke starts its debounce timer, so a change through
     * setSearchDebounceTime applies from the next keystroke on, even after the stream is
     * subscribed.
     */
    private long searchDebounceTime = 300L;

    public SearchTitleBar(Context context) {
        this(context, null);
    }

    public SearchTitleBar(Context context, AttributeSet attrs) {
        // Passes the toolbar style attribute as defStyleAttr to the three-argument constructor, where all setup happens.
        this(context, attrs, androidx.appcompat.R.attr.toolbarStyle);
    }

    public SearchTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        init();
    }

    private int mHeight;
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mHeight = h;
    }

    private void init() {
        // Inflating with this toolbar as root attaches the layout's children to it and returns the
        // toolbar itself, so itemView is this view.
        itemView = LayoutInflater.from(mContext).inflate(R.layout.base_search_item_titlebar, this);
        // Drops the extra start inset Toolbar adds next to a navigation icon, so the inflated
        // layout starts at the left edge.
        setContentInsetStartWithNavigation(0);

        //初始化视图
        initViews();

        // Runs after initViews because every later step looks up or listens to the views found
        // there.
        initEvent();

        //初始化的监听
        initListener();

        initData();
    }

    private void initViews() {
        ivBack = itemView.findViewById(R.id.iv_search_back);
        llSearch = itemView.findViewById(R.id.ll_search);
        ivSearch = itemView.findViewById(R.id.iv_icon_search);
        etSearch = itemView.findViewById(R.id.et_search_edittext);
        ivCancel = itemView.findViewById(R.id.iv_search_cancel);

        // 限制输入内容长度
        InputFilter[] filters = {new NgmmTextLengthFilter(30)};
        // Works together with the 30-character check in afterTextChanged; both use the same limit
        // of 30.
        etSearch.setFilters(filters);

        tvSearchEnter = itemView.findViewById(R.id.tv_search_enter);
    }

    private void initEvent() {
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void initListener() {
        etSearch.addTextChangedListener(mTextWatcher);
        etSearch.setOnEditorActionListener(this);
        ivCancel.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        //提交
        RxView.clicks(tvSearchEnter)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startSearchResult(tvSearchEnter);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    private void initData() {
        // Brings the clear icon's visibility in line with whatever text the layout starts with;
        // empty text leaves it invisible.
        setEditText(etSearch.getText().toString().trim());

        // Each new text value starts a fresh timer, and a value is emitted only when no newer text
        // arrives for searchDebounceTime ms. skip(1) then drops the first value that survives
        // debouncing. That is the current text textChanges emits on subscription, unless typing
        // starts within the debounce window. observeOn moves delivery back to the main thread,
        // because the timer fires on a background scheduler.
        RxTextView
                .textChanges(etSearch)
                .debounce(new Function<CharSequence, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(CharSequence text) throws Exception {
                        return Observable.timer(searchDebounceTime, TimeUnit.MILLISECONDS);
                    }
                })
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CharSequence>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CharSequence charSequence) {
                        String searchTxt = charSequence.toString();
                        if(null != searchListener){
                            searchListener.onSearchTextChanged(searchTxt);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * searchKey must be non-null because length() is called on it; setText also fires
     * mTextWatcher, which sets the same icon state.
     */
    public void setEditText(String searchKey) {
        etSearch.setText(searchKey);
        if (searchKey.length() == 0) {
            setIvCanvelStyle(false);
        } else {
            setIvCanvelStyle(true);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space, so the search box does not resize when
     * the icon appears or hides.
     */
    private void setIvCanvelStyle(Boolean isShow) {
        if(isShow) {
            ivCancel.setVisibility(View.VISIBLE);
        } else {
            ivCancel.setVisibility(View.INVISIBLE);
        }
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;
        private boolean isToasting;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            NLog.info(LOG_TAG, "onTextChanged()......");

            if (s.length() == 0) {
                setIvCanvelStyle(false);
            } else {
                setIvCanvelStyle(true);
            }
        }

        // With 31 characters and the cursor at 31, the range 30 to 31 is deleted, leaving 30.
        // setText then runs this watcher again, and the check no longer matches. The cursor is
        // moved to the end because setText resets it. With the cursor at 0 nothing is trimmed.
        @Override
        public void afterTextChanged(Editable s) {
            editStart = etSearch.getSelectionStart();
            editEnd = etSearch.getSelectionEnd();

            // 限制输入内容长度
            if (s.length() > 30 && editStart > 0) {
                NLog.info(LOG_TAG, "textSize > 30");
                s.delete(editStart - 1, editEnd);
                etSearch.setText(s);
                etMoveLast();
                if(!isToasting) {
                    isToasting = true;
                    ToastUtils.toast(mContext, "最多可输入30个字哦~", ToastUtils.NO_BOTTOM_TAB);
                    isToasting = false;
                }
            }
        }
    };

    private void etMoveLast() {
        //光标转到末尾
        etSearch.setSelection(etSearch.getText().length());
    }

    private void showMsg(String str) {
        ToastUtils.toast(mContext, str, ToastUtils.NO_BOTTOM_TAB);
    }

    public void setSearchListener(ISearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * Trimmed, so text with only spaces comes back empty.
     */
    public String getText(){
        return etSearch.getText().toString().trim();
    }

    /**
     * Only the search action is consumed; returning false for any other action lets the EditText's
     * default handling run.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            startSearchResult(v);
            return true;
        }
        return false;
    }

    /**
     * Whitespace-only text does nothing at all. The keyboard is hidden using the window token of
     * the view that triggered the search, which is the EditText or the submit button.
     */
    private void startSearchResult(View v) {
        String searchText = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(searchText)) {
            if (imm.isActive()) {
                //强行隐藏键盘
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            if (searchListener != null) {
                searchListener.onImeActionSearch(searchText);
            }
        }
    }

    /**
     * Null or empty text is ignored, so this cannot clear the box; clearSearchText does that.
     */
    public void setText(String text) {
        if (text != null && text.length() > 0) {
            etSearch.setText(text);
            etMoveLast();
        }
    }

    /**
     * Clearing the text fires the watcher, which hides the clear icon. It also fires the debounced
     * stream, which later reports an empty string through onSearchTextChanged. The back branch
     * hides the keyboard before telling the listener.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_search_cancel) {
            //清除数据
            etSearch.setText("");
        } else if (id == R.id.tv_search_enter) {
            //提交
            startSearchResult(view);
        } else if (id == R.id.iv_search_back) {
            //返回
            setImmDown();
            if (searchListener != null) {
                searchListener.onCancelClick();
            }
        }
    }

    /**
     * Receives a submitted trimmed query, a back-icon tap, and debounced raw text changes from the
     * search bar.
     */
    public interface ISearchListener {
        void onImeActionSearch(String searchKey);
        void onCancelClick();
        void onSearchTextChanged(String searchKey);
    }

    public void clearSearchText() {
        etSearch.setText("");
    }

    public void setCancelVisible(boolean visible){
    }

    public void setHintText(String hintText) {
        etSearch.setHint(hintText);
    }

    /**
     * Focus is requested first so the forced keyboard opens with the search box as its input
     * target.
     */
    public void setImmUp() {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Uses the toolbar's own window token, so it works without a reference to the focused view.
     */
    public void setImmDown() {
        if (imm.isActive()) {
            //强行隐藏键盘
            imm.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
        }
    }

    /**
     * Only affects debounce timers started after the call.
     */
    public void setSearchDebounceTime(long searchDebounceTime){
        this.searchDebounceTime = searchDebounceTime;
    }
}
