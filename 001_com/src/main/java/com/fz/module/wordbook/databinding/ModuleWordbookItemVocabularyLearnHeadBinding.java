/*
 * Declares the abstract data-binding holder for the head section of the vocabulary learning
 * screen. It exposes the word, phonetic and translation groups and texts, the speaker, collapse,
 * expand and record icons, the mastery, progress, count, time and hint texts, and a WaveformView.
 * It keeps three bound variables: a VocabularyLearnHead, a click listener and a
 * VocabularyLearnViewModel. Subclasses implement the three setters and apply those values to the
 * views. Static bind tries PatchProxy first, then falls back to ViewDataBinding.bind with the head
 * layout and the default component.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.view.WaveformView;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.vocabulary.learn.VocabularyLearnHead;
import com.fz.module.wordbook.vocabulary.learn.VocabularyLearnViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookItemVocabularyLearnHeadBinding extends ViewDataBinding {

    /**
     * Only this variable has a public getter; the click listener and the view model can be set but
     * not read back through this class.
     */
    protected VocabularyLearnHead learnHead;

     protected View.OnClickListener clickListener;

    protected VocabularyLearnViewModel viewModel;


     public static ChangeQuickRedirect changeQuickRedirect;


    public final ImageView collapseIcon;

    public final TextView countText;

    public final TextView hintText;

    public final ImageView expandIcon;

    public final Group phoneticGroup;

    public final TextView phoneticText;

    public final Group translateGroup;

    public final TextView translateText;

    public final TextView masteryText;

    public final TextView progressText;

    public final ImageView recordIcon;

    public final TextView timeText;

    public final ImageView speakerIcon;

    public final Group wordGroup;

    public final TextView wordText;

    public final WaveformView waveformView;

    /**
     * Receives twenty-two views but stores sixteen. The head and phonetic layouts and the
     * progress, count, time and waveform hint texts are not kept, so callers cannot reach them
     * through this binding. Subclasses must pass the views in exactly this order.
     */
    public ModuleWordbookItemVocabularyLearnHeadBinding(Object obj, View view, int i,
            Group wordGroup,
            Group translateGroup,
            Group phoneticGroup,
            ImageView speakerIcon,
            ImageView collapseIcon,
            ImageView expandIcon,
            ImageView recordIcon,
            ConstraintLayout headLayout,
            ConstraintLayout phoneticLayout,
            TextView progressHintText,
            TextView countHintText,
            TextView wordText,
            TextView phoneticText,
            TextView translateText,
            TextView masteryText,
            TextView progressText,
            TextView countText,
            TextView timeHintText,
            TextView timeText,
            TextView hintText,
            TextView waveformHintText,
            WaveformView waveformView
    ) {
        super(obj, view, i);
        this.wordGroup = wordGroup;
        this.translateGroup = translateGroup;
        this.phoneticGroup = phoneticGroup;
        this.speakerIcon = speakerIcon;
        this.collapseIcon = collapseIcon;
        this.expandIcon = expandIcon;
        this.recordIcon = recordIcon;
        this.wordText = wordText;
        this.phoneticText = phoneticText;
        this.translateText = translateText;
        this.masteryText = masteryText;
        this.progressText = progressText;
        this.countText = countText;
        this.timeText = timeText;
        this.hintText = hintText;
        this.waveformView = waveformView;
    }

    public abstract void setLearnHead(@Nullable VocabularyLearnHead learnHead);

    @Nullable
    public VocabularyLearnHead getLearnHead() {
        return learnHead;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Abstract like the other two setters; the subclass decides how the view model feeds the head
     * views.
     */
    public abstract void setViewModel(@Nullable VocabularyLearnViewModel viewModel);

    @Deprecated
    public static ModuleWordbookItemVocabularyLearnHeadBinding bindWithComponent(
            @NonNull View root, @Nullable Object component) {
        return (ModuleWordbookItemVocabularyLearnHeadBinding)bind(component, root,
                R.layout.module_wordbook_item_vocabulary_learn_head);
    }

    /**
     * A supported PatchProxy result is returned as is; otherwise binding goes through
     * bindWithComponent with the default component.
     */
    public static ModuleWordbookItemVocabularyLearnHeadBinding bind(@NonNull View view) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view},null, changeQuickRedirect, true, 17670, new Class[]{View.class}, ModuleWordbookItemVocabularyLearnHeadBinding.class);
        if (patchProxyResult.isSupported){
            return (ModuleWordbookItemVocabularyLearnHeadBinding) patchProxyResult.result;
        }

        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
