/*
 * Turns the JSON component list of one micro page into an ordered list of RecyclerView delegate
 * adapters, one or more per recognised component type. createMicroAdapters walks the components in
 * order, and createMicroAdapterList dispatches each one on its "type" string, parses it into a
 * bean, filters some of them and appends adapters through addToAdapterList, which records both the
 * component position and the list position. After the loop, an empty top banner may be prepended
 * and the mall channel code is pushed to every adapter. The singleton keeps the latest delegate
 * adapter and recycler view in fields, and the nav bar component reads the recycler view from
 * there. needShowCart, getShopCartBgColor and getSourceUnit are separate lookups over the same
 * component beans.
 */
package com.ralvavan.niangaomama.micropage.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.google.gson.JsonObject;
import com.dorrotor.base_lib.bean.MicroBookListBean;
import com.dorrotor.base_lib.bean.MicroDailyNewBean;
import com.dorrotor.base_lib.bean.MicroPageColumnBean;
import com.dorrotor.base_lib.bean.MicroPageDataVo;
import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroGoodsBean;
import com.dorrotor.base_lib.micropage.MicroImageBean;
import com.dorrotor.base_lib.micropage.MicroVideoBean;
import com.dorrotor.base_lib.micropage.topbanner.MicroTopBannerBean;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.ralvavan.niangaomama.micropage.MicroPageFragment;
import com.ralvavan.niangaomama.micropage.component.action_ai.MicroActionListAdapterAI;
import com.ralvavan.niangaomama.micropage.component.action_ai.MicroActionListBeanAI;
import com.ralvavan.niangaomama.micropage.component.actionv1.MicroActionListAdapterV1;
import com.ralvavan.niangaomama.micropage.component.actionv1.MicroActionListBeanV1;
import com.ralvavan.niangaomama.micropage.component.actionv2.MicroActionListAdapterV2;
import com.ralvavan.niangaomama.micropage.component.actionv2.MicroActionListBeanV2;
import com.ralvavan.niangaomama.micropage.component.album.MicroAlbumAdapter;
import com.ralvavan.niangaomama.micropage.component.album.MicroAlbumBean;
import com.ralvavan.niangaomama.micropage.component.babyguidelist.MicroBabyGuideListAdapter;
import com.ralvavan.niangaomama.micropage.component.babyguidelist.MicroBabyGuideListBean;
import com.ralvavan.niangaomama.micropage.component.banner.MicroBannerAdapter;
import com.ralvavan.niangaomama.micropage.component.banner.MicroBannerBean;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.booklist.MicroBookListAdapter;
import com.ralvavan.niangaomama.micropage.component.bottomrecommend.MicroBottomRecommendAdapter;
import com.ralvavan.niangaomama.micropage.component.bottomrecommend.MicroBottomRecommendBean;
import com.ralvavan.niangaomama.micropage.component.childcare.MicroChildCareAdapter;
import com.ralvavan.niangaomama.micropage.component.countdown.MicroCountDownAdapter;
import com.ralvavan.niangaomama.micropage.component.countdown.MicroCountDownBean;
import com.ralvavan.niangaomama.micropage.component.coupon.MicroCouponListAdapter;
import com.ralvavan.niangaomama.micropage.component.coupon.MicroCouponListBean;
import com.ralvavan.niangaomama.micropage.component.dailynew.MicroDailyNewAdapter;
import com.ralvavan.niangaomama.micropage.component.early_learn.MicroEarlyLearnAdapter;
import com.ralvavan.niangaomama.micropage.component.early_learn.MicroEarlyLearnBean;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream.bean.MicroFeedStreamComponentBean;
import com.ralvavan.niangaomama.micropage.component.feedstream_wiki.MicroWikiFeedStreamAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream_wiki.bean.MicroWikiFeedItemBean;
import com.ralvavan.niangaomama.micropage.component.fushi.MicroFuShiAdapter;
import com.ralvavan.niangaomama.micropage.component.goods.MicroGoodsAdapter;
import com.ralvavan.niangaomama.micropage.component.goods.MicroGoodsListBean;
import com.ralvavan.niangaomama.micropage.component.goodsDist.MicroGoodsListDistAdapter;
import com.ralvavan.niangaomama.micropage.component.goodsDist.MicroGoodsListDistBean;
import com.ralvavan.niangaomama.micropage.component.goodscard.MicroGoodsCardAdapter;
import com.ralvavan.niangaomama.micropage.component.goodscard.MicroGoodsCardBean;
import com.ralvavan.niangaomama.micropage.component.group.MicroGroupListAdapter;
import com.ralvavan.niangaomama.micropage.component.group.MicroGroupListBean;
import com.ralvavan.niangaomama.micropage.component.imagelist.MicroImageListAdapter;
import com.ralvavan.niangaomama.micropage.component.imagelist.MicroImageListBean;
import com.ralvavan.niangaomama.micropage.component.imagelist.v2.MicroImageListAdapterV2;
import com.ralvavan.niangaomama.micropage.component.imagelist.v2.MicroImageListBeanV2;
import com.ralvavan.niangaomama.micropage.component.knowledgedist.MicroKnowledgeListDistAdapter;
import com.ralvavan.niangaomama.micropage.component.knowledgedist.MicroKnowledgeListDistBean;
import com.ralvavan.niangaomama.micropage.component.knowledgelist.MicroKnowledgeListAdapter;
import com.ralvavan.niangaomama.micropage.component.knowledgelist.MicroKnowledgeListBean;
import com.ralvavan.niangaomama.micropage.component.knowledgerecommend.MicroKnowledgeRecommendAdapter;
import com.ralvavan.niangaomama.micropage.component.knowledgerecommend.MicroKnowledgeRecommendBean;
import com.ralvavan.niangaomama.micropage.component.limittimetobuy.MicroLTBAdapter;
import com.ralvavan.niangaomama.micropage.component.limittimetobuy.MicroLTBBean;
import com.ralvavan.niangaomama.micropage.component.livenotice.MicroLiveNoticeAdapter;
import com.ralvavan.niangaomama.micropage.component.livenotice.MicroLiveNoticeBean;
import com.ralvavan.niangaomama.micropage.component.loadmore.MicroActionLoadMoreAdapter;
import com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.HomePageNavBarDataCallback;
import com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.MicroAgeAdapter;
import com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.MicroRecommandAdapter;
import com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.bean.MicroNavBarBean;
import com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.net.HomePageNavBarDataManager;
import com.ralvavan.niangaomama.micropage.component.month_age_ai.MicroMonthAgeAdapterAI;
import com.ralvavan.niangaomama.micropage.component.month_age_ai.MicroMonthAgeBeanAI;
import com.ralvavan.niangaomama.micropage.component.nico60.MicroNico60Adapter;
import com.ralvavan.niangaomama.micropage.component.nicoradio.MicroNicoRadioAdapter;
import com.ralvavan.niangaomama.micropage.component.oneaddthree.MicroOneAddThreeAdapter;
import com.ralvavan.niangaomama.micropage.component.oneaddthree.MicroOneAddThreeBean;
import com.ralvavan.niangaomama.micropage.component.pageColumn.MicroPageColumnAdapter;
import com.ralvavan.niangaomama.micropage.component.post.MicroPostListAdapter;
import com.ralvavan.niangaomama.micropage.component.post.MicroPostListBean;
import com.ralvavan.niangaomama.micropage.component.scrollbar.MicroScrollBarAdapter;
import com.ralvavan.niangaomama.micropage.component.scrollbar.MicroScrollBarBean;
import com.ralvavan.niangaomama.micropage.component.searchbar.MicroSearchBarAdapter;
import com.ralvavan.niangaomama.micropage.component.searchbar.MicroSearchBarBean;
import com.ralvavan.niangaomama.micropage.component.slider.MicroSliderAdapter;
import com.ralvavan.niangaomama.micropage.component.slider.MicroSliderBean;
import com.ralvavan.niangaomama.micropage.component.table.MicroTableAdapter;
import com.ralvavan.niangaomama.micropage.component.table.MicroTableBean;
import com.ralvavan.niangaomama.micropage.component.topbanner.MicroTopBannerAdapter;
import com.ralvavan.niangaomama.micropage.component.video.MicroVideoAdapter;
import com.ralvavan.niangaomama.micropage.component.videolink.MicroVideoLinkAdapter;
import com.ralvavan.niangaomama.micropage.component.videolink.MicroVideoLinkBean;
import com.ralvavan.niangaomama.micropage.component.weekbook.style_b.MicroWeekBookAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Eagerly created singleton with no per-page state other than the two fields below, which each
 * createMicroAdapters call replaces.
 */
