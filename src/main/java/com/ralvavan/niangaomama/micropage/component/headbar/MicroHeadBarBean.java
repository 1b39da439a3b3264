/*
 * Micro-page component bean for the head bar, adding nothing to BaseMicroComponentBean.
 */
package com.ralvavan.niangaomama.micropage.component.headbar;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;

public class MicroHeadBarBean extends BaseMicroComponentBean {
}
