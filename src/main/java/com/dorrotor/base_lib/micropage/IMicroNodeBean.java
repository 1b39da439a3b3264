/*
 * Contract for beans that supply a URL through buildUrl.
 */
package com.dorrotor.base_lib.micropage;

public interface IMicroNodeBean {

    String buildUrl();
}
