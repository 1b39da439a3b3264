/*
 * Read-only holder of a user id and a role name, with getters only.
 */
package com.dorrotor.base_lib.net.res.distribution;

public class DistributionUserDetailRes {
    private long userId;
    private String roleName;

    public long getUserId() {
        return userId;
    }

    public String getRoleName() {
        return roleName;
    }
}
