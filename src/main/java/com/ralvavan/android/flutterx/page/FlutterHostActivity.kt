/*
 * Hosts a Flutter page inside an activity. onCreate reads the initial route from the intent,
 * configures the status bar, sets the layout and attaches a FlutterRealFragment into the container
 * returned by getFlutterRootId. Subclasses change the layout, container and transparency by
 * overriding the open getters that onCreate calls. Login, baby-profile and account events are
 * passed to the attached fragment, and so is the back press.
 */
package com.ralvavan.android.flutterx.page

import android.os.Bundle
import com.gyf.barlibrary.ImmersionBar
import com.dorrotor.base_lib.base.BaseActivity
import com.dorrotor.base_lib.bind.BindSuccessWithAccountNotChangeEvent
import com.dorrotor.base_lib.event.EventBusX
import com.dorrotor.base_lib.net.myBean.BabyInfo
import com.dorrotor.base_lib.utils.LoginUtils
import com.ralvavan.android.flutterx.R
import io.flutter.embedding.android.TransparencyMode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class FlutterHostActivity: BaseActivity() {
    /**
     * Null until onCreate attaches it, or if attaching failed; every forwarder uses a safe call,
     * so events arriving then are dropped.
     */
    private var flutterFragment: FlutterRealFragment? = null

    lateinit var immersionBar: ImmersionBar

    /**
     * 初始路由
     */
    var initialRoute:String? = null

    open fun getLayoutId():Int{
        return R.layout.flutterx_activity_common
    }

    open fun getFlutterRootId():Int{
        return R.id.flutterRoot
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so onAccountNotChange receives events
        // only while the activity exists.
        EventBusX.register(this)
        immersionBar = ImmersionBar.with(this)
        immersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.base_transparent)
                .keyboardEnable(true).init()

        // 获取intent
        initialRoute = intent.getStringExtra("initialRoute")

        // The layout must be set before attaching, because the fragment is added into a view that
        // belongs to this layout.
        setContentView(getLayoutId())

        // init flutterFragment
        flutterFragment = FlutterRealFragment.attachFragment(this,
            supportFragmentManager,getFlutterRootId(),
            initialRoute,
            getTransparencyMode()
        )
    }

    open fun getTransparencyMode():TransparencyMode{
        return TransparencyMode.transparent
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBusX.unregister(this)
        immersionBar.destroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountNotChange(event : BindSuccessWithAccountNotChangeEvent){
        flutterFragment?.onLoginStateUpdate(LoginUtils.getUserId())
    }

    override fun onLoginStateUpdate(userId: Long) {
        flutterFragment?.onLoginStateUpdate(userId)
    }

    override fun onBabyStateUpdate(babyInfo: BabyInfo) {
        flutterFragment?.onBabyStateUpdate(babyInfo)
    }

    /**
     * super is not called, so the Flutter fragment alone decides what a back press does; with no
     * fragment, the press is ignored.
     */
    override fun onBackPressed() {
        flutterFragment?.onBackPressed()
    }
}
