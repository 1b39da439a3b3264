package com.ralvavan.niangaomama.micropage.component.babyguidelist;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;

/**
 * Describe:育儿指导列表
 */
public class MicroBabyGuideListBean extends BaseMicroComponentBean {
}
