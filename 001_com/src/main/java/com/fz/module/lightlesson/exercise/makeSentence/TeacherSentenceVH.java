/*
 * Binds one teacher sentence into a list item and forwards taps to the host. initView must run
 * first, because it creates the binding and registers the click listener on viewDivider. bindData
 * stores the sentence and circle-avatar loader options in that binding. A click on that view asks
 * the HostListener to play the audio of whichever sentence was bound last.
 */
package com.fz.module.lightlesson.exercise.makeSentence;

import android.view.View;

import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.databinding.ModuleLightlessonItemMakeSentenceTeacherBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * 描述：老师呈现的句子
 */
public class TeacherSentenceVH<D extends MakeSentenceExercise.TeacherSentence> extends BaseViewHolder implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleLightlessonItemMakeSentenceTeacherBinding binding;
    private HostListener listener;

    /**
     * The listener is not null-checked; onClick calls it directly.
     */
    TeacherSentenceVH(HostListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 9286, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        binding = ModuleLightlessonItemMakeSentenceTeacherBinding.bind(itemView);
        binding.viewDivider.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_make_sentence_teacher;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Even when the patch proxy handles the click, the click is still reported to the
        // analytics helper before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9288, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only viewDivider gets this listener in initView. The audio comes from the sentence
        // currently held by the binding.
        if (v == binding.viewDivider) {
            listener.onPlayAudio(binding.getTeacherSentence().getAudio());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 9289, new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // The adapter passes an untyped Object. An item that is not a TeacherSentence fails with
        // ClassCastException here.
        bindData((D) o, position);
    }

    public void bindData(D teacherSentence, int position) {
        if (PatchProxy.proxy(new Object[]{teacherSentence, new Integer(position)}, this, changeQuickRedirect, false, 9287, new Class[]{MakeSentenceExercise.TeacherSentence.class, int.class}, void.class).isSupported) {
            return;
        }
        binding.setTeacherSentence(teacherSentence);
        // Loader options are fetched again on every bind.
        binding.setLoaderOptions(Injection.createCircleAvatarOptions());
    }
}
