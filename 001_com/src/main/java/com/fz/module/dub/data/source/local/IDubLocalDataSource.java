/*
 * Extends DubDataSource with write methods for the course list and open-VIP ad, so one type can
 * both fill and read a local cache.
 */
package com.fz.module.dub.data.source.local;

import com.fz.module.dub.data.entity.CourseEntity;
import com.fz.module.dub.data.entity.OpenVipAdEntity;
import com.fz.module.dub.data.source.DubDataSource;

import java.util.List;

public interface IDubLocalDataSource extends DubDataSource {
    void clearCourses();

    void addCourses(List<CourseEntity> courseList);

    void removeCourse(CourseEntity courseEntity);

    void setOpenVipAd(OpenVipAdEntity openVipAdEntity);

    OpenVipAdEntity getOpenVipAd();
}
