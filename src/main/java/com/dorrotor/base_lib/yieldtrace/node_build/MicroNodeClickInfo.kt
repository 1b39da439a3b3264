/*
 * Mutable holder for every input that YNMicroPage.recordMicroNodeClick reads to build one
 * micro-page click record. Each field starts as null, and that method accepts null for any of
 * them.
 */
package com.dorrotor.base_lib.yieldtrace.node_build

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean
import com.dorrotor.base_lib.micropage.IMicroNodeBean

public class MicroNodeClickInfo {
    public var nodeBean: IMicroNodeBean? = null
    public var pageType: Int? = null
    public var componentBean: BaseMicroComponentBean? = null
    public var adapterTop: Int? = null
    public var cIndex: Int? = null
    public var sIndex: Int? = null
    public var pageName: String? = null
    public var secondSindex: Int? = null
}
