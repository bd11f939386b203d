/*
 * Callback with the new value whenever course visibility changes.
 */
package com.fz.module.maincourse.service;

public interface MyMainCourseListener {
    void onCourseVisibleChanged(boolean visible);
}
