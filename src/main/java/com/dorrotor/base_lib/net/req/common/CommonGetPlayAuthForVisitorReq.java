/*
 * An empty class with no fields or methods of its own.
 */
package com.dorrotor.base_lib.net.req.common;

public class CommonGetPlayAuthForVisitorReq {
}
