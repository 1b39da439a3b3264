/*
 * A Flutter fragment that registers the app's channel plugin and the generated plugins when
 * attached, and reports how long the page takes to show its first UI. attachFragment replaces any
 * fragment tagged flutter_fragment with a newly built one. onAttach records the start time, and
 * onFlutterUiDisplayed reports the elapsed time once and then clears it. Login and baby updates
 * both only notify the plugin's common event handler.
 */
package com.ralvavan.android.flutterx.page

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.dorrotor.base_lib.net.myBean.BabyInfo
import com.dorrotor.base_lib.tracker.Tracker
import com.ralvavan.android.flutterx.channel.AppPlugin
import io.flutter.embedding.android.DrawableSplashScreen
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.SplashScreen
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant

open class FlutterRealFragment : FlutterFragment() {
    var appPlugin: AppPlugin? = null

    private var onCreateTime:Long? = null


    companion object {
        fun attachFragment(
            activity: Activity?,
            fragmentManager: FragmentManager,
            containerViewId: Int,
            initialRoute:String?,
            mode: TransparencyMode
        ): FlutterRealFragment? {
            return try {
                // Removing the earlier tagged fragment in the same transaction keeps only one
                // flutter_fragment, for example when the host is recreated.
                val fragment = fragmentManager.findFragmentByTag("flutter_fragment") as FlutterFragment?
                val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
                if (fragment != null) {
                    fragmentTransaction.remove(fragment)
                }
                // 初始化FlutterFragment
                val flutterFragment: FlutterRealFragment = NewEngineFragmentBuilder(FlutterRealFragment::class.java)
                    .transparencyMode(mode)
                    .initialRoute(initialRoute ?: "/")
                    .build()

                fragmentTransaction.add(containerViewId, flutterFragment, "flutter_fragment")
                // commitAllowingStateLoss does not throw after the state is saved; the commit runs
                // asynchronously, so the returned fragment is not attached yet.
                fragmentTransaction.commitAllowingStateLoss()
                flutterFragment
            }catch (e:Exception){
                e.printStackTrace()
                null
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // getEngine returns null instead of throwing when the engine cannot be read; in that case
        // no plugins are registered and no timing starts, because onCreateTime stays null.
        val flutterEngine = getEngine()
        activity?.let { currentActivity ->
            flutterEngine?.let { flutterEngine ->
                onCreateTime = System.currentTimeMillis()
                appPlugin = AppPlugin()
                appPlugin?.registerWith(currentActivity, flutterEngine)
                GeneratedPluginRegistrant.registerWith(flutterEngine)
            }
        }
    }

    private fun getEngine():FlutterEngine?{
        return try {
            flutterEngine
        }catch (e:Exception){
            e.toString()
            null
        }
    }

    fun onLoginStateUpdate(userId: Long) {
        appPlugin?.commonEventHandler?.onUserInfoChange()
    }

    fun onBabyStateUpdate(babyInfo: BabyInfo) {
        appPlugin?.commonEventHandler?.onUserInfoChange()
    }


    override fun onFlutterUiDisplayed() {
        super.onFlutterUiDisplayed()
        // Reports only the first display after attach; clearing the time prevents any later
        // reports.
        onCreateTime?.let{
            Tracker.ParentChild.flutterPageLoadTime(it,System.currentTimeMillis())
            onCreateTime = null
        }
    }

    override fun provideSplashScreen(): SplashScreen {
        return DrawableSplashScreen(ColorDrawable(-1))
    }
}
