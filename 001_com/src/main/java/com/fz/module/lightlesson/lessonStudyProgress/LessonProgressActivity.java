/*
 * Hosts the study-progress screen as a single fragment. A caller builds the launch Intent with
 * createIntent, whose extras carry precomputed totals, level, unit and course details. When the
 * base activity asks for its fragment, createProgressFragment reads those extras back into fields
 * and repacks them as fragment arguments. onCreate then builds a LessonProgressPresenter from the
 * base class's fragment (cast to the contract's View), the course id and the repository and
 * scheduler from DataInjection. Every method first asks the Robust PatchProxy hook and returns its
 * result instead when the proxy reports the call as supported.
 */
package com.fz.module.lightlesson.lessonStudyProgress;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.DataInjection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LessonProgressActivity extends SingleFragmentActivity {

    /**
     * Static redirect handed to every PatchProxy.proxy call in this class; whether each original
     * method body runs depends on what the proxy reports for it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These "0" and empty defaults survive only when getIntent() returns null; with an Intent,
     * getStringExtra overwrites them and yields null for any key the Intent lacks.
     */
    private String totalDays = "0";
    private String totalSentence = "0";
    private String totalVocabulary = "0";
    private String totalMinutes = "0";
    private String totalStars = "0";
    private String vipDays = "0";
    private String minPaunchDay = "0";
    private String level = "";
    /**
     * Read with getIntExtra and a default of 0, so a missing extra shows as zero finished courses.
     */
    private int finishCourse;
    private String allCourse;
    private String unitName;
    private String unlockLessons;
    private String totalLessons;
    private String courseId;
    private String contentType;
    private boolean isCanRenewal;
    private String surplusLessons;
    private String keySpeakOutputs;

    /**
     * Each argument goes into an extra under a fixed key, and createProgressFragment reads the
     * same keys back, so renaming a key here without changing it there silently loses that value.
     * The course id is keyed "courseId" while the rest use snake_case keys.
     */
    public static Intent createIntent(Context context, String courseId, String total_days,
                                      String total_sentence, String total_vocabulary, String total_minutes, String total_stars, String vip_days,
                                      String min_paunch_day, String level, int finish_course, String all_course, String unit_name,
                                      String unlock_lessones, String total_lessones, String contentType, boolean isCanRenewal, String surplusLessons, String keySpeakOutputs) {
        // The proxy needs boxed arguments in parameter order: the int is wrapped as Integer and
        // the boolean as a Byte of 1 or 0, with the Class array listing Integer.TYPE and
        // Boolean.TYPE at the same positions; the receiver is null and the static flag true
        // because this method is static.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, courseId, total_days, total_sentence, total_vocabulary, total_minutes, total_stars, vip_days, min_paunch_day, level, new Integer(finish_course), all_course, unit_name, unlock_lessones, total_lessones, contentType, new Byte(isCanRenewal ? (byte) 1 : (byte) 0), surplusLessons, keySpeakOutputs}, null, changeQuickRedirect, true, 10274, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Integer.TYPE, String.class, String.class, String.class, String.class, String.class, Boolean.TYPE, String.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // The Intent targets this activity explicitly, so it can only launch this screen within
        // the app.
        Intent intent = new Intent(context, LessonProgressActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("total_days", total_days);
        intent.putExtra("total_sentence", total_sentence);
        intent.putExtra("total_vocabulary", total_vocabulary);
        intent.putExtra("total_minutes", total_minutes);
        intent.putExtra("total_stars", total_stars);
        intent.putExtra("vip_days", vip_days);
        intent.putExtra("min_paunch_day", min_paunch_day);
        intent.putExtra("level", level);
        intent.putExtra("finish_course", finish_course);
        intent.putExtra("all_course", all_course);
        intent.putExtra("unit_name", unit_name);
        intent.putExtra("unlock_lessones", unlock_lessones);
        intent.putExtra("total_lessones", total_lessones);
        intent.putExtra("total_lessones", total_lessones);
        // Stored as "content_type"; the fragment hides its level block when this value equals "1".
        intent.putExtra("content_type", contentType);
        intent.putExtra("is_can_renewal", isCanRenewal);
        intent.putExtra("surplus_lessons", surplusLessons);
        intent.putExtra("key_speak_outputs", keySpeakOutputs);
        return intent;
    }

    @Override
    public BaseFragment createFragment() {
        // Narrows nothing at runtime: the base class receives the LessonProgressFragment from
        // createProgressFragment, which also copies the Intent extras into this activity's fields.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10278, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        return createProgressFragment();
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10275, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No view setup of its own; only the base class's initViews runs.
        super.initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10276, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        //▼▼▼▼▼▼顶部状态栏隐藏，全屏展示▼▼▼▼▼▼
        SystemBarHelper.setStatusBarDarkMode(this);
        //▼▼▼▼▼▼改变顶部状态栏颜色▼▼▼▼▼▼
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0);
        // Without an Intent no course id is known, so no presenter is built; the status bar
        // styling above still applies.
        if (getIntent() == null) {
            return;
        }
        // The presenter is built with the value of the "courseId" extra, the same key createIntent
        // writes.
        courseId = getIntent().getStringExtra("courseId");
        // The new presenter is not stored in this activity; the cast requires the base class's
        // fragment to implement LessonProgressContact.View, which LessonProgressFragment does.
        new LessonProgressPresenter((LessonProgressContact.View) fragment, DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(), courseId);
    }

    public LessonProgressFragment createProgressFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10277, new Class[0], LessonProgressFragment.class);
        if (result.isSupported) {
            return (LessonProgressFragment) result.result;
        }
        // Extras replace the defaults only when an Intent exists; otherwise the "0" strings, the
        // empty level and the null fields are passed on to the fragment.
        if (getIntent() != null) {
            totalDays = getIntent().getStringExtra("total_days");
            totalSentence = getIntent().getStringExtra("total_sentence");
            totalVocabulary = getIntent().getStringExtra("total_vocabulary");
            totalMinutes = getIntent().getStringExtra("total_minutes");
            totalStars = getIntent().getStringExtra("total_stars");
            vipDays = getIntent().getStringExtra("vip_days");
            minPaunchDay = getIntent().getStringExtra("min_paunch_day");
            level = getIntent().getStringExtra("level");
            finishCourse = getIntent().getIntExtra("finish_course", 0);
            allCourse = getIntent().getStringExtra("all_course");
            unitName = getIntent().getStringExtra("unit_name");
            unlockLessons = getIntent().getStringExtra("unlock_lessones");
            totalLessons = getIntent().getStringExtra("total_lessones");
            courseId = getIntent().getStringExtra("courseId");
            contentType = getIntent().getStringExtra("content_type");
            String classId = getIntent().getStringExtra("class_id");
            isCanRenewal = getIntent().getBooleanExtra("is_can_renewal", false);
            surplusLessons = getIntent().getStringExtra("surplus_lessons");
            keySpeakOutputs = getIntent().getStringExtra("key_speak_outputs");
        }
        // Argument order must match newInstance's parameter list exactly: most parameters are
        // Strings, so two swapped values would compile and simply display in the wrong place.
        return LessonProgressFragment.newInstance(totalDays, totalSentence, totalVocabulary, totalMinutes, totalStars, vipDays, minPaunchDay, level, finishCourse, allCourse, unitName, unlockLessons, totalLessons, courseId, contentType, isCanRenewal, surplusLessons, keySpeakOutputs);
    }
}
