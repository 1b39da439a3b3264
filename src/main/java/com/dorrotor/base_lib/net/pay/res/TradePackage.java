/*
 * Serializable, yet declares no fields, so it carries no data of its own.
 */
package com.dorrotor.base_lib.net.pay.res;

import java.io.Serializable;

public class TradePackage implements Serializable {
}
