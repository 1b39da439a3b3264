/*
 * Loads the home feed page by page through MicroFeedStreamHelper and writes each result into
 * MicroFeedStreamAdapter. exec performs a refresh that resets to page 1 and replaces the adapter's
 * data, adding a header and, on the last page, a footer; loadMore requests the next page and
 * appends it. pageNumber and isLoadingMore are shared between requests. The page is advanced
 * before sending and rolled back when a load-more returns nothing or fails, and the fragment's
 * load-more state is switched from the results.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.dataexecutor;

import com.dorrotor.base_lib.base.rx.HttpRxObserver;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamDataBean;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamItemBean;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamReq;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.ralvavan.niangaomama.micropage.MicroPageFragment;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamHelper;
import com.ralvavan.niangaomama.micropage.component.feedstream.bean.MicroFeedStreamComponentBean;
import com.ralvavan.niangaomama.micropage.core.IMicroAsyncDataExecutor;

import io.reactivex.disposables.Disposable;

/**
 * 微页面 - 首页信息流组件 - 首页数据加载器
 *
 */
public class MainFeedDataExecutor extends IMicroAsyncDataExecutor<MicroFeedStreamAdapter> {

    /**
     * Holds the page last requested. It is advanced before each load-more and reset to 1 on
     * refresh.
     */
    public int pageNumber = 1;
    public static final int pageSize = 20;
    /**
     * Blocks overlapping load-more calls and is cleared when a request succeeds or fails.
     */
    private boolean isLoadingMore;
    private MicroPageFragment fragment;

    public MainFeedDataExecutor(MicroPageFragment fragment, MicroFeedStreamAdapter adapter) {
        super(adapter);
        this.fragment = fragment;
    }

    @Override
    public void exec() {
        NLog.info("MicroPageFragment", this.toString() + ",MainFeedDataExecutor");
        requestHomeFeedStreamData(true);
    }

    // 加载更多
    public void loadMore() {
        // A second call while a page is loading is ignored rather than queued.
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        requestHomeFeedStreamData(false);
    }

    private void requestHomeFeedStreamData(boolean isRefresh) {
        MicroFeedStreamHelper helper = MicroFeedStreamHelper.getHelper();
        if (!isRefresh) {
            pageNumber++;
        } else {
            pageNumber = 1;
        }
        // Captured so that a later rollback only undoes this request's increment if no other
        // request has changed pageNumber since.
        final int requestPage = pageNumber;
        FeedStreamReq feedStreamReq = new FeedStreamReq(pageNumber, pageSize);
        initFeedColumnId(feedStreamReq);
        helper.getHomeFeedStreamData(feedStreamReq).subscribe(new HttpRxObserver<FeedStreamDataBean>("requestHomeFeedStreamData") {

            @Override
            public void start(Disposable d) {
            }

            @Override
            public void success(FeedStreamDataBean dataBean) {
                // Cleared before the null check so that a missing adapter cannot leave load-more
                // locked.
                isLoadingMore = false;
                if (adapter == null) {
                    return;
                }
                int size = adapter.getItemCount(dataBean);
                if (isRefresh) {
                    if (size > 0) {
                        // 101 = header item
                        FeedStreamItemBean header = new FeedStreamItemBean();
                        header.setServerType(101);
                        // The header is inserted only when the page has items, so an empty refresh
                        // keeps the count at 0.
                        dataBean.getData().add(0, header);
                        // More pages exist while the reported total exceeds the current page. For
                        // example, page 1 of 1 gets a footer and disables load-more.
                        boolean hasMore = (dataBean.getTotalPage() > dataBean.getCurrentPage());
                        if (!hasMore) {
                            // 102 = footer item
                            FeedStreamItemBean footer = new FeedStreamItemBean();
                            footer.setServerType(102);
                            dataBean.getData().add(footer);
                        }
                        if (fragment != null) {
                            fragment.loadMoreEnable(hasMore);
                        }
                    } else {
                        if (fragment != null) {
                            fragment.loadMoreEnable(false);
                        }
                    }
                    // A refresh always replaces the previous bean, even with an empty or null
                    // result.
                    adapter.setDataBean(dataBean);
                    adapter.notifyDataSetChanged();
                } else {
                    if (dataBean == null || size == 0) {
                        // On an empty page, undo the increment so the next attempt asks for the
                        // same page, and stop further loading.
                        if (pageNumber == requestPage) {
                            pageNumber--;
                        }
                        if (fragment != null) {
                            fragment.finishLoadMore();
                            fragment.loadMoreEnable(false);
                        }
                        return;
                    }
                    // Appending needs an existing list, so if a refresh left none, loading stops
                    // instead.
                    if (adapter.getDataBean() == null || CollectionUtils.size(adapter.getDataBean().getData()) == 0) {
                        if (fragment != null) {
                            fragment.finishLoadMore();
                            fragment.loadMoreEnable(false);
                        }
                        return;
                    }
                    // New rows start after the current last row, for example at 21 for a header
                    // plus 20 items.
                    int postionstart = adapter.getItemCount();
                    adapter.getDataBean().getData().addAll(dataBean.getData());
                    if (dataBean.getCurrentPage() >= dataBean.getTotalPage()) {
                        // 102 = footer item
                        FeedStreamItemBean footer = new FeedStreamItemBean();
                        footer.setServerType(102);
                        adapter.getDataBean().getData().add(footer);
                        if (fragment != null) {
                            fragment.loadMoreEnable(false);
                        }
                        // Counts the footer so the inserted range covers it. For example, 20 new
                        // items plus the footer inserted from position 21 gives 21 rows.
                        size++;
                    }
                    if (fragment != null) {
                        fragment.finishLoadMore();
                    }
                    adapter.notifyItemRangeInserted(postionstart, size);
                }
            }

            @Override
            public void fail(Throwable error) {
                try {
                    isLoadingMore = false;
                    error.printStackTrace();
                    // A failed refresh leaves the current list unchanged. A failed load-more rolls
                    // back the page so that it can be retried.
                    if (!isRefresh) {
                        if (pageNumber == requestPage) {
                            pageNumber--;
                        }
                        if (fragment != null) {
                            fragment.finishLoadMore();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initFeedColumnId(FeedStreamReq feedStreamReq) {
        try {
            // The column id comes from the first entry of the component's data list and is sent
            // only when positive.
            if (adapter != null && adapter.getData() instanceof MicroFeedStreamComponentBean) {
                MicroFeedStreamComponentBean componentBean = adapter.getData();
                long columnId = componentBean.getDataList().get(0).getColumnId();
                if (columnId > 0) {
                    feedStreamReq.setFeedColumnId(String.valueOf(columnId));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A separate try so that a failure reading the column id does not skip the time id.
        try {
            if (adapter != null && adapter.getDataBean() != null) {
                // Taken from the bean currently in the adapter, so a refresh sends the time id of
                // the data it is about to replace.
                long timeId = adapter.getDataBean().getTimeId();
                if (timeId > 0L) {
                    feedStreamReq.setTimeId(String.valueOf(timeId));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
