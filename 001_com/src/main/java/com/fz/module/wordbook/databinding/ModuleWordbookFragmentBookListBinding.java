/*
 * Binds the book list fragment's views by id: a Group, a TabLayout and a ViewPager, plus a
 * required layoutRoot that is checked but not stored. Only bind is offered, so the caller supplies
 * a root that is already inflated. bind checks four ids in order and throws NullPointerException
 * naming the first one not found.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import com.fz.module.wordbook.R;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleWordbookFragmentBookListBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final Group groupContent;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager vpBook;
    /**
     * The view passed to bind, cast to ConstraintLayout; getRootView returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * layoutRoot is required by bind but never assigned to a field.
     */
    private ModuleWordbookFragmentBookListBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupContent,
            @NonNull ConstraintLayout layoutRoot, @NonNull TabLayout tabLayout,
            @NonNull ViewPager vpBook) {
        this.rootView = rootView;
        this.groupContent = groupContent;
        this.tabLayout = tabLayout;
        this.vpBook = vpBook;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ModuleWordbookFragmentBookListBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17439, new Class[]{View.class}, ModuleWordbookFragmentBookListBinding.class);
        if (result.isSupported)
            return (ModuleWordbookFragmentBookListBinding) result.result;
        String idName;
        // Each lookup sets idName before searching, so a break reports the id that failed; for
        // example, a root without R.id.vpBook yields "Missing required view with ID: vpBook".
        missingId:
        {
            idName = "groupContent";
            Group groupContent = rootView.findViewById(R.id.groupContent);
            if (groupContent == null) {
                break missingId;
            }

            idName = "layoutRoot";
            ConstraintLayout layoutRoot = rootView.findViewById(R.id.layoutRoot);
            if (layoutRoot == null) {
                break missingId;
            }

            idName = "tabLayout";
            TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
            if (tabLayout == null) {
                break missingId;
            }

            idName = "vpBook";
            ViewPager vpBook = rootView.findViewById(R.id.vpBook);
            if (vpBook == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; rootView must be a ConstraintLayout for
            // the cast to pass.
            return new ModuleWordbookFragmentBookListBinding((ConstraintLayout) rootView,
                    groupContent, layoutRoot,
                    tabLayout, vpBook);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
