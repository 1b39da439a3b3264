package com.dorrotor.base_lib.common.adapter;

/**
 * Common parent of list item beans. No caller reads a member of it.
 */
public class BaseBean {
}
