/*
 * Holds a dictionary lookup reply: its errorCode, the queried word, and a basic block with a
 * phonetic and explanations. getTranslateWordEntity copies the query, the joined explanations and
 * the phonetic into a new TranslateWordEntity.
 */
package com.fz.module.customlearn.data.entity;

import com.fz.module.common.data.IKeep;

import java.util.List;

public class YouDaoWordEntity implements IKeep {
    public int errorCode;
    public YouDaoBasic basic;
    public String query;

    /**
     * Appends each explanation followed by a newline, so ["n. year", "n. age"] gives "n. year\nn.
     * age\n" with a trailing newline; a null basic or an empty or null list gives "".
     */
    public String getExplains() {
        if (basic != null && basic.explains != null && basic.explains.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (String explain : basic.explains) {
                builder.append(explain);
                builder.append("\n");
            }
            return builder.toString();
        }
        return "";
    }

    public String getPhonetic() {
        // Falls back to "" so the built entity gets an empty phonetic rather than null.
        if (basic != null && basic.phonetic != null) return basic.phonetic;
        return "";
    }


    public TranslateWordEntity getTranslateWordEntity() {
        TranslateWordEntity translateWordEntity = new TranslateWordEntity();
        // Copied as is, so word is null when query is null.
        translateWordEntity.word = query;
        translateWordEntity.meaning = getExplains();
        translateWordEntity.usphonetic = getPhonetic();
        return translateWordEntity;
    }

    public static class YouDaoBasic {
        public String phonetic;
        public List<String> explains;
    }
}
