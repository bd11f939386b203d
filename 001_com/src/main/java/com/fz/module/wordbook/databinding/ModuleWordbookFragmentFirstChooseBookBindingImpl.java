/*
 * Binds a first-choose-book screen layout to three variables (image loader options, a HomeData
 * record and a click listener) and keeps the views in step with them. Each setter stores its
 * value, sets one bit in dirtyFlags and requests a rebind. executeBindings later snapshots and
 * clears those bits and refreshes only the views whose inputs changed. The cover image, the text
 * lines and the tvLevel click handler each depend on their own bit mask, so changing one variable
 * leaves unrelated views untouched. Several methods first ask the patch proxy, and when it reports
 * the call as handled, the method's own body is skipped.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.CommonBindingAdapter;
import com.fz.module.wordbook.home.HomeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleWordbookFragmentFirstChooseBookBindingImpl extends ModuleWordbookFragmentFirstChooseBookBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the ids of views that take no binding expression to slots 9 to 17 of the array filled
     * by mapBindings; lower slots hold views found by their tags.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8, so the
     * first executeBindings refreshes every view.
     */
    private long dirtyFlags = -1;
    /**
     * Kept here rather than in the parent because the parent constructor takes no argument for
     * slot 4.
     */
    private final TextView tvDailyLearn;
    static {
        VIEWS_WITH_IDS.put(R.id.svContent, 9);
        VIEWS_WITH_IDS.put(R.id.tvLearnPlanCreated, 10);

        VIEWS_WITH_IDS.put(R.id.viewBgBook, 11);
        VIEWS_WITH_IDS.put(R.id.spaceBookTop, 12);
        VIEWS_WITH_IDS.put(R.id.spaceBookBottom, 13);

        VIEWS_WITH_IDS.put(R.id.viewBgLearn, 14);
        VIEWS_WITH_IDS.put(R.id.tvNewWord, 15);
        VIEWS_WITH_IDS.put(R.id.tvReviewWord, 16);
        VIEWS_WITH_IDS.put(R.id.tvAutoStart, 17);
    }

    public ModuleWordbookFragmentFirstChooseBookBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Walks the root view once, filling an 18-slot array (highest index 17) with views found
        // by tag or by the ids in VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEWS_WITH_IDS));
    }
    private ModuleWordbookFragmentFirstChooseBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (Space) bindings[13]
            , (Space) bindings[12]
            , (ScrollView) bindings[9]
            , (TextView) bindings[17]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (View) bindings[11]
            , (View) bindings[14]
            );
        // The tags served only to locate these views during mapBindings, so they are reset to null
        // once the references are stored.
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        this.tvDailyLearn = (TextView) bindings[4];
        this.tvDailyLearn.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvBookCount.setTag(null);
        this.tvWordCount.setTag(null);
        this.tvLevel.setTag(null);
        this.tvDescription.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even if no variable is ever
        // set.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare; a value of the wrong type for a
        // known id fails with a ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.loaderOptions == variableId) {
            setLoaderOptions((LoaderOptions) variable);
        } else if (BR.homeData == variableId) {
            setHomeData((HomeData) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use, so a flag set
        // concurrently is not missed.
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }
    @Override
    public void invalidateAll() {
        // When the patch proxy reports the call as handled, the flags stay unchanged and no rebind
        // is requested.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17462, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone is enough: each mask used in
            // executeBindings (0xb, 0xa, 0xc) includes it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The parent was given zero local fields, so there are no observed fields and no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    public void setLoaderOptions(LoaderOptions loaderOptions) {
        if (PatchProxy.proxy(new Object[]{loaderOptions}, this, changeQuickRedirect, false, 17464, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.loaderOptions = loaderOptions;
        synchronized (this) {
            // Bit 0x1 falls only in mask 0xb, so only the cover image is reloaded.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loaderOptions);
        super.requestRebind();
    }
    @Override
    public void setHomeData(HomeData homeData) {
        if (PatchProxy.proxy(new Object[]{homeData}, this, changeQuickRedirect, false, 17465, new Class[]{HomeData.class}, Void.TYPE).isSupported) {
            return;
        }
        this.homeData = homeData;
        synchronized (this) {
            // Bit 0x2 falls in masks 0xb and 0xa, so new data reloads the cover and recomputes
            // every text. It lies outside 0xc, so the tvLevel listener is left alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.homeData);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 17466, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x4 only reaches mask 0xc, so only the tvLevel listener is rebound.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17467, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copies the flags and zeroes the field inside the lock, so bits set by a setter during
        // this pass survive for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These zero and null defaults are what the views receive when homeData is null.
        int homeDataPlanDays = 0;
        int homeDataReviewWordTotal = 0;
        int homeDataReviewWordNum = 0;
        int homeDataDailyWordCount = 0;
        int homeDataNewWordTotal = 0;
        java.lang.String homeDataBookName = null;
        int homeDataWordCount = 0;
        int homeDataTodayNeedLearnCount = 0;
        int homeDataNewWordNum = 0;
        java.lang.String dailyLearnText = null;
        java.lang.String wordCountText = null;
        java.lang.String todayNeedLearnText = null;
        com.fz.lib.imageloader.LoaderOptions loaderOptions = this.loaderOptions;
        com.fz.module.wordbook.home.HomeData homeData = this.homeData;
        String homeDataCoverUrl = null;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Mask 0xb covers loaderOptions, homeData and full invalidation, the three inputs the
        // cover image depends on.
        if ((dirtyFlags & 0xbL) != 0) {
            // Mask 0xa narrows this to homeData or full invalidation. For example, after only
            // setLoaderOptions the flags are 0x1, and 0x1 & 0xa is 0, so text formatting is
            // skipped while the image still reloads.
            if ((dirtyFlags & 0xaL) != 0) {
                if (homeData != null) {
                    homeDataPlanDays = homeData.getSurplusDays();
                    homeDataReviewWordTotal = homeData.getTotalReviewNum();
                    homeDataReviewWordNum = homeData.getLearnReviewNum();
                    homeDataDailyWordCount = homeData.getDayPlanNum();
                    homeDataNewWordTotal = homeData.getDayPlanNum();
                    homeDataBookName = homeData.getTitle();
                    homeDataWordCount = homeData.getTotalWordsNum();
                    homeDataTodayNeedLearnCount = homeData.getRemainingCount();
                    homeDataNewWordNum = homeData.getLearnNewNum();
                }


                // The format strings come from the text views' own resources; with homeData null,
                // every placeholder gets 0.
                dailyLearnText = tvDailyLearn.getResources().getString(R.string.module_wordbook_daily_learn, homeDataDailyWordCount, homeDataPlanDays);
                wordCountText = tvAction.getResources().getString(R.string.module_wordbook_word_count_d, homeDataWordCount);
                todayNeedLearnText = tvDescription.getResources().getString(R.string.module_wordbook_today_need_learn, homeDataTodayNeedLearnCount);
            }
            // Read outside the 0xa block so that a change to loaderOptions alone still reloads the
            // image with the current cover URL.
            if (homeData != null) {
                homeDataCoverUrl = homeData.getImage();
            }
        }
        // Reuses one cached OnClickListenerImpl across passes, pointing it at the current
        // listener. The result is null when bit 0xc is clear or the listener is null.
        OnClickListenerImpl homeDataCallbackNull2 = ((dirtyFlags & 0xcL) != 0 && clickListener != null) ? ((mHomeDataCallbackNull2 == null) ? (mHomeDataCallbackNull2 = new OnClickListenerImpl()) : mHomeDataCallbackNull2).setValue(clickListener) : null;

        if ((dirtyFlags & 0xbL) != 0) {
            ImageViewBindingAdapter.loadImage(this.imageView, homeDataCoverUrl, loaderOptions);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvDailyLearn, dailyLearnText);
            TextViewBindingAdapter.setText(this.tvSubtitle, homeDataBookName);
            // Each call pairs a done count with a total: learnNewNum over dayPlanNum here, and
            // learnReviewNum over totalReviewNum on the next line.
            CommonBindingAdapter.setWordCountText(this.tvBookCount, homeDataNewWordNum, homeDataNewWordTotal);
            CommonBindingAdapter.setWordCountText(this.tvWordCount, homeDataReviewWordNum, homeDataReviewWordTotal);
            TextViewBindingAdapter.setText(this.tvDescription, todayNeedLearnText);
            TextViewBindingAdapter.setText(this.tvAction, wordCountText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null value removes the previous listener once clickListener has been cleared.
            this.tvLevel.setOnClickListener(homeDataCallbackNull2);
        }
    }

    /**
     * Wraps the bound listener so one instance can be reused while its target changes. Each click
     * is delegated to the target and then recorded with the analytics helper.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public static ChangeQuickRedirect changeQuickRedirect;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null target so the caller installs no listener at all.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // Even when the patch proxy handles the click, the click is still recorded before
            // returning.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 17468, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Created lazily on the first pass with a non-null listener and kept for later passes.
     */
    private OnClickListenerImpl mHomeDataCallbackNull2;
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): loaderOptions
        flag 1 (0x2L): homeData
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
