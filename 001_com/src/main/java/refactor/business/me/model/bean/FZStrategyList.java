/*
 * Holds one album's id, title, cover, description, creation time and learner count. Its getters
 * use names that differ from the fields: for example, getCover returns strate_pic and
 * getLearnCount returns strate_view.
 */
package refactor.business.me.model.bean;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.base.FZBean;

/**
 * 专辑列表
 */
public class FZStrategyList implements FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String album_id;// 专辑id
    private String strate_title;// 专辑名称
    private String strate_pic;// 专辑封面
    private String strate_desc;// 专辑描述
    private long create_time;// 专辑创建时间
    private int strate_view;// 学习人数

    public FZStrategyList() {

    }

    public String getId() {
        return album_id;
    }

    public String getName() {
        return strate_title;
    }

    public String getCover() {
        return strate_pic;
    }

    public String getIntroduce() {
        return strate_desc;
    }

    public int getLearnCount() {
        return strate_view;
    }
}
