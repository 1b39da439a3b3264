/*
 * Sends like requests for a post through the post service and reports the outcome to a
 * PostLikeListener. The call is enqueued asynchronously, and each handled path in the callback
 * ends in exactly one doInSuccess or doInFail call.
 */
package com.dorrotor.base_lib.common.staggered.core;

import android.content.Context;

import com.dorrotor.base_lib.constant.NgmmConstant;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.req.PostLikeReq;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MultiStaggerModel{

    private Context mContext;

    public MultiStaggerModel(Context context) {
        mContext = context;
    }

    /**
     * Returns at once. The outcome reaches the listener later from the enqueued callback, so
     * callers cannot read a result when this method returns.
     */
    public void postLike(long postId,long userId,int type,boolean isLike, PostLikeListener listener) {
        PostLikeReq req = new PostLikeReq(postId, userId, type, isLike);
        ServiceFactory.getServiceFactory().getPostService().postLike(req).enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                // An HTTP error is reported with the raw error body text. If reading that body
                // throws, a fixed user-facing message is reported instead.
                if (!response.isSuccessful()) {
                    try {
                        String errorInfo = response.errorBody().string().toString();
                        listener.doInFail(errorInfo);
                        return;
                    } catch (IOException e) {
                        listener.doInFail("网络开小差,请稍后重试");
                        return;
                    }
                }

                // A successful HTTP response can still carry a failure: any code other than
                // NET_SUCCESS_CODE reports the server's desc text instead of the data.
                BaseResponse<Boolean> baseResponse = response.body();
                if (NgmmConstant.NET_SUCCESS_CODE != baseResponse.getCode()) {
                    listener.doInFail(baseResponse.getDesc());
                    return;
                }
                Boolean success = baseResponse.getData();
                listener.doInSuccess(success);
            }

            @Override
            public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                // Reached when no response arrives at all, such as on a network error, and reports
                // the same fixed message as an unreadable error body.
                listener.doInFail("网络开小差,请稍后重试");
            }
        });
    }

    public interface PostLikeListener{
        void doInSuccess(boolean isLike);
        void doInFail(String toast);
    }

}
