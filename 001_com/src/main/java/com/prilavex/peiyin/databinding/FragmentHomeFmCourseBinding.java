/*
 * Typed holder for a layout whose ConstraintLayout root holds a FrameLayout, a nested
 * ConstraintLayout and a RecyclerView. inflate builds the view tree and passes the root to bind.
 * bind looks up the three children by ID in a fixed order and either returns a holder keeping all
 * three or throws naming the first that is missing. Before their own work, both factories consult
 * PatchProxy through the shared static changeQuickRedirect and return its result when it reports
 * the call as supported.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FragmentHomeFmCourseBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout layoutCourse;

    /**
     * layoutRoot is a child found by ID, separate from the private rootView that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final RecyclerView rvCategory;

    private FragmentHomeFmCourseBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull FrameLayout layoutCourse,
                                        @NonNull ConstraintLayout layoutRoot,
                                        @NonNull RecyclerView rvCategory
    ) {
        this.rootView = rootView;
        this.layoutCourse = layoutCourse;
        this.layoutRoot = layoutRoot;
        this.rvCategory = rvCategory;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeFmCourseBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19751, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentHomeFmCourseBinding.class);
        if (result.isSupported) {
            return (FragmentHomeFmCourseBinding) result.result;
        }
        // Inflating without attaching returns the layout's own root, which bind requires. The root
        // is attached to parent by hand only when asked, so parent must then be non-null.
        View root = inflater.inflate(2131493175, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeFmCourseBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19752, new Class[]{View.class}, FragmentHomeFmCourseBinding.class);
        if (result.isSupported) {
            return (FragmentHomeFmCourseBinding) result.result;
        }
        // Each lookup records its view name first, so a missing view breaks out with that name.
        String missingId;
        missingId:
        {
            missingId = "layoutCourse";
            FrameLayout layoutCourse = rootView.findViewById(2131298434);
            if (layoutCourse == null) {
                break missingId;
            }

            missingId = "layoutRoot";
            ConstraintLayout layoutRoot = rootView.findViewById(2131298647);
            if (layoutRoot == null) {
                break missingId;
            }

            missingId = "rvCategory";
            RecyclerView rvCategory = rootView.findViewById(2131299949);
            if (rvCategory == null) {
                break missingId;
            }

            // All three lookups succeeded by this point; the root itself must be a
            // ConstraintLayout or the cast throws.
            return new FragmentHomeFmCourseBinding((ConstraintLayout) rootView,
                    layoutCourse,
                    layoutRoot,
                    rvCategory
            );
        }
        // missingId holds the name set just before the failed lookup; for example, it is
        // "rvCategory" if only the third view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
