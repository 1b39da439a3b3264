/*
 * Shows one image banner row in a vlayout list and routes taps on it to a mini program, a regular
 * web page or a landscape web page. gameImage decides whether the row exists at all. gameUrl and
 * the optional id and path set through the setters decide where a tap goes. The view holder sizes
 * its card from the screen width and forwards image clicks to doClickImg.
 */
package com.dorrotor.base_lib.common.component.sudoku;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseDelegateAdapter;
import com.dorrotor.base_lib.base.tourist.GuestEngine;
import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.service.wx.IWXService;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.glide.GlideHelper;

public class CSudokuAdapter extends BaseDelegateAdapter<CSudokuAdapter.CSudoKuViewHolder> {

    private Context mContext;
    private String gameUrl;
    private String gameImage;

    /**
     * Set through setWxappId and setLiteUrl after construction; both must be non-empty for a tap
     * to open the mini program.
     */
    private String wxappId;
    private String liteUrl;

    public CSudokuAdapter(Context mContext, String gameUrl, String gameImage) {
        this.mContext = mContext;
        this.gameUrl = gameUrl;
        this.gameImage = gameImage;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public CSudoKuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.content_sudoku_item, parent, false);
        return new CSudoKuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CSudoKuViewHolder holder, final int position) {
        // Every bind loads the same gameImage, since the adapter holds a single image for its
        // single row.
        Glide.with(mContext).load(gameImage).apply(GlideHelper.getNormalOptions(mContext)).into(holder.sudokuImg);
    }

    @Override
    public int getItemCount() {
        // An empty or null image gives zero items, so the whole row disappears and no tap can
        // reach doClickImg.
        if(TextUtils.isEmpty(gameImage)){
            return 0;
        }
        return 1;
    }

    class CSudoKuViewHolder extends RecyclerView.ViewHolder{

        private CardView cardView;
        private ImageView sudokuImg;

        CSudoKuViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        private void initView(){
            cardView = itemView.findViewById(R.id.cardView);
            sudokuImg = itemView.findViewById(R.id.sudokuImg);

            // Card height keeps a 1020:180 ratio to the screen width minus 18dp margins on each side
            ViewGroup.LayoutParams params = cardView.getLayoutParams();
            // Multiplying before dividing keeps integer precision. For example, on a 1080px screen
            // where dp2px(18) is 54, (1080 - 108) * 180 / 1020 = 171px.
            params.height = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(18)*2)*180/1020;
            cardView.setLayoutParams(params);
            sudokuImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doClickImg();
                }
            });
        }
    }

    private void doClickImg(){
        // The mini program takes priority over gameUrl. If the service lookup returns null, the
        // tap does nothing.
        if(!TextUtils.isEmpty(liteUrl) && !TextUtils.isEmpty(wxappId)){
            IWXService iwxService = (IWXService) ARouter.getInstance().build("/library/wx").navigation();
            if(iwxService != null){
                iwxService.openMiniProgram(wxappId, liteUrl);
            }
        }else if(!TextUtils.isEmpty(gameUrl)){
            try {
                Uri uri = Uri.parse(gameUrl);
                // Only an orientation query value of exactly vertical opens the regular web page.
                // For example, ?orientation=vertical goes there, while ?orientation=landscape or
                // no orientation parameter goes to the landscape page.
                if(gameUrl.contains("orientation")){
                    String value = uri.getQueryParameter("orientation");
                    if(!TextUtils.isEmpty(value) && value.equals("vertical")){
                        H5LinkSkipper.newInstance().skip(gameUrl);
                    }else{
                        skipGamePage();
                    }
                }else {
                    skipGamePage();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void skipGamePage(){
        // The navigation runs inside a Runnable handed to GuestEngine.pretreatmentMethod, so that
        // call decides whether and when the page opens.
        GuestEngine.INSTANCE.pretreatmentMethod(3, new Runnable() {
            @Override
            public void run() {
                // The current time in milliseconds is appended as a time parameter, joined with
                // '&', before the page opens.
                gameUrl = gameUrl + "&time=" + System.currentTimeMillis();
                ARouterEx.Base.skipToNormalLandscapeWebPage(gameUrl,false,false).navigation();
            }
        },true,null);
    }

    public String getWxappId() {
        return wxappId;
    }

    public void setWxappId(String wxappId) {
        this.wxappId = wxappId;
    }

    public String getLiteUrl() {
        return liteUrl;
    }

    public void setLiteUrl(String liteUrl) {
        this.liteUrl = liteUrl;
    }
}
