package com.dorrotor.base_lib.net.res;

/**
 * 跟读删除
 */

public class DeleteMyFollowReadRes {
}
