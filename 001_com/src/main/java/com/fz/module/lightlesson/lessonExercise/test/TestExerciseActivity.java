/*
 * Hosts one TestExerciseFragment, sets a white immersive status bar and the shared sound helper,
 * and connects a TestExercisePresenter to that fragment with fixed ids. The presenter is built
 * after super.onCreate from the fragment field inherited from SingleFragmentActivity, which
 * createFragment fills through createTestExerciseFragment. The sound helper is set up in onCreate
 * and released in onDestroy, so any sound use must fall between the two. Back presses go to the
 * fragment instead of the default handling.
 */
package com.fz.module.lightlesson.lessonExercise.test;

import android.graphics.Color;
import android.os.Bundle;

import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.lessonExercise.BaseLessonExerciseContract;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.lightlesson.utils.SoundHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TestExerciseActivity extends SingleFragmentActivity {
    /**
     * Robust hot-patch hook: when a patch for one of this class's method ids is loaded, PatchProxy
     * reports isSupported, the patched code runs, and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10127, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        LightLessonUtils.setupActivity(this);

        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0F);

        // Shared singleton; it is bound to this activity here and released in onDestroy.
        SoundHelper.getInstance().init(this);

        // The fragment is cast to the contract view, and course id "20", lesson id "81", lesson
        // type "1" and autoSubmit true are passed unchanged to BaseLessonExercisePresenter.
        new TestExercisePresenter((BaseLessonExerciseContract.View) fragment
                , DataInjection.provideRepository()
                , DataInjection.provideSchedulerProvider()
                , "20", "81", "1", true);
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10130, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Released after super.onDestroy, which ends the sound helper's use for this activity.
        SoundHelper.getInstance().release();
    }

    @Override
    public BaseFragment createFragment() {
        // Delegates to createTestExerciseFragment, so either method can be patched to supply
        // another fragment.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10131, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        return createTestExerciseFragment();
    }

    public TestExerciseFragment createTestExerciseFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10128, new Class[0], TestExerciseFragment.class);
        if (result.isSupported) {
            return (TestExerciseFragment) result.result;
        }
        return new TestExerciseFragment();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so closing depends on the fragment's handling. The
        // cast relies on the hosted fragment being the TestExerciseFragment that
        // createTestExerciseFragment returns.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10129, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((TestExerciseFragment) fragment).onBackPressed();
    }
}
