/*
 * Declares the binding for a teacher sentence item in the make-sentence exercise. It holds final
 * references to the avatar, bubble and mark images, the textName, textTranTeacher and textSentence
 * views and a divider. It also holds two bound variables: the image loader options and the teacher
 * sentence. The subclass supplies both setters, and bind obtains an instance from an inflated
 * view.
 */
package com.fz.module.lightlesson.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.exercise.makeSentence.MakeSentenceExercise;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleLightlessonItemMakeSentenceTeacherBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored by the setLoaderOptions implementation.
     */
    protected LoaderOptions mLoaderOptions;
    protected MakeSentenceExercise.TeacherSentence mTeacherSentence;
    public final ImageView imageAvatar;
    public final ImageView imageBubble;
    public final ImageView imageMark;
    public final TextView textName;
    public final TextView textTranTeacher;
    public final TextView textSentence;
    public final View viewDivider;

    /**
     * Passes localFieldCount up to ViewDataBinding and keeps the seven views as final fields.
     */
    public ModuleLightlessonItemMakeSentenceTeacherBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageAvatar, ImageView imageBubble, ImageView imageMark, Guideline firstGuideline, Guideline secondGuideline, TextView textName, TextView textTranTeacher, TextView textSentence, View viewDivider) {
        super(bindingComponent, root, localFieldCount);
        this.imageAvatar = imageAvatar;
        this.imageBubble = imageBubble;
        this.imageMark = imageMark;
        this.textName = textName;
        this.textTranTeacher = textTranTeacher;
        this.textSentence = textSentence;
        this.viewDivider = viewDivider;
    }

    @Deprecated
    public static ModuleLightlessonItemMakeSentenceTeacherBinding bind(View view, Object component) {
        // Asks the data binding library to bind the view with the
        // module_lightlesson_item_make_sentence_teacher layout id and casts the result.
        return (ModuleLightlessonItemMakeSentenceTeacherBinding) ViewDataBinding.bind(component, view, R.layout.module_lightlesson_item_make_sentence_teacher);
    }

    public static ModuleLightlessonItemMakeSentenceTeacherBinding bind(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 8339, new Class[]{View.class}, ModuleLightlessonItemMakeSentenceTeacherBinding.class);
        // Falls back to the default component unless the PatchProxy redirect has already supplied
        // a binding.
        return proxy.isSupported ? (ModuleLightlessonItemMakeSentenceTeacherBinding) proxy.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setLoaderOptions(LoaderOptions loaderOptions);

    public abstract void setTeacherSentence(MakeSentenceExercise.TeacherSentence teacherSentence);

    /**
     * Returns mTeacherSentence, which is null until a subclass assigns it.
     */
    public MakeSentenceExercise.TeacherSentence getTeacherSentence() {
        return this.mTeacherSentence;
    }
}
