/*
 * Immutable row model for the practice-complete list, built from a PracticeEntity.WordEntity by
 * fromEntity and read by the row's data binding through its getters. hasMixtureId decides whether
 * a tapped row can fetch a word capsule, and hasError turns the raw error flag into a boolean.
 */
package com.fz.module.customlearn.practice.complete;

import com.fz.module.customlearn.data.entity.PracticeEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PracticeVocabulary {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Raw flag taken from the entity's is_error; hasError treats only 1 as true.
     */
    private final int error;
    private final int grasp;
    private final String hint;
    /**
     * The literal "0" marks a word without a capsule; see hasMixtureId.
     */
    private final String mixtureId;
    private final String translation;
    private final String word;

    public PracticeVocabulary(String id, String word, String translation, String mixId, String hint, int grasp, int isError) {
        this.word = word;
        this.translation = translation;
        this.mixtureId = mixId;
        this.hint = hint;
        this.grasp = grasp;
        this.error = isError;
    }

    public int getError() {
        return error;
    }

    public int getGrasp() {
        return grasp;
    }

    public String getHint() {
        return hint;
    }

    public String getTranslation() {
        return translation;
    }

    public String getMixtureId() {
        return mixtureId;
    }

    public String getWord() {
        return word;
    }

    public boolean hasMixtureId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3515, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Only the exact string "0" counts as missing. For example, "0" gives false, "123" gives
        // true, and null also gives true because "0".equals(null) is false.
        return !"0".equals(this.mixtureId);
    }

    public boolean hasError() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3514, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Only the value 1 counts. For example, 0, 2 and -1 all give false.
        return getError() == 1;
    }

    /**
     * entity must be non-null, since its fields are read directly.
     */
    public static PracticeVocabulary fromEntity(PracticeEntity.WordEntity entity, boolean removeGraspSpace) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Byte(removeGraspSpace ? (byte) 1 : (byte) 0)}, (Object) null, changeQuickRedirect, true, 3516, new Class[]{PracticeEntity.WordEntity.class, Boolean.TYPE}, PracticeVocabulary.class);
        if (result.isSupported) {
            return (PracticeVocabulary) result.result;
        }
        // Maps translate to translation, mixture_id to mixtureId and is_error to error, keeping
        // every value as given.
        return new PracticeVocabulary(entity.id, entity.word, entity.translate, entity.mixture_id, entity.hint, entity.grasp, entity.is_error);
    }
}
