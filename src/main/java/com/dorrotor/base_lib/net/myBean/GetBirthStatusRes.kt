/*
 * Mutable holder whose birthStatus is a nullable Int, left null until assigned.
 */
package com.dorrotor.base_lib.net.myBean

class GetBirthStatusRes {
    var birthStatus: Int? = null
}
