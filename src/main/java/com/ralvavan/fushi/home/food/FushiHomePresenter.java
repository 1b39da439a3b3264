/*
 * Runs the solid-food home screen: the view first asks for each list adapter through the
 * get…Adapter methods, which create it and keep it in a field, and then init starts four
 * independent requests whose callbacks write their results into those kept adapters. The adapters
 * must therefore be requested before init, or the callbacks reach unset fields. The bottom feed
 * combines two paged sources, recipes and feed sources, fetched together with Observable.zip and
 * merged into one growing item list. Once every feed-source item has been received, loadMoreRecipe
 * switches to fetching recipes alone. The page counters and the accumulated lists are shared
 * state, reset only by a non-load-more call to obtainFlowInitData.
 */
package com.ralvavan.fushi.home.food;

import android.graphics.Color;
import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.dorrotor.base_lib.common.solidfood.ConverToSolidFoodItemVO;
import com.dorrotor.base_lib.common.solidfood.RecipeListAdapter;
import com.dorrotor.base_lib.common.solidfood.RecipePlaceholderVH;
import com.dorrotor.base_lib.common.solidfood.RecipePostVH;
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO;
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodPlaceHolderVO;
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.exposure.ExposureTracker;
import com.dorrotor.base_lib.exposure.bean.NativeConvertExBean;
import com.dorrotor.base_lib.model.CouponModel;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.solidfood.FuShiHomeListReq;
import com.dorrotor.base_lib.net.req.solidfood.SolidFoodsHomeReq;
import com.dorrotor.base_lib.net.res.ad.AdPopupDetailHo;
import com.dorrotor.base_lib.net.res.ad.AdPopupHo;
import com.dorrotor.base_lib.net.res.banner.BannerBean;
import com.dorrotor.base_lib.net.res.banner.FushiIndexBannerBean;
import com.dorrotor.base_lib.net.res.solidfood.CookBookBean;
import com.dorrotor.base_lib.net.res.solidfood.CookBookListResponse;
import com.dorrotor.base_lib.net.res.solidfood.FoodHomeFlowWrapper;
import com.dorrotor.base_lib.net.res.solidfood.PageQueryFeedSourceListRes;
import com.dorrotor.base_lib.net.res.solidfood.RecipeRecommendListRes;
import com.dorrotor.base_lib.net.res.solidfood.SolidFoodsHomeRes;
import com.dorrotor.base_lib.resource.ResourceManager;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonPopupViewBean;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.yieldtrace.node_build.YNSolidFoodResult;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.food.adapter.BabyInfoAdapter;
import com.ralvavan.fushi.home.food.adapter.CookBookAdapter;
import com.ralvavan.fushi.home.food.adapter.FoodKnowAdapter;
import com.ralvavan.fushi.home.food.adapter.FoodMenuAdapter;
import com.ralvavan.fushi.home.food.adapter.FushiBannerAdapter;
import com.ralvavan.fushi.home.food.adapter.LoadAllAdapter;
import com.ralvavan.fushi.home.food.adapter.ModuleTitleAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FushiHomePresenter extends FushiHomeContract.Presenter {

    /**
     * Page name passed to every popup-view and exposure event from this screen, so all of its
     * tracking is grouped under one page.
     */
    private static final String Page_Name = "辅食大全主页";

    private static final String LOG_TAG = "FushiHomePresenter";

    private FushiHomeContract.View mView;


    private BabyInfoAdapter babyInfoAdapter;
    private FoodMenuAdapter foodMenuAdapter;


    private ModuleTitleAdapter foodKnowTitleAdapter;
    private FoodKnowAdapter foodKnowAdapter;

    private ModuleTitleAdapter cookbookTitleAdapter;
    private CookBookAdapter cookBookAdapter;
    private LoadAllAdapter loadAllAdapter;

    private ModuleTitleAdapter foodFlowTitleAdapter;
    private RecipeListAdapter mFoodFlowAdapter;

    private FushiBannerAdapter foodMenuUpBannerAdapter;
    private FushiBannerAdapter foodMenuDownBannerAdapter;
    private FushiBannerAdapter cookBookDownBannerAdapter;

    /**
     * Items actually shown in the feed, built from converted responses and appended page by page;
     * obtainFlowInitData(false) replaces it with a new list.
     */
    private List<SolidFoodItemVO> holdDataList;

    /**
     * Feed-source paging: 8 items per page. pageCurrentPage counts pages received so far, so the
     * next request asks for page pageCurrentPage + 1 (pages start at 1). pageTotalNum stays -1
     * until the first response reports a total.
     */
    private int pagePageSize = 8;
    private int pageCurrentPage = 0;
    private int pageTotalNum = -1;

    /**
     * Recipe paging uses the same scheme with 48 items per page; recipeTotalNum is -1 while the
     * total is still unknown.
     */
    private int recipePageSize = 48;
    private int recipeCurrentPage = 0;
    private int recipeTotalNum = -1;


    /**
     * Raw items gathered across pages; their sizes are compared with the reported totals to decide
     * whether more pages remain.
     */
    private List<PageQueryFeedSourceListRes.PageQueryFeedSourceListResItem> pageList = new ArrayList<>();
    private List<RecipeRecommendListRes.RecipeRecommendListResItem> recipeList = new ArrayList<>();


    public FushiHomePresenter(FushiHomeContract.View view) {
        mView = view;
    }


    /**
     * Asks the resource manager for the food-component resource and hands the resulting pair to
     * the view on the main thread, skipping it if the view is null; errors are only printed.
     */
    @Override
    public void initResource() {
        ResourceManager.newInstance(mView.getViewContext())
                .getResource("APP_COMP_FOOD")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Pair<AdPopupHo, AdPopupDetailHo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Pair<AdPopupHo, AdPopupDetailHo> chooseLessonVOPair) {
                        if (mView != null) {
                            mView.showResourcePlaceholder(chooseLessonVOPair);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The four requests run at the same time, so their callbacks may finish in any order. Both the
     * menu and cookbook callbacks call refreshFinish, so one refresh can report finishing twice.
     */
    @Override
    public void init() {
        getFoodMenuData();
        getBannerData();
        getCookBookData();
        obtainFlowInitData(false);
    }

    /**
     * Requests the menu content with biz type 101 and solid-food type 1, then fills the baby-info,
     * menu, food-knowledge title and food-knowledge list adapters from that single response.
     */
    private void getFoodMenuData() {
        SolidFoodsHomeReq req = new SolidFoodsHomeReq();
        req.setBizType(101);
        req.setSolidFoodType(1);

        ServiceFactory.getServiceFactory().getKnowledgeService().solidFoodsHomelore(req)
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<SolidFoodsHomeRes>() {
                    @Override
                    public void accept(SolidFoodsHomeRes res) throws Exception {
                        // Called before the null check so that the refresh indicator stops even
                        // when the response is empty.
                        mView.refreshFinish();
                        if (res == null) return;

                        babyInfoAdapter.setData(res.getUserInfo());
                        foodMenuAdapter.setData(res);

                        // The boolean passed is true only when relaList has at least one entry, so
                        // an empty or null list is reported as false.
                        foodKnowTitleAdapter.setData("辅食小知识", res.getRelaList() != null && res.getRelaList().size() > 0, R.color.base_whiteFFF);
                        foodKnowAdapter.setData(res.getRelaList());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.refreshFinish();
                    }
                });

    }

    /**
     * Fetches one banner response and splits it into three slots, positions 1, 2 and 3, each sent
     * to its own banner adapter.
     */
    private void getBannerData() {
        CouponModel.getBanner("FUSHI_INDEX_BANNER")
                .subscribe(new Consumer<BannerBean>() {
                    @Override
                    public void accept(BannerBean bannerBean) throws Exception {
                        if (bannerBean == null) return;
                        updateBannerData(foodMenuUpBannerAdapter, bannerBean, 1);

                        updateBannerData(foodMenuDownBannerAdapter, bannerBean, 2);


                        updateBannerData(cookBookDownBannerAdapter, bannerBean, 3);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Selects the image for the given slot, hands it to the adapter, then reports a popup-view
     * event carrying the image's location tag and link under this page name, so each response
     * produces one event per slot.
     */
    public void updateBannerData(FushiBannerAdapter fushiBannerAdapter, BannerBean bannerBean, int bannerPosition) {
        FushiIndexBannerBean.BannerImageBean bannerImageBean = FushiIndexBannerBean.getImageBean(bannerBean, bannerPosition);
        fushiBannerAdapter.setData(bannerImageBean);

        CommonPopupViewBean.Builder builder = new CommonPopupViewBean.Builder();
        builder.popupType(bannerImageBean.getLocationTag());
        builder.adLink(bannerImageBean.getLink());
        builder.popupPosition(Page_Name);
        Tracker.App.popupView(builder);
    }

    /**
     * Requests the recipe categories with biz type 101; a null response or null data list leaves
     * the title and list adapters unchanged.
     */
    private void getCookBookData() {
        SolidFoodsHomeReq req = new SolidFoodsHomeReq();
        req.setBizType(101);
        ServiceFactory.getServiceFactory().getKnowledgeService().solidFoodstagCategoryList(req)
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<CookBookListResponse>() {
                    @Override
                    public void accept(CookBookListResponse res) throws Exception {
                        // As in the menu request, the refresh is marked finished before any
                        // content checks.
                        mView.refreshFinish();
                        if (res == null) return;
                        if (res.getData() == null) return;
                        List<CookBookBean> list = res.getData();

                        cookbookTitleAdapter.setData("食谱分类", list.size() > 0, R.color.base_whiteFFF);
                        cookBookAdapter.setData(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.refreshFinish();
                    }
                });
    }

    /**
     * Each call builds a new adapter and replaces the field, so later callbacks update only the
     * adapter returned most recently.
     */
    @Override
    public RecyclerView.Adapter getTopBabyInfoAdapter() {
        babyInfoAdapter = new BabyInfoAdapter(mView.getViewContext());
        return babyInfoAdapter;
    }

    @Override
    public RecyclerView.Adapter getFoodMenuAdapter() {
        foodMenuAdapter = new FoodMenuAdapter(mView.getViewContext());
        return foodMenuAdapter;
    }


    public RecyclerView.Adapter getFoodKnowTitleAdapter() {
        foodKnowTitleAdapter = new ModuleTitleAdapter(mView.getViewContext());
        return foodKnowTitleAdapter;
    }


    @Override
    public RecyclerView.Adapter getFoodKnowAdapter() {
        foodKnowAdapter = new FoodKnowAdapter(mView.getViewContext());
        return foodKnowAdapter;
    }


    public RecyclerView.Adapter getCookbookTitleAdapter() {
        cookbookTitleAdapter = new ModuleTitleAdapter(mView.getViewContext());
        return cookbookTitleAdapter;
    }

    public RecyclerView.Adapter getCookbookAdapter() {
        cookBookAdapter = new CookBookAdapter(mView.getViewContext());
        return cookBookAdapter;
    }


    public RecyclerView.Adapter getLoadAllAdapter() {
        loadAllAdapter = new LoadAllAdapter(mView.getViewContext());
        return loadAllAdapter;
    }


    public RecyclerView.Adapter getFoodFlowTitleAdapter() {
        foodFlowTitleAdapter = new ModuleTitleAdapter(mView.getViewContext());
        return foodFlowTitleAdapter;
    }

    /**
     * The three banner adapters differ only in their two boolean flags: (false, false) above the
     * menu, (false, true) below it and (true, false) below the cookbook.
     */
    public FushiBannerAdapter getFoodMenuUpBannerAdapter() {
        foodMenuUpBannerAdapter = new FushiBannerAdapter(mView.getViewContext(), false, false);
        foodMenuUpBannerAdapter.setPageName(Page_Name);
        return foodMenuUpBannerAdapter;
    }


    public FushiBannerAdapter getFoodMenuDownBannerAdapter() {
        foodMenuDownBannerAdapter = new FushiBannerAdapter(mView.getViewContext(), false, true);
        foodMenuDownBannerAdapter.setPageName(Page_Name);

        return foodMenuDownBannerAdapter;
    }

    public FushiBannerAdapter getCookBookDownBannerAdapter() {
        cookBookDownBannerAdapter = new FushiBannerAdapter(mView.getViewContext(), true, false);
        cookBookDownBannerAdapter.setPageName(Page_Name);

        return cookBookDownBannerAdapter;
    }

    /**
     * Builds the feed adapter with tag clicks enabled, gives its staggered grid 16dp padding on
     * every side and a light grey background, and wires click and exposure tracking for
     * placeholder cards, recipe cards and recipe tags.
     */
    @Override
    public RecyclerView.Adapter getFoodFlowAdapter() {
        RecipePostVH.RecipePostInteractionListener recipePostInteractionListener = new RecipePostVH.RecipePostInteractionListener() {
            @Override
            public boolean getTagClickable() {
                return true;
            }
        };

        mFoodFlowAdapter = new RecipeListAdapter(mView.getViewContext(), recipePostInteractionListener) {
            @Override
            public StaggeredGridLayoutHelper wrapperLayoutHelper(StaggeredGridLayoutHelper staggeredGridLayoutHelper) {

                // dp2px turns 16dp into pixels for the current screen density, so the padding
                // looks the same on every device.
                staggeredGridLayoutHelper.setPaddingLeft(ScreenUtils.dp2px(16));
                staggeredGridLayoutHelper.setPaddingRight(ScreenUtils.dp2px(16));
                staggeredGridLayoutHelper.setPaddingTop(ScreenUtils.dp2px(16));
                staggeredGridLayoutHelper.setPaddingBottom(ScreenUtils.dp2px(16));
                staggeredGridLayoutHelper.setBgColor(Color.parseColor("#f5f5f5"));
                return staggeredGridLayoutHelper;
            }
        };

        mFoodFlowAdapter.setPlaceHolderEventListener(new RecipePlaceholderVH.OnEventListener() {
            @Override
            public void onClickItem(View view, int position, SolidFoodPlaceHolderVO placeHolderVO) {
                // A placeholder click records the feed placeholder result first and then reports
                // the click to exposure tracking.
                YNSolidFoodResult.SolidfoodIndex.INSTANCE.recordRecipeIndexFeedPlaceHolder(position, placeHolderVO);
                ExposureTracker.newInstance().exViewClick(view);
            }


            @Override
            public void onBindPlaceHolderView(int position, View itemView, SolidFoodPlaceHolderVO placeHolderVO) {
                // Any exception thrown while building the exposure data is printed and swallowed,
                // so binding the card goes on without tracking.
                try {
                    // Rank is reported as position + 1, so the first card at position 0 counts as
                    // 1. The id becomes a string through "" + id.
                    ExposureTracker.newInstance()
                            .initExposureNativeView(itemView,
                                    0,
                                    new NativeConvertExBean(Page_Name, placeHolderVO.getPicture(), "" + placeHolderVO.getId(), "底部辅食食谱", position + 1, placeHolderVO.getUrl()));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mFoodFlowAdapter.setRecipeEventListener(new RecipePostVH.OnEventListener() {
            @Override
            public void onClickItem(View view, SolidFoodRecipeItemVO recipeItemVO, int position) {
                ExposureTracker.newInstance().exViewClick(view);
                // The click is reported to exposure tracking first and then recorded as a
                // feed-flow result, the reverse of the placeholder order.
                YNSolidFoodResult.SolidfoodIndex.INSTANCE.recordRecipeIndexFeedFlow(position, recipeItemVO);
            }

            @Override
            public void onClickRecipeTag(View view) {
                ExposureTracker.newInstance().exViewClick(view);
            }

            @Override
            public void onBindRecipeItemView(View itemView, SolidFoodRecipeItemVO recipeItemVO, int position) {
                try {
                    // For a recipe card the title is the exposure name and the link is the detail
                    // URL built from the recipe id.
                    ExposureTracker.newInstance()
                            .initExposureNativeView(itemView,
                                    0,
                                    new NativeConvertExBean(Page_Name, recipeItemVO.getTitle(), "" + recipeItemVO.getId(), "底部辅食食谱", position + 1, AppUrlAddress.getMicroFuShiDetailUrl(recipeItemVO.getId())));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBindTagView(View itemView, SolidFoodRecipeItemVO.TagVO tagVO, int position) {
                try {
                    // For a tag the exposure name is the page name plus "_标签_" plus the tag name,
                    // and the link is the tag list URL built from the tag id.
                    ExposureTracker.newInstance()
                            .initExposureNativeView(itemView,
                                    0,
                                    new NativeConvertExBean(Page_Name, Page_Name + "_标签_" + tagVO.getTagName(), "" + tagVO.getTagId(), "底部辅食食谱",
                                            position + 1, AppUrlAddress.getMicroFuShiTagListUrl(tagVO.getTagId())));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return mFoodFlowAdapter;
    }

    /**
     * With isLoadMore false this is a refresh: counters, totals and lists are reset before page 1
     * of both sources is requested. With true it requests the next page of both sources.
     */
    public void obtainFlowInitData(boolean isLoadMore) {
        if (!isLoadMore) {
            pageCurrentPage = 0;
            pageTotalNum = -1;
            recipeCurrentPage = 0;
            recipeTotalNum = -1;
            // A new list is made instead of clearing the old one, so the adapter keeps the old
            // list until setData hands it the new one.
            holdDataList = new ArrayList<>();
            pageList.clear();
            recipeList.clear();
        }

        FuShiHomeListReq recipeReq = new FuShiHomeListReq(101, recipePageSize, recipeCurrentPage + 1);
        FuShiHomeListReq pageReq = new FuShiHomeListReq(101, pagePageSize, pageCurrentPage + 1);
        // zip waits for one result from each request and pairs them. If either request fails, the
        // error consumer runs instead and neither counter moves, so a retry asks for the same
        // pages.
        Observable.zip(generateRecipeObser(recipeReq), generatePageObser(pageReq), new BiFunction<RecipeRecommendListRes, PageQueryFeedSourceListRes, FoodHomeFlowWrapper>() {
            @Override
            public FoodHomeFlowWrapper apply(RecipeRecommendListRes recipeRecommendListRes, PageQueryFeedSourceListRes pageQueryFeedSourceListRes) throws Exception {
                FoodHomeFlowWrapper wrapper = new FoodHomeFlowWrapper();
                wrapper.setRecipeRes(recipeRecommendListRes);
                wrapper.setPageRes(pageQueryFeedSourceListRes);
                return wrapper;
            }
        }).subscribe(new Consumer<FoodHomeFlowWrapper>() {
            @Override
            public void accept(FoodHomeFlowWrapper foodHomeFlowWrapper) throws Exception {
                // Only a load-more call signals completion here; a refresh does not call
                // refreshFinish on this path.
                if (isLoadMore)
                    mView.loadMoreFinish();

                if (foodHomeFlowWrapper == null) return;

                if (foodHomeFlowWrapper.getRecipeRes() != null) {
                    // A counter moves forward only when its own response is non-null, so a missing
                    // response means that page is requested again next time.
                    recipeTotalNum = foodHomeFlowWrapper.getRecipeRes().getTotalNumber();
                    recipeCurrentPage += 1;
                    if (foodHomeFlowWrapper.getRecipeRes().getData() != null)
                        recipeList.addAll(foodHomeFlowWrapper.getRecipeRes().getData());
                }

                if (foodHomeFlowWrapper.getPageRes() != null) {
                    pageTotalNum = foodHomeFlowWrapper.getPageRes().getTotalNumber();
                    pageCurrentPage += 1;
                    if (foodHomeFlowWrapper.getPageRes().getData() != null)
                        pageList.addAll(foodHomeFlowWrapper.getPageRes().getData());
                }

                // The merged items are built only when some recipes have been gathered. The
                // converter merges just this response's two data lists, and the result is
                // appended, so earlier pages are not converted again.
                if (recipeList.size() > 0) {
                    List<SolidFoodItemVO> list = ConverToSolidFoodItemVO.fushiFeedListToSolidFoodItemVO(foodHomeFlowWrapper.getRecipeRes().getData(), foodHomeFlowWrapper.getPageRes().getData());
                    if (list != null && list.size() > 0)
                        holdDataList.addAll(list);

                    foodFlowTitleAdapter.setData("为你的宝贝下厨吧", holdDataList.size() > 0, R.color.base_f5f5f5);
                    mFoodFlowAdapter.setData(holdDataList);
                    mFoodFlowAdapter.notifyDataSetChanged();
                }

                // Example: with a total of 100, two pages give 96 < 100, so the footer gets false;
                // a third page gives 100 >= 100, so it gets true. If no recipe result has arrived
                // yet, the total is still -1 and any size passes the test.
                if (recipeList.size() >= recipeTotalNum)
                    loadAllAdapter.setData(true, R.color.base_f5f5f5);
                else
                    loadAllAdapter.setData(false, R.color.base_f5f5f5);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isLoadMore)
                    mView.loadMoreFinish();
                NLog.info(LOG_TAG, "obtainFlowInitData fail = " + throwable.getMessage());
            }
        });
    }


    /**
     * Before any recipe response the total is -1, so loading more is allowed. After that only the
     * recipe count is compared with its total; the feed-source total plays no part.
     */
    @Override
    public boolean canLoadMore() {
        if (recipeTotalNum == -1) {
            return true;
        }

        return recipeTotalNum > recipeList.size();
    }

    /**
     * Once the feed-source count reaches its total, only recipes are requested; otherwise both
     * sources are. Before any response pageTotalNum is -1, so 0 >= -1 already selects the
     * recipe-only path.
     */
    @Override
    public void loadMoreRecipe() {
        if (pageList.size() >= pageTotalNum) {
            getRecipeRecommend();
        } else {
            obtainFlowInitData(true);
        }
    }


    /**
     * Fetches the next recipe page on its own and converts it with no feed-source items. The feed
     * title and the load-all footer are not updated on this path.
     */
    private void getRecipeRecommend() {
        Observable<RecipeRecommendListRes> observable = generateRecipeObser(new FuShiHomeListReq(101, recipePageSize, recipeCurrentPage + 1));
        observable.subscribe(new Consumer<RecipeRecommendListRes>() {
            @Override
            public void accept(RecipeRecommendListRes res) throws Exception {
                mView.loadMoreFinish();

                if (res == null)
                    return;

                List<RecipeRecommendListRes.RecipeRecommendListResItem> data = res.getData();
                if (data == null)
                    return;


                // The page counter and total change only after a non-null data list arrives, so a
                // null list leaves the same page to be requested again.
                recipeCurrentPage += 1;
                recipeTotalNum = res.getTotalNumber();

                recipeList.addAll(data);

                // An empty page still counts as received and its total is stored, but the adapter
                // is not refreshed.
                if (data.size() > 0) {
                    List<SolidFoodItemVO> list = ConverToSolidFoodItemVO.fushiFeedListToSolidFoodItemVO(data, null);
                    if (list.size() > 0)
                        holdDataList.addAll(list);

                    mFoodFlowAdapter.setData(holdDataList);
                    mFoodFlowAdapter.notifyDataSetChanged();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.loadMoreFinish();
                NLog.info(LOG_TAG, "getRecipeRecommend throwable  = " + throwable.getMessage());
            }
        });
    }

    /**
     * Builds the recipe request with the shared result handling applied; nothing runs until a
     * caller subscribes, which lets obtainFlowInitData and getRecipeRecommend share it.
     */
    private Observable<RecipeRecommendListRes> generateRecipeObser(FuShiHomeListReq req) {
        return ServiceFactory.getServiceFactory().getKnowledgeService().recipeRecommendList(req).compose(RxHelper.handleResult());
    }

    /**
     * Builds the feed-source request the same way; only obtainFlowInitData subscribes to it,
     * through zip.
     */
    private Observable<PageQueryFeedSourceListRes> generatePageObser(FuShiHomeListReq req) {
        return ServiceFactory.getServiceFactory().getKnowledgeService().pageQueryFeedSourceList(req).compose(RxHelper.handleResult());
    }
}
