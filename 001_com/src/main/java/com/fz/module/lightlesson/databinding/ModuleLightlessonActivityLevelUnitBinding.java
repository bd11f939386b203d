/*
 * Gives typed access to the views of the level-unit screen layout, so callers need no lookups of
 * their own. Both inflate methods build the view tree from the layout resource and pass it to
 * bind. bind looks up four required ids in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. The toolbar must exist, but no field keeps it; only the root, the
 * inner layout, the tab strip and the pager are exposed.
 */
package com.fz.module.lightlesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.fz.module.lightlesson.R;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleLightlessonActivityLevelUnitBinding {
    /**
     * Patch hook checked at the top of each static method: when PatchProxy reports a call as
     * supported, its result is returned and the generated body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ConstraintLayout rootView;

    public final ConstraintLayout layoutRoot;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    private ModuleLightlessonActivityLevelUnitBinding(ConstraintLayout rootView,
            ConstraintLayout layoutRoot, TabLayout tabLayout, View toolbar, ViewPager viewPager) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Returns the view given to bind. bind casts that view to ConstraintLayout, so a layout with
     * another root type fails there with ClassCastException.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ModuleLightlessonActivityLevelUnitBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 7958, new Class[]{LayoutInflater.class}, ModuleLightlessonActivityLevelUnitBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleLightlessonActivityLevelUnitBinding) proxyResult.result;
        }
        // Inflates with no parent, so nothing is attached; the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    public static ModuleLightlessonActivityLevelUnitBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 7959, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ModuleLightlessonActivityLevelUnitBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleLightlessonActivityLevelUnitBinding) proxyResult.result;
        }
        // Always inflates with attachToParent false and adds the view afterwards, so bind gets the
        // inflated layout itself rather than the parent. Passing true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.module_lightlesson_activity_level_unit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModuleLightlessonActivityLevelUnitBinding bind(View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 7960, new Class[]{View.class}, ModuleLightlessonActivityLevelUnitBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleLightlessonActivityLevelUnitBinding) proxyResult.result;
        }
        String missingId;
        // Labelled block: each failed lookup records its field name and breaks out to the throw,
        // so only the first missing view is reported.
        missingId: {
            ConstraintLayout layoutRoot = rootView.findViewById(R.id.layout_root);
            if (layoutRoot == null) {
                missingId = "layoutRoot";
                break missingId;
            }
            TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
            if (tabLayout == null) {
                missingId = "tabLayout";
                break missingId;
            }
            // Looked up only to prove it exists; the constructor takes it but does not store it.
            View toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                missingId = "toolbar";
                break missingId;
            }
            ViewPager viewPager = rootView.findViewById(R.id.vp_content);
            if (viewPager == null) {
                missingId = "vpContent";
                break missingId;
            }
            return new ModuleLightlessonActivityLevelUnitBinding((ConstraintLayout) rootView,
                    layoutRoot, tabLayout, toolbar, viewPager);
        }
        // Example: a layout without vp_content passes the first three checks and fails here with a
        // message ending in vpContent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
