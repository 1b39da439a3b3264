package com.dorrotor.base_lib.link;

/**
 * Turns a link into the screen it names.
 */
public interface ILinkSkipper {

    /**
     * @return true when the link was handled
     */
    boolean skip(String url);
}
