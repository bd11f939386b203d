package com.fz.module.lightlesson.data.entity;

import com.fz.module.lightlesson.data.IKeep;

import java.util.List;

/**
 * 照片动态影片互动
 */
public class VideoStudyDataEntity implements IKeep {

    /**
     * class_id 302
     * id 653
     * title test3
     * interactive_list [{"type": "1","title": "test3","content": "当前词：apple","pic": "","video": "","audio": "","options": [{"option": "tapweb","correct": 0}, {"option": "webtap", "correct": 0}, {"option": "appletap","correct": 1}, {"option": "tapapple","correct": 0}]}]
     */
    public String class_id;
    /**
     * interactive_list may hold the choose, follow and video-picture types, told apart by
     * VideoExerciseEntity.type.
     */
    public String video;
    public String id;
    public String title;
    public String double_subtitle_file;
    public List<VideoExerciseEntity> interactive_list;

    public static class VideoExerciseEntity implements IKeep {
        /**
         * These constants match the values of the type field below. show_type has no constants.
         */
        public static final int TYPE_CHOOSE = 1;
        public static final int TYPE_FOLLOW = 2;
        public static final int TYPE_VIDEO_PIC = 3;
        public String title;
        public String content;
        public String audio;
        public String video;
        public String pic;
        /**
         * 互动类型 1-选择 2-跟读 3-视频图片
         */
        public int type;
        /**
         * 展示类型 1-文档 2-图片 3-视频 4-音频
         */
        public int show_type;
        /**
         * 发生时间
         */
        public int time;
        /**
         * 选项
         */
        public List<VideoExerciseOptionEntity> options;

    }

    public static class VideoExerciseOptionEntity implements IKeep {
        /**
         * option : tapweb
         * correct : 0
         */
        public String option;

        /**
         * correct is 1 for the right option and 0 otherwise, as in the sample data above.
         */
        public int correct;

        /**
         * status is local state only: it has no public field name and is set through setStatus, so
         * it is not filled from the data.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
