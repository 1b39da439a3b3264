/*
 * Groups four nullable values; as a data class it compares by value.
 */
package com.dorrotor.base_lib.net.res

data class GetBabyAgeDescRes(var birthday: String?,
                             var dueDate: String?,
                             var babyPhase: Int?,
                             var ageDesc: String?)
