/*
 * Typed holder for a layout rooted in a NestedScrollView. inflate builds the tree and passes its
 * root to bind, which looks up nineteen child views by ID in a fixed order and returns a holder
 * only if every one exists. Six of those views are kept as public fields; the others must exist
 * but are only passed to the constructor. A missing view stops the lookups and raises a
 * NullPointerException naming it. Both factories first consult PatchProxy through the shared
 * static changeQuickRedirect and return its result whenever it reports the call as supported.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FragmentHomeGuideSelectBinding {
    /**
     * Public and static; inflate and bind both hand it to PatchProxy.proxy, with the constants
     * 19755 and 19756 respectively.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final RecyclerView rvLearn;

    @NonNull
    public final RecyclerView rvNature;

    @NonNull
    public final TextView selectedDate;

    @NonNull
    public final TextView tvDif;

    @NonNull
    public final TextView tvDub;

    /**
     * Takes the root plus all nineteen looked-up views. Only imgClose, rvLearn, rvNature,
     * selectedDate, tvDif and tvDub are assigned to fields; the rest are not held once the
     * constructor returns.
     */
    private FragmentHomeGuideSelectBinding(@NonNull NestedScrollView rootView,
                                           @NonNull ImageView img,
                                           @NonNull ImageView img2,
                                           @NonNull ImageView img3,
                                           @NonNull ImageView img4,
                                           @NonNull ImageView img5,
                                           @NonNull ImageView imgClose,
                                           @NonNull ConstraintLayout layout1,
                                           @NonNull ConstraintLayout layout2,
                                           @NonNull LinearLayout layout3,
                                           @NonNull LinearLayout layout4,
                                           @NonNull RecyclerView rvLearn,
                                           @NonNull RecyclerView rvNature,
                                           @NonNull TextView selectedDate,
                                           @NonNull TextView selectedDateTip,
                                           @NonNull TextView selectedDifTip,
                                           @NonNull TextView tv,
                                           @NonNull TextView tv2,
                                           @NonNull TextView tvDif,
                                           @NonNull TextView tvDub
    ) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.rvLearn = rvLearn;
        this.rvNature = rvNature;
        this.selectedDate = selectedDate;
        this.tvDif = tvDif;
        this.tvDub = tvDub;
    }

    @NonNull
    public NestedScrollView getRoot() {
        // Returns the same NestedScrollView reference that bind cast and stored.
        return rootView;
    }

    @NonNull
    public static FragmentHomeGuideSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Boxing attachToParent as a Byte holding 1 or 0 keeps the argument array all objects,
        // while Boolean.TYPE in the class array records the primitive parameter.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19755, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentHomeGuideSelectBinding.class);
        if (result.isSupported) {
            return (FragmentHomeGuideSelectBinding) result.result;
        }
        // Passing false makes inflate return the layout's own NestedScrollView root instead of
        // parent, so bind gets the view it casts. Attaching is done by the next step, which needs
        // a non-null parent.
        View root = inflater.inflate(2131493176, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeGuideSelectBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19756, new Class[]{View.class}, FragmentHomeGuideSelectBinding.class);
        if (result.isSupported) {
            return (FragmentHomeGuideSelectBinding) result.result;
        }
        // Each lookup records its view name first, so a missing view breaks out with that name.
        String missingId;
        missingId:
        {
            // Lookups run in the order the constructor lists its parameters, so the first absent
            // view in that order is the one reported; if img and tvDub are both missing, the
            // message names "img".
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

            missingId = "img5";
            ImageView img5 = rootView.findViewById(2131297360);
            if (img5 == null) {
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
            ConstraintLayout layout2 = rootView.findViewById(2131298187);
            if (layout2 == null) {
                break missingId;
            }

            missingId = "layout3";
            LinearLayout layout3 = rootView.findViewById(2131298188);
            if (layout3 == null) {
                break missingId;
            }

            missingId = "layout4";
            LinearLayout layout4 = rootView.findViewById(2131298189);
            if (layout4 == null) {
                break missingId;
            }

            missingId = "rvLearn";
            RecyclerView rvLearn = rootView.findViewById(2131299995);
            if (rvLearn == null) {
                break missingId;
            }

            missingId = "rvNature";
            RecyclerView rvNature = rootView.findViewById(2131300011);
            if (rvNature == null) {
                break missingId;
            }

            missingId = "selectedDate";
            TextView selectedDate = rootView.findViewById(2131300152);
            if (selectedDate == null) {
                break missingId;
            }

            missingId = "selectedDateTip";
            TextView selectedDateTip = rootView.findViewById(2131300153);
            if (selectedDateTip == null) {
                break missingId;
            }

            missingId = "selectedDifTip";
            TextView selectedDifTip = rootView.findViewById(2131300155);
            if (selectedDifTip == null) {
                break missingId;
            }

            missingId = "tv";
            TextView tv = rootView.findViewById(2131300734);
            if (tv == null) {
                break missingId;
            }

            missingId = "tv2";
            // tv2 is the one lookup that takes its ID from the library's R class instead of a
            // literal; the check that follows works the same way.
            TextView tv2 = rootView.findViewById(R.id.tv2);
            if (tv2 == null) {
                break missingId;
            }

            missingId = "tvDif";
            TextView tvDif = rootView.findViewById(2131300830);
            if (tvDif == null) {
                break missingId;
            }

            missingId = "tvDub";
            TextView tvDub = rootView.findViewById(2131300832);
            if (tvDub == null) {
                break missingId;
            }

            // Reached only once all nineteen views are non-null. The cast then requires the root
            // to be a NestedScrollView, and a different root type throws ClassCastException here
            // instead of the missing-view message.
            return new FragmentHomeGuideSelectBinding((NestedScrollView) rootView,
                    img,
                    img2,
                    img3,
                    img4,
                    img5,
                    imgClose,
                    layout1,
                    layout2,
                    layout3,
                    layout4,
                    rvLearn,
                    rvNature,
                    selectedDate,
                    selectedDateTip,
                    selectedDifTip,
                    tv,
                    tv2,
                    tvDif,
                    tvDub
            );
        }
        // Reached only by a break, so missingId is always assigned here. The message is the fixed
        // prefix followed by the view's name, for example "Missing required view with ID:
        // selectedDifTip".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
