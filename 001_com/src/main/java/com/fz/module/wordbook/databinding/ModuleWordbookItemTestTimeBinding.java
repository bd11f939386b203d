/*
 * Binds the test time-limit row, whose root is itself a TextView. The row must contain a child
 * TextView with id tvTimeLimit, and that child is the only view kept. bind lets PatchProxy answer
 * first, then throws a NullPointerException naming tvTimeLimit if that view is absent.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleWordbookItemTestTimeBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final TextView timeLimitText;

    private ModuleWordbookItemTestTimeBinding(
            @NonNull TextView rootView,
            @NonNull TextView tvTimeLimit
    ) {
        this.timeLimitText = tvTimeLimit;
    }

    @NonNull
    public static ModuleWordbookItemTestTimeBinding bind(@NonNull View view) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view},null, changeQuickRedirect, true, 17657, new Class[]{View.class}, ModuleWordbookItemTestTimeBinding.class);
        if (patchProxyResult.isSupported){
            return (ModuleWordbookItemTestTimeBinding) patchProxyResult.result;
        }

                TextView tvTimeLimit = (TextView) view.findViewById(R.id.tvTimeLimit);
                if (tvTimeLimit == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat("tvTimeLimit"));
                }

        // The root is cast to TextView here, so a root of another view type fails with
        // ClassCastException.
        return new ModuleWordbookItemTestTimeBinding((TextView) view, tvTimeLimit);
            }
    }
