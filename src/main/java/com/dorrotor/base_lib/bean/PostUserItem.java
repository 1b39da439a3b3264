/*
 * Serializable holder of one user name, exposed through a getter only.
 */
package com.dorrotor.base_lib.bean;

import java.io.Serializable;

public class PostUserItem implements Serializable {
    private String userName;

    public String getUserName() {
        return userName;
    }
}
