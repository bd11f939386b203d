package com.fz.module.lightlesson.lessonHome;

/**
 * Graduation entry of the lesson home list.
 */
public class LessonHomeFinishVH {

    public static class LessonHomeFinish {
        private String webUrl;

        public String getWebUrl() {
            return webUrl;
        }
    }
}
