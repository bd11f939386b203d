/*
 * Concrete option-row binding that shows the option's name in nameText. setOption, or setVariable
 * with the option id, stores the option, sets dirty bit 0 and requests a rebind. executeBindings
 * takes and zeroes the flags under the lock. When bit 0 or bit 1 is set, it reads getName and
 * writes it to the text view. A null option leaves the name null. The divider view gets no
 * binding.
 */
package com.fz.module.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.module.common.BR;
import com.fz.module.common.R;
import com.fz.module.common.ui.dialog.BottomOptionDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleCommonItemOptionBindingImpl extends ModuleCommonItemOptionBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static ChangeQuickRedirect changeQuickRedirect;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // viewLine is found by id into slot 2. Slots 0 and 1 come from binding tags.
    sViewsWithIds.put(R.id.viewLine, 2);
  }
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ModuleCommonItemOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 root layout, 1 name text, 2 divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ModuleCommonItemOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the views matched by tag have their tags cleared. The divider, found by id, keeps its
    // tag.
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2409, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String optionGetName = null;
    // One read of the field, so the null check and getName use the same object.
    BottomOptionDialog.IOption option = this.option;

    // For example, after setOption the flags are 0x1, and 0x1 & 0x3 is non-zero, so the name is
    // read again.
    if ((dirtyFlags & 0x3L) != 0) {
        if (option != null) {
          // read option.getName()
          optionGetName = option.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Writes through TextViewBindingAdapter. A null name comes from a null option.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, optionGetName);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): option
      flag 1 (0x2L): null
    flag mapping end*/
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2406, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
        // Sets only bit 1, which still passes the 0x3 mask and forces the name to be read again.
        mDirtyFlags = 2;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Only BR.option is accepted. Other ids return false and change nothing, and a wrong value
      // type throws ClassCastException.
      if (BR.option == variableId) {
        setOption((BottomOptionDialog.IOption) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setOption(BottomOptionDialog.IOption Option) {
    if (PatchProxy.proxy(new Object[]{Option}, this, changeQuickRedirect, false, 2408, new Class[]{BottomOptionDialog.IOption.class}, Void.TYPE).isSupported) {
      return;
    }
    this.option = Option;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.option);
    // Schedules executeBindings, which picks up bit 0.
    super.requestRebind();
  }
}