public class MicroAdapterFactory {

    /**
     * Set from the createMicroAdapters argument; the nav bar callbacks use the delegateAdapter
     * parameter passed down instead.
     */
    DelegateAdapter mDelegateAdapter;
    /**
     * Read only while a homePageNavBar component is built, where it is copied into a local so
     * later calls cannot change what the callbacks use.
     */
    RecyclerView mRecyclerView;

    /**
     * Built when the class loads, so getInstance never returns null and needs no locking.
     */
    private final static MicroAdapterFactory ourInstance = new MicroAdapterFactory();

    public static MicroAdapterFactory getInstance() {
        return ourInstance;
    }

    private MicroAdapterFactory() {

    }

    /**
     * Builds the ordered adapter list for one page. The delegate adapter and recycler view are
     * kept in fields of this singleton, so every call overwrites them. The nav bar callbacks keep
     * the recycler view that was stored when their component was built.
     */
    public List<BaseMicroAdapter> createMicroAdapters(MicroPageFragment fragment, MicroPageDataVo dataVo, boolean canSearch, DelegateAdapter delegateAdapter, RecyclerView recyclerView) {
        mDelegateAdapter = delegateAdapter;
        mRecyclerView = recyclerView;
        // Adapters are appended in display order, and each one's adapterIndex equals the list size
        // at the moment it is added.
        List<BaseMicroAdapter> adapterList = new ArrayList<>();
        // When canSearch is false no search bar is built at all, because the per-component loop
        // below also skips "searchBar" entries.
        if (canSearch) {
            MicroSearchBarAdapter searchAdapter = createSearchAdapter(fragment.getActivity(), dataVo);
            if (searchAdapter != null) {
                // The search bar goes in first, so it gets adapterIndex 0 while its cIndex is its
                // real position among the components. For example, a search bar at component 3
                // gets adapterIndex 0 and cIndex 3.
                searchAdapter.setAdapterIndex(adapterList.size());
                adapterList.add(searchAdapter);
            }
        }

        // Both values come from the page data. The system time is passed only to the dailyNew
        // component.
        List<JsonObject> componentArray = dataVo.getList();
        long currentTime = dataVo.getSystemTime();


        // Each component is handled on its own. A failure in one is caught inside
        // createMicroAdapterList, so the loop always reaches the end of the list.
        int size = componentArray.size();
        for (int i = 0; i < size; i++) {
            // The Gson object is turned back into a string because the dispatcher reads the type
            // with org.json and parses beans with JSONUtils from that same text.
            String jsonObject = componentArray.get(i).toString();
            createMicroAdapterList(adapterList, i, size, fragment, jsonObject, currentTime, delegateAdapter);
        }

        // Only position 0 is checked. If appType is 1 and the list is empty or starts with
        // something other than a top banner, a placeholder banner is put in front.
        if (dataVo.getAppType() == 1 && (adapterList.isEmpty() || !(adapterList.get(0) instanceof MicroTopBannerAdapter))) {
            MicroTopBannerBean bannerBean = MicroTopBannerBean.emptyBean();
            // The banner is inserted after indices were assigned, so it gets no setcIndex or
            // setAdapterIndex call here. The adapterIndex values set earlier are not renumbered.
            adapterList.add(0, new MicroTopBannerAdapter(fragment.getActivity(), bannerBean));
        }

        String cMall = fragment.getChannelCodeMall();
        // The channel code is applied only when it is non-empty and there is at least one adapter.
        // Otherwise each adapter keeps its own default.
        if (!TextUtils.isEmpty(cMall) && !CollectionUtils.isEmpty(adapterList)){
            for (BaseMicroAdapter adapter : adapterList) {
                adapter.setChannelCodeMall(cMall);
            }
        }

        return adapterList;
    }

