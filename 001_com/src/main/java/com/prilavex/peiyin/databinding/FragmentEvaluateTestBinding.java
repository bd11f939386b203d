/*
 * Wraps one layout resource in a typed holder. inflate turns the resource into a view tree and
 * hands its root to bind. bind looks up eight child views by ID and builds the holder only if all
 * of them are present; otherwise it throws with the name of the first absent one. Both static
 * entry points first offer the call to PatchProxy through the shared static changeQuickRedirect,
 * and return the proxy's result instead of running their own body when it reports the call as
 * supported. The root must be a ConstraintLayout, since bind casts it to one.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Holds the views of one inflated layout; bind returns one only when all eight looked-up views
 * exist, though just five of them are kept as fields.
 */
public final class FragmentEvaluateTestBinding {
    /**
     * Public and static, and read by both factory methods when they consult PatchProxy; each
     * method passes it with its own constant, 19727 for inflate and 19728 for bind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView baseCard;

    @NonNull
    public final ConstraintLayout layoutRootTest;

    @NonNull
    public final ImageView levelImage;

    @NonNull
    public final ConstraintLayout submit;

    @NonNull
    public final TextView tvBasis;

    /**
     * Parameters jump, textView7 and textView9 are required so bind checks they exist, but they
     * are not stored.
     */
    private FragmentEvaluateTestBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull CardView baseCard,
                                        @NonNull TextView jump,
                                        @NonNull ConstraintLayout layoutRootTest,
                                        @NonNull ImageView levelImage,
                                        @NonNull ConstraintLayout submit,
                                        @NonNull TextView textView7,
                                        @NonNull TextView textView9,
                                        @NonNull TextView tvBasis
    ) {
        this.rootView = rootView;
        this.baseCard = baseCard;
        this.layoutRootTest = layoutRootTest;
        this.levelImage = levelImage;
        this.submit = submit;
        this.tvBasis = tvBasis;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind, cast to ConstraintLayout, so changes to
        // it show in the live hierarchy.
        return rootView;
    }

    @NonNull
    public static FragmentEvaluateTestBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The boolean is boxed as a Byte holding 1 or 0 so the argument array holds only objects,
        // while Boolean.TYPE in the class array records the primitive parameter.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19727, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentEvaluateTestBinding.class);
        if (result.isSupported) {
            return (FragmentEvaluateTestBinding) result.result;
        }
        // Inflating with attachToRoot false makes LayoutInflater return the layout's own root
        // instead of parent, which is the view bind needs; parent still supplies layout
        // parameters, and attaching is done by hand afterwards.
        View root = inflater.inflate(2131493169, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this addView call fails.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEvaluateTestBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19728, new Class[]{View.class}, FragmentEvaluateTestBinding.class);
        if (result.isSupported) {
            return (FragmentEvaluateTestBinding) result.result;
        }
        // Each lookup records its view name first, so a missing view breaks out with that name.
        String missingId;
        missingId:
        {
            missingId = "baseCard";
            CardView baseCard = rootView.findViewById(2131296453);
            if (baseCard == null) {
                break missingId;
            }

            missingId = "jump";
            TextView jump = rootView.findViewById(2131298142);
            if (jump == null) {
                break missingId;
            }

            missingId = "layoutRootTest";
            ConstraintLayout layoutRootTest = rootView.findViewById(2131298651);
            if (layoutRootTest == null) {
                break missingId;
            }

            missingId = "levelImage";
            ImageView levelImage = rootView.findViewById(2131298797);
            if (levelImage == null) {
                break missingId;
            }

            missingId = "submit";
            ConstraintLayout submit = rootView.findViewById(2131300386);
            if (submit == null) {
                break missingId;
            }

            missingId = "textView7";
            TextView textView7 = rootView.findViewById(2131300621);
            if (textView7 == null) {
                break missingId;
            }

            missingId = "textView9";
            TextView textView9 = rootView.findViewById(2131300622);
            if (textView9 == null) {
                break missingId;
            }

            missingId = "tvBasis";
            TextView tvBasis = rootView.findViewById(2131300755);
            if (tvBasis == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view; the cast requires the supplied
            // root to be a ConstraintLayout, otherwise ClassCastException is thrown here rather
            // than the missing-view error.
            return new FragmentEvaluateTestBinding((ConstraintLayout) rootView,
                    baseCard,
                    jump,
                    layoutRootTest,
                    levelImage,
                    submit,
                    textView7,
                    textView9,
                    tvBasis
            );
        }
        // Reached only through a break, so missingId holds the first name, in lookup order, whose
        // view was absent; for example, if both jump and submit are missing the message ends with
        // "jump".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
