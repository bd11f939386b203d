/*
 * Word practice result: word text, score and phonetic, all as strings.
 */
package refactor.business.schoolClass.model.bean;

import refactor.common.base.FZBean;

public class FZVoicePracticeBean implements FZBean {
    public String word;//单词文本
    public String score;//分数
    public String usphonetic;//音标
}
