package com.dorrotor.base_lib.service.pingpp.charge;

/**
 * A Ping++ charge as the server gives it (the charge JSON handed to the SDK).
 */
public class PingPayChargeVO {

    private String charge;

    public String getCharge() {
        return charge;
    }
}
