package com.ralvavan.niangaomama.micropage.component.renewmember

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean

/**
 * 到期续费页面组件实体
 * */
data class MicroReNewMemberBean(
    val list: List<MicroReNewInnerBean>
) : BaseMicroComponentBean()
