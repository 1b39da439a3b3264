/*
 * Data holder of four nullable channel-code settings; any may be absent.
 */
package com.dorrotor.base_lib.net.seriescourse

data class SeriesChannelCodeConfig(
        var presentType: PresentType?,
        var purchaseType: PurchaseType?,
        var shareType: ShareType?,
        var introduceType: IntroduceType?)
