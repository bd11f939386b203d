/*
 * Sentence and score pair for upload, with an int id.
 */
package refactor.business.schoolClass.model.bean;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZUploadSentence implements FZBean,Serializable {

    public String sentence;         // 句子
    public String score;            // 分数
    public int id;

    /**
     * "Hi" scored "90" gives "Hi:90"; a null field appears as "null".
     */
    public String getJson() {
        return sentence + ":" + score;
    }
}
