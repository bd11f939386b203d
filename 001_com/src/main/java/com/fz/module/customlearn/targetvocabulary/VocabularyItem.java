/*
 * Holds one row of a target word list as read-only values. Each row is built from a
 * TargetVocabularyEntity by fromEntity and bound into a list item view. The status does not come
 * from the entity; it comes from the list the row was requested for.
 */
package com.fz.module.customlearn.targetvocabulary;

import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.data.entity.TargetVocabularyEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 目标下词汇Vo类（M）
 */
public class VocabularyItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String id;
    private String word;
    private String phonetic;
    private String translate;
    /**
     * True only when the entity's intensify field is 1.
     */
    private boolean intensify;
    /**
     * Mastery value that the list item shows for LEARNING rows.
     */
    private int grasp;
    private VocabularyStatus status;//当前单词状态
    private String mixtureId;//词汇包ids

    public VocabularyItem(String id, String word, String phonetic, String translate, boolean intensify, int grasp, VocabularyStatus status, String mixtureId) {
        this.id = id;
        this.word = word;
        this.phonetic = phonetic;
        this.translate = translate;
        this.intensify = intensify;
        this.grasp = grasp;
        this.status = status;
        this.mixtureId = mixtureId;
    }

    public String getId() {
        return id;
    }

    public int getGrasp() {
        return grasp;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public VocabularyStatus getStatus() {
        return status;
    }

    public String getTranslate() {
        return translate;
    }

    public String getMixtureId() {
        return mixtureId;
    }

    public String getWord() {
        return word;
    }

    public boolean hasMixtureId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3767, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Two cases count as having no word package: text that FZUtils.isTextEmpty reports as
        // empty, and the literal "0". Any other text, such as "12", counts as one.
        return !FZUtils.isTextEmpty(mixtureId) && !"0".equals(mixtureId);
    }

    public boolean isIntensify() {
        return intensify;
    }

    public static VocabularyItem fromEntity(TargetVocabularyEntity vocabularyEntity, VocabularyStatus status) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vocabularyEntity, status}, null, changeQuickRedirect, true, 3768, new Class[]{TargetVocabularyEntity.class, VocabularyStatus.class}, VocabularyItem.class);
        if (result.isSupported) {
            return (VocabularyItem) result.result;
        }
        // Only intensify is converted, with 1 becoming true and any other value false. The other
        // fields are copied as they are, and mixture_id becomes mixtureId.
        return new VocabularyItem(vocabularyEntity.id,
                vocabularyEntity.word,
                vocabularyEntity.phonetic,
                vocabularyEntity.translate,
                vocabularyEntity.intensify == 1,
                vocabularyEntity.grasp,
                status,
                vocabularyEntity.mixture_id);
    }

}
