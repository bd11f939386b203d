/*
 * Static factories for the main-course data layer: provideRepository passes the remote and local
 * data sources, each from its getInstance, to MainCourseRepository.getInstance, and
 * provideSchedulerProvider returns SchedulerProvider.getInstance as a BaseSchedulerProvider.
 */
package com.fz.module.maincourse;

import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.common.schedulers.SchedulerProvider;
import com.fz.module.maincourse.data.source.MainCourseRepository;
import com.fz.module.maincourse.data.source.local.MainCourseLocalDataSource;
import com.fz.module.maincourse.data.source.remote.MainCourseRemoteDataSource;

public class DataInjection {
    public static MainCourseRepository provideRepository() {
        return MainCourseRepository.getInstance(MainCourseRemoteDataSource.getInstance(), MainCourseLocalDataSource.getInstance());
    }

    public static BaseSchedulerProvider provideSchedulerProvider() {
        return SchedulerProvider.getInstance();
    }

}
