/*
 * Looks up the two text views of a plan row by id and keeps them in final fields, so callers can
 * reach them without repeated findViewById calls. A patch installed through changeQuickRedirect
 * can supply the whole binding in place of the lookup.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleWordbookItemLearnPlanBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvDay;

    private ModuleWordbookItemLearnPlanBinding(@NonNull LinearLayout rootView,
                                               @NonNull TextView tvCount,
                                               @NonNull TextView tvDay) {
        this.tvCount = tvCount;
        this.tvDay = tvDay;
    }

    @NonNull
    public static ModuleWordbookItemLearnPlanBinding bind(@NonNull View rootView) {
        // When a patch reports support, its result is returned unchanged and no views are looked
        // up.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView}, null, changeQuickRedirect, true, 17615, new Class[]{View.class}, ModuleWordbookItemLearnPlanBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleWordbookItemLearnPlanBinding) proxyResult.result;
        }
        String missingId;
        // missingId always holds the name of the view currently being looked up, so breaking out
        // of this labeled block leaves the name of the first view that was not found.
        missingId: {
            missingId = "tvCount";
            TextView tvCount = (TextView) rootView.findViewById(R.id.tvCount);
            if (tvCount == null) {
                break missingId;
            }
            missingId = "tvDay";
            TextView tvDay = (TextView) rootView.findViewById(R.id.tvDay);
            if (tvDay == null) {
                break missingId;
            }
            // The root is cast to LinearLayout; a root of any other type throws
            // ClassCastException.
            return new ModuleWordbookItemLearnPlanBinding((LinearLayout) rootView, tvCount, tvDay);
        }
        // Reached only through a break. For example, a layout without tvDay throws "Missing
        // required view with ID: tvDay".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
