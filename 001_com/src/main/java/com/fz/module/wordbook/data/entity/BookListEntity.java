/*
 * Book catalogue response. Books arrive in three places: the hot list, the user's plan list, and
 * typed sections. Each TypeBookEntity holds books in type_list and publisher groups in
 * change_type_list, and each of those groups carries its own publish_list. All three places use
 * the same BookEntity shape.
 */
package com.fz.module.wordbook.data.entity;

import com.fz.module.common.data.IKeep;

import java.util.List;

public class BookListEntity implements IKeep {
    public String id;
    public String title;
    public int is_hot;
    public int mine;
    /**
     * 热门列表
     */
    public List<BookEntity> hot_list;
    /**
     * 我的学习计划
     */
    public List<BookEntity> my_plan_list;
    /**
     * 全部课程
     */
    public List<TypeBookEntity> list;

    /**
     * One catalogue section; change_publish and type are int codes whose values are not defined
     * here.
     */
    public static class TypeBookEntity implements IKeep {
        public String type_title;
        public int change_publish;
        public int type;
        public List<BookEntity> type_list;
        public List<PublishEntity> change_type_list;
    }

    /**
     * Publisher group inside a section; is_choose is an int flag and publish_id matches
     * BookEntity.publish_id.
     */
    public static class PublishEntity implements IKeep {
        public String publish_title;
        public int is_choose;
        public String publish_id;
        public List<BookEntity> publish_list;
    }

    /**
     * Book entry shared by the hot, plan and section lists.
     */
    public static class BookEntity implements IKeep {
        public String id;
        public String publish_id;
        public String title;
        public String image;
        /**
         * 单词量
         */
        public int words_num;
        public int level;
        /**
         * A String, separate from the int words_num above, so it needs parsing before arithmetic.
         */
        public String total_words_num;
        /**
         * 学习人数
         */
        public String learn_num;
        /**
         * 是否正在学习：0-否；1-是
         */
        public int is_learn;
        /**
         * 是否加入学习列表：0-否；1-是
         */
        public int is_add;
        /**
         * 课本类型: 0-词汇量；1-匹配方式
         */
        public int type;

        public int is_finish;

        public int join_num;
    }
}
