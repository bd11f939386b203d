/*
 * Holds a tree of plan options; each node has an id, a title and a parent id pid, and ItemEntity
 * nests the same shape to any depth.
 */
package com.fz.module.customlearn.data.entity;

import com.fz.module.common.data.IKeep;

import java.util.List;

public class LearnPlanOptionEntity implements IKeep {
    public String id;
    public String title;
    public String pid;

    public List<ItemEntity> children;

    public static class ItemEntity implements IKeep{
        public String id;
        public String title;
        public String pid;

        public List<ItemEntity> children;
    }


}
