/*
 * Typed holder for a layout rooted in a RelativeLayout. inflate builds the tree and hands its root
 * to bind, which looks up sixteen child views by ID in a fixed order and stops at the first absent
 * one with a NullPointerException that names it. When all are found, it returns a holder exposing
 * seven of them as public fields, including two ConstraintLayout Group views; the rest must exist
 * but are not kept. Both factories first consult PatchProxy through the shared static
 * changeQuickRedirect and return its result when it reports the call as supported.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FragmentHomeGuideSelectFirstBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Group is a ConstraintLayout helper that references other views rather than containing them;
     * setting its visibility applies to the views it references.
     */
    @NonNull
    public final Group groupLevel;

    @NonNull
    public final Group groupStage;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final RecyclerView rcyLevel;

    @NonNull
    public final RecyclerView rvGrade;

    @NonNull
    public final TextView tvDub;

    @NonNull
    public final TextView tvYourRole;

    /**
     * Receives the root and all sixteen looked-up views. groupLevel, groupStage, imgClose,
     * rcyLevel, rvGrade, tvDub and tvYourRole become fields, while img to img4, layout1 to
     * layout3, tv and tv2 are not stored.
     */
    private FragmentHomeGuideSelectFirstBinding(@NonNull RelativeLayout rootView,
                                                @NonNull Group groupLevel,
                                                @NonNull Group groupStage,
                                                @NonNull ImageView img,
                                                @NonNull ImageView img2,
                                                @NonNull ImageView img3,
                                                @NonNull ImageView img4,
                                                @NonNull ImageView imgClose,
                                                @NonNull ConstraintLayout layout1,
                                                @NonNull LinearLayout layout2,
                                                @NonNull LinearLayout layout3,
                                                @NonNull RecyclerView rcyLevel,
                                                @NonNull RecyclerView rvGrade,
                                                @NonNull TextView tv,
                                                @NonNull TextView tv2,
                                                @NonNull TextView tvDub,
                                                @NonNull TextView tvYourRole
    ) {
        this.rootView = rootView;
        this.groupLevel = groupLevel;
        this.groupStage = groupStage;
        this.imgClose = imgClose;
        this.rcyLevel = rcyLevel;
        this.rvGrade = rvGrade;
        this.tvDub = tvDub;
        this.tvYourRole = tvYourRole;
    }

    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout reference that bind cast and stored.
        return rootView;
    }

    @NonNull
    public static FragmentHomeGuideSelectFirstBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // 19759 and 19760 are the constants inflate and bind pass to PatchProxy, alongside the
        // argument and parameter-type arrays that describe each method.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19759, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentHomeGuideSelectFirstBinding.class);
        if (result.isSupported) {
            return (FragmentHomeGuideSelectFirstBinding) result.result;
        }
        // Inflating detached makes the call return the layout's RelativeLayout root, which bind
        // casts. If attachToParent is true, parent must be non-null for the addView that follows.
        View root = inflater.inflate(2131493177, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeGuideSelectFirstBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19760, new Class[]{View.class}, FragmentHomeGuideSelectFirstBinding.class);
        if (result.isSupported) {
            return (FragmentHomeGuideSelectFirstBinding) result.result;
        }
        // Each lookup records its view name first, so a missing view breaks out with that name.
        String missingId;
        missingId:
        {
            // The two Group views are checked first, so a layout missing groupLevel fails before
            // any of the image or text lookups run.
            missingId = "groupLevel";
            Group groupLevel = rootView.findViewById(2131297173);
            if (groupLevel == null) {
                break missingId;
            }

            missingId = "groupStage";
            Group groupStage = rootView.findViewById(2131297198);
            if (groupStage == null) {
                break missingId;
            }

            missingId = "img";
            ImageView img = rootView.findViewById(2131297356);
            if (img == null) {
                break missingId;
            }

            missingId = "img2";
            ImageView img2 = rootView.findViewById(2131297357);
            if (img2 == null) {
                break missingId;
            }

            missingId = "img3";
            ImageView img3 = rootView.findViewById(2131297358);
            if (img3 == null) {
                break missingId;
            }

            missingId = "img4";
            ImageView img4 = rootView.findViewById(2131297359);
            if (img4 == null) {
                break missingId;
            }

            missingId = "imgClose";
            ImageView imgClose = rootView.findViewById(2131297597);
            if (imgClose == null) {
                break missingId;
            }

            missingId = "layout1";
            ConstraintLayout layout1 = rootView.findViewById(2131298186);
            if (layout1 == null) {
                break missingId;
            }

            missingId = "layout2";
            LinearLayout layout2 = rootView.findViewById(2131298187);
            if (layout2 == null) {
                break missingId;
            }

            missingId = "layout3";
            LinearLayout layout3 = rootView.findViewById(2131298188);
            if (layout3 == null) {
                break missingId;
            }

            missingId = "rcyLevel";
            RecyclerView rcyLevel = rootView.findViewById(2131299747);
            if (rcyLevel == null) {
                break missingId;
            }

            missingId = "rvGrade";
            RecyclerView rvGrade = rootView.findViewById(2131299978);
            if (rvGrade == null) {
                break missingId;
            }

            missingId = "tv";
            TextView tv = rootView.findViewById(2131300734);
            if (tv == null) {
                break missingId;
            }

            missingId = "tv2";
            // Unlike the other lookups, tv2 takes its ID from the library's R class rather than a
            // literal; a missing tv2 still fails with the name "tv2".
            TextView tv2 = rootView.findViewById(R.id.tv2);
            if (tv2 == null) {
                break missingId;
            }

            missingId = "tvDub";
            TextView tvDub = rootView.findViewById(2131300832);
            if (tvDub == null) {
                break missingId;
            }

            missingId = "tvYourRole";
            TextView tvYourRole = rootView.findViewById(2131302542);
            if (tvYourRole == null) {
                break missingId;
            }

            // All sixteen views were found. The cast requires the supplied root to be a
            // RelativeLayout, and a root of another type throws ClassCastException instead of the
            // missing-view message.
            return new FragmentHomeGuideSelectFirstBinding((RelativeLayout) rootView,
                    groupLevel,
                    groupStage,
                    img,
                    img2,
                    img3,
                    img4,
                    imgClose,
                    layout1,
                    layout2,
                    layout3,
                    rcyLevel,
                    rvGrade,
                    tv,
                    tv2,
                    tvDub,
                    tvYourRole
            );
        }
        // missingId was last set just before the lookup that broke out; for example, it is
        // "tvYourRole" when only the last view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
