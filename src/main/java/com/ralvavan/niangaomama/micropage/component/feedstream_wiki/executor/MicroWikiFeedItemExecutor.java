/*
 * Loads a paged wiki feed from the knowledge service and keeps every page received so far in one
 * list, which it pushes to the adapter. exec() clears that list, resets the page counter and
 * requests page 1. loadMoreWikiFeedData() requests the page stored after the last success and ends
 * the fragment's load-more state whether the request succeeds or fails. Each new request first
 * disposes an earlier one that is still running. On each result the items are appended, a copy is
 * submitted to the adapter, load-more is switched on only while fewer items than the reported
 * total are held, and the counter moves to the server's page plus one.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream_wiki.executor;

import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.base.BaseListResponse;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.wiki.WikiPageQueryReq;
import com.dorrotor.base_lib.net.res.wiki.WikiPageQueryRes;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.ralvavan.niangaomama.micropage.MicroPageFragment;
import com.ralvavan.niangaomama.micropage.component.feedstream_wiki.MicroWikiFeedStreamAdapter;
import com.ralvavan.niangaomama.micropage.core.IMicroAsyncDataExecutor;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class MicroWikiFeedItemExecutor extends IMicroAsyncDataExecutor<MicroWikiFeedStreamAdapter> {

    public static final String TAG = "MicroWikiFeedItemExecutor";

    private MicroPageFragment fragment;

    private boolean isLoadingMore;
    private Disposable wikiDisposable;

    /**
     * Pages received so far, appended in order. It stays null until the first result arrives, and
     * only exec() empties it.
     */
    private ArrayList<WikiPageQueryRes> data;

    /**
     * Next page to request. onNext writes it on the response path, and exec() and
     * loadMoreWikiFeedData() read it.
     */
    public volatile int feedPageNumber = 1;
    public static final int feedPageSize = 20;

    public MicroWikiFeedItemExecutor(MicroPageFragment fragment, MicroWikiFeedStreamAdapter adapter) {
        super(adapter);
        this.fragment = fragment;
    }

    @Override
    public void exec() {
        NLog.info(TAG, "MicroWikiFeedItemExecutor exec()");
        if (data != null) {
            data.clear();
        }
        // A refresh always restarts at page 1, even if an earlier load had advanced the counter.
        feedPageNumber = 1;
        loadWikiFeedData(feedPageSize, feedPageNumber, null);
    }

    /**
     * The feedPageNumber parameter shadows the field, so onNext must use
     * MicroWikiFeedItemExecutor.this to advance the field.
     */
    public void loadWikiFeedData(int pageSize, int feedPageNumber, LoadListener listener) {
        // Stops a request that is still in flight, so its late response cannot append a second
        // copy of the page or move the counter.
        if (wikiDisposable != null && !wikiDisposable.isDisposed()) {
            wikiDisposable.dispose();
        }
        WikiPageQueryReq request = new WikiPageQueryReq();
        request.setPageSize(pageSize);
        request.setCurrentPage(feedPageNumber);

        ServiceFactory.getServiceFactory().getKnowledgeService().getWikiStreamData(request)
                .compose(RxHelper.handleResult())
                .subscribe(new Observer<BaseListResponse<WikiPageQueryRes>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        wikiDisposable = d;
                    }

                    @Override
                    public void onNext(BaseListResponse<WikiPageQueryRes> wikiRes) {
                        if (adapter == null) {
                            return;
                        }
                        ArrayList<WikiPageQueryRes> resBeans = wikiRes.getData();
                        int totalItem = wikiRes.getTotalNumber();
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        data.addAll(resBeans);
                        NLog.info(TAG, "data.size = " + data.size());
                        // Submits a shallow copy, so the next page's addAll does not change the
                        // list the adapter already holds.
                        adapter.submit(((ArrayList<WikiPageQueryRes>) data.clone()));
                        if (listener != null) {
                            listener.loadSuccess();
                        }
                        // With a total of 45 and 20 items per page, pages 1 and 2 leave 40 items
                        // and load-more stays on. Page 3 brings the count to 45 and switches it
                        // off.
                        if (data.size() >= totalItem) {
                            fragment.loadMoreEnable(false);
                        } else {
                            fragment.loadMoreEnable(true);
                        }
                        NLog.info(TAG, "feedPageNumber = " + wikiRes.getCurrentPage());
                        // The counter follows the page number the server reports, not the page
                        // that was requested. If the response says page 2, the next load-more asks
                        // for page 3.
                        MicroWikiFeedItemExecutor.this.feedPageNumber = (wikiRes.getCurrentPage() + 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list and the counter stay as they were, so the next
                        // load-more retries the same page.
                        e.printStackTrace();
                        if (listener != null) {
                            listener.loadFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void loadMoreWikiFeedData() {
        // Both callbacks end the fragment's load-more state, so its loading indicator is released
        // on success and on failure.
        loadWikiFeedData(feedPageSize, feedPageNumber, new LoadListener() {
            @Override
            public void loadSuccess() {
                fragment.finishLoadMore();
            }

            @Override
            public void loadFail() {
                fragment.finishLoadMore();
            }
        });
    }

    public interface LoadListener {

        void loadSuccess();

        void loadFail();
    }
}
