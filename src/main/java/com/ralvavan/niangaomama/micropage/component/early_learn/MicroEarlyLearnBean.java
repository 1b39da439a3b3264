/*
 * Data type for the early-learning component; it adds nothing to its base bean.
 */
package com.ralvavan.niangaomama.micropage.component.early_learn;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;

public class MicroEarlyLearnBean extends BaseMicroComponentBean {
}
