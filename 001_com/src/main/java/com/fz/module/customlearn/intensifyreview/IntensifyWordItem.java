/*
 * A value for one word row, built from an IntensifyWordsEntity by mapper and read through getters
 * by the row binding, the view holder and masterWord. It exposes no setters. It is Serializable,
 * and the fragment hands a list of these items to the dependence's review call.
 */
package com.fz.module.customlearn.intensifyreview;

import com.fz.module.common.data.IKeep;
import com.fz.module.customlearn.data.entity.IntensifyWordsEntity;
import com.fz.module.customlearn.targetvocabulary.VocabularyStatus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class IntensifyWordItem implements Serializable, IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String id;
    private String word;
    private String phonetic;
    private String translate;
    private boolean isNeedReview;
    private int mastery;
    /**
     * May be null; mapper copies whatever status it is given, and the view model passes null.
     */
    private VocabularyStatus status;

    public IntensifyWordItem(String id, String word, String phonetic, String translate, boolean isNeedReview, int mastery, VocabularyStatus status) {
        this.id = id;
        this.word = word;
        this.phonetic = phonetic;
        this.translate = translate;
        this.isNeedReview = isNeedReview;
        this.mastery = mastery;
        this.status = status;
    }

    /**
     * Copies the entity's fields one to one with two exceptions. intensify becomes isNeedReview,
     * which is true only when intensify equals 1, so 0 or 2 give false. grasp becomes mastery.
     * entity must be non-null.
     */
    public static IntensifyWordItem mapper(IntensifyWordsEntity entity, VocabularyStatus status) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity, status}, null, changeQuickRedirect, true, 3253, new Class[]{IntensifyWordsEntity.class, VocabularyStatus.class}, IntensifyWordItem.class);
        if (proxy.isSupported) {
            return (IntensifyWordItem) proxy.result;
        }
        return new IntensifyWordItem(
                entity.id,
                entity.word,
                entity.phonetic,
                entity.translate,
                entity.intensify == 1,
                entity.grasp,
                status
        );
    }

    public String getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getTranslate() {
        return translate;
    }

    public boolean isNeedReview() {
        return isNeedReview;
    }

    public int getMastery() {
        return mastery;
    }

    public VocabularyStatus getStatus() {
        return status;
    }
}
