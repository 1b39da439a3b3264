package com.dorrotor.base_lib.module;

import java.io.Serializable;

/**
 * The baby an evaluation poster ("/evaluation/poster", extra "babyInfo") is made for.
 */
public class EvaPosterBabyInfo implements Serializable {
}
