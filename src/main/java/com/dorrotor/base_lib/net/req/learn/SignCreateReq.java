/*
 * Empty type that declares no fields or methods, so instances hold nothing.
 */
package com.dorrotor.base_lib.net.req.learn;

public class SignCreateReq {
}
