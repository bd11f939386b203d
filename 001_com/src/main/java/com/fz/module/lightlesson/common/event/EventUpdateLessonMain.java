/*
 * Field-less marker event; its type alone tells subscribers what to do.
 */
package com.fz.module.lightlesson.common.event;

public class EventUpdateLessonMain {
}
