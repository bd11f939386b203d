/*
 * Declares the typed view holder for the word-test fragment layout, exposing its views as public
 * final fields and holding a WordTestViewModel and a click listener for a subclass to bind. The
 * constructor receives the views from that subclass in layout-mapping order and assigns them to
 * fields after the base ViewDataBinding is built. bind attaches this type to an already inflated
 * module_wordbook_fragment_test view, and variables are then passed in through the abstract
 * setViewModel and setClickListener.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.ui.TestNumberSeekBar;
import com.fz.module.wordbook.common.ui.TimeProgressView;
import com.fz.module.wordbook.test.WordTestViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookFragmentTestBinding extends ViewDataBinding {
    /**
     * Consulted by PatchProxy in the static bind; a patch that claims the call supplies the
     * returned binding.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ConstraintLayout Group helpers; setting a group's visibility applies it to every view the
     * layout lists under that group.
     */
    public final Group groupTop;
    public final Group groupBottom;
    public final Group groupEmpty;
    public final ImageView imgCover;
    public final ConstraintLayout layoutRoot;
    public final FrameLayout layoutFrame;
    public final ConstraintLayout layoutContent;
    public final NestedScrollView scrollContent;
    public final RadioButton rbOptionFirst;
    public final RadioButton rbOptionSecond;
    public final RecyclerView rvOptions;
    public final RecyclerView rvWords;
    public final TestNumberSeekBar seekBarNumber;
    public final TextView tvWordFirst;
    public final TextView tvWordSecond;
    public final TextView tvWordThird;
    public final TextView tvWordFourth;
    public final TextView tvWordFifth;
    public final TextView tvWordSixth;
    public final TimeProgressView timeProgress;

    /**
     * Written by the subclass's setViewModel and kept protected so that subclass can read it while
     * rebinding.
     */
    protected WordTestViewModel viewModel;

    /**
     * Written by the subclass's setClickListener and read by that subclass when it attaches
     * listeners.
     */
    protected View.OnClickListener clickListener;

    public final android.widget.ImageView imgTestBack;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutCountdown;
    public final android.widget.FrameLayout layoutPlaceHolder;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutQuestion;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSetting;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTestBottom;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTestTop;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTimer;
    public final android.widget.ProgressBar pbTestTime;
    public final com.fz.module.wordbook.common.ui.TestNumberSeekBar questionCountBar;
    public final android.widget.CheckBox randomOrderCheck;
    public final androidx.recyclerview.widget.RecyclerView rvTestTime;
    public final androidx.recyclerview.widget.RecyclerView rvTestType;
    public final android.widget.CheckBox sequentialOrderCheck;
    public final android.widget.TextView tvCountdownDes;
    public final android.widget.TextView tvCountdownNum;
    public final android.widget.TextView tvRemainTime;
    public final android.widget.TextView tvStartTest;

    /**
     * Calls the ViewDataBinding constructor with the component, root and observed-field count,
     * then copies each passed view into its field; nothing is checked for null, so a field is null
     * whenever the subclass passes null for it.
     */
    public ModuleWordbookFragmentTestBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Group groupTop,
            Group groupBottom,
            Group groupEmpty,
            ImageView imgCover,
            ConstraintLayout layoutAnswer,
            ConstraintLayout layoutBottom,
            ConstraintLayout layoutRoot,
            FrameLayout layoutFrame,
            ConstraintLayout layoutContent,
            NestedScrollView scrollContent,
            RadioButton rbOptionFirst,
            RadioButton rbOptionSecond,
            RecyclerView rvOptions,
            RecyclerView rvWords,
            TestNumberSeekBar seekBarNumber,
            TextView tvWordFirst,
            TextView tvWordSecond,
            TextView tvWordThird,
            TextView tvWordFourth,
            TextView tvEmptyTitle,
            TextView tvEmptySubtitle,
            TextView tvCount,
            TextView tvFail,
            TextView tvFrameScore,
            TextView tvFrameTitle,
            TextView tvWordFifth,
            TextView tvWordSixth,
            View viewDivider,
            View viewDividerBottom,
            TimeProgressView timeProgress, android.widget.ImageView imgTestBack, androidx.constraintlayout.widget.ConstraintLayout layoutCountdown, android.widget.FrameLayout layoutPlaceHolder, androidx.constraintlayout.widget.ConstraintLayout layoutQuestion, androidx.constraintlayout.widget.ConstraintLayout layoutSetting, androidx.constraintlayout.widget.ConstraintLayout layoutTestBottom, androidx.constraintlayout.widget.ConstraintLayout layoutTestTop, androidx.constraintlayout.widget.ConstraintLayout layoutTimer, android.widget.ProgressBar pbTestTime, com.fz.module.wordbook.common.ui.TestNumberSeekBar questionCountBar, android.widget.CheckBox randomOrderCheck, androidx.recyclerview.widget.RecyclerView rvTestTime, androidx.recyclerview.widget.RecyclerView rvTestType, android.widget.CheckBox sequentialOrderCheck, android.widget.TextView tvCountdownDes, android.widget.TextView tvCountdownNum, android.widget.TextView tvRemainTime, android.widget.TextView tvStartTest) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgTestBack = imgTestBack;
        this.layoutCountdown = layoutCountdown;
        this.layoutPlaceHolder = layoutPlaceHolder;
        this.layoutQuestion = layoutQuestion;
        this.layoutSetting = layoutSetting;
        this.layoutTestBottom = layoutTestBottom;
        this.layoutTestTop = layoutTestTop;
        this.layoutTimer = layoutTimer;
        this.pbTestTime = pbTestTime;
        this.questionCountBar = questionCountBar;
        this.randomOrderCheck = randomOrderCheck;
        this.rvTestTime = rvTestTime;
        this.rvTestType = rvTestType;
        this.sequentialOrderCheck = sequentialOrderCheck;
        this.tvCountdownDes = tvCountdownDes;
        this.tvCountdownNum = tvCountdownNum;
        this.tvRemainTime = tvRemainTime;
        this.tvStartTest = tvStartTest;
        this.groupTop = groupTop;
        this.groupBottom = groupBottom;
        this.groupEmpty = groupEmpty;
        this.imgCover = imgCover;
        this.layoutRoot = layoutRoot;
        this.layoutFrame = layoutFrame;
        this.layoutContent = layoutContent;
        this.scrollContent = scrollContent;
        this.rbOptionFirst = rbOptionFirst;
        this.rbOptionSecond = rbOptionSecond;
        this.rvOptions = rvOptions;
        this.rvWords = rvWords;
        this.seekBarNumber = seekBarNumber;
        this.tvWordFirst = tvWordFirst;
        this.tvWordSecond = tvWordSecond;
        this.tvWordThird = tvWordThird;
        this.tvWordFourth = tvWordFourth;
        this.tvWordFifth = tvWordFifth;
        this.tvWordSixth = tvWordSixth;
        this.timeProgress = timeProgress;
    }

    /**
     * Delegates to ViewDataBinding.bind with this layout's id; the base class picks the binding
     * class registered for that id, and the cast assumes it is this type.
     */
    @Deprecated
    public static ModuleWordbookFragmentTestBinding bind(View view, Object component) {
        return (ModuleWordbookFragmentTestBinding) ViewDataBinding.bind(component, view, R.layout.module_wordbook_fragment_test);
    }

    /**
     * Uses DataBindingUtil's default component; when PatchProxy reports that a patch handles the
     * call, the patch's result is returned instead.
     */
    public static ModuleWordbookFragmentTestBinding bind(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17539, new Class[]{View.class}, ModuleWordbookFragmentTestBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleWordbookFragmentTestBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented by a subclass that stores the view model in the protected field for use when
     * bindings run.
     */
    public abstract void setViewModel(WordTestViewModel viewModel);

    /**
     * Implemented by a subclass that stores the listener in the protected field for use when
     * bindings run.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
