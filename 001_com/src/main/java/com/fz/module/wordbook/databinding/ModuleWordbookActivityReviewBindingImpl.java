/*
 * Concrete binding for the review layout. It keeps the review view model's progress LiveData and
 * the offset and goal values in the summary text, and puts a wrapped click listener on the action
 * image. Setters OR a bit into dirtyFlags and request a rebind. executeBindings takes and clears
 * the bits, then updates only the views whose mask matches. Progress changes reach the binding
 * through the LiveData observer registered as local field 0, and onFieldChange turns them into the
 * same dirty-bit path.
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
import com.fz.module.wordbook.review.ReviewViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleWordbookActivityReviewBindingImpl
    extends ModuleWordbookActivityReviewBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    // layoutQuestion is found by id into slot 3. The root container, action image and summary text
    // fill slots 0 to 2.
    viewIdMap.put(R.id.layoutQuestion, 3);
  }

  private OnClickListenerImpl clickHandler;
  /**
   * Bits: 0x1 progress, 0x2 offset, 0x4 click listener, 0x8 view model, 0x10 goal, 0x20 full
   * refresh. The value starts with every bit set until the constructor's invalidateAll replaces it
   * with 0x20.
   */
  private long dirtyFlags = -1L;

  public ModuleWordbookActivityReviewBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    // Four slots are collected: root, action image, summary text and the question container.
    this(bindingComponent, root, ViewDataBinding.mapBindings(
                                     bindingComponent, root, 4, includedLayouts,
                                     viewIdMap));
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    if (PatchProxy.proxy(new Object[] {clickListener}, this,
            changeQuickRedirect, false, 17407,
            new Class[] {View.OnClickListener.class}, Void.TYPE)
            .isSupported) {
      return;
    }
    this.clickListener = clickListener;
    synchronized (this) {
      // 0x4 belongs only to the 0x24 mask, so a new listener rebinds the click handler without
      // reformatting the text.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setOffset(int offset) {
    if (PatchProxy.proxy(new Object[] {new Integer(offset)}, this,
            changeQuickRedirect, false, 17406, new Class[] {int.class},
            Void.TYPE)
            .isSupported) {
      return;
    }
    this.offset = offset;
    synchronized (this) {
      // Unlike the new-word screen, offset uses bit 0x2 here. It still falls inside 0x3b, so only
      // the summary text is recomputed.
      dirtyFlags |= 0x2L;
    }
    // Notifies using BR.offset, matching this layout's variable id.
    notifyPropertyChanged(BR.offset);
    super.requestRebind();
  }

  @Override
  public void setGoal(int goal) {
    if (PatchProxy.proxy(new Object[] {new Integer(goal)}, this,
            changeQuickRedirect, false, 17409, new Class[] {int.class},
            Void.TYPE)
            .isSupported) {
      return;
    }
    this.goal = goal;
    synchronized (this) {
      // Goal takes bit 0x10, which lies inside the 0x3b text mask.
      dirtyFlags |= 0x10L;
    }
    // Notifies using BR.goal.
    notifyPropertyChanged(BR.goal);
    super.requestRebind();
  }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.offset == variableId) {
            setOffset((int) variable);
        } else if (BR.goal == variableId) {
            setGoal((int) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ReviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Non-zero bits, including the 0x20 set at construction, report outstanding work.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
            17404, new Class[0], Void.TYPE)
            .isSupported) {
      return;
    }
    synchronized (this) {
      // Overwrites the flags with 0x20. That bit sits in both masks, so every view is rebound on
      // the next pass.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  private ModuleWordbookActivityReviewBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ImageView)bindings[1],
        (FrameLayout)bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout)bindings[0],
        (TextView)bindings[2]);
    this.actionImage.setTag(null);
    // The container is the root view, cast from slot 0.
    this.container.setTag(null);
    this.summaryText.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings populate the text and the click listener.
    invalidateAll();
  }

  @Override
  public void setViewModel(ReviewViewModel viewModel) {
    if (PatchProxy.proxy(new Object[] {viewModel}, this, changeQuickRedirect,
            false, 17408, new Class[] {ReviewViewModel.class}, Void.TYPE)
            .isSupported) {
      return;
    }
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x8 reruns the text step, where the observer is moved to the new view model's progress
      // LiveData.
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
        this, changeQuickRedirect, false, 17410,
        new Class[] {int.class, Object.class, int.class}, boolean.class);
    if (proxyResult.isSupported) {
      return (Boolean)proxyResult.result;
    }
    // Local field 0 is the only observed field, the progress LiveData. Other ids return false, so
    // no rebind follows.
    switch (localFieldId) {
    case 0:
      return onProgressChanged((MutableLiveData<Integer>)observable, fieldId);
    }
    return false;
  }

  private boolean onProgressChanged(
      MutableLiveData<Integer> viewModelProgress, int fieldId) {
    // Only a BR._all notification, which LiveData changes use, marks progress dirty. The true
    // return lets the base class request the rebind.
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
            17411, new Class[0], Void.TYPE)
            .isSupported) {
      return;
    }
    long dirtyFlags = 0;
    // The flags are copied and zeroed together, so bits set concurrently by setters survive for
    // the next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int offset = this.offset;
    LiveData<Integer> viewModelProgress = null;
    java.lang.String stringValueOfCurrentProgress = null;
    int goal = this.goal;
    View.OnClickListener clickListener = this.clickListener;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelProgress = 0;
    // Held as the base question type, which the review view model is assigned to, to read its
    // progress field.
    BaseQuestionViewModel viewModel = this.viewModel;
    android.view.View.OnClickListener androidxDatabindingViewDataBindingSafeUnboxClickListener =
        null;

    // progress, offset, view model, goal or everything changed
    if ((dirtyFlags & 0x3bL) != 0) {

      if (viewModel != null) {
        viewModelProgress = viewModel.progress;
      }
      // Passing null when there is no view model drops any earlier observer.
      updateLiveDataRegistration(0, viewModelProgress);

      // A null LiveData or null value unboxes to 0. For example, progress 5, offset 2 and goal 20
      // format the review string with 7 and 20; with no view model it uses 2 and 20.
      androidxDatabindingViewDataBindingSafeUnboxViewModelProgress = ViewDataBinding.safeUnbox(
          viewModelProgress != null ? viewModelProgress.getValue()
                                    : (Integer)null);
      androidxDatabindingViewDataBindingSafeUnboxViewModelProgress =
          androidxDatabindingViewDataBindingSafeUnboxViewModelProgress
          + offset;
      stringValueOfCurrentProgress = this.summaryText.getResources().getString(
          R.string.module_wordbook_today_review_d,
          androidxDatabindingViewDataBindingSafeUnboxViewModelProgress,
          goal);
    }
    // click listener or everything changed
    if ((dirtyFlags & 0x24L) != 0) {

      if (clickListener != null) {
        // Created on first use and then reused across rebinds, only its inner listener changes.
        if (clickHandler == null) {
          clickHandler = new OnClickListenerImpl();
        }
        clickHandler.setClickListener(clickListener);
        // Left null without a listener, which removes the image's click handling below.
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
   * Wrapper that forwards a click to the current listener and then calls the Sensors Data
   * auto-track helper. The tracking call also runs on the patched path.
   */
  public static class OnClickListenerImpl implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View.OnClickListener listener;

    public OnClickListenerImpl setClickListener(View.OnClickListener value) {
      this.listener = value;
      // The return value is unused by executeBindings, which only passes non-null listeners.
      return value == null ? null : this;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
      if (PatchProxy.proxy(new Object[] {view}, this, changeQuickRedirect,
              false, 17412, new Class[] {View.class}, Void.TYPE)
              .isSupported) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
      this.listener.onClick(view);
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
  }
}
