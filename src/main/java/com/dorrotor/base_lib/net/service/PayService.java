package com.dorrotor.base_lib.net.service;

/**
 * Retrofit API built by ServiceFactory.getPayService (pay host). No code in the app calls an endpoint of
 * it yet, so it declares none.
 */
public interface PayService {
}
