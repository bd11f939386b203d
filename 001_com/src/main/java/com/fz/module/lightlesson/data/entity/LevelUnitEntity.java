/*
 * Lists a level's units with their lock state. The nested LevelEntity differs from the top-level
 * one: it holds sort as an int and adds a description picture.
 */
package com.fz.module.lightlesson.data.entity;

import com.fz.module.lightlesson.data.IKeep;

import java.util.List;

public class LevelUnitEntity implements IKeep {

    public LevelEntity level;
    public List<UnitEntity> units;


    public static class LevelEntity implements IKeep {
        public String id;
        public String name;
        public String desc_pic;
        public int sort;
    }

    public static class UnitEntity implements IKeep {
        public String id;
        public String name;
        public String description;
        public int lock;

        /**
         * A unit is locked only when lock equals 1.
         */
        public boolean isLock() {
            return lock == 1;
        }
    }

}
