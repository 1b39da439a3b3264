/*
 * Fetches the tag category list and reports success or failure to the view.
 */
package com.ralvavan.fushi.kind

import com.dorrotor.base_lib.net.ServiceFactory
import com.dorrotor.base_lib.net.helper.RxHelper
import com.dorrotor.base_lib.net.req.solidfood.GetTagCategoryListReq

class FoodKindPresenter(var view: FoodKindContract.IView) : FoodKindContract.IPresenter {

    override fun obtainData() {
        val req = GetTagCategoryListReq(101)
        // On success the response goes to the view. Any error in the stream sends false and null,
        // which the activity shows as its error page.
        ServiceFactory.getServiceFactory().knowledgeService.getTagCategoryList(req)
                .compose(RxHelper.handleResult())
                .subscribe({
                    view.updateViewData(true, it)
                }, {
                    view.updateViewData(false, null)
                })
    }

}
