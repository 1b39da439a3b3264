/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.dorrotor.base_lib.net.res.learn;

public class LearnActivity300BackInfo {
}
