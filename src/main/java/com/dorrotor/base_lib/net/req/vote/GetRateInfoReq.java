/*
 * Empty type with no fields or methods, so instances carry no data.
 */
package com.dorrotor.base_lib.net.req.vote;

public class GetRateInfoReq {
}
