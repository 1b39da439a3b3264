/*
 * Interfaces for the recipe category screen: the presenter fetches the data and the view receives
 * the result.
 */
package com.ralvavan.fushi.kind

import com.dorrotor.base_lib.net.res.solidfood.GetTagCategoryListRes

class FoodKindContract {
    interface IView {
        fun updateViewData(isSuccess: Boolean, res: GetTagCategoryListRes?)
    }

    interface IPresenter {
        fun obtainData()
    }
}
