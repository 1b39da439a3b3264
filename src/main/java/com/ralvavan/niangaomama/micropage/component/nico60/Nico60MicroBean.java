/*
 * Supplies the address of the 60-second detail page by appending its path to the app host URL.
 */
package com.ralvavan.niangaomama.micropage.component.nico60;

import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.micropage.IMicroNodeBean;

public class Nico60MicroBean implements IMicroNodeBean {

    @Override
    public String buildUrl() {
        return AppUrlAddress.getAppHostUrl()+"gm60Second/detail";
    }
}
