/*
 * Hosts the tag recipe list screen: it reads the route extras tagId and tagName, records a page
 * view, styles the status bar, sets the toolbar title and back action, and puts a TagListFragment
 * into the content container. onCreate fixes the order of these steps. The layout must be set
 * before views are looked up, and injection must run before tagName is used for tracking or as the
 * title.
 */
package com.ralvavan.fushi.tag.list

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.widget.FrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.barlibrary.ImmersionBar
import com.dorrotor.base_lib.base.BaseActivity
import com.dorrotor.base_lib.tracker.Tracker
import com.dorrotor.base_lib.widget.title.SimpleToolBar
import com.ralvavan.fushi.R

@Route(path = "/fushi/tag/list")
class TagListActivity : BaseActivity() {
    companion object {
        val PAGE_NAME = "辅食大全列表页"
    }

    // Filled in by the ARouter syringe
    @Autowired
    @JvmField
    var tagId = 0L

    @Autowired
    @JvmField
    var tagName : String? = ""

    lateinit var fragment : TagListFragment
    lateinit var toolBar : SimpleToolBar

    lateinit var flContent : FrameLayout
    var immersionBar: ImmersionBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fushi_solidfood_activity_tag_list)
        // Copies the intent extras into tagId and tagName; tagName can become null here when the
        // extra is absent, which is why later uses fall back to an empty string.
        ARouter.getInstance().inject(this)

        Tracker.App.APPPageView(tagName?:"", PAGE_NAME)

        initSystemBar()
        initView()
        initToolBar()
        showContentFragment()
    }

    fun initSystemBar() {
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this)
        }
        immersionBar?.titleBar(R.id.toolBar)
            ?.statusBarDarkFont(true)
            ?.navigationBarEnable(false)
            ?.init()
    }

    fun initView() {
        toolBar = findViewById(R.id.simpleToolBar)
        flContent = findViewById(R.id.fl_content_container)
    }

    fun showContentFragment() {
        // The fragment is looked up by its tag so that, when the activity is recreated with its
        // saved fragment, a second copy is not added on top of it.
        var fragment = supportFragmentManager.findFragmentByTag("tagListFragment")
        if (fragment == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fl_content_container, TagListFragment.newInstance(tagId,tagName), "tagListFragment")
            // Allowing state loss means the add is not rejected when state was already saved, at
            // the cost that such a commit may not survive a later restore.
            transaction.commitAllowingStateLoss()
        }
    }

    fun initToolBar() {
        toolBar.setTitle(if (tagName.isNullOrEmpty()) "" else tagName)
        toolBar.setBackListener { finishPage() }
    }

    fun finishPage() {
        finish()
    }
}
