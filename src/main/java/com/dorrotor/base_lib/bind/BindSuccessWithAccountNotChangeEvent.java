package com.dorrotor.base_lib.bind;

/**
 * EventBus event: a phone or WeChat bind succeeded and the account stayed the same, so open pages
 * refresh without a new login.
 */
public class BindSuccessWithAccountNotChangeEvent {
}
