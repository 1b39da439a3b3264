/*
 * Empty bean type that adds nothing to BaseMicroComponentBean.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream_wiki.bean;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;

public class MicroWikiFeedItemBean extends BaseMicroComponentBean {

}
