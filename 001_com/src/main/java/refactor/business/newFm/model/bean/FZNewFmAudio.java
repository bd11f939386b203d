/*
 * Holds one module of the new FM listing as parsed fields: its title, picture, tab, module kind
 * and display type, plus the audio entries it contains. The nested AudioBean describes one audio
 * entry that can be reported as an exposed item, and its isNeedBuy check turns the price string
 * into a yes or no about payment.
 */
package refactor.business.newFm.model.bean;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import java.util.List;

import refactor.common.base.FZBean;

/**
 * 新的fm列表的完整结构
 */

public class FZNewFmAudio implements FZBean {

    /**
     * Possible values for the module field; nothing in this class compares against them.
     */
    public static final String MODULE_NEW = "new";
    public static final String MODULE_TOP = "top";
    public static final String MODULE_SPECIAL_COLUMN = "special_column";

    public String title;
    public String pic;
    public String tab_id;
    public String module;
    public String show_type;
    public List<AudioBean> audio_list;

    public List<AudioBean> getAudio_list() {
        return audio_list;
    }

    public String getModule() {
        return module;
    }

    public String getPic() {
        return pic;
    }

    public String getShow_type() {
        return show_type;
    }

    public String getTab_id() {
        return tab_id;
    }

    public String getTitle() {
        return title;
    }

    public void setAudio_list(List<AudioBean> audio_list) {
        this.audio_list = audio_list;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public void setTab_id(String tab_id) {
        this.tab_id = tab_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class AudioBean extends OnItemExposeListener.BaseExposeItem implements FZBean {

        public String id; // 音频id
        public String title; // 期名
        public String pic; // 封面
        public String sub_title;
        public String type;
        public String cid;
        public String eps;  // 集数
        /**
         * Kept as a string that defaults to "0", so an entry whose views is never assigned still
         * parses as 0 in FZSingleFmWrapper.mapper.
         */
        public String views = "0"; // 播放量
        public int objectIndex;
        public boolean isFirst;
        public String is_vip;
        public String audio_price;
        public String audio_vip_price;
        public String buy_times;

        public AudioBean() {
        }

        /**
         * True only when audio_price parses as a number above zero; a null, empty or non-numeric
         * price is caught and counts as free, so "0" and "abc" both give false.
         */
        public boolean isNeedBuy() {
            try {
                return Float.parseFloat(audio_price) > 0;
            } catch (Exception e) {
                return false;
            }
        }
    }
}
