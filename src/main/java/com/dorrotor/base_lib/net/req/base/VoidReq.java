package com.dorrotor.base_lib.net.req.base;

/**
 * The body of a request that sends no fields: it is written as an empty JSON object.
 */
public class VoidReq {
}
