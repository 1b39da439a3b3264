/*
 * An empty class, so an instance carries no data beyond its type.
 */
package com.dorrotor.base_lib.event.live;

public class LiveAddShopCartEvent {
}
