/*
 * Declares no fields or methods, so an instance holds nothing.
 */
package com.dorrotor.base_lib.net.req.message;

public class AssetMessageUpdateReadReq {
}
