/*
 * Field-less event whose type alone is the signal; refresh() in the lesson service posts it.
 */
package com.fz.module.lightlesson.common.event;

public class EventRefreshMoreLightLesson {
}
