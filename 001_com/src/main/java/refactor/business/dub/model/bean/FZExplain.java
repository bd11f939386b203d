/*
 * Holds a list of word explanations, each with an id, phonetic symbols, a brief meaning and a
 * picture string.
 */
package refactor.business.dub.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZExplain implements FZBean {
    public List<Phonetic> explains;

    public class Phonetic implements FZBean {
        public String id;
        public String ssound_dict;        // 音标
        public String brief_content;      // 释义
        public String pronun_pic;
    }
}
