/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.dorrotor.base_lib.net.res.nico60;

public class GetNgmmLoreListRes {
}
