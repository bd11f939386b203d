/*
 * Adds a collect id to the home course type so courses can be handled through FZICollection.
 */
package refactor.business.me.collection.model.bean;

import refactor.business.main.model.bean.FZHomeWrapper;

/**
 * 文件描述：课程
 */
public class FZCollectionCourse extends FZHomeWrapper.Course implements FZICollection {

    public int collect_id;
    @Override
    public int getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(int collect_id) {
        this.collect_id = collect_id;
    }

    @Override
    public long getCreate_time() {
        // The inherited create_time is a numeric string; a null or non-numeric value makes
        // Long.parseLong throw NumberFormatException.
        return Long.parseLong(create_time);
    }

}
