package com.fz.module.storage.courseTitle;

import java.util.List;

/**
 * Storage of the course titles a user follows; the app supplies the implementation.
 */
public interface ICourseTitleDao {

    List<DbCourseTitle> getCourseTitles(String userId);

    void saveCourseTitles(List<DbCourseTitle> courseTitles);
}
