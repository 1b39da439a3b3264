/*
 * Declares no members, so its instances carry no state.
 */
package com.dorrotor.base_lib.net.req;

public class PagingReq {
}
