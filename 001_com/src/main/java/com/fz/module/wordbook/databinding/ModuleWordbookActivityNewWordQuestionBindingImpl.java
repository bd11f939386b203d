/*
 * Concrete binding for the new-word question layout. Each setter records its variable as a bit in
 * dirtyFlags and requests a rebind; executeBindings later reads and clears those bits and
 * refreshes only the affected views. The summary text is formatted from the view model's progress
 * LiveData plus offset, out of total. The action image gets its click listener through a reusable
 * OnClickListenerImpl wrapper. The progress LiveData is observed as local field 0, so a change
 * arrives through onFieldChange, sets its own bit and follows the same rebind path.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.question.BaseQuestionViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleWordbookActivityNewWordQuestionBindingImpl
    extends ModuleWordbookActivityNewWordQuestionBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Maps the layoutQuestion id to slot 3 of the array filled by mapBindings. Slots 0 to 2 are the
   * root, the action image and the summary text, as the private constructor casts them.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    viewIdMap.put(R.id.layoutQuestion, 3);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  private OnClickListenerImpl clickHandler;
  /**
   * Pending-change bits: 0x1 progress, 0x2 total, 0x4 click listener, 0x8 view model, 0x10 offset,
   * 0x20 full refresh. The field starts with every bit set, and the constructor's invalidateAll
   * narrows it to 0x20.
   */
  private long dirtyFlags = -1L;

  public ModuleWordbookActivityNewWordQuestionBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(
                                     bindingComponent, root, 4, includedLayouts,
                                     viewIdMap));
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    if (PatchProxy.proxy(new Object[] {clickListener}, this,
            changeQuickRedirect, false, 17395,
            new Class[] {View.OnClickListener.class}, Void.TYPE)
            .isSupported) {
      return;
    }
    this.clickListener = clickListener;
    synchronized (this) {
      // Synchronized because executeBindings reads and clears the flags under the same lock. Bit
      // 0x4 lies only in the 0x24 mask, so only the click-listener step reruns.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setOffset(int offset) {
    if (PatchProxy.proxy(new Object[] {new Integer(offset)}, this,
            changeQuickRedirect, false, 17397, new Class[] {int.class},
            Void.TYPE)
            .isSupported) {
      return;
    }
    this.offset = offset;
    synchronized (this) {
      // 0x10 lies inside the 0x3b mask, so a new offset reformats the summary text and leaves the
      // click listener untouched.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.offset);
    super.requestRebind();
  }

  @Override
  public void setTotal(int total) {
    if (PatchProxy.proxy(new Object[] {new Integer(total)}, this,
            changeQuickRedirect, false, 17394, new Class[] {int.class},
            Void.TYPE)
            .isSupported) {
      return;
    }
    this.total = total;
    synchronized (this) {
      // 0x2 is part of the 0x3b mask, so changing total only recomputes the summary text.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.total);
    super.requestRebind();
  }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.offset == variableId) {
            setOffset((int) variable);
        } else if (BR.total == variableId) {
            setTotal((int) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((BaseQuestionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
            17392, new Class[0], Void.TYPE)
            .isSupported) {
      return;
    }
    synchronized (this) {
      // Assigns rather than ORs. 0x20 lies in both the 0x3b and 0x24 masks, so the next
      // executeBindings refreshes every bound view.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  private ModuleWordbookActivityNewWordQuestionBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ImageView)bindings[1],
        (FrameLayout)bindings[3], (TextView)bindings[2]);
    // Clears the tags mapBindings used to locate these views.
    this.actionImage.setTag(null);
    this.rootLayout =
        (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.summaryText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(BaseQuestionViewModel viewModel) {
    if (PatchProxy.proxy(new Object[] {viewModel}, this, changeQuickRedirect,
            false, 17396, new Class[] {BaseQuestionViewModel.class},
            Void.TYPE)
            .isSupported) {
      return;
    }
    this.viewModel = viewModel;
    synchronized (this) {
      // A new view model changes which progress LiveData is observed, so it dirties the 0x3b step,
      // where that registration is redone.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[] {new Integer(localFieldId), observable,
            new Integer(fieldId)},
        this, changeQuickRedirect, false, 17398,
        new Class[] {int.class, Object.class, int.class}, boolean.class);
    if (proxyResult.isSupported) {
      return (Boolean)proxyResult.result;
    }
    // Only local field 0, the progress LiveData, is observed. Any other id returns false, and no
    // rebind is requested.
    switch (localFieldId) {
    case 0:
      return onProgressChanged((MutableLiveData<Integer>)observable, fieldId);
    }
    return false;
  }

  private boolean onProgressChanged(
      MutableLiveData<Integer> viewModelProgress, int fieldId) {
    // LiveData reports changes with BR._all. This marks progress dirty, and returning true lets
    // the base class schedule the rebind.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
            17399, new Class[0], Void.TYPE)
            .isSupported) {
      return;
    }
    long dirtyFlags = 0;
    // Snapshot and reset under the lock, so a setter racing with this method sets bits for the
    // next pass instead of losing them.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData<Integer> viewModelProgress = null;
    java.lang.String stringValueOfCurrentProgress = null;
    int total = this.total;
    View.OnClickListener clickListener = this.clickListener;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelProgress = 0;
    BaseQuestionViewModel viewModel = this.viewModel;
    int offset = this.offset;
    android.view.View.OnClickListener androidxDatabindingViewDataBindingSafeUnboxClickListener =
        null;

    // progress, total, view model, offset or everything changed
    if ((dirtyFlags & 0x3bL) != 0) {

      if (viewModel != null) {
        viewModelProgress = viewModel.progress;
      }
      // Re-registers the observer on each text refresh. Passing null when the view model is null
      // drops the earlier registration.
      updateLiveDataRegistration(0, viewModelProgress);

      // safeUnbox turns a missing LiveData or a null value into 0. For example, progress 3, offset
      // 1 and total 10 format the string with 4 and 10; with no view model it is formatted with 1
      // and 10.
      androidxDatabindingViewDataBindingSafeUnboxViewModelProgress = ViewDataBinding.safeUnbox(
          viewModelProgress != null ? viewModelProgress.getValue()
                                    : (Integer)null);
      androidxDatabindingViewDataBindingSafeUnboxViewModelProgress =
          androidxDatabindingViewDataBindingSafeUnboxViewModelProgress
          + offset;
      stringValueOfCurrentProgress = this.summaryText.getResources().getString(
          R.string.module_wordbook_new_word_consolidate,
          androidxDatabindingViewDataBindingSafeUnboxViewModelProgress,
          total);
    }
    // click listener or everything changed
    if ((dirtyFlags & 0x24L) != 0) {

      if (clickListener != null) {
        // One wrapper is created lazily and reused, so later rebinds only swap its inner listener.
        if (clickHandler == null) {
          clickHandler = new OnClickListenerImpl();
        }
        clickHandler.setClickListener(clickListener);
        // Stays null when no listener is set, which clears the image's click listener below.
        androidxDatabindingViewDataBindingSafeUnboxClickListener =
            clickHandler;
      }
    }
    if ((dirtyFlags & 0x24L) != 0) {
      this.actionImage.setOnClickListener(
          androidxDatabindingViewDataBindingSafeUnboxClickListener);
    }
    if ((dirtyFlags & 0x3bL) != 0) {
      TextViewBindingAdapter.setText(this.summaryText,
          stringValueOfCurrentProgress);
    }
  }

  /**
   * Forwards each click to the bound listener and then reports it to the Sensors Data auto-track
   * helper. The report also happens when a patch handles the click.
   */
  public static class OnClickListenerImpl implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View.OnClickListener listener;

    public OnClickListenerImpl setClickListener(View.OnClickListener value) {
      this.listener = value;
      // Returns null for a null listener. executeBindings ignores the result and only calls this
      // with a non-null value.
      return value == null ? null : this;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
      if (PatchProxy.proxy(new Object[] {view}, this, changeQuickRedirect,
              false, 17400, new Class[] {View.class}, Void.TYPE)
              .isSupported) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
      this.listener.onClick(view);
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
  }
}
