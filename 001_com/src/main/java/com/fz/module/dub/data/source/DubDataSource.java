/*
 * Declares the course-list loading contract, which returns one page of a channel's courses as an
 * RxJava Single wrapped in a Response.
 */
package com.fz.module.dub.data.source;

import com.fz.module.dub.data.Response;
import com.fz.module.dub.data.entity.CourseEntity;

import io.reactivex.Single;

import java.util.List;

public interface DubDataSource {
    Single<Response<List<CourseEntity>>> loadCourses(String channelId, int page, int log, String sort);
}
