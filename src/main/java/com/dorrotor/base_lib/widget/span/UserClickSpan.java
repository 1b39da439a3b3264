/*
 * A clickable text span that holds one user item and, when tapped, passes the tapped view and that
 * item to a registered listener. The item and the listener are both set through setters after
 * construction.
 */
package com.dorrotor.base_lib.widget.span;

import android.view.View;

import com.dorrotor.base_lib.bean.PostUserItem;

public class UserClickSpan extends BaseClickSpan {
    private PostUserItem mPostUserBean;
    private UserClickSpanListener mUserClickSpanListener;

    public UserClickSpan(int defaultColor) {
        super(defaultColor);
    }

    public void setPostUserBean(PostUserItem postUserBean) {
        mPostUserBean = postUserBean;
    }

    public void setUserClickSpanListener(UserClickSpanListener userClickSpanListener) {
        mUserClickSpanListener = userClickSpanListener;
    }

    public interface UserClickSpanListener {
        public void onUserClick(View view, PostUserItem postUserBean);
    }

    @Override
    public void onClick(View widget) {
        // With no listener registered a tap does nothing. The user is passed as stored, so it is
        // null if setPostUserBean was never called.
        if (mUserClickSpanListener != null) {
            mUserClickSpanListener.onUserClick(widget, mPostUserBean);
        }
    }
}
