/*
 * Read-only main course item with cover, id, subtitle and title, Serializable so it can be put in
 * an Intent.
 */
package com.fz.module.maincourse.service;

import java.io.Serializable;

public interface IMyMainCourse extends Serializable {
    String getCover();

    String getMainCourseId();

    String getSubtitle();

    String getTitle();
}
