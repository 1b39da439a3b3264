/*
 * Hosts a micro page for a routed page id. After ARouter fills the fields from intent extras,
 * onCreate hands them to a new NormalMicroPageFragment placed in the frame_micro_page container.
 * Each onStart asks the mall service, when one is registered, to refresh the shopping cart count.
 */
package com.ralvavan.niangaomama.micropage;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.base.BaseActivity;
import com.dorrotor.base_lib.service.IMallService;
import com.ralvavan.niangaomama.library.R;

/**
 * 指定pageId的组件
 */
@Route(path = "/library/normalmicropage")
public class NormalMicroPageActivity extends BaseActivity {

    /**
     * Filled by ARouter.inject from the intent extra of the same name; null when the extra is
     * absent.
     */
    @Autowired
    public String pageId;
    @Autowired
    public String title;
    @Autowired
    public String linkDesc;
    
    @Autowired
    String channelCodeMall;

    @Autowired
    String wholeUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.library_activity_normal_micro_page);
        // Injection must run before the fragment is built below, or every value passed to it would
        // be null.
        ARouter.getInstance().inject(this);


        FragmentManager fragmentManager = getSupportFragmentManager();
        NormalMicroPageFragment normalMicroPageFragment = new NormalMicroPageFragment();
        normalMicroPageFragment.setPageId(pageId);
        normalMicroPageFragment.setTitle(title);
        normalMicroPageFragment.setLinkDesc(linkDesc);
        normalMicroPageFragment.setChannelCodeMall(channelCodeMall);
        normalMicroPageFragment.setWholeLink(wholeUrl);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace discards any fragment already in the container; the "normalmicropage" tag lets
        // the fragment be found later by tag.
        transaction.replace(R.id.frame_micro_page, normalMicroPageFragment, "normalmicropage");
        transaction.commit();
    }

    @Override
    protected boolean useDefaultToolBarStyle() {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs each time the activity becomes visible, so the cart count is refreshed on every
        // return to this screen.
        updateShopCartNumber();
    }

    public void updateShopCartNumber() {
        IMallService mallService = ARouter.getInstance().navigation(IMallService.class);
        if (mallService != null) {
            mallService.updateShopCartNumber();
        }
    }
}
