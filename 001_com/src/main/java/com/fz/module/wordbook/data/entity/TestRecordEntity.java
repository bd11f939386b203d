/*
 * One past test, counting answered questions and correct answers. use_time is in seconds while
 * create_time is in milliseconds, so convert before comparing or formatting them together.
 */
package com.fz.module.wordbook.data.entity;

import com.fz.module.common.data.IKeep;

/**
 * Describe 测试记录
 */
public class TestRecordEntity implements IKeep {
    public String id;
    public String uid;
    public String title;
    /**
     * 测试所用的课本id
     */
    public String book_id;
    /**
     * 测试所用的课本单词数
     */
    public int words_num;
    /**
     * 答题数量
     */
    public int exam_num;
    /**
     * 答对的数量
     */
    public int right_exam_num;
    /**
     * 使用时长(秒)
     */
    public int use_time;
    /**
     * 创建时间（毫秒）
     */
    public long create_time;
}
