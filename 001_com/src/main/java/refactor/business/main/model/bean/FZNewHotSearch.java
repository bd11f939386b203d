/*
 * Search hot words split into five category lists, all of the same HotWord shape; nothing is
 * computed here, and acting on jump_type, type and url is left to the caller.
 */
package refactor.business.main.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZNewHotSearch implements FZBean {

    public static class HotWord implements FZBean{
        public String tyid; // 专辑id
        public String keyword;
        public String jump_type; //0/空：原有逻辑 1：跳转url逻辑
        public String type; //h5链接跳转类型
        public String url; // 对应跳转类型的链接
    }



    /**
     * 专辑词
     */
    public List<HotWord> unite;

    /**
     * 声音精选词
     */
    public List<HotWord> audio;

    /**
     * 视频精选词
     */
    public List<HotWord> video;

    /**
     * 轮播词
     */
    public List<HotWord> srt;

    /**
     * 微课词
     */
    public List<HotWord> mini_course;
}
