/*
 * Server payload for one textbook: a header with title, cover, unit heading and added flag, plus a
 * list of units.
 */
package com.fz.module.syncpractice.data.entity;

import com.fz.module.syncpractice.data.IKeep;

import java.util.List;

/**
 * A textbook's header and its first units.
 */
public class BookDetailEntity implements IKeep {
    public DetailEntity book_detail;
    public List<UnitEntity> unit_list;

    public static class DetailEntity implements IKeep {
        public String title;
        public String pic;
        public String unit_title;
        public int is_added;

        /**
         * Only the value 1 counts as added; 0, or a field left at its default, reads as not added.
         */
        public boolean isAdded() {
            return is_added == 1;
        }
    }

    public static class UnitEntity implements IKeep {
        public String id;
        public String title;
        /** 0 learning, 1 completed. */
        public int learn_status;
        public int is_free;

        public boolean isFree() {
            return is_free == 1;
        }
    }
}
