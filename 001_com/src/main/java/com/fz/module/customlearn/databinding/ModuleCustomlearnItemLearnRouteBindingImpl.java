/*
 * Concrete binding for a learn route item: setLearnRouteItem and setLoaderOptions store their
 * value, set dirty bit 2 or 1 and request a rebind. executeBindings then turns the pending bits
 * into updates of the cover image, the recommend icon and the text views. The cover is reloaded on
 * any change, while the texts and icon change only when the item changed or everything was
 * invalidated. Counts are formatted through string resources, so the shown text follows the views'
 * configuration. Dirty bits are shared under a lock on the binding.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.learnroute.LearnRouteItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ModuleCustomlearnItemLearnRouteBindingImpl extends ModuleCustomlearnItemLearnRouteBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Views located by id instead of binding tag: view_line goes to slot 8 and tv_choose to slot 9
     * of the mapped array.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        viewsWithIds.put(R.id.view_line, 8);
        viewsWithIds.put(R.id.tv_choose, 9);
    }

    public ModuleCustomlearnItemLearnRouteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots; the private constructor casts slots 1 to 12 into the superclass's positional
        // parameters and keeps slot 0 as the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    @Override
    public void setLoaderOptions(LoaderOptions loaderOptions) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loaderOptions}, this, changeQuickRedirect, false, 3113, new Class[]{LoaderOptions.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        this.loaderOptions = loaderOptions;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.loaderOptions);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.loaderOptions == variableId) {
            setLoaderOptions((LoaderOptions) variable);
        } else if (BR.item == variableId) {
            setLearnRouteItem((LearnRouteItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3111, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        synchronized (this) {
            // Assigning 4 replaces any pending bits with the full-refresh bit, which both masks in
            // executeBindings include.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    private ModuleCustomlearnItemLearnRouteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[7], (View) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            );
        // -1 leaves every bit set if a patch intercepts invalidateAll; otherwise that call narrows
        // it to 4.
        this.dirtyFlags = -1;
        this.ivCover.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLearnNum.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvDescription.setTag(null);
        this.tvKnowledgeNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLearnRouteItem(LearnRouteItem learnRouteItem) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{learnRouteItem}, this, changeQuickRedirect, false, 3114, new Class[]{LearnRouteItem.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        this.learnRouteItem = learnRouteItem;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3115, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Read-and-clear under the lock so a set during this pass marks new bits and schedules
            // another rebind.
            this.dirtyFlags = 0;
        }
        LoaderOptions loaderOptions = this.loaderOptions;
        LearnRouteItem learnRouteItem = this.learnRouteItem;
        int ivIconVisibility = 0;
        String title = null;
        String coverUrl = null;
        String joinCountText = null;
        String vocabularyCountText = null;
        String subtitle = null;
        // bit 1: loaderOptions changed, bit 2: learnRouteItem changed, bit 4: everything invalidated
        if ((dirty & 7) != 0) {
            // Text fields are computed only for bit 2 or 4. After setLoaderOptions alone (dirty
            // 1), this block and the text updates below are skipped, so only the cover reloads.
            if ((dirty & 6) != 0) {
                int joinCount = 0;
                boolean isRecommend = false;
                int vocabularyCount = 0;
                // With a null item, title and subtitle stay null, both counts are formatted as 0,
                // and isRecommend false hides the icon.
                if (learnRouteItem != null) {
                    title = learnRouteItem.getTitle();
                    joinCount = learnRouteItem.getLearnNum();
                    isRecommend = learnRouteItem.isRecommend();
                    subtitle = learnRouteItem.getSubtitle();
                    vocabularyCount = learnRouteItem.getKnowledgeNum();
                }
                dirty |= isRecommend ? 16 : 8;
                // Formats the learner count into the module_customlearn_join_count string; for
                // example, a getLearnNum() of 120 is passed as the integer argument 120. The
                // view's own resources are used, so the text matches its configuration.
                joinCountText = this.tvLearnNum.getResources().getString(R.string.module_customlearn_join_count, new Object[]{Integer.valueOf(joinCount)});
                // Only recommended routes show the icon: 0 is View.VISIBLE and 8 is View.GONE.
                ivIconVisibility = isRecommend ? 0 : 8;
                vocabularyCountText = this.tvKnowledgeNum.getResources().getString(R.string.module_customlearn_vocabulary_count, new Object[]{Integer.valueOf(vocabularyCount)});
            }
            if (learnRouteItem != null) {
                // The banner URL is read for any pending bit because the cover loads on bits 1, 2
                // or 4; a null item passes a null URL to loadImage.
                coverUrl = learnRouteItem.getBanner();
            }
        }
        if ((dirty & 7) != 0) {
            ImageViewBindingAdapter.loadImage(this.ivCover, coverUrl, loaderOptions);
        }
        if ((dirty & 6) != 0) {
            this.ivIcon.setVisibility(ivIconVisibility);
            TextViewBindingAdapter.setText(this.tvLearnNum, joinCountText);
            TextViewBindingAdapter.setText(this.tvTitle, title);
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitle);
            TextViewBindingAdapter.setText(this.tvDescription, subtitle);
            TextViewBindingAdapter.setText(this.tvKnowledgeNum, vocabularyCountText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
