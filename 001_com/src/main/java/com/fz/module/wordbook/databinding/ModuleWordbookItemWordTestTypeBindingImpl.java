/*
 * Keeps a CheckBox and two TextViews in step with one WordTestType, with the checked state bound
 * both ways. Replacing the item or a property change on it marks bits in mDirtyFlags.
 * executeBindings writes the title, type and checked state to the views. On the first full pass it
 * also attaches an InverseBindingListener that copies the checkbox state back into the item each
 * time the user toggles it. Most entry points first ask PatchProxy whether the changeQuickRedirect
 * hook handles the call, and return early if it does.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.test.WordTestType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ModuleWordbookItemWordTestTypeBindingImpl extends ModuleWordbookItemWordTestTypeBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is bound by id alone, so mapBindings finds all four slots without a lookup
        // table.
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Inverse binding for the checkbox's checked attribute. It is attached once in executeBindings
     * and runs when the box changes state.
     */
    private androidx.databinding.InverseBindingListener checkBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            // Inverse of wordTestType.isChecked(): writes the checkbox state back
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17698, new Class[0], Void.TYPE).isSupported) {
                return;
            }

            // Reads the new state from the view first. With no item set, the toggle is stored
            // nowhere and the box simply keeps what the user chose.
            boolean callbackArg_0 = checkBox.isChecked();
            boolean wordTestTypeJavaLangObjectNull = false;
            com.fz.module.wordbook.test.WordTestType wordTestType = mWordTestType;


            wordTestTypeJavaLangObjectNull = (wordTestType) != (null);
            if (wordTestTypeJavaLangObjectNull) {




                // If setChecked notifies BR.checked, onChangeWordTestType sets 0x2, and the next
                // pass writes the same value back into the checkbox.
                wordTestType.setChecked(((boolean) (callbackArg_0)));
            }
        }
    };

    /**
     * Bits: 0x1 item replaced or BR._all, 0x2 BR.checked, 0x4 full invalidation. The value stays
     * -1 until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;


    public ModuleWordbookItemWordTestTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: root at 0, tvTitle at 1, tvType at 2, checkBox at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModuleWordbookItemWordTestTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.wordTestType is accepted. Other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (BR.wordTestType == variableId) {
            setWordTestType((com.fz.module.wordbook.test.WordTestType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17693, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x4 alone drives every write in executeBindings, including the one-time listener
                // attachment.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Object[] objArr = {new Integer(localFieldId), object, new Integer(fieldId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 17696, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        switch (localFieldId) {
            case 0 :
                return onChangeWordTestType((com.fz.module.wordbook.test.WordTestType) object, fieldId);
        }
        return false;
    }
    /**
     * Example: a BR.checked change sets 0x2, which matches only 0x7. The pass then re-reads
     * isChecked and sets the box, while tvTitle and tvType, guarded by 0x5, stay untouched.
     */
    private boolean onChangeWordTestType(WordTestType WordTestType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.checked) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }




    @Override
    public void setWordTestType(com.fz.module.wordbook.test.WordTestType WordTestType) {
        if (PatchProxy.proxy(new Object[]{WordTestType}, this, changeQuickRedirect, false, 17695, new Class[]{WordTestType.class}, Void.TYPE).isSupported) {
            return;
        }
        // Slot 0 is the only observable field, matching the 1 passed to the superclass
        // constructor, so later changes on this item arrive in onFieldChange as case 0.
        updateRegistration(0, WordTestType);
        this.mWordTestType = WordTestType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces BR.wordTestType, the name matching this method.
        notifyPropertyChanged(BR.wordTestType);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17697, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during the pass set new
        // bits for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fz.module.wordbook.test.WordTestType wordTestType = mWordTestType;
        java.lang.String wordTestTypeType = null;
        boolean wordTestTypeIsChecked = false;
        java.lang.String wordTestTypeTitle = null;

        // isChecked is read whenever any bit is set, so a change that only refreshes the title
        // also reapplies the checked state.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {
                    if(wordTestType != null) {
                        // read wordTestType.getTitle()
                        wordTestTypeTitle = wordTestType.getTitle();
                        // read wordTestType.getType()
                        wordTestTypeType = wordTestType.getType();
                    }
            }
            if(wordTestType != null) {
                // read wordTestType.isChecked()
                wordTestTypeIsChecked = wordTestType.isChecked();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, wordTestTypeIsChecked);
        }
        // Only a full invalidation attaches the listeners, and the constructor always performs
        // one. Passing null for the OnCheckedChangeListener leaves the inverse listener as the
        // only callback.
        if ((dirtyFlags & 0x4L) != 0) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.checkBoxandroidCheckedAttrChanged);
        }
        // Both texts fall back to null when no item is set.
        if ((dirtyFlags & 0x5L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, wordTestTypeTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, wordTestTypeType);
        }
    }
}
