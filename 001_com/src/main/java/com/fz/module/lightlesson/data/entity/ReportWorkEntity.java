/*
 * Carries a score report for one exercise. type decides the content kind: TYPE_FOLLOW_UP for an
 * audio take, described by FollowUpContent, or TYPE_DUB for a dub work, described by DubContent.
 */
package com.fz.module.lightlesson.data.entity;

import com.fz.module.lightlesson.data.IKeep;

/**
 *作品评分
 */

public class ReportWorkEntity implements IKeep{
    /**
     * These are the values expected in type, but the constructor stores any int without checking
     * it.
     */
    public static final int TYPE_FOLLOW_UP = 1;
    public static final int TYPE_DUB = 2;
    /**
     * id
     */
    public String exercise_id;
    /**
     * 内容,follow_up_content或者 dub_content
     */
    public String content;

    /**
     * 类型
     */
    public int type;

    /**
     * 分数
     */
    public int score;

    /**
     * Stores its arguments as given. content is a String, so the caller must turn a
     * FollowUpContent or DubContent into text first.
     */
    public ReportWorkEntity(String exercise_id, String content, int type, int score) {
        this.exercise_id = exercise_id;
        this.content = content;
        this.type = type;
        this.score = score;
    }

    public static class FollowUpContent implements IKeep{

        /**
         * 音频
         */
        public String audio;
        /**
         * 时长
         */
        public int audio_time;

        public FollowUpContent(String audio, int audio_time) {
            this.audio = audio;
            this.audio_time = audio_time;
        }
    }

    public static class DubContent implements IKeep{

        /**
         * 作品id
         */
        public String show_id;

        public DubContent(String show_id) {
            this.show_id = show_id;
        }
    }
}
