/*
 * Declares no fields or methods and carries no data beyond its type.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda.level2;

public class ArtBoxTeacherUnReadMessageBean {
}
