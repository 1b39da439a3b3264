/*
 * An empty type with no fields or methods, so its instances carry no values.
 */
package com.dorrotor.base_lib.net.req;

public class CollegeCategoryListReq {
}
