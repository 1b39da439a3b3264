/*
 * Has no fields or methods, so each instance carries no data.
 */
package com.dorrotor.base_lib.net.req.gendu;

public class GetUploadVideoReq {
}
