/*
 * Abstract binding for the learn-complete top item layout. It exposes the five share icons, the
 * plan progress bar and several value texts as public fields. It holds the LearnCompleteData and
 * click-listener variables and offers static helpers that bind an already inflated root view. The
 * subclass implements the setters and fills the progress bar and the progress text from the data.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.customlearn.R;
import com.fz.module.customlearn.learncomplete.LearnCompleteData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnItemLearnCompleteTopBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView shareIconOne;
    public final ImageView shareIconTwo;
    public final ImageView shareIconThree;
    public final ImageView shareIconFour;
    public final ImageView shareIconFive;
    public final ProgressBar progressBar;
    public final TextView learnDayValueText;
    public final TextView learnTimeValueText;
    public final TextView planProgressText;
    public final TextView vocabularyCountValueText;
    /**
     * Read through getData; the subclass setter stores it and marks the binding dirty so the
     * progress views are refreshed.
     */
    protected LearnCompleteData mData;
    /**
     * The listener that the subclass wraps and attaches to all five share icons.
     */
    protected View.OnClickListener mClickListener;
    /**
     * Parameter order must match the order in which the subclass passes slots from its bindings
     * array; the subclass passes the views in that order, not in slot order.
     */
    public ModuleCustomlearnItemLearnCompleteTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView shareIconOne
        , ImageView shareIconTwo
        , ImageView shareIconThree
        , ImageView shareIconFour
        , ImageView shareIconFive
        , ProgressBar progressBar
        , TextView learnDayText
        , TextView learnDayValueText
        , TextView learnReportText
        , TextView learnTimeText
        , TextView learnTimeValueText
        , TextView shareFriendsText
        , TextView shareMiniProgramText
        , TextView shareQqText
        , TextView shareQzoneText
        , TextView shareWechatText
        , TextView targetVocabularyText
        , TextView planProgressText
        , TextView vocabularyCountText
        , TextView vocabularyCountValueText
        , View viewLine
    ) {
        // The local field count is passed through unchanged; the subclass passes 0 because it
        // observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.shareIconOne = shareIconOne;
        this.shareIconTwo = shareIconTwo;
        this.shareIconThree = shareIconThree;
        this.shareIconFour = shareIconFour;
        this.shareIconFive = shareIconFive;
        this.progressBar = progressBar;
        this.learnDayValueText = learnDayValueText;
        this.learnTimeValueText = learnTimeValueText;
        this.planProgressText = planProgressText;
        this.vocabularyCountValueText = vocabularyCountValueText;
    }

    /**
     * Returns the last value given to setData, or null before any call.
     */
    public LearnCompleteData getData() {
        return mData;
    }
    public abstract void setData(LearnCompleteData Data);
    public abstract void setClickListener(View.OnClickListener ClickListener);

    @Deprecated
    public static ModuleCustomlearnItemLearnCompleteTopBinding bindWithComponent(View root, Object bindingComponent) {
        return (ModuleCustomlearnItemLearnCompleteTopBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.module_customlearn_item_learn_complete_top);
    }

    public static ModuleCustomlearnItemLearnCompleteTopBinding bind(View root) {
        // A PatchProxy check can supply the binding instead; otherwise the root is bound with the
        // default component from DataBindingUtil.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 3086, new Class[]{View.class}, ModuleCustomlearnItemLearnCompleteTopBinding.class);
        if (result.isSupported) {
            return (ModuleCustomlearnItemLearnCompleteTopBinding) result.result;
        }
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }
}
