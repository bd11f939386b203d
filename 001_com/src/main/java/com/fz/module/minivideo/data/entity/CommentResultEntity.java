/*
 * Carries the comment_id and audio values returned after a comment is posted.
 */
package com.fz.module.minivideo.data.entity;

import com.fz.module.common.data.IKeep;

public class CommentResultEntity implements IKeep {

    public String comment_id;
    public String audio;
}
