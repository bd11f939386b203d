/*
 * Looks up the spacer and word text view of a spelling item by id and keeps them in final fields
 * for callers. bind also requires a viewLine view to be present, stops at the first view that is
 * missing, and names that view in a NullPointerException. A patch installed through
 * changeQuickRedirect can supply the whole binding in place of the lookup.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleWordbookItemSpellWordBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final Space spaceEmpty;
    @NonNull
    public final TextView tvWord;

    /**
     * The constructor receives the root and viewLine as well, but stores only spaceEmpty and
     * tvWord.
     */
    private ModuleWordbookItemSpellWordBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull Space spaceEmpty,
                                               @NonNull TextView tvWord, @NonNull View viewLine) {
        this.spaceEmpty = spaceEmpty;
        this.tvWord = tvWord;
    }

    @NonNull
    public static ModuleWordbookItemSpellWordBinding bind(@NonNull View rootView) {
        // When a patch reports support, its binding is returned and no lookup runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView}, null, changeQuickRedirect, true, 17642, new Class[]{View.class}, ModuleWordbookItemSpellWordBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleWordbookItemSpellWordBinding) proxyResult.result;
        }
        String missingId;
        // missingId is set before each lookup, so a break leaves the name of the view that was not
        // found.
        missingId: {
            missingId = "spaceEmpty";
            Space spaceEmpty = (Space) rootView.findViewById(R.id.spaceEmpty);
            if (spaceEmpty == null) {
                break missingId;
            }
            missingId = "tvWord";
            TextView tvWord = (TextView) rootView.findViewById(R.id.tvWord);
            if (tvWord == null) {
                break missingId;
            }
            missingId = "viewLine";
            // No cast is applied, so viewLine may be a view of any type; only its presence is
            // checked.
            View viewLine = rootView.findViewById(R.id.viewLine);
            if (viewLine == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
            return new ModuleWordbookItemSpellWordBinding((ConstraintLayout) rootView, spaceEmpty,
                    tvWord, viewLine);
        }
        // Reached only through a break. For example, a layout without viewLine throws "Missing
        // required view with ID: viewLine".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
