/*
 * Wraps one list of BabyRearItem entries, which its getter returns by reference.
 */
package com.dorrotor.base_lib.net.res;

import com.dorrotor.base_lib.bean.BabyRearItem;
import java.util.List;

public class IndexResponse {
    private List<BabyRearItem> babyRearList;

    public List<BabyRearItem> getBabyRearList() {
        return babyRearList;
    }
}