    /**
     * Returns the first "searchBar" component as an adapter, or null when the page has none. Any
     * later searchBar entries are ignored because of the break.
     */
    public MicroSearchBarAdapter createSearchAdapter(Context context, MicroPageDataVo dataVo) {
        List<JsonObject> componentArray = dataVo.getList();
        int size = componentArray.size();
        MicroSearchBarAdapter searchAdapter = null;
        for (int i = 0; i < size; i++) {
            JsonObject microComponentJson = componentArray.get(i);
            // A component with no "type" key fails this comparison and is skipped, not treated as
            // an error.
            if (!"searchBar".equals(JSONUtils.optString(microComponentJson, "type"))) {
                continue;
            }
            MicroSearchBarBean microSearchBarBean = JSONUtils.parseObject(microComponentJson.toString(), MicroSearchBarBean.class);
            searchAdapter = new MicroSearchBarAdapter(context, microSearchBarBean);
            // cIndex is the component's position in the page list. adapterIndex is left for the
            // caller, which knows where the adapter lands in the adapter list.
            searchAdapter.setcIndex(i);
            break;
        }
        return searchAdapter;
    }

    /**
     * Builds zero, one or two adapters for one component and appends them. index is the
     * component's position and tcount the total number of components. Unknown types add nothing.
     * Any exception, including a missing "type" key, which makes getString throw, is caught below,
     * so a bad component is dropped without stopping the page.
     */
    private void createMicroAdapterList(List<BaseMicroAdapter> adapterList, int index, int tcount, MicroPageFragment fragment, String json, long systemTime, DelegateAdapter delegateAdapter) {
        try {
            Context context = fragment.getActivity();
            JSONObject jsonObject = new JSONObject(json);
            // getString throws when "type" is absent. That jumps to the catch block before
            // anything is added for this component.
            String microType = jsonObject.getString("type");
            if ("slider".equals(microType)) {
                MicroSliderBean microSliderBean = JSONUtils.parseObject(json, MicroSliderBean.class);
                if(microSliderBean!= null){
                    List<MicroImageBean> imageBeans = microSliderBean.getList();
                    // Images whose built URL the link skipper flags are removed first. The slider
                    // is then added only if at least one image survives.
                    microSliderBean.setList(filterUnvalidUrlInNicobox(imageBeans));
                    if (!CollectionUtils.isEmpty(microSliderBean.getList())) {
                        MicroSliderAdapter sliderAdapter = new MicroSliderAdapter(context, microSliderBean);
                        // The fragment receives the slider's colour changes, so the slider depends
                        // on the fragment for its listener.
                        sliderAdapter.setMicroSliderColorChangeListener(fragment);
                        addToAdapterList(adapterList, index, sliderAdapter);
                    }
                }
            } else if ("table".equals(microType)) {
                MicroTableBean tableBean = JSONUtils.parseObject(json, MicroTableBean.class);
                addToAdapterList(adapterList, index, new MicroTableAdapter(context, tableBean));
            } else if ("goodsList".equals(microType)) {
                MicroGoodsListBean goodsListBean = JSONUtils.parseObject(json, MicroGoodsListBean.class);
                addToAdapterList(adapterList, index, new MicroGoodsAdapter(context, goodsListBean));
            } else if ("oneAddThree".equals(microType)) {
                MicroOneAddThreeBean oneAddThreeBean = JSONUtils.parseObject(json, MicroOneAddThreeBean.class);
                addToAdapterList(adapterList, index, new MicroOneAddThreeAdapter(context, oneAddThreeBean));
            } else if ("album".equals(microType)) {
                MicroAlbumBean albumBean = JSONUtils.parseObject(json, MicroAlbumBean.class);
                addToAdapterList(adapterList, index, new MicroAlbumAdapter(context, albumBean));
            } else if ("imageList".equals(microType)) {
                MicroImageListBean bean = JSONUtils.parseObject(json, MicroImageListBean.class);
                // Unlike the slider, the image list is still added when filtering leaves it empty.
                // Only a null bean is skipped.
                if(bean!= null){
                    List<MicroImageBean> imageBeans = bean.getList();
                    bean.setList(filterUnvalidUrlInNicobox(imageBeans));
                    MicroImageListAdapter adapter = new MicroImageListAdapter(context, bean);
                    addToAdapterList(adapterList, index, adapter);
                }
            } else if ("magicList".equals(microType)) {
                MicroImageListBeanV2 bean = JSONUtils.parseObject(json, MicroImageListBeanV2.class);
                addToAdapterList(adapterList, index, new MicroImageListAdapterV2(context, bean));
            } else if ("couponList".equals(microType)) {
                MicroCouponListBean bean = JSONUtils.parseObject(json, MicroCouponListBean.class);
                MicroCouponListAdapter adapter = new MicroCouponListAdapter(context, bean);
                // The fragment handles coupon fetch clicks for this adapter.
                adapter.setFetchCouponListener(fragment);
                addToAdapterList(adapterList, index, adapter);
            } else if ("knowledgeList".equals(microType)) {
                MicroKnowledgeListBean bean = JSONUtils.parseObject(json, MicroKnowledgeListBean.class);
                addToAdapterList(adapterList, index, new MicroKnowledgeListAdapter(context, bean));
            } else if ("knowledgeRecommend".equals(microType)) {
                MicroKnowledgeRecommendBean bean = JSONUtils.parseObject(json, MicroKnowledgeRecommendBean.class);
                addToAdapterList(adapterList, index, new MicroKnowledgeRecommendAdapter(context, bean));
            } else if ("videoLink".equals(microType)) {
                MicroVideoLinkBean bean = JSONUtils.parseObject(json, MicroVideoLinkBean.class);
                addToAdapterList(adapterList, index, new MicroVideoLinkAdapter(context, bean));
            } else if ("babyGuideList".equals(microType)) {
                MicroBabyGuideListBean bean = JSONUtils.parseObject(json, MicroBabyGuideListBean.class);
                addToAdapterList(adapterList, index, new MicroBabyGuideListAdapter(context, bean));
            } else if ("postList".equals(microType)) {
                MicroPostListBean bean = JSONUtils.parseObject(json, MicroPostListBean.class);
                addToAdapterList(adapterList, index, new MicroPostListAdapter(context, bean));
            } else if ("actionListV2".equals(microType)) {
                MicroActionListBeanV2 bean = JSONUtils.parseObject(json, MicroActionListBeanV2.class);
                // An out-of-time activity list adds nothing. Inside the window, goods are filtered
                // first and the adapter is added only if getItemSize is still positive after
                // filtering.
                if (bean.isTimeValid()) {
                    // For example, 5 goods with one off the shelf and one whose addCart is 0 leave
                    // 3 items, so both adapters are added.
                    bean.setList(filterShowGoods(bean.getList()));
                    int size = bean.getItemSize();
                    if (size > 0) {
                        MicroActionListAdapterV2 actionListAdapter = new MicroActionListAdapterV2(context, bean);
                        actionListAdapter.setMicroGoodsAddCartListener(fragment);
                        addToAdapterList(adapterList, index, actionListAdapter);
                        // The JSON is parsed a second time, so the load-more adapter gets its own
                        // bean whose list has not been through filterShowGoods. It is linked to
                        // the list adapter it pages for.
                        MicroActionListBeanV2 actionLoadMoreBean = JSONUtils.parseObject(json, MicroActionListBeanV2.class);
                        // Both adapters share this component's cIndex but take consecutive
                        // adapterIndex values, for example 4 and 5.
                        MicroActionLoadMoreAdapter actionLoadMoreAdapter = new MicroActionLoadMoreAdapter(context, actionLoadMoreBean, actionListAdapter);
                        addToAdapterList(adapterList, index, actionLoadMoreAdapter);
                    }
                }
            } else if ("actionList".equals(microType)) {
                MicroActionListBeanV1 bean = JSONUtils.parseObject(json, MicroActionListBeanV1.class);
                // The V1 list is neither filtered nor checked for size. The load-more adapter
                // shares the same bean instance as the list adapter.
                if (bean.isTimeValid()) {
                    MicroActionListAdapterV1 actionListAdapter = new MicroActionListAdapterV1(context, bean);
                    addToAdapterList(adapterList, index, actionListAdapter);
                    MicroActionLoadMoreAdapter actionLoadMoreAdapter = new MicroActionLoadMoreAdapter(context, bean, actionListAdapter);
                    addToAdapterList(adapterList, index, actionLoadMoreAdapter);
                }
            } else if ("actionListAI".equals(microType)) {
                MicroActionListBeanAI bean = JSONUtils.parseObject(json, MicroActionListBeanAI.class);
                // A fresh random id is assigned each time the adapter is built, so every page
                // rebuild gives the component a new request id.
                bean.setRequestUUid(UUID.randomUUID().toString());
                MicroActionListAdapterAI actionListAdapter = new MicroActionListAdapterAI(context, bean);
                actionListAdapter.setMicroGoodsAddCartListener(fragment);
                addToAdapterList(adapterList, index, actionListAdapter);
            } else if ("MonthAge".equals(microType)) {
                MicroMonthAgeBeanAI bean = JSONUtils.parseObject(json, MicroMonthAgeBeanAI.class);
                // As with actionListAI, the month-age component gets a new random request id on
                // each build, and the fragment handles add-to-cart.
                bean.setRequestUUid(UUID.randomUUID().toString());
                MicroMonthAgeAdapterAI adapter = new MicroMonthAgeAdapterAI(context, bean);
                adapter.setMicroGoodsAddCartListener(fragment);
                addToAdapterList(adapterList, index, adapter);
            } else if ("bottomRecommend".equals(microType)) {
                MicroBottomRecommendBean bean = JSONUtils.parseObject(json, MicroBottomRecommendBean.class);
                addToAdapterList(adapterList, index, new MicroBottomRecommendAdapter(context, bean));
            } else if ("scrollBar".equals(microType)) {
                MicroScrollBarBean bean = JSONUtils.parseObject(json, MicroScrollBarBean.class);
                addToAdapterList(adapterList, index, new MicroScrollBarAdapter(context, bean));
            } else if ("countDown".equals(microType)) {
                MicroCountDownBean bean = JSONUtils.parseObject(json, MicroCountDownBean.class);
                addToAdapterList(adapterList, index, new MicroCountDownAdapter(context, bean));
            }
            else if ("searchBar".equals(microType)) {
                // the search bar is built separately in createSearchAdapter
            }
            else if ("earlyEduPlayer".equals(microType)) {
                MicroEarlyLearnBean bean = JSONUtils.parseObject(json, MicroEarlyLearnBean.class);
                addToAdapterList(adapterList, index, new MicroEarlyLearnAdapter(context, bean));
            } else if ("banner".equals(microType)) {
                MicroBannerBean bean = JSONUtils.parseObject(json, MicroBannerBean.class);
                addToAdapterList(adapterList, index, new MicroBannerAdapter(context, bean));
            } else if ("groupbuyBargainList".equals(microType)) {
                MicroGroupListBean bean = JSONUtils.parseObject(json, MicroGroupListBean.class);
                addToAdapterList(adapterList, index, new MicroGroupListAdapter(context, bean));
            } else if ("video".equals(microType)) {
                MicroVideoBean bean = JSONUtils.parseObject(json, MicroVideoBean.class);
                addToAdapterList(adapterList, index, new MicroVideoAdapter(context, bean));
            } else if ("ngmmSixty".equals(microType)) {
                // These component types need no fields beyond the base bean, so they parse into
                // BaseMicroComponentBean and differ only in their adapter.
                BaseMicroComponentBean bean = JSONUtils.parseObject(json, BaseMicroComponentBean.class);
                addToAdapterList(adapterList, index, new MicroNico60Adapter(context, bean));
            } else if ("childcare".equals(microType)) {
                BaseMicroComponentBean bean = JSONUtils.parseObject(json, BaseMicroComponentBean.class);
                addToAdapterList(adapterList, index, new MicroChildCareAdapter(context, bean));
            } else if ("momRadioStation".equals(microType)) {
                BaseMicroComponentBean bean = JSONUtils.parseObject(json, BaseMicroComponentBean.class);
                addToAdapterList(adapterList, index, new MicroNicoRadioAdapter(context, bean));
            } else if ("portalfeed".equals(microType)) {
                MicroFeedStreamComponentBean componentBean = JSONUtils.parseObject(json, MicroFeedStreamComponentBean.class);
                // The feed stream adapter takes the fragment itself, not the activity context.
                addToAdapterList(adapterList, index, new MicroFeedStreamAdapter(fragment, componentBean));
            } else if ("weekBook".equals(microType)) {
                BaseMicroComponentBean componentBean = JSONUtils.parseObject(json, BaseMicroComponentBean.class);
                addToAdapterList(adapterList, index, new MicroWeekBookAdapter(context, componentBean));
            } else if ("limitTimeToBuy".equals(microType)) {
                MicroLTBBean ltbBean = JSONUtils.parseObject(json, MicroLTBBean.class);
                addToAdapterList(adapterList, index, new MicroLTBAdapter(context, ltbBean));
            } else if ("liveNotice".equals(microType)) {
                MicroLiveNoticeBean bean = JSONUtils.parseObject(json, MicroLiveNoticeBean.class);
                addToAdapterList(adapterList, index, new MicroLiveNoticeAdapter(context, bean));
            } else if ("goodsCard".equals(microType)) {
                MicroGoodsCardBean bean = JSONUtils.parseObject(json, MicroGoodsCardBean.class);
                // The card is dropped when out of time. Goods are filtered only when the card
                // holds goods, and the adapter is added only if getItemSize is still positive.
                if (bean.isTimeValid() ) {
                    if(bean.isGoods()){
                        bean.setGoodsList(filterShowGoods(bean.getGoodsList()));
                    }
                    int size = bean.getItemSize();
                    if (size > 0) {
                        MicroGoodsCardAdapter goodsAdapter = new MicroGoodsCardAdapter(context, bean);
                        goodsAdapter.setMicroGoodsAddCartListener(fragment);
                        addToAdapterList(adapterList, index, goodsAdapter);
                    }
                }
            } else if ("dailyNew".equals(microType)) {
                MicroDailyNewBean bean = JSONUtils.parseObject(json, MicroDailyNewBean.class);
                // The page system time taken from dataVo in createMicroAdapters is passed in here,
                // so this adapter works from that value rather than reading a clock of its own.
                addToAdapterList(adapterList, index, new MicroDailyNewAdapter(context, bean, systemTime));
            }
            else if("GoodsListDist".equals(microType)){
                MicroGoodsListDistBean goodsListDistBean = JSONUtils.parseObject(json, MicroGoodsListDistBean.class);
                addToAdapterList(adapterList, index, new MicroGoodsListDistAdapter(context, goodsListDistBean));
            }
            else if("knowledgeListDist".equals(microType)) {
                MicroKnowledgeListDistBean microKnowledgeListDistBean = JSONUtils.parseObject(json, MicroKnowledgeListDistBean.class);
                addToAdapterList(adapterList, index, new MicroKnowledgeListDistAdapter(context,microKnowledgeListDistBean));
            }
            else if("solidFoodsIndex".equals(microType)){
                BaseMicroComponentBean componentBean = JSONUtils.parseObject(json, BaseMicroComponentBean.class);
                addToAdapterList(adapterList, index, new MicroFuShiAdapter(context, componentBean));
            }
            else if ("pageColumn".equals(microType)){
                MicroPageColumnBean microBlockListDistBean = JSONUtils.parseObject(json, MicroPageColumnBean.class);
                addToAdapterList(adapterList, index, new MicroPageColumnAdapter(context, microBlockListDistBean));
            } else if ("parentingWikiFeed".equals(microType)) {
                // the wiki feed is only shown as the last component
                if(index == tcount - 1){
                    // With 5 components tcount - 1 is 4, so a wiki feed at position 4 is shown and
                    // one at position 2 is dropped without any message.
                    MicroWikiFeedItemBean componentBean = JSONUtils.parseObject(json, MicroWikiFeedItemBean.class);
                    addToAdapterList(adapterList, index, new MicroWikiFeedStreamAdapter(fragment, componentBean));
                }
            } else if ("topBanner".equals(microType)) {
                // This check reads the fragment's appType, whereas the placeholder banner check in
                // createMicroAdapters reads dataVo's appType.
                if(fragment.getAppType() == 1){
                    MicroTopBannerBean bean = JSONUtils.parseObject(json, MicroTopBannerBean.class);
                    addToAdapterList(adapterList, index, new MicroTopBannerAdapter(context, bean));
                }
            } else if ("booklist".equals(microType)) {
                MicroBookListBean bean = JSONUtils.parseObject(json, MicroBookListBean.class);
                addToAdapterList(adapterList, index, new MicroBookListAdapter(context, bean));
            }else if ("homePageNavBar".equals(microType)) {
                MicroNavBarBean bean = JSONUtils.parseObject(json, MicroNavBarBean.class);
                // The field is copied now so that the asynchronous callbacks below keep this
                // page's recycler view even if createMicroAdapters runs again for another page.
                RecyclerView navRecyclerView = mRecyclerView;
                // Only the exact string "1" counts as showing the month-age label.
                boolean hasMonthAge = bean.isShowMonthAgeLabel().equals("1");

                // The age adapter is always created, because the callbacks below update it. It is
                // added to the list only when the label is shown.
                MicroAgeAdapter microAgeAdapter = new MicroAgeAdapter(context, bean, fragment);
                if(hasMonthAge){
                    addToAdapterList(adapterList, index, microAgeAdapter);
                }

                // The tab adapter is always added, after the age adapter when that is present.
                // Both share this component's cIndex.
                MicroRecommandAdapter adapter = new MicroRecommandAdapter(context, bean, fragment);
                addToAdapterList(adapterList, index, adapter);

                // The fragment's toString() is the key for both per-page singletons, so the
                // callback and data manager instances are tied to this fragment object.
                String pageKey = fragment.toString();
                HomePageNavBarDataCallback.Companion.getInstance(fragment.toString()).setComponentInfo(index, bean.getTrackerAlias());

                // The data manager must know the page id before any load call below uses it.
                HomePageNavBarDataManager.Companion.getInstance(pageKey).setMicroPageId(bean.getMicroPageId());

                // restore the age and tab of the last request, if any
                String[] ageAndTabId = HomePageNavBarDataManager.Companion.getLastRequestInfo(pageKey,bean);
                // The stored request info is read as a two-element array: index 0 is the age and
                // index 1 is the tab id.
                String lastAge = ageAndTabId[0];
                String lastTabId = ageAndTabId[1];
                // An empty age or a tab id of "0" means there is no earlier request to restore, so
                // loading starts from the first tab in the bean's list.
                if(lastAge.equals("") || lastTabId.equals("0")){
                    if(hasMonthAge){
                        // With the age label shown, the smallest age for the first tab is fetched
                        // first. Its id sets the age adapter's initial age, and the goods data
                        // then goes to the shared handler. Each lambda returns Unit.INSTANCE
                        // because Java must return a value to the Kotlin function type.
                        HomePageNavBarDataManager.Companion.getInstance(pageKey).getSmallestAge(bean.getList().get(0).getId(), true, (smallestId)->{
                            microAgeAdapter.updateInitAge(smallestId);
                            return Unit.INSTANCE;
                        }, (mixGoodsData)->{
                            // The handler gets the delegate adapter and the recycler view captured
                            // for this page, together with the bean and the fragment.
                            HomePageNavBarDataCallback.Companion.getInstance(pageKey).handleGoodsData(context, delegateAdapter, navRecyclerView, bean, mixGoodsData, null, fragment);
                            return Unit.INSTANCE;
                        });
                    }else {
                        // Without the age label, goods are loaded for the fixed age "ALL" and the
                        // first tab's id.
                        HomePageNavBarDataManager.Companion.getInstance(pageKey).loadNavBarData("ALL",bean.getList().get(0).getId(),(mixGoodsData)->{
                            HomePageNavBarDataCallback.Companion.getInstance(pageKey).handleGoodsData(context, delegateAdapter, navRecyclerView, bean, mixGoodsData, null, fragment);
                            return Unit.INSTANCE;
                        });
                    }
                }else {
                    // Both adapters are set to the restored age and tab before loading, so the
                    // visible selection matches the data being requested. A tab id that is not
                    // numeric throws here, and the catch block then stops this component after its
                    // adapters were already added.
                    microAgeAdapter.updateInitAge(lastAge);
                    adapter.updateTab(Long.valueOf(lastTabId));

                    HomePageNavBarDataManager.Companion.getInstance(pageKey).loadNavBarData(lastAge,Long.valueOf(lastTabId),(mixGoodsData)->{
                        HomePageNavBarDataCallback.Companion.getInstance(pageKey).handleGoodsData(context, delegateAdapter, navRecyclerView, bean, mixGoodsData, null, fragment);
                        return Unit.INSTANCE;
                    });
                }
            }
        } catch (Exception e) {
            // Adapters added before the exception stay in the list, and the caller carries on with
            // the next component.
            e.printStackTrace();
        }
    }

