package com.fz.module.syncpractice.data.entity;

import com.fz.module.syncpractice.data.IKeep;

import java.util.List;

/**
 * A lesson of a unit: lesson_type 1 is a normal lesson, 2 a unit test.
 */
public class LessonEntity implements IKeep {
    public String lesson_id;
    public String lesson_title;
    public int lesson_star;
    public int lesson_type;
    public String show_id;
    public List<PartEntity> lesson_part;

    public static class PartEntity implements IKeep {
        public String part_id;
        public int part_type;
        public int exercise_num;
        public int is_finish;

        public boolean isFinish() {
            return is_finish == 1;
        }
    }
}
