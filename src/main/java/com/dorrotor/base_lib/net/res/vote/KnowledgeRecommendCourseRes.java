/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.dorrotor.base_lib.net.res.vote;

public class KnowledgeRecommendCourseRes {
}
