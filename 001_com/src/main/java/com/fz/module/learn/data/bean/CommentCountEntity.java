package com.fz.module.learn.data.bean;

import com.fz.module.learn.data.IKeep;

/**
 * The number of new comments on a course.
 */
public class CommentCountEntity implements IKeep {

    private String count;

    public String getCount() {
        return count;
    }
}
