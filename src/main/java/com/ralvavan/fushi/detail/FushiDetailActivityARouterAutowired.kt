/*
 * Copies the launch extras into FushiDetailActivity's autowired fields when ARouter.inject is
 * called on it. Because of the cast, passing any other object throws ClassCastException.
 */
package com.ralvavan.fushi.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name to inject the activity's extras
class `FushiDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as FushiDetailActivity

        substitute.recipeId = substitute.intent.getLongExtra("recipeId", substitute.recipeId)

        // No default is passed here, so a missing extra sets recipeName to null.
        substitute.recipeName = substitute.intent.getStringExtra("recipeName")
    }
}
