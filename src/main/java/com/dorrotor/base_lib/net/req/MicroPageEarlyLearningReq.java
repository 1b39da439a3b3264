/*
 * Holds one package-private field preset to "early_course", with no accessors.
 */
package com.dorrotor.base_lib.net.req;

public class MicroPageEarlyLearningReq  {
    /**
     * 固定值 early_course
     */
    String bizSymbol = "early_course";
}
