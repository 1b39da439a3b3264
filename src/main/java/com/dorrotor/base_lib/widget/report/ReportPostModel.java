/*
 * Wraps the two post-service network calls behind callback interfaces: fetching the list of report
 * reasons and submitting one report. Both use Retrofit's enqueue, so the listener is called later
 * from the callback, never before the method returns. Each call maps its result the same way: a
 * non-success HTTP status gives doInFail with an empty string, a body code other than the success
 * constant gives doInFail with the server's description, and otherwise doInSuccess receives the
 * body's data. A transport failure gives doInFail with a fixed retry message.
 */
package com.dorrotor.base_lib.widget.report;

import android.content.Context;

import com.dorrotor.base_lib.constant.NgmmConstant;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.req.PostReportReq;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportPostModel {

    private Context context;
    /**
     * Stored at construction and only read back through the getters; postReport itself does not
     * use them.
     */
    private long postId;
    private int postType;

    public interface PostReportTypeListener{
        void doInSuccess(ArrayList<ReportType> result);
        void doInFail(String msg);
    }

    public interface PostReportListener{
        void doInSuccess(Boolean result);
        void doInFail(String msg);
    }

    public ReportPostModel(Context context,long postId,int postType){
        this.context = context;
        this.postId = postId;
        this.postType = postType;
    }

    public void postReportType(PostReportTypeListener listener){
        ServiceFactory.getServiceFactory().getPostService().postReportType().enqueue(new Callback<BaseResponse<ArrayList<ReportType>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<ReportType>>> call, Response<BaseResponse<ArrayList<ReportType>>> response) {
                // isSuccessful is true only for HTTP codes 200 to 299; a 404 or 500 stops here
                // without the body being read.
                if(!response.isSuccessful()){
                    listener.doInFail("");
                    return;
                }
                BaseResponse<ArrayList<ReportType>> body = response.body();

                // A 2xx reply can still be a business failure, told apart by the code inside the
                // body.
                if(body.getCode()!=NgmmConstant.NET_SUCCESS_CODE){
                    listener.doInFail(body.getDesc());
                    return;
                }

                listener.doInSuccess(body.getData());
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<ReportType>>> call, Throwable t) {
                listener.doInFail("网络开小差,请稍后重试");
            }
        });
    }

    /**
     * reportTypeId is the id of the reason the user picked; all four values go into one
     * PostReportReq.
     */
    public void postReport(long postId,int postType,long postUserId,long reportTypeId,PostReportListener listener){
        ServiceFactory.getServiceFactory().getPostService().postReport(new PostReportReq(postId, postType, postUserId, reportTypeId)).enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                if(!response.isSuccessful()){
                    listener.doInFail("");
                    return;
                }
                BaseResponse<Boolean> body = response.body();

                if(body.getCode()!=NgmmConstant.NET_SUCCESS_CODE){
                    listener.doInFail(body.getDesc());
                    return;
                }

                listener.doInSuccess(body.getData());
            }

            @Override
            public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                listener.doInFail("网络开小差,请稍后重试");
            }
        });
    }

    public long getPostId() {
        return postId;
    }

    public int getPostType() {
        return postType;
    }
}
