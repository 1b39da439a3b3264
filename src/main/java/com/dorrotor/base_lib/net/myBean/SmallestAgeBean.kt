/*
 * Mutable holder whose monthAge is a nullable String, left null until assigned.
 */
package com.dorrotor.base_lib.net.myBean

class SmallestAgeBean {
    var monthAge: String? = null
}
