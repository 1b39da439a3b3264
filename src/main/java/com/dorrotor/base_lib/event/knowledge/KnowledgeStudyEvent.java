package com.dorrotor.base_lib.event.knowledge;

/**
 * Posted after a knowledge play record is inserted or updated, so that views showing the recent
 * play refresh.
 */
public class KnowledgeStudyEvent {
}
