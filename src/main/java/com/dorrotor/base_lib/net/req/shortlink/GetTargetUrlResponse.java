package com.dorrotor.base_lib.net.req.shortlink;

public class GetTargetUrlResponse {
}
