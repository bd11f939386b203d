/*
 * Holds a word lookup result (error code, queried word, phonetic and explanation list) and
 * converts it into a TranslateWordEntity, with empty strings filling in any missing parts.
 */
package com.fz.module.dub.data.entity;

import com.fz.module.dub.data.IKeep;

import java.util.List;

public class YouDaoWordEntity implements IKeep {

    public int errorCode;
    public String query;
    public YouDaoBasic basic;

    public static class YouDaoBasic implements IKeep {
        public String phonetic;
        public List<String> explains;
    }

    public String getExplains() {
        if (basic != null && basic.explains != null && basic.explains.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String explain : basic.explains) {
                // Each entry ends with a newline, so explanations a and b give a, newline, b,
                // newline; no basic block or an empty list gives an empty string.
                sb.append(explain).append("\n");
            }
            return sb.toString();
        }
        return "";
    }

    public String getPhonetic() {
        return basic != null && basic.phonetic != null ? basic.phonetic : "";
    }

    public TranslateWordEntity getTranslateWordEntity(){
        TranslateWordEntity entity=new TranslateWordEntity();
        entity.word=query;
        entity.meaning=getExplains();
        entity.usphonetic=getPhonetic();
        return entity;
    }
}
