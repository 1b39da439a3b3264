/*
 * Contract between the food home screen and its presenter. The view offers completion callbacks
 * for refresh and load-more, a context, and a slot for showing a resource placeholder. The
 * presenter supplies the list's section adapters and the steps for init, paging and resource
 * loading.
 */
package com.ralvavan.fushi.home.food;

import android.content.Context;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.base.BasePresenter;
import com.dorrotor.base_lib.net.res.ad.AdPopupDetailHo;
import com.dorrotor.base_lib.net.res.ad.AdPopupHo;

public interface FushiHomeContract {

    interface View{
        void refreshFinish();

        void loadMoreFinish();

        Context getViewContext();

        void showResourcePlaceholder(Pair<AdPopupHo, AdPopupDetailHo> mResourcePair);
    }


    abstract class Presenter extends BasePresenter {

        public abstract RecyclerView.Adapter getTopBabyInfoAdapter();

        public abstract RecyclerView.Adapter getFoodMenuAdapter();

        public abstract RecyclerView.Adapter getFoodKnowAdapter();


        public abstract RecyclerView.Adapter getFoodFlowAdapter();

        public abstract void init();

        /**
         * The view checks this before calling loadMoreRecipe; when it is false, the view ends the
         * load-more state itself.
         */
        public abstract boolean canLoadMore();

        public abstract void loadMoreRecipe();

        public abstract void initResource();

    }
}
