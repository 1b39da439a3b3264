package com.dorrotor.base_lib.net.res;

/**
 * Answer of LearnService.getPlaceHolder, kept by LoginUtils as JSON. No caller reads a field of
 * it.
 */
public class GetPlaceHolderRes {
}
