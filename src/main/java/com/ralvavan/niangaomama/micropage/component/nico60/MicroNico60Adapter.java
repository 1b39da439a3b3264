/*
 * Shows the 60-second video component as a single row holding up to three covers.
 * MicroNico60Executor fetches a HomeLoreRes, stores it with setViewData and triggers a rebind.
 * onBindViewHolder then hides the row or fills the covers. Each cover and the whole-row area route
 * clicks through MicroNico60Listener to page navigation, record the click by slot index, and
 * register an exposure node for that slot.
 */
package com.ralvavan.niangaomama.micropage.component.nico60;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.net.res.nico60.HomeLoreRes;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MicroNico60Adapter extends BaseMicroAdapter<BaseMicroComponentBean,MicroNico60Adapter.MicroNico60VH> {
    public static final String tag="MicroNico60Adapter";
    /**
     * Null until the executor's request succeeds; while it is null or empty the row is hidden.
     */
    private HomeLoreRes viewData;

    private MicroNico60Listener listener;
    public MicroNico60Adapter(Context context, BaseMicroComponentBean microNodeBean) {
        super(context, microNodeBean);
        // The executor stores the response in viewData and refreshes this adapter when its request
        // returns.
        setAsyncDataExecutor(new MicroNico60Executor(this));
        this.listener=new MicroNico60Listener() {
            @Override
            public void openVideoListPage(HomeLoreRes.LoreVOListItem item,int index) {
                // Opens the video list at the tapped item, passing its content id and the item
                // itself.
                ARouterEx.Content.skipToNico60Page(true, true, null, 0, item.getContentId(), 0,item)
                        .navigation();
            }

            @Override
            public void openUserVideoListPage() {
                // Opens the list with an empty id and no item, with 1 where openVideoListPage
                // passes 0.
                ARouterEx.Content.skipToNico60Page(true, false, null, 0, "", 1,null).navigation();
            }
        };
    }

    @Override
    public MicroNico60VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MicroNico60VH(LayoutInflater.from(context).inflate(R.layout.library_nico60,viewGroup,false),listener);
    }

    @Override
    public void onBindViewHolder(MicroNico60VH microNico60VH, int i) {
        if(viewData==null||CollectionUtils.isEmpty(viewData.getLoreVOList())){
            Log.i(tag,"viewData没有数据");
            // GONE rather than INVISIBLE, so the component takes no space before data arrives or
            // when the list is empty.
            microNico60VH.itemView.setVisibility(View.GONE);
        }else{
            Log.i(tag,"viewData有数据");
            microNico60VH.itemView.setVisibility(View.VISIBLE);
            microNico60VH.init(viewData.getLoreVOList());
        }
    }

    @Override
    public int getItemCount() {
        // Always one row; an empty or missing list is handled by hiding that row in
        // onBindViewHolder.
        return 1;
    }

    public HomeLoreRes getViewData() {
        return viewData;
    }

    public void setViewData(HomeLoreRes viewData) {
        this.viewData = viewData;
    }

    public class MicroNico60VH extends RecyclerView.ViewHolder{
        /**
         * Receives the adapter's listener and shadows the adapter's field of the same name inside
         * this holder.
         */
        private MicroNico60Listener listener;
        public final View root;
        private final Nico60CoverView ivCover1;
        private final Nico60CoverView ivCover2;
        private final Nico60CoverView ivCover3;
        private final LinearLayout llAll;
        public MicroNico60VH(View itemView,MicroNico60Listener listener) {
            super(itemView);
            this.listener=listener;
            ivCover1=itemView.findViewById(R.id.iv_cover1);
            ivCover2=itemView.findViewById(R.id.iv_cover2);
            ivCover3=itemView.findViewById(R.id.iv_cover3);
            llAll=itemView.findViewById(R.id.ll_all);
            root = itemView.findViewById(R.id.ll_root);
        }

        public void init(List<HomeLoreRes.LoreVOListItem> loreVOList1) {
            // All three covers are reset on each bind, so a shorter list than last time leaves no
            // stale cover showing. INVISIBLE keeps each slot's space, so the row layout does not
            // shift.
            ivCover1.setVisibility(View.INVISIBLE);ivCover2.setVisibility(View.INVISIBLE);ivCover3.setVisibility(View.INVISIBLE);
            int size=loreVOList1.size();
            // Only the first three items are shown and later ones are skipped. Example: with two
            // items, covers 1 and 2 are filled and cover 3 stays invisible.
            for (int i=0;i<size;i++) {
                HomeLoreRes.LoreVOListItem loreVOListItem = loreVOList1.get(i);
                if(i==0){
                    wrapperItem(ivCover1,loreVOListItem,i);
                }else if(i==1){
                    wrapperItem(ivCover2,loreVOListItem,i);
                }else if(i==2){
                    wrapperItem(ivCover3,loreVOListItem,i);
                }
            }
            // Set on every bind; setOnClickListener replaces the listener from the previous bind
            // rather than adding one.
            llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.openUserVideoListPage();
                    try {
                        // Click recording is wrapped so that a failure there does not propagate
                        // after navigation has already been triggered.
                        recordExViewClick(0, root);
                    } catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            // Registers the see-more exposure at index 0 on the root view, using the same detail
            // path that Nico60MicroBean builds.
            initExposure(0, MicroNodeUtil.createMicroNodeSeeMore(
                    AppUrlAddress.getAppHostUrl() + "gm60Second/detail","糕妈60查看更多"), root);
        }
    }

    /**
     * Fills one cover from an item and wires its click and exposure under one index (0 to 2), so
     * navigation, click recording and exposure all refer to the same slot.
     */
    private void wrapperItem(Nico60CoverView ivCover, HomeLoreRes.LoreVOListItem loreVOListItem,int index){
        String frontCoverUrl = loreVOListItem.getFrontCoverUrl();
        String tag = loreVOListItem.getTag();
        String praiseNumStr = loreVOListItem.getPraiseNumStr();
        Boolean praised = loreVOListItem.getPraised();

        ivCover.setVisibility(View.VISIBLE);ivCover.setCoverUrl(frontCoverUrl);ivCover.setVideoTag(tag);
        ivCover.setPraiseNum(praiseNumStr);ivCover.setPraiseState(praised);

        RxView
                .clicks(ivCover).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // This is the adapter's listener field, not the holder's; both refer to the same
                // object.
                if(listener!=null){
                    listener.openVideoListPage(loreVOListItem,index);
                    try {
                        recordExViewClick(index, ivCover);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        },new Consumer<Throwable>() {

            // Under RxJava an error ends this click stream, so the cover ignores clicks until it
            // is bound again.
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
        // Each filled cover registers its own exposure node, built from the item, under its slot
        // index.
        initExposure(index,MicroNodeUtil.createMicroNodeBeanNico60(loreVOListItem),ivCover);
    }
    public interface MicroNico60Listener {
        void openVideoListPage(HomeLoreRes.LoreVOListItem loreVOListItem,int index);

        void openUserVideoListPage();
    }
}
