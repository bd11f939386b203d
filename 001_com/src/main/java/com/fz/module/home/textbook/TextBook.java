/*
 * Holds one textbook for the textbook grid: public fields read through the course-video getters. A
 * textbook is never free or selectable and has no description. A learningStatus of 1 marks it as
 * being learned, and TextBookManagerPresenter turns that, or an updateStatus of -2, into a status
 * label.
 */
package com.fz.module.home.textbook;

import com.fz.module.home.common.bean.BaseCourseVideo;

/**
 * 教材
 *
 */

public class TextBook extends BaseCourseVideo{

    public String title;
    public String coverUrl;
    public String subtitle;
    public String author;
    public int count;
    public int updateStatus; //-2:正在更新之中
    public int learningStatus; //1:学习中

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getCoverUrl() {
        return coverUrl;
    }

    @Override
    public boolean isFree() {
        return false;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getAuthor() {
        return author;
    }

    @Override
    public int getCount() {
        return count;
    }

    public boolean isLearning() {
        return learningStatus == 1;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }
}
