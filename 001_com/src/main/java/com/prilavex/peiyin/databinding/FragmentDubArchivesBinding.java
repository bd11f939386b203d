/*
 * Inflates or wraps a dub-archives screen whose root must be a RelativeLayout, and checks that
 * every expected child view is present before building the holder. inflate creates the view tree
 * and passes it to bind. bind looks up twenty-three child ids in a fixed order and stops at the
 * first one that is missing. Only the root, the two Groups, the four RecyclerViews and two of the
 * TextViews are kept as fields. Both static entry points first offer the call to PatchProxy.proxy,
 * and when its result reports isSupported, that result is returned instead of running the body.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FragmentDubArchivesBinding {
    /**
     * Static hook passed to PatchProxy.proxy by inflate and bind; it is shared by every instance
     * because both entry points are static.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Group groupGrade;
    public final Group groupLevel;
    /**
     * Holds the view given to bind, cast to RelativeLayout, and getRoot hands it back for callers
     * to attach or show.
     */
    private final RelativeLayout root;
    public final RecyclerView rvGrade;
    public final RecyclerView rvLearn;
    public final RecyclerView rvLevel;
    public final RecyclerView rvNature;
    public final TextView tvEnglighLevel;
    public final TextView tvSubmit;

    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * Only bind calls this, and it must pass the views in this exact positional order. Note that
     * groupLevel comes before groupGrade here, the reverse of bind's lookup order. The image,
     * layout and plain text views are received but not kept, so nothing outside bind can reach
     * them through this holder.
     */
    private FragmentDubArchivesBinding(RelativeLayout root2, Group groupLevel2, Group groupGrade2, ImageView img, ImageView img2, ImageView img4, ImageView img5, ImageView imgGrade, ImageView imgLevel, ConstraintLayout layout1, LinearLayout layout3, LinearLayout layout4, LinearLayout layoutGrade, ConstraintLayout layoutLevel, LinearLayout layoutSubmit, RecyclerView rvGrade2, RecyclerView rvLearn2, RecyclerView rvLevel2, RecyclerView rvNature2, TextView tv, TextView tv2, TextView tvEnglighLevel2, TextView tvEnglighLevelTitle, TextView tvSubmit2) {
        this.root = root2;
        this.groupLevel = groupLevel2;
        this.groupGrade = groupGrade2;
        this.rvGrade = rvGrade2;
        this.rvLearn = rvLearn2;
        this.rvLevel = rvLevel2;
        this.rvNature = rvNature2;
        this.tvEnglighLevel = tvEnglighLevel2;
        this.tvSubmit = tvSubmit2;
    }

    /**
     * Builds the view tree for the layout id below and returns its holder. With attachToParent
     * true, parent must be non-null, because it is used for addView; with false, parent is only
     * given to the inflater and the root is left detached.
     */
    public static FragmentDubArchivesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object[]
        // argument array; the Class[] array still declares it as Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 19707, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentDubArchivesBinding.class);
        if (proxy.isSupported) {
            return (FragmentDubArchivesBinding) proxy.result;
        }
        // Inflating with attach set to false makes the inflater return the new root itself rather
        // than the parent. That root is what bind needs to cast to RelativeLayout.
        View root2 = inflater.inflate(2131493165, parent, false);
        // Attaching by hand after inflation keeps the returned object the layout's own root, while
        // still honouring attachToParent.
        if (attachToParent) {
            parent.addView(root2);
        }
        // Any required child missing from the freshly inflated tree makes bind throw
        // NullPointerException before a holder is returned.
        return bind(root2);
    }

    /**
     * rootView must itself be a RelativeLayout and must contain every id checked below. Otherwise
     * bind throws, either a NullPointerException naming the first missing view or a
     * ClassCastException when the root is cast.
     */
    public static FragmentDubArchivesBinding bind(View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 19708, new Class[]{View.class}, FragmentDubArchivesBinding.class);
        if (proxy.isSupported) {
            return (FragmentDubArchivesBinding) proxy.result;
        }
        // Each lookup is nested inside the previous null check, so the first null ends the chain
        // and later ids are never searched.
        Group groupGrade2 = (Group) rootView.findViewById(2131297166);
        // Seeded with the first view's name, because the only path that leaves str unchanged is
        // groupGrade being null. Example: if groupGrade is absent, the outer if is skipped and the
        // message ends in "groupGrade".
        String str = "groupGrade";
        if (groupGrade2 != null) {
            Group groupLevel2 = (Group) rootView.findViewById(2131297173);
            if (groupLevel2 != null) {
                ImageView img = (ImageView) rootView.findViewById(2131297356);
                if (img != null) {
                    ImageView img2 = (ImageView) rootView.findViewById(2131297357);
                    if (img2 != null) {
                        ImageView img4 = (ImageView) rootView.findViewById(2131297359);
                        if (img4 != null) {
                            ImageView img5 = (ImageView) rootView.findViewById(2131297360);
                            if (img5 != null) {
                                ImageView imgGrade = (ImageView) rootView.findViewById(2131297658);
                                if (imgGrade != null) {
                                    ImageView imgLevel = (ImageView) rootView.findViewById(2131297689);
                                    if (imgLevel != null) {
                                        ConstraintLayout layout1 = (ConstraintLayout) rootView.findViewById(2131298186);
                                        if (layout1 != null) {
                                            LinearLayout layout3 = (LinearLayout) rootView.findViewById(2131298188);
                                            if (layout3 != null) {
                                                LinearLayout layout4 = (LinearLayout) rootView.findViewById(2131298189);
                                                if (layout4 != null) {
                                                    LinearLayout layoutGrade = (LinearLayout) rootView.findViewById(2131298494);
                                                    if (layoutGrade != null) {
                                                        ConstraintLayout layoutLevel = (ConstraintLayout) rootView.findViewById(2131298536);
                                                        if (layoutLevel != null) {
                                                            LinearLayout layoutSubmit = (LinearLayout) rootView.findViewById(2131298705);
                                                            if (layoutSubmit != null) {
                                                                RecyclerView rvGrade2 = (RecyclerView) rootView.findViewById(2131299978);
                                                                if (rvGrade2 != null) {
                                                                    RecyclerView rvLearn2 = (RecyclerView) rootView.findViewById(2131299995);
                                                                    if (rvLearn2 != null) {
                                                                        RecyclerView rvLevel2 = (RecyclerView) rootView.findViewById(2131300001);
                                                                        if (rvLevel2 != null) {
                                                                            RecyclerView rvNature2 = (RecyclerView) rootView.findViewById(2131300011);
                                                                            if (rvNature2 != null) {
                                                                                TextView tv = (TextView) rootView.findViewById(2131300734);
                                                                                if (tv != null) {
                                                                                    // Unlike the other lookups, this id comes from the
                                                                                    // library's R class rather than a numeric literal. A
                                                                                    // view with that id must still exist in this layout.
                                                                                    TextView tv2 = (TextView) rootView.findViewById(R.id.tv2);
                                                                                    if (tv2 != null) {
                                                                                        TextView tvEnglighLevel2 = (TextView) rootView.findViewById(2131301492);
                                                                                        if (tvEnglighLevel2 != null) {
                                                                                            TextView tvEnglighLevelTitle = (TextView) rootView.findViewById(2131301493);
                                                                                            if (tvEnglighLevelTitle != null) {
                                                                                                TextView tvSubmit2 = (TextView) rootView.findViewById(2131302277);
                                                                                                if (tvSubmit2 != null) {
                                                                                                    // Reached only when all twenty-three lookups
                                                                                                    // succeeded. The casts of the root and of each found
                                                                                                    // view throw ClassCastException if the layout holds
                                                                                                    // a different view type under the same id.
                                                                                                    FragmentDubArchivesBinding fragmentDubArchivesBinding = new FragmentDubArchivesBinding((RelativeLayout) rootView, groupLevel2, groupGrade2, img, img2, img4, img5, imgGrade, imgLevel, layout1, layout3, layout4, layoutGrade, layoutLevel, layoutSubmit, rvGrade2, rvLearn2, rvLevel2, rvNature2, tv, tv2, tvEnglighLevel2, tvEnglighLevelTitle, tvSubmit2);
                                                                                                    return fragmentDubArchivesBinding;
                                                                                                }
                                                                                                // Each else branch records the name of the view
                                                                                                // whose lookup just returned null. Example: tvSubmit
                                                                                                // missing leaves str as "tvSubmit" and falls through
                                                                                                // to the throw.
                                                                                                str = "tvSubmit";
                                                                                            } else {
                                                                                                str = "tvEnglighLevelTitle";
                                                                                            }
                                                                                        } else {
                                                                                            str = "tvEnglighLevel";
                                                                                        }
                                                                                    } else {
                                                                                        str = "tv2";
                                                                                    }
                                                                                } else {
                                                                                    str = "tv";
                                                                                }
                                                                            } else {
                                                                                str = "rvNature";
                                                                            }
                                                                        } else {
                                                                            str = "rvLevel";
                                                                        }
                                                                    } else {
                                                                        str = "rvLearn";
                                                                    }
                                                                } else {
                                                                    str = "rvGrade";
                                                                }
                                                            } else {
                                                                str = "layoutSubmit";
                                                            }
                                                        } else {
                                                            str = "layoutLevel";
                                                        }
                                                    } else {
                                                        str = "layoutGrade";
                                                    }
                                                } else {
                                                    str = "layout4";
                                                }
                                            } else {
                                                str = "layout3";
                                            }
                                        } else {
                                            str = "layout1";
                                        }
                                    } else {
                                        str = "imgLevel";
                                    }
                                } else {
                                    str = "imgGrade";
                                }
                            } else {
                                str = "img5";
                            }
                        } else {
                            str = "img4";
                        }
                    } else {
                        str = "img2";
                    }
                } else {
                    str = "img";
                }
            } else {
                str = "groupLevel";
            }
        }
        // Every failed lookup reaches this line with str naming the missing view. Example: an
        // absent rvLevel produces "Missing required view with ID: rvLevel".
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
