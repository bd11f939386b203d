/*
 * Holds one textbook publisher's id and name, with the grades it offers, each grade being an id
 * and name pair.
 */
package com.fz.module.syncpractice.data.entity;

import com.fz.module.syncpractice.data.IKeep;

import java.util.List;

/**
 * A textbook publisher (version) with its grades.
 */
public class AddBookEntity implements IKeep {
    public String id;
    public String name;
    public List<GradeEntity> grades;

    public static class GradeEntity implements IKeep {
        public String id;
        public String name;
    }
}
