/*
 * Concrete subclass that fixes BaseResponse's payload type to DistributionUserDetailRes.
 */
package com.dorrotor.base_lib.net.res.distribution;

import com.dorrotor.base_lib.net.base.BaseResponse;

public class DistributionUserDetailResponse extends BaseResponse<DistributionUserDetailRes> {

}
