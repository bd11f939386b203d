/*
 * Binds the hot rank layout: title and description texts come from their variables, the time text
 * from the view model's time LiveData, and one shared click listener goes on the image view and
 * the click area. Each setter stores its value, ORs in a dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under a lock and updates only views whose mask has a
 * set bit. The bits are 1 time changed, 2 title, 4 click listener, 8 view model, 16 description
 * and 32 full invalidation, which every mask includes. Several methods defer to a PatchProxy hot
 * patch first.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fz.lib.ui.shadow.ShadowRelativeLayout;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.main.home.hotRank.HotRankViewModel;

public class ActivityHomeHotRankBindingImpl extends ActivityHomeHotRankBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Wraps the current listener so the views keep one reusable object. executeBindings swaps the
     * delegate instead of creating a new wrapper on each pass.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener mClickListener;

        public OnClickListenerImpl setOnClickListener(View.OnClickListener value) {
            this.mClickListener = value;
            // A null delegate yields null, so the bound views end up with no listener.
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // SensorsData click tracking runs even when a patch takes over the click.
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19100, new Class[]{View.class}, Void.TYPE).isSupported) {
                this.mClickListener.onClick(view);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private OnClickListenerImpl mOnClickListener;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with bit 32.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.guideLine, 6);
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
        sViewsWithIds.put(R.id.group, 9);
        sViewsWithIds.put(R.id.item_recycler_view, 10);
        sViewsWithIds.put(R.id.click_area, 11);
    }

    public ActivityHomeHotRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 12 views into an array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override // com.prilavex.peiyin.databinding.ActivityHomeHotRankBinding
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        if (!PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 19095, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            this.clickListener = onClickListener;
            synchronized (this) {
                // Bit 4 lies only in mask 36, so just the two click targets are rebound.
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
    }

    @Override // com.prilavex.peiyin.databinding.ActivityHomeHotRankBinding
    public void setTitle(@Nullable String title) {
        if (!PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 19094, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.title = title;
            synchronized (this) {
                // Example: after setTitle alone the flags are 2. Of the masks 36, 41, 48 and 34,
                // only 34 & 2 is non-zero, so the next pass sets titleText and nothing else.
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(79);
            super.requestRebind();
        }
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Routes a generic assignment by generated id to the typed setter; an unknown id returns false
    // and changes nothing.
    if (BR.description == variableId) {
        setDescription((String) variable);
    }
    else if (BR.onClickListener == variableId) {
        setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.title == variableId) {
        setTitle((String) variable);
    }
    else if (BR.viewModel == variableId) {
        setViewModel((refactor.business.main.home.hotRank.HotRankViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // Checked under the same lock the setters write under.
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19092, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Assigns instead of ORing; bit 32 alone satisfies every mask in executeBindings,
                // so the next pass refreshes all bound views.
                this.mDirtyFlags = 32;
            }
            requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 19098, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Slot 0, the time LiveData registered in executeBindings, is the only observed field.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelTime((MutableLiveData) object, fieldId);
    }

    private boolean onChangeViewModelTime(MutableLiveData<String> liveData, int fieldId) {
        // LiveData changes arrive with fieldId 0; setting bit 1 makes the next pass re-read the
        // time text.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String str;
        String str2;
        long j;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19099, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Reading and clearing the flags in one locked step keeps changes made during this
                // pass for a later pass.
                j = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            String str3 = this.title;
            View.OnClickListener onClickListener = this.clickListener;
            HotRankViewModel hotRankViewModel = this.viewModel;
            String str4 = this.description;
            OnClickListenerImpl onClickListenerImpl = null;
            // Mask 36 is click listener (4) or full invalidation (32). A null listener leaves
            // onClickListenerImpl null, which clears both views' listeners.
            if ((36 & j) != 0 && onClickListener != null) {
                if (this.mOnClickListener == null) {
                    this.mOnClickListener = new OnClickListenerImpl();
                }
                onClickListenerImpl = this.mOnClickListener.setOnClickListener(onClickListener);
            }
            // Mask 41 is time change (1), new view model (8) or full invalidation (32). The
            // observer moves to the current model's time LiveData, or is dropped when the model is
            // null, and timeText then shows that value or null.
            if ((41 & j) != 0) {
                LiveData<String> liveData = hotRankViewModel != null ? hotRankViewModel.time : null;
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    str2 = liveData.getValue();
                } else {
                    str2 = null;
                }
                str = str2;
            } else {
                str = null;
            }
            // Mask 48 is description (16) or full invalidation (32).
            if ((j & 48) != 0) {
                TextViewBindingAdapter.setText(this.descriptionText, str4);
            }
            if ((j & 36) != 0) {
                this.imageView.setOnClickListener(onClickListenerImpl);
                this.clickArea.setOnClickListener(onClickListenerImpl);
            }
            if ((41 & j) != 0) {
                TextViewBindingAdapter.setText(this.timeText, str);
            }
            // Mask 34 is title (2) or full invalidation (32).
            if ((34 & j) != 0) {
                TextViewBindingAdapter.setText(this.titleText, str3);
            }
        }
    }

    @Override // com.prilavex.peiyin.databinding.ActivityHomeHotRankBinding
    public void setViewModel(@Nullable HotRankViewModel viewModel) {
        if (!PatchProxy.proxy(new Object[]{viewModel}, this, changeQuickRedirect, false, 19096, new Class[]{HotRankViewModel.class}, Void.TYPE).isSupported) {
            this.viewModel = viewModel;
            synchronized (this) {
                // Bit 8 lies only in mask 41, so a new view model re-registers the time observer
                // and refreshes timeText only.
                this.mDirtyFlags |= 8;
            }
            notifyPropertyChanged(84);
            super.requestRebind();
        }
    }

    @Override // com.prilavex.peiyin.databinding.ActivityHomeHotRankBinding
    public void setDescription(@Nullable String description) {
        if (!PatchProxy.proxy(new Object[]{description}, this, changeQuickRedirect, false, 19097, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.description = description;
            synchronized (this) {
                // Bit 16 lies only in mask 48, so only descriptionText is refreshed.
                this.mDirtyFlags |= 16;
            }
            notifyPropertyChanged(77);
            super.requestRebind();
        }
    }

    private ActivityHomeHotRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is kept for the observed time LiveData; the views come from the
        // slots that mapBindings filled.
        super(bindingComponent, root, 1, (ShadowRelativeLayout) bindings[9], (Group) bindings[11], (ImageView) bindings[7], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (Guideline) bindings[6], (RecyclerView) bindings[10], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2], (View) bindings[4], (ViewPager2) bindings[8]);
        // Clears the layout tags that mapBindings used to find the bound views. The root is then
        // linked to this binding, and the first full bind is scheduled.
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        this.clickArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
