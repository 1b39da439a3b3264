/*
 * Data holder for the search bar component; it adds no fields to BaseMicroComponentBean.
 */
package com.ralvavan.niangaomama.micropage.component.searchbar;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;

/**
 * 搜索bean
 */
public class MicroSearchBarBean extends BaseMicroComponentBean {


    public MicroSearchBarBean(){
        super();
    }
}
