/*
 * Declares both sides of the tag list screen. The presenter loads the tag's own recipe list and a
 * recommended list of other tags, each as a first page and further pages, and reports back through
 * the view callbacks.
 */
package com.ralvavan.fushi.tag.list

import com.dorrotor.base_lib.base.BasePresenter
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO
import com.dorrotor.base_lib.net.res.solidfood.TagListRes

public interface TagListContract {

    interface View {

        /**
         * currentListIsFinish is true when the first page is also the tag list's last page.
         */
        public fun initSuccessTagList(data : List<SolidFoodItemVO>?,
                                      isCurrentAge : Boolean,currentListIsFinish : Boolean)

        public fun initFailTagList(code: Int?, message: String?)

        /**
         * isEmpty tells the view whether the page has no content at all, after any recommended
         * fallback was tried.
         */
        public fun initSuccess(isEmpty : Boolean)

        public fun loadMoreSuccessTagList(
            data: List<SolidFoodItemVO>?,
            isFinish: Boolean,currentListIsFinish : Boolean
        )

        public fun loadMoreFailTagList(errorCode: Int?, errorMessage: String?)

        public fun initSuccessOtherTagList(data : List<SolidFoodItemVO>?,
                                           isFinish : Boolean)

        public fun initFailOtherTagList(errorCode: Int?, errorMessage: String?)

        public fun loadMoreSuccessOtherTagList(
            processData: List<SolidFoodItemVO>?
        )

        public fun loadMoreFailOtherTagList(errorCode: Int?, errorMessage: String?)


    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun initTagList(tagId : Long?)

        abstract fun initOtherTagList(tagId : Long?,result : (ArrayList<TagListRes>?) -> Unit)

        abstract fun loadMoreTagList(tagId : Long?)

        abstract fun loadMoreOtherTagList(tagId : Long?)

        /**
         * True once loading has moved from the tag's list on to the recommended list.
         */
        abstract fun isFitTagListOver() : Boolean
    }
}
