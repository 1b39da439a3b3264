package com.dorrotor.base_lib.tracker.bean.Login;

/**
 * Properties of the "Bind_on_Account" event.
 */
public class BindOnAccountBean {
}
