/*
 * Holds one reviewed word for the review-complete list: its word, translation, grasp flag, integer
 * error flag and hint. fromBean maps an entity bean into it, and isError turns the integer flag
 * into a boolean. Each non-getter method first asks PatchProxy whether a patch supplies the result
 * and runs its own body only when none does.
 */
package com.fz.module.customlearn.reviewComplete;

import com.fz.module.customlearn.data.entity.ReviewCompleteEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ReviewComplete {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final String word;
    private final String translate;
    /**
     * The "0" default never survives, because the constructor always overwrites it with the
     * caller's value, which can be null.
     */
    private String grasp = "0"; //是否掌握了这个单词1掌握 0未掌握
    private final int isError;
    private final String hint;

    public int getIsError() {
        return isError;
    }

    public String getGrasp() {
        return grasp;
    }

    public String getHint() {
        return hint;
    }

    public String getTranslate() {
        return translate;
    }

    public String getWord() {
        return word;
    }

    /**
     * wordId and unitId are accepted but not stored, so nothing built from them can be read back.
     */
    public ReviewComplete(String wordId, String word, String translate, String unitId, String grasp, int isError, String hint) {
        this.word = word;
        this.translate = translate;
        this.grasp = grasp;
        this.isError = isError;
        this.hint = hint;
    }

    public boolean isError() {
        // When a patch reports it supports this method, the patch's boolean is returned in place
        // of the body.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3700, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            // Only exactly 1 counts as an error: 0, 2 or -1 all give false.
            return getIsError() == 1;
        }
    }

    public static ReviewComplete fromBean(ReviewCompleteEntity.WordListBean bean) {
        // Static method, so the proxy gets no target instance and is told the call is static.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true, 3702, new Class[]{ReviewCompleteEntity.WordListBean.class}, ReviewComplete.class);
        if (proxyResult.isSupported) {
            return (ReviewComplete) proxyResult.result;
        } else {
            // bean must be non-null. Its mixture id goes into the unitId parameter, which is then
            // dropped.
            return new ReviewComplete(bean.getId(),
                    bean.getWord(),bean.getTranslate(),bean.getMixture_id(),
                    bean.getGrasp(), bean.getIs_error(),
                    bean.getHint());
        }
    }
}
