package com.fz.module.wordbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.widget.GradientTextView;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.ui.RoundConvenientBanner;
import com.fz.module.wordbook.home.HomeViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Base type for the home screen layout. The generated implementation fills these fields from the
 * inflated views.
 */
public abstract class ModuleWordbookFragmentHomeBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held for the implementation's bindings. It changes only through the setters below.
     */
    protected View.OnClickListener clickListener;

    protected HomeViewModel viewModel;

    protected LoaderOptions loaderOptions;

    public final RoundConvenientBanner banner;

    public final Group groupContent;

    public final ImageView imageCover;

    public final FrameLayout frameBook;

    public final ConstraintLayout layoutBookInfo;

    public final ConstraintLayout layoutLearnInfo;

    public final FrameLayout frameLearn;

    public final ConstraintLayout layoutStudy;

    public final NestedScrollView scrollBook;

    public final NestedScrollView scrollLearn;

    public final ProgressBar progressBar;

    public final TextView tvBookLevel1;

    public final GradientTextView tvBookName;

    public final GradientTextView tvStudyDays;

    public final TextView tvStudyTip;

    public final GradientTextView tvRemainCount;

    public final TextView tvWordCount;

    public final TextView tvNewWord;

    public final TextView tvReviewWord;

    public final TextView tvNewHint;

    public final TextView tvReviewHint;

    public final TextView tvBookLevel5;

    public final TextView tvBookLevel6;

    public final TextView tvAction;

    public final TextView tvSubtitle;

    public final TextView tvCountdown;

    public final TextView tvAction1;

    public final TextView tvAction4;

    public final TextView tvShare;

    public final TextView tvShareCn;

    public final TextView tvAction7;

    public final TextView tvDescription;

    public final TextView tvTitle;

    public final TextView tvTitle1;

    public final TextView tvTitle6;

    public final TextView tvTitle8;

    public final View viewBgBook;

    public final View viewBgLearn;

    /**
     * Many views are passed in but only some are kept as fields. The parameter order has to match
     * the order in which the implementation casts its binding slots, or views land in fields of
     * the wrong type.
     */
    public ModuleWordbookFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundConvenientBanner banner, Group groupContent, ImageView imageCover, ImageView imageRight1, ImageView imageRight2, ImageView imageRight3, FrameLayout frameBook, ConstraintLayout layoutRight1, ConstraintLayout layoutRight2, ConstraintLayout layoutBookInfo, ConstraintLayout layoutLearnInfo, FrameLayout frameLearn, ConstraintLayout layoutStudy, ConstraintLayout layoutRight3, NestedScrollView scrollBook, NestedScrollView scrollLearn, ProgressBar progressBar, Space spaceRight1, Space spaceRight2, Space spaceRight3, TextView tvBookLevel, TextView tvBookLevel1, GradientTextView tvBookName, GradientTextView tvStudyDays, TextView tvStudyTip, GradientTextView tvRemainCount, TextView tvWordCount, TextView tvBookCount, TextView tvWordCount1, TextView tvNewWord, TextView tvReviewWord, TextView tvBookLevel2, TextView tvNewHint, TextView tvReviewHint, TextView tvBookLevel3, TextView tvBookLevel4, TextView tvBookLevel5, TextView tvBookLevel6, TextView tvBookLevel7, TextView tvAction, TextView tvSubtitle, TextView tvCountdown, TextView tvAction1, TextView tvAction2, TextView tvAction3, TextView tvAction4, TextView tvAction5, TextView tvAction6, TextView tvShare, TextView tvShareCn, TextView tvAction7, TextView tvDescription, TextView tvTitle, TextView tvTitle1, TextView tvTitle2, TextView tvTitle3, TextView tvTitle4, TextView tvTitle5, TextView tvTitle6, TextView tvTitle7, TextView tvTitle8, TextView tvTitle9, TextView tvTitle10, View viewBgBook, View viewBgLearn) {
        // The local field count tells the base class how many observable fields the implementation
        // watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.groupContent = groupContent;
        this.imageCover = imageCover;
        this.frameBook = frameBook;
        this.layoutBookInfo = layoutBookInfo;
        this.layoutLearnInfo = layoutLearnInfo;
        this.frameLearn = frameLearn;
        this.layoutStudy = layoutStudy;
        this.scrollBook = scrollBook;
        this.scrollLearn = scrollLearn;
        this.progressBar = progressBar;
        this.tvBookLevel1 = tvBookLevel1;
        this.tvBookName = tvBookName;
        this.tvStudyDays = tvStudyDays;
        this.tvStudyTip = tvStudyTip;
        this.tvRemainCount = tvRemainCount;
        this.tvWordCount = tvWordCount;
        this.tvNewWord = tvNewWord;
        this.tvReviewWord = tvReviewWord;
        this.tvNewHint = tvNewHint;
        this.tvReviewHint = tvReviewHint;
        this.tvBookLevel5 = tvBookLevel5;
        this.tvBookLevel6 = tvBookLevel6;
        this.tvAction = tvAction;
        this.tvSubtitle = tvSubtitle;
        this.tvCountdown = tvCountdown;
        this.tvAction1 = tvAction1;
        this.tvAction4 = tvAction4;
        this.tvShare = tvShare;
        this.tvShareCn = tvShareCn;
        this.tvAction7 = tvAction7;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
        this.tvTitle6 = tvTitle6;
        this.tvTitle8 = tvTitle8;
        this.viewBgBook = viewBgBook;
        this.viewBgLearn = viewBgLearn;
    }

    public abstract void setLoaderOptions(LoaderOptions loaderOptions);

    public abstract void setViewModel(HomeViewModel viewModel);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static ModuleWordbookFragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a byte to go through the patch proxy. When a patch handles the
        // call, its result is returned instead of inflating.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17469, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleWordbookFragmentHomeBinding.class);
        if (proxy.isSupported) {
            return (ModuleWordbookFragmentHomeBinding) proxy.result;
        }
        // Uses the default binding component. Inflating without one here would skip adapters that
        // the app registered globally.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ModuleWordbookFragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The layout id fixes which layout this binding maps. The cast fails if that layout
        // produces a different binding class.
        return (ModuleWordbookFragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_wordbook_fragment_home, parent, attachToParent, component);
    }

}
