/*
 * Two mutable nullable fields, each null until assigned.
 */
package com.dorrotor.base_lib.net.res.purchased

class GetStudyDaysRes {
    var studyDays: Int? = null
    var isNew: Boolean? = null
}
