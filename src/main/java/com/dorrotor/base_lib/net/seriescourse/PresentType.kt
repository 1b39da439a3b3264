/*
 * Holds three nullable prompt strings, audition, learn and presale, any of which may be absent.
 */
package com.dorrotor.base_lib.net.seriescourse

data class PresentType(
    var audition: String?,
    /**
     * 支持购买二级页提示语
     */
    var learn: String?,
    var presale: String?
)
