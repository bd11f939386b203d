package com.fz.module.maincourse.data.source;

import com.fz.module.maincourse.data.source.local.IMainCourseLocalDataSource;
import com.fz.module.maincourse.data.source.remote.IMainCourseRemoteDataSource;

/**
 * 课程数据源
 */

public interface MainCourseDataSource extends IMainCourseLocalDataSource, IMainCourseRemoteDataSource {

}
