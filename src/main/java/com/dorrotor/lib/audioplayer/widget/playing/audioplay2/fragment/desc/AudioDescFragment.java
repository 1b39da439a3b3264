/*
 * Shows a course description web page inside a RecyclerView whose only content is one web-view
 * adapter, and passes scroll distances and web-player events on to an optional CourseDescListener.
 * The URL comes in through the fragment arguments from newInstance and is copied into the url
 * field in onCreate. onViewCreated then builds the list, the web-view holder and the adapter, in
 * that order. onActivityCreated loads the URL. reloadUrl can swap the page later, and onDestroy
 * drops the listener and tears down the holder.
 */
package com.dorrotor.lib.audioplayer.widget.playing.audioplay2.fragment.desc;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dorrotor.base_lib.base.BaseStatusFragment;
import com.dorrotor.base_lib.common.webView.CWebViewAdapter;
import com.dorrotor.base_lib.jsbridge.BaseWebViewHolder;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.base.component.coursedesc.CourseDescListener;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

public class AudioDescFragment extends BaseStatusFragment {
    private View fragmentView;
    private RecyclerView rvList;
    private DelegateAdapter vAdapter;
    /**
     * Optional receiver for scroll and web-player events; every forwarding site checks it for
     * null, and onDestroy clears it.
     */
    CourseDescListener courseDescListener;
    /**
     * Starts empty so onCreate can tell whether a URL was already set, for example by reloadUrl,
     * before the arguments are read.
     */
    String url = "";
    private CWebViewAdapter cWebViewAdapter;
    private BaseWebViewHolder webViewHolder;

    public void setCourseDescListener(CourseDescListener courseDescListener) {
        this.courseDescListener = courseDescListener;
    }

    /**
     * The URL is stored in the arguments under "url" rather than in a field, because Android keeps
     * fragment arguments when it recreates the fragment.
     */
    public static AudioDescFragment newInstance(String url) {
        AudioDescFragment audioDescFragment = new AudioDescFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        audioDescFragment.setArguments(bundle);
        return audioDescFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Takes the argument only while url is still empty, so a URL given earlier through
            // reloadUrl wins over the one from newInstance.
            if (TextUtils.isEmpty(url) && args.containsKey("url")) {
                try {
                    url = args.getString("url");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ngmm_player_audio_desc_fragment, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentView = view;
        // The order matters: initData builds the adapter with webViewHolder, so initWebViewHolder
        // must run first or the adapter would get null.
        initView();
        initWebViewHolder();
        initData();

    }


    private void initView() {
        rvList = fragmentView.findViewById(R.id.rv);
    }


    private void initData() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getViewContext(), VirtualLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        vAdapter = new DelegateAdapter(layoutManager);
        // Passes each vertical scroll delta to the listener; dy is positive when content moves up
        // and negative when it moves down.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (null != courseDescListener) {
                    courseDescListener.onDescScrolled(dy);
                }
            }
        });
        // The DelegateAdapter wraps just this one web-view adapter, so the list shows the web page
        // as its only content.
        cWebViewAdapter = new CWebViewAdapter(getViewContext(), webViewHolder);
        vAdapter.addAdapter(cWebViewAdapter);
        rvList.setAdapter(vAdapter);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so cWebViewAdapter already exists when the URL is pushed to
        // it.
        loadWebViewUrl();
    }


    private void initWebViewHolder() {
        // Each override calls the base behaviour first and then forwards the same event to the
        // listener, if one is set.
        webViewHolder = new BaseWebViewHolder(getActivity()) {


            @Override
            public void pauseNativePlayer() {
                super.pauseNativePlayer();
                if (null != courseDescListener) {
                    courseDescListener.pauseNativePlayer();
                }
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
                if (null != courseDescListener) {
                    courseDescListener.onShowCustomView(view, customViewCallback);
                }
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (null != courseDescListener) {
                    courseDescListener.onHideCustomView();
                }
            }
        };
    }


    @Override
    public Runnable getRetryAction() {
        // Retrying loads the current url again, which may be the one set by reloadUrl.
        return new Runnable() {
            @Override
            public void run() {
                loadWebViewUrl();
            }
        };
    }

    @Override
    public View getContainerView() {
        return rvList;
    }

    /**
     * An empty or null url switches to the empty state; otherwise the content state is shown and
     * the adapter is told to redraw with the URL.
     */
    public void loadWebViewUrl() {
        if (TextUtils.isEmpty(url)) {
            showEmpty();
        } else {
            showContent();
            cWebViewAdapter.setUrl(url);
            cWebViewAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener keeps the destroyed fragment from holding a reference to it.
        // Nulling the holder after destroying it makes later pauseH5Player calls do nothing.
        courseDescListener = null;
        if (null != webViewHolder) {
            webViewHolder.onDestroy();
            webViewHolder = null;
        }
    }


    public void pauseH5Player() {
        if (null != webViewHolder) {
            webViewHolder.pauseH5Player();
        }
    }


    @Override
    public int generateLoadingLayoutId() {
        return R.layout.base_pager_status_scroll_loading;
    }


    /**
     * Updates url even when the adapter is not built yet, so a later loadWebViewUrl picks it up.
     * Unlike loadWebViewUrl, it does not switch between the empty and content states.
     */
    public void reloadUrl(String desc) {
        url = desc;
        if (null != cWebViewAdapter) {
            cWebViewAdapter.setUrl(desc);
            cWebViewAdapter.notifyDataSetChanged();
        }
    }


}
