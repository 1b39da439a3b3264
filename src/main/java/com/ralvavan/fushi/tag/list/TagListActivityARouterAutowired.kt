/*
 * Fills TagListActivity's route fields from its launching intent: tagId keeps its current value
 * when the extra is missing, while tagName takes whatever getStringExtra returns, null included.
 */
package com.ralvavan.fushi.tag.list

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TagListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService ? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TagListActivity
        substitute.tagId =
            substitute.intent.getLongExtra("tagId", substitute.tagId) // Long
        substitute.tagName = substitute.intent.getStringExtra("tagName")
    }
}
