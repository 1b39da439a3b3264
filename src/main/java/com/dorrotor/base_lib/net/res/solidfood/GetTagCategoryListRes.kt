/*
 * Models a response of tag categories, each with a name, an id and a nullable list of tags.
 */
package com.dorrotor.base_lib.net.res.solidfood

class GetTagCategoryListRes {
    var tagCategoryList: List<TagCategoryListBean>? = null

    class TagCategoryListBean {
        var name: String? = null
         var id: Long = 0
        var tagList: List<TagCategoryListItemBean>? = null
    }

    class TagCategoryListItemBean {
        /**
         * Tag fields default to 0 or an empty string rather than null.
         */
        var tagId //标签ID
                : Long = 0
        var tagName //标签名
                : String = ""
        var typeImage //标签图片地址
                : String = ""
    }
}
