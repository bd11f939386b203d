/*
 * Collects the spell-word item's views under a root ConstraintLayout through its static bind:
 * spaceEmpty and tvWord are kept as fields, and viewLine must also be present for bind to succeed.
 * The lookup stops at the first missing view and throws a NullPointerException naming it.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleCustomlearnItemSpellWordBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final Space spaceEmpty;

    @NonNull
    public final TextView tvWord;

    private ModuleCustomlearnItemSpellWordBinding(@NonNull ConstraintLayout rootView, @NonNull Space spaceEmpty,
                                                  @NonNull TextView tvWord, @NonNull View viewLine) {
        this.spaceEmpty = spaceEmpty;
        this.tvWord = tvWord;
    }

    @NonNull
    public static ModuleCustomlearnItemSpellWordBinding bind(@NonNull View rootView) {
        // An active patch redirect supplies the result instead of the lookups.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 3148, new Class[]{View.class}, ModuleCustomlearnItemSpellWordBinding.class);
        if (proxy.isSupported) {
            return (ModuleCustomlearnItemSpellWordBinding) proxy.result;
        }
        // A missing view leaves the block with its id name for the exception below.
        String missingId;
        int id;
        // Views are checked in the order spaceEmpty, tvWord, viewLine. If tvWord and viewLine are
        // both absent, the message names tvWord.
        missingId: {
            id = R.id.spaceEmpty;
            Space spaceEmpty = rootView.findViewById(id);
            if (spaceEmpty == null) {
                missingId = "spaceEmpty";
                break missingId;
            }

            id = R.id.tvWord;
            TextView tvWord = rootView.findViewById(id);
            if (tvWord == null) {
                missingId = "tvWord";
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                missingId = "viewLine";
                break missingId;
            }

            // The root cast throws ClassCastException for a root that is not a ConstraintLayout.
            return new ModuleCustomlearnItemSpellWordBinding((ConstraintLayout) rootView, spaceEmpty, tvWord,
                    viewLine);
        }
        // Reachable only by a break, so missingId is always set here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
