/*
 * Holds one category with an id, a title and a parent id, and its child categories in child_list,
 * each with the same three fields.
 */
package com.fz.ugc.model.bean;

import java.util.List;

public class NatureListBean implements IKeep{

    public String id;
    public String title;
    public String pid;
    public List<Child> child_list;

    public class Child implements IKeep{
        public String id;

        public String title;

        public String pid;
    }
}
