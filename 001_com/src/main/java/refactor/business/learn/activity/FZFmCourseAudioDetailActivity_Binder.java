/*
 * Copies the launch extras of FZFmCourseAudioDetailActivity into its fields: the value under
 * "extra" becomes detail and "is_back_to_detail" becomes needRedirect. The untyped bind(Object)
 * only casts and delegates, so any other object type throws ClassCastException.
 */
package refactor.business.learn.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.learn.model.bean.FZFmCourseAudioDetail;

public final class FZFmCourseAudioDetailActivity_Binder implements Binder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object obj) {
        // When a hot patch is installed in changeQuickRedirect and reports that it supports this
        // method, the patched code has already run and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 33033, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind((FZFmCourseAudioDetailActivity) obj);
    }

    public void bind(FZFmCourseAudioDetailActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 33032, new Class[]{FZFmCourseAudioDetailActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = activity.getIntent().getExtras();
        // With no extras, both fields keep their defaults; the same is true for each key below
        // when that key is absent.
        if (extras == null) {
            return;
        }
        String detailKey = "extra";
        if (extras.containsKey(detailKey)) {
            activity.detail = (FZFmCourseAudioDetail) extras.get(detailKey);
        }
        String backKey = "is_back_to_detail";
        if (extras.containsKey(backKey)) {
            activity.needRedirect = (Boolean) extras.get(backKey);
        }
    }
}