    /**
     * Returns a new list, never the input. An empty input gives an empty list, and each image
     * whose buildUrl() the link skipper flags as invalid is left out.
     */
    private List<MicroImageBean> filterUnvalidUrlInNicobox(List<MicroImageBean> list){
        List<MicroImageBean> result = new ArrayList<>();
        if(CollectionUtils.isEmpty(list)){
            return result;
        }
        for(MicroImageBean temp : list){
            // A new skipper is created for each image, and the check runs on the URL the bean
            // builds, not on a raw field.
            if(H5LinkSkipper.newInstance().isUnvalidUrlInNicobox(temp.buildUrl())){
                continue;
            }else {
                result.add(temp);
            }
        }
        return result;
    }

    /**
     * Every adapter built from a component goes through here, which keeps cIndex as the component
     * position and adapterIndex as the adapter's position in the list at the moment it is added.
     */
    private void addToAdapterList(List<BaseMicroAdapter> adapterList, int index, BaseMicroAdapter adapter) {
        adapter.setcIndex(index);
        // The size is read before add, so the first adapter gets 0, the next 1, and so on.
        adapter.setAdapterIndex(adapterList.size());
        adapterList.add(adapter);
    }

    /**
     * Returns a new list with the goods that can be shown. An empty input gives an empty list.
     */
    private List<MicroGoodsBean> filterShowGoods(List<MicroGoodsBean> list) {
        List<MicroGoodsBean> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(list)) {
            return result;
        }

