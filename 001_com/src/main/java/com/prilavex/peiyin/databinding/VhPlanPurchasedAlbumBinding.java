/*
 * Binds a purchased-album item view by looking up its child views by ID under a given root and
 * exposing ten of them as public final fields. The only entry point is bind, because the
 * constructor is private. bind first lets the patch hook take over. Otherwise it checks twelve
 * lookups in a fixed order, and the first one that returns null stops the walk and raises
 * NullPointerException naming that view. Every instance that bind returns was built from twelve
 * non-null views.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VhPlanPurchasedAlbumBinding {
    /**
     * Patch hook read by each PatchProxy.proxy call. When it supplies a patch that supports a
     * method, the patch's result is used and that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A ConstraintLayout Group, so setting its visibility shows or hides every view it references
     * together.
     */
    public final Group groupPrice;
    public final ImageView imgCover;
    public final TextView tvAdd;
    public final TextView tvAlbumNum;
    public final TextView tvOrginPrice;
    public final TextView tvSentenceCount;
    public final TextView tvSubTitle;
    public final TextView tvTitle;
    public final TextView tvVipPrice;
    public final TextView tvWordCount;

    /**
     * Receives the root and twelve looked-up views but stores only ten of them. The root,
     * priceText and tvTag are not kept, so callers cannot reach them through this binding even
     * though bind required them to exist.
     */
    private VhPlanPurchasedAlbumBinding(ConstraintLayout rootView, Group groupPrice,
            ImageView imgCover, TextView priceText, TextView tvAdd,
            TextView tvAlbumNum, TextView tvOrginPrice, TextView tvSentenceCount,
            TextView tvSubTitle, TextView tvTag, TextView tvTitle,
            TextView tvVipPrice, TextView tvWordCount) {
        this.groupPrice = groupPrice;
        this.imgCover = imgCover;
        this.tvAdd = tvAdd;
        this.tvAlbumNum = tvAlbumNum;
        this.tvOrginPrice = tvOrginPrice;
        this.tvSentenceCount = tvSentenceCount;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvVipPrice = tvVipPrice;
        this.tvWordCount = tvWordCount;
    }

    /**
     * Builds the binding from rootView, or throws if any required view is absent. Each lookup is
     * nested inside the previous non-null check, so a missing view is reported before any later
     * lookup runs.
     */
    public static VhPlanPurchasedAlbumBinding bind(View rootView) {
        // Passes this static method's argument, no instance, the hook, true for static, an ID for
        // this method, and its parameter and return types, so a patch can identify and replace it.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23760,
                new Class[]{View.class}, VhPlanPurchasedAlbumBinding.class);
        if (proxy.isSupported) {
            return (VhPlanPurchasedAlbumBinding) proxy.result;
        }
        Group groupPrice = rootView.findViewById(2131297189);
        // Name of the first view found missing. Every failing branch assigns it, so it is always
        // set when control reaches the throw.
        String missingId;
        if (groupPrice != null) {
            ImageView imgCover = rootView.findViewById(2131297397);
            if (imgCover != null) {
                TextView priceText = rootView.findViewById(2131299616);
                if (priceText != null) {
                    TextView tvAdd = rootView.findViewById(2131300737);
                    if (tvAdd != null) {
                        TextView tvAlbumNum = rootView.findViewById(2131301169);
                        if (tvAlbumNum != null) {
                            TextView tvOrginPrice = rootView.findViewById(2131301942);
                            if (tvOrginPrice != null) {
                                TextView tvSentenceCount = rootView.findViewById(2131302166);
                                if (tvSentenceCount != null) {
                                    TextView tvSubTitle = rootView.findViewById(2131302276);
                                    if (tvSubTitle != null) {
                                        TextView tvTag = rootView.findViewById(2131302307);
                                        if (tvTag != null) {
                                            // This lookup takes its ID from the library R class
                                            // instead of a numeric literal. It must still resolve
                                            // to a TextView under this root.
                                            TextView tvTitle = rootView.findViewById(R.id.tvTitle);
                                            if (tvTitle != null) {
                                                TextView tvVipPrice = rootView.findViewById(2131302477);
                                                if (tvVipPrice != null) {
                                                    TextView tvWordCount = rootView.findViewById(2131302510);
                                                    if (tvWordCount != null) {
                                                        // Casting the root to ConstraintLayout means a root
                                                        // of any other type throws ClassCastException, even
                                                        // after all twelve lookups succeed.
                                                        return new VhPlanPurchasedAlbumBinding((ConstraintLayout) rootView,
                                                                groupPrice, imgCover, priceText, tvAdd, tvAlbumNum,
                                                                tvOrginPrice, tvSentenceCount, tvSubTitle, tvTag,
                                                                tvTitle, tvVipPrice, tvWordCount);
                                                    }
                                                    missingId = "tvWordCount";
                                                } else {
                                                    missingId = "tvVipPrice";
                                                }
                                            } else {
                                                missingId = "tvTitle";
                                            }
                                        } else {
                                            missingId = "tvTag";
                                        }
                                    } else {
                                        missingId = "tvSubTitle";
                                    }
                                } else {
                                    missingId = "tvSentenceCount";
                                }
                            } else {
                                missingId = "tvOrginPrice";
                            }
                        } else {
                            missingId = "tvAlbumNum";
                        }
                    } else {
                        missingId = "tvAdd";
                    }
                } else {
                    missingId = "priceText";
                }
            } else {
                missingId = "imgCover";
            }
        } else {
            missingId = "groupPrice";
        }
        // Reached only when a lookup failed. For example, if groupPrice exists but imgCover does
        // not, the message reads "Missing required view with ID: imgCover" and nothing after
        // imgCover was looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
