/*
 * Holds a well-pronounced word and its Youdao translation, with US phonetic, meaning and word
 * text.
 */
package refactor.business.dub.model.bean;

import com.google.gson.annotations.SerializedName;

import refactor.common.base.FZBean;

public class FZGoodWord implements FZBean{
    /**
     * The JSON key is "char", a Java keyword, so it is bound to value.
     */
    @SerializedName("char")
    public String value;
    public YoudaoTrans youdao_trans;

    public class YoudaoTrans implements FZBean {
        public String usphonetic;
        public String meaning;
        public String word;
    }
}
