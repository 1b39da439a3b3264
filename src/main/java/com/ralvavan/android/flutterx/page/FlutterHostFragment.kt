/*
 * Embeds a Flutter page inside a fragment. Once the host activity is created, it attaches a
 * FlutterRealFragment through the child fragment manager into the container from getFlutterRootId,
 * using the route that each subclass must supply. Login and baby updates go both to the base class
 * and to the Flutter fragment. Subclasses can override the layout, the container and the default
 * opaque transparency.
 */
package com.ralvavan.android.flutterx.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrotor.base_lib.base.BaseFragment
import com.dorrotor.base_lib.bind.BindSuccessWithAccountNotChangeEvent
import com.dorrotor.base_lib.event.EventBusX
import com.dorrotor.base_lib.net.myBean.BabyInfo
import com.dorrotor.base_lib.utils.LoginUtils
import com.ralvavan.android.flutterx.R
import io.flutter.embedding.android.TransparencyMode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class FlutterHostFragment : BaseFragment() {
    protected var flutterFragment: FlutterRealFragment? = null

    open fun getLayoutId(): Int {
        return R.layout.flutterx_fragment_common
    }

    open fun getFlutterRootId(): Int {
        return R.id.flutterRoot
    }

    abstract fun getInitialRoute():String?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // childFragmentManager nests the Flutter fragment in this fragment's lifecycle; the view
        // inflated in onCreateView must already contain the container id.
        flutterFragment = FlutterRealFragment.attachFragment(
            activity,
            childFragmentManager,
            getFlutterRootId(),
            getInitialRoute(),
            getTransparencyMode()
        )
    }

    override fun onLoginStateUpdate(userId: Long) {
        super.onLoginStateUpdate(userId)
        flutterFragment?.onLoginStateUpdate(userId)
    }

    override fun onBabyStateUpdate(babyInfo: BabyInfo) {
        super.onBabyStateUpdate(babyInfo)
        flutterFragment?.onBabyStateUpdate(babyInfo)
    }

    open fun getTransparencyMode(): TransparencyMode {
        return TransparencyMode.opaque
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusX.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountNotChange(event: BindSuccessWithAccountNotChangeEvent) {
        // Reads the current user id again from LoginUtils instead of taking anything from the
        // event.
        flutterFragment?.onLoginStateUpdate(LoginUtils.getUserId())
    }
}
