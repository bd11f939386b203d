/*
 * Declares the binding contract for a word-test-type list item. It exposes the layout's checkbox
 * and its two text views as public fields, holds the bound WordTestType in a protected slot, and
 * leaves the setter abstract for the generated subclass. The static bind methods attach a binding
 * to a view that was already inflated from module_wordbook_item_word_test_type.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookItemWordTestTypeBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final android.widget.CheckBox checkBox;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvType;
    protected com.fz.module.wordbook.test.WordTestType mWordTestType;
    public ModuleWordbookItemWordTestTypeBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.CheckBox checkBox
        , android.widget.TextView tvTitle
        , android.widget.TextView tvType
        ) {
        // localFieldCount is the number of observable slots the subclass will register through
        // updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }
    public abstract void setWordTestType(com.fz.module.wordbook.test.WordTestType WordTestType);


    public static ModuleWordbookItemWordTestTypeBinding bind(android.view.View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17692, new Class[]{View.class}, ModuleWordbookItemWordTestTypeBinding.class);
        if (proxy.isSupported) {
            return (ModuleWordbookItemWordTestTypeBinding) proxy.result;
        }
        // Uses the default DataBindingComponent registered with DataBindingUtil, unless the hook
        // supplies a result first.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ModuleWordbookItemWordTestTypeBinding bind(View view, Object bindingComponent) {

        // The layout id tells ViewDataBinding which binding class to create for the view; the
        // result is then cast to this type.
        return (ModuleWordbookItemWordTestTypeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.module_wordbook_item_word_test_type);
    }
}
