/*
 * Mutable holder for one exercise question. It holds an id, an integer type code, the word, its
 * Vocabulary and a BaseSubject stem, plus correct, mastered and reported flags that callers set.
 * getExerciseType turns the type code into a display label.
 */
package com.fz.module.wordbook.common.question;

import com.fz.module.common.data.IKeep;
import com.fz.module.wordbook.common.bean.Vocabulary;
import com.fz.module.wordbook.common.subject.BaseSubject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BaseQuestion implements IKeep {
    private String id;
    /**
     * Type code read by getExerciseType; only 1, 3, 5, 8 and 10 have named labels.
     */
    private int type;
    private String word;
    private Vocabulary vocabulary;
    private BaseSubject subject;
    private boolean isCorrect;     // 是否正确
    private boolean isMaster;      // 是否已掌握
    private boolean isReport;      // 是否已上报

    /**
     * Maps type codes 1, 3, 5, 8 and 10 to fixed Chinese labels. Any other code falls to the
     * default, so type 4 yields 未知(4).
     */
    public String getExerciseType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17095, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        switch (type) {
            case 1:
                return "英文选中文";
            case 3:
                return "听音选意";
            case 5:
                return "中文选英文";
            case 8:
                return "单词挖空";
            case 10:
                return "单词拼写";
            default:
                return "未知" + "(" + type + ")";
        }
    }

    public String getId() {
        return id;
    }

    public BaseSubject getSubject() {
        return subject;
    }

    public int getType() {
        return type;
    }

    public Vocabulary getVocabulary() {
        return vocabulary;
    }

    public String getWord() {
        return word;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public boolean isMaster() {
        return isMaster;
    }

    public boolean isReport() {
        return isReport;
    }

    public void setCorrect(boolean correct) {
        isCorrect = correct;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaster(boolean master) {
        isMaster = master;
    }

    public void setReport(boolean report) {
        isReport = report;
    }

    public void setSubject(BaseSubject subject) {
        this.subject = subject;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVocabulary(Vocabulary vocabulary) {
        this.vocabulary = vocabulary;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Static hook given to PatchProxy by getExerciseType. When a patch reports isSupported, its
     * string replaces the switch result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
