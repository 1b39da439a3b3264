/*
 * Callback for a tap on a checkout row; it carries no information about which row was tapped.
 */
package com.dorrotor.base_lib.knowledge.checkout;

public interface CheckoutListItemClickListener {
    void clickItem();
}
