/*
 * Copies the launching intent's extras into a WarmUpEndActivity for AptIntent. The generic bind
 * casts its argument and delegates to the typed overload, which reads testQuestion from the key
 * "extra".
 */
package refactor.business.learnPlan.learnPlanTest.warmUp;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.learnPlan.learnPlanTest.TestQuestionData;

public final class WarmUpEndActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 34491, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Throws ClassCastException if the object is not a WarmUpEndActivity.
        bind((WarmUpEndActivity) obj);
    }

    public void bind(WarmUpEndActivity warmUpEndActivity) {
        if (PatchProxy.proxy(new Object[]{warmUpEndActivity}, this, changeQuickRedirect, false, 34490, new Class[]{WarmUpEndActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = warmUpEndActivity.getIntent().getExtras();
        // An intent without extras leaves testQuestion untouched.
        if (extras == null) {
            return;
        }
        if (extras.containsKey("extra")) {
            // A value of another type under "extra" throws ClassCastException here; a missing key
            // keeps the previous value.
            warmUpEndActivity.testQuestion = (TestQuestionData) extras.get("extra");
        }
    }
}
