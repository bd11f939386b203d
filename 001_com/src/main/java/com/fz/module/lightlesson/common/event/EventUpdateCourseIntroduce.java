/*
 * Field-less marker event; subscribers react to its type alone.
 */
package com.fz.module.lightlesson.common.event;

public class EventUpdateCourseIntroduce {
}
