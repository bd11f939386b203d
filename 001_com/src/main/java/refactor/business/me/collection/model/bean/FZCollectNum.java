/*
 * Plain counts per content kind; two of them are strings, so callers must parse them before doing
 * arithmetic.
 */
package refactor.business.me.collection.model.bean;

import refactor.common.base.FZBean;

/**
 * 文件描述：收藏数量
 */
public class FZCollectNum implements FZBean {

    public int weekly_column;
    public int course;
    public int album;
    public int audio;

    public String dub_collect;

    public String dub_create;

    public int record_video;
}
