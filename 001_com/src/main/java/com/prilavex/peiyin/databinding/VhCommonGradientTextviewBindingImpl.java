/*
 * Binds a CommonGradientTextViewData item to one TextView inside a ConstraintLayout. setData
 * stores the item, sets a dirty bit and requests a rebind, and executeBindings later writes the
 * title, a text color and a background onto the TextView. The color and the background each come
 * from one of two resources, picked only by the item's selected flag. The dirty bit mask is read
 * and written under the instance lock, and it is the state the setters and executeBindings share.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.data.CommonGradientTextViewData;

public class VhCommonGradientTextviewBindingImpl extends VhCommonGradientTextviewBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class along with the method's arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings finds the two views by their binding tags rather than by a
        // table of view ids.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout layoutRoot;

    /**
     * Starts with every bit set, so a rebind counts as pending before the first executeBindings,
     * and the 0x3 mask there matches.
     */
    private long mDirtyFlags = -1L;

    public VhCommonGradientTextviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 2 views: index 0 is the root ConstraintLayout and index 1 is the
        // TextView, as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Bit 0x1 marks the item as changed; the TextView is updated only later, when the rebind runs
     * executeBindings.
     */
    @Override
    public void setData(@Nullable CommonGradientTextViewData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 23668, new Class[]{CommonGradientTextViewData.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, and a value of the wrong type for BR.data throws
    // ClassCastException.
    if (BR.data == variableId) {
        setData((refactor.common.data.CommonGradientTextViewData) variable);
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

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23666, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs, but 0x2 alone still passes the 0x3 test in executeBindings,
            // so everything is recomputed from mData.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private VhCommonGradientTextviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Ensures the first binding pass fills the TextView even if setData is never called.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23669, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means a setData during binding sets a
        // fresh bit and requests another pass, instead of its change being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        boolean dataSelected = false;  // 是否点中
        java.lang.String dataTitle = null;  // 标题
        int titleTextColor = 0;  // 标题颜色
        Drawable textViewAndroidDrawableBackgroundTextViewViewAttrAttrChanged = null;  // 标题背景
        refactor.common.data.CommonGradientTextViewData data = mData;
        int dataInt1 = 0;
        // 处理 data 数据
        if ((dirtyFlags & 0x3L) != 0) {
            // data != null
            if (data != null) {
                // is selected
                dataSelected = data.isSelected();  // 是否点中
                if(dataSelected)
                {
                    dataInt1 = 1;
                }
                dataTitle = data.getTitle();  // textview setText
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // Example: a selected item gives dataInt1 = 1, the first color and the first drawable;
            // an unselected or null item gives 0 and the second pair, and a null item also leaves
            // the title null.
            titleTextColor = dataInt1!=0 ? getColorFromResource(textView, 2131100200) : getColorFromResource(textView, 2131099730);
            // 是否点中后，显示图片
            textViewAndroidDrawableBackgroundTextViewViewAttrAttrChanged= dataInt1!=0 ? getDrawableFromResource(textView, 2131232682) : getDrawableFromResource(textView, 2131233841);


        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.textView, textViewAndroidDrawableBackgroundTextViewViewAttrAttrChanged);
            // ui text
            TextViewBindingAdapter.setText(this.textView, dataTitle);
            // ui text color
            this.textView.setTextColor(titleTextColor);
        }
    }

    /**
     * The super constructor was given 0 local fields, so no field change is tracked here and false
     * is returned.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
