/*
 * Declares the data-binding contract for the make-sentence exercise layout: view fields that the
 * concrete subclass fills, plus one exercise variable. bind resolves the layout through
 * ViewDataBinding with DataBindingUtil's default component, which yields the generated
 * implementation. setExercise is left abstract for that subclass.
 */
package com.fz.module.lightlesson.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.WaveformView;
import com.fz.module.lightlesson.exercise.makeSentence.MakeSentenceExercise;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleLightlessonExerciseMakeSentenceBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Current variable: written by the subclass's setExercise, and read back by getExercise and by
     * the subclass when it rebinds.
     */
    protected MakeSentenceExercise exercise;

    public final Group groupRecord;

    public final ImageView imgStartRecord;

    public final RecyclerView rvSentence;

    public final TextView tvClickStopRecord;

    public final TextView tvSentence;

    public final WaveformView viewWave;

    /**
     * localFieldCount is the number of observable slots the subclass registers.
     * tvSentenceStructureTip is received but not kept as a field.
     */
    public ModuleLightlessonExerciseMakeSentenceBinding(Object bindingComponent, View root, int localFieldCount, Group groupRecord,
            ImageView imgStartRecord, RecyclerView rvSentence, TextView tvClickStopRecord, TextView tvSentence, TextView tvSentenceStructureTip,
            WaveformView viewWave) {
        super(bindingComponent, root, localFieldCount);
        this.groupRecord = groupRecord;
        this.imgStartRecord = imgStartRecord;
        this.rvSentence = rvSentence;
        this.tvClickStopRecord = tvClickStopRecord;
        this.tvSentence = tvSentence;
        this.viewWave = viewWave;
    }

    /**
     * Casts the result of ViewDataBinding.bind for this layout resource, using the component the
     * caller passes.
     */
    @Deprecated
    public static ModuleLightlessonExerciseMakeSentenceBinding bind(View view, Object component) {
        return (ModuleLightlessonExerciseMakeSentenceBinding) bind(component, view, R.layout.module_lightlesson_exercise_make_sentence);
    }

    public static ModuleLightlessonExerciseMakeSentenceBinding bind(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 8092, new Class[]{View.class}, ModuleLightlessonExerciseMakeSentenceBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleLightlessonExerciseMakeSentenceBinding) proxyResult.result;
        }
        // Delegates with whatever component DataBindingUtil currently holds as its default.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setExercise(MakeSentenceExercise exercise);

    public MakeSentenceExercise getExercise() {
        return exercise;
    }
}
