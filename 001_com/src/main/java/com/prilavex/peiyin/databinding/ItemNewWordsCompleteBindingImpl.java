/*
 * Concrete binding for the new-word row. setWordItem stores the bean, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the
 * instance lock. When either bit is set, it copies the bean's word and meaning into wordView and
 * meaningView.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.nwords.model.bean.FZNewWordsCompleteBean;

public class ItemNewWordsCompleteBindingImpl extends ItemNewWordsCompleteBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the view with id R.id.divider to slot 3 of the bindings array, so mapBindings finds it by
   * id rather than by a binding tag. That slot is what the private constructor passes as the
   * divider.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.divider, 3);
  }
  // views
  private final ConstraintLayout mboundView0;

  /**
   * All bits start set, so hasPendingBindings reports true until the first pass.
   */
  private long mDirtyFlags = -1L;

  public ItemNewWordsCompleteBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Four slots: 0 the root, 1 the word, 2 the meaning and 3 the divider.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemNewWordsCompleteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (View) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.meaningView.setTag(null);
    // Only the root and the two text views have their tags cleared; the divider was found through
    // its id instead.
    this.wordView.setTag(null);
    setRootTag(root);
    // Schedules the first full bind.
    invalidateAll();
  }

  /**
   * @return true if the Binding has pending updates
   */

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.wordItem is accepted; any other id returns false.
    if (BR.wordItem == variableId) {
        setWordItem((refactor.business.nwords.model.bean.FZNewWordsCompleteBean.WordListBean) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23269, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
        // 0x2 alone matches the 0x3 mask, so both texts are rebound.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public void setWordItem(FZNewWordsCompleteBean.WordListBean wordItem) {
    if (PatchProxy.proxy(new Object[]{wordItem}, this, changeQuickRedirect, false, 23271, new Class[]{FZNewWordsCompleteBean.WordListBean.class}, Void.TYPE).isSupported) {
      return;
    }
    this.wordItem = wordItem;
    synchronized(this) {
      // ORed in so that an outstanding full invalidation is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23272, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
      // Copy-and-clear under the lock, so a setWordItem that lands mid-pass triggers its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String wordItemMeaning = null;
    FZNewWordsCompleteBean.WordListBean wordItem = this.wordItem;
    String wordItemWord = null;

    // Either bit refreshes both texts. For example, setWordItem(null) gives 0x1, both getters are
    // skipped, and null is passed for the word and the meaning.
    if ((dirtyFlags & 0x3L) != 0) {
            if (wordItem != null) {
                // read wordItem.word
                wordItemWord = wordItem.getWord();
                // read wordItem.meaning
                wordItemMeaning = wordItem.getMeaning();
            }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.meaningView, wordItemMeaning);
            TextViewBindingAdapter.setText(this.wordView, wordItemWord);
    }
  }
  /* flag mapping
        flag 0 (0x1L): wordItem
        flag 1 (0x2L): null
    flag mapping end*/
}
