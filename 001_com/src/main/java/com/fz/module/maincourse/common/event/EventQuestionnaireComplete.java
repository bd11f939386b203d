/*
 * Marker event with no fields; its type alone carries the signal.
 */
package com.fz.module.maincourse.common.event;

public class EventQuestionnaireComplete {
}
