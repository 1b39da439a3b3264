package com.dorrotor.base_lib.event.mall;

/**
 * The number of goods in the shopping cart changed.
 */
public class ShopCartNumberChangeEvent {

    private final int shopCartNumber;

    public ShopCartNumberChangeEvent(int shopCartNumber) {
        this.shopCartNumber = shopCartNumber;
    }

    public int getShopCartNumber() {
        return shopCartNumber;
    }
}
