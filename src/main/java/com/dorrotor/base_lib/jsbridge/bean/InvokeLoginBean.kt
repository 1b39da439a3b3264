/*
 * Payload with one option for a login call; rollback defaults to false.
 */
package com.dorrotor.base_lib.jsbridge.bean

class InvokeLoginBean(

    /**
     * 是否有回滚功能
     */
    var rollback: Boolean = false
)
