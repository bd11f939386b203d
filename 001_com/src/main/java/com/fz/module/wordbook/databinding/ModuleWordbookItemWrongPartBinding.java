/*
 * Holds a direct reference to the tvPart TextView of a layout whose root is a ConstraintLayout,
 * found by view id rather than through data binding expressions.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;

import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleWordbookItemWrongPartBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final android.widget.TextView tvPart;

    private ModuleWordbookItemWrongPartBinding(androidx.constraintlayout.widget.ConstraintLayout rootView
    , android.widget.TextView tvPart
    ) {
        this.tvPart = tvPart;
    }


    /**
     * Looks up tvPart under rootView and throws NullPointerException naming the id if the view is
     * absent. rootView must be a ConstraintLayout, or the cast in the constructor call throws
     * ClassCastException.
     */
    public static ModuleWordbookItemWrongPartBinding bind(View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17701, new Class[]{View.class}, ModuleWordbookItemWrongPartBinding.class);
        if (proxy.isSupported) {
            return (ModuleWordbookItemWrongPartBinding) proxy.result;
        }
        android.widget.TextView tvPart;
        tvPart = rootView.findViewById(R.id.tvPart);
        if (tvPart == null) {
            // name for debugging.
            String missingId = "tvPart";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ModuleWordbookItemWrongPartBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, tvPart);
    }


}
