/*
 * Empty marker event that makes the home fragment select its second tab.
 */
package com.ralvavan.fushi.home;

public class FushiAnchor {
}