        for (MicroGoodsBean microGoodsBean : list) {
            // A product is dropped if it has no status value, is off the shelf or is removed. Any
            // one of these excludes it.
            if (microGoodsBean.isStatusNoValue()) {
                continue;
            }
            if (microGoodsBean.isStatusOffShelves()) {
                continue;
            }
            if (microGoodsBean.isStatusRemoved()) {
                continue;
            }
            // Goods whose addCart is 0 are also excluded, so only products that can be added to
            // the cart remain.
            if (microGoodsBean.getAddCart() == 0) {
                continue;
            }
            result.add(microGoodsBean);
        }
        return result;
    }

    /**
     * Returns true as soon as one component asks for a cart, and false when none do or the list is
     * empty. true is set right before the break, so an exception while parsing always leaves the
     * result false.
     */
    public boolean needShowCart(MicroPageDataVo dataVo){
        boolean needShowCart = false;
        try {
            List<JsonObject> componentArray = dataVo.getList();
            if(!CollectionUtils.isEmpty(componentArray)){
                for(JsonObject jsonObject : componentArray){
                    String type = JSONUtils.optString(jsonObject, "type");
                    if ("goodsCard".equals(type)) {
                        MicroGoodsCardBean bean = JSONUtils.parseObject(jsonObject.toString(), MicroGoodsCardBean.class);
                        // For goodsCard and actionListV2, isShowCart must be 1 and the component
                        // must also be inside its time window.
                        if((bean.getIsShowCart() == 1) && bean.isTimeValid() ){
                            needShowCart = true;
                            break;
                        }
                    } else if ("actionListV2".equals(type)) {
                        MicroActionListBeanV2 actionListBeanV2 = JSONUtils.parseObject(jsonObject.toString(), MicroActionListBeanV2.class);
                        if(actionListBeanV2.getIsShowCart() == 1 && actionListBeanV2.isTimeValid()){
                            needShowCart = true;
                            break;
                        }
                    } else if ("actionListAI".equals(type)) {
                        MicroActionListBeanAI actionListBeanV2 = JSONUtils.parseObject(jsonObject.toString(), MicroActionListBeanAI.class);
                        // For actionListAI the time window is not checked. An isShowCart of 1 is
                        // enough.
                        if(actionListBeanV2.getIsShowCart() == 1){
                            needShowCart = true;
                            break;
                        }
                    }else if ("MonthAge".equals(type)) {
                        // MonthAge components are parsed with the same bean class as actionListAI
                        // here, and only their isShowCart flag is checked.
                        MicroActionListBeanAI actionListBeanV2 = JSONUtils.parseObject(jsonObject.toString(), MicroActionListBeanAI.class);
                        if(actionListBeanV2.getIsShowCart() == 1){
                            needShowCart = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return needShowCart;
    }

    /**
     * Returns the cart colour from a goods card or action list V2 bean. A null bean or any other
     * bean type gets the default colour.
     */
    public String getShopCartBgColor(BaseMicroComponentBean componentBean){
        if(componentBean == null){
            return "#ff2266";
        }

        // The default is overwritten only for the two cart-bearing types, and whatever those beans
        // hold is returned unchanged.
        String shopCartBgColor = "#ff2266";
        if(componentBean instanceof MicroGoodsCardBean){
            shopCartBgColor = ((MicroGoodsCardBean) componentBean).getCartBgColor();
        } else if(componentBean instanceof MicroActionListBeanV2){
            shopCartBgColor = ((MicroActionListBeanV2) componentBean).getCartBgColor();
        }
        return shopCartBgColor;
    }

    /**
     * Maps the bean's type to a fixed source label for the three listed types, and returns an
     * empty string for null or any other type.
     */
    public String getSourceUnit(BaseMicroComponentBean componentBean){
        if(componentBean == null){
            return "";
        }

        String sourceUnit = "";
        // The instanceof chain takes the first match, so a bean class that extends one of these
        // types gets that type's label.
        if(componentBean instanceof MicroGoodsCardBean){
            sourceUnit = "\u5361\u7247\u7ec4\u4ef6";
        } else if(componentBean instanceof MicroActionListBeanV2){
            sourceUnit = "\u52a0\u8d2d\u6d3b\u52a8\u5217\u8868";
        } else if(componentBean instanceof MicroNavBarBean){
            sourceUnit = "\u9996\u9875\u5bfc\u822a";
        }
        return sourceUnit;
    }

}
