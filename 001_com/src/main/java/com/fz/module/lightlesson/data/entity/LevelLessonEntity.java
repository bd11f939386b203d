/*
 * Lays out one level as a list of units, and each unit lists its day entries with lock, schedule,
 * star and purchase details for that lesson.
 */
package com.fz.module.lightlesson.data.entity;

import com.fz.module.lightlesson.data.IKeep;

import java.util.List;

public class LevelLessonEntity implements IKeep {

    public LevelEntity level;
    public List<UnitEntity> units;

    public static class UnitEntity implements IKeep {
        public String name;
        public List<DayInfoEntity> days;
    }

    public static class DayInfoEntity implements IKeep {

        /**
         * getIsLock and getIsTomorrow read these as booleans and treat only 1 as true; 0 or any
         * other number reads as false.
         */
        public int lock;
        public int is_tomorrow;
        public String achieve_stars;
        public String unit_id;
        public String title;
        public String level_id;
        public String class_name;
        public String create_time;
        public String class_id;
        public String finish_time;
        /**
         * Kept as text here, unlike LevelEntity.sort, which getLevel parses.
         */
        public String sort;

        /**
         * 是否開通預習權限
         */
        public String is_try_listen;
        /**
         * 是否復習課程
         */
        public String is_review;
        /**
         * 是否購買課程
         */
        public String is_buy;
        /**
         * 是否是今天的课
         */
        public String is_today;

        public boolean getIsTomorrow() {
            return is_tomorrow == 1;
        }

        public boolean getIsLock() {
            return lock == 1;
        }
    }
}
