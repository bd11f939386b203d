/*
 * Gives typed access to the views of the module_wordbook_view_share layout, a ConstraintLayout
 * root with image, text and plain child views. The inflate overloads create the layout and forward
 * its root to bind, and bind can also be called on an existing tree. bind checks eighteen ids one
 * after another and builds the binding only when every one is present; otherwise it throws a
 * NullPointerException naming the first absent id. Each static method gives the patch proxy the
 * first chance to supply a result.
 */
package com.fz.module.wordbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleWordbookViewShareBinding {
    /**
     * Shared static hook consulted by all three static methods; a proxy result with isSupported
     * set replaces the method's normal result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each public view field is final and is assigned only by the private constructor, which bind
     * calls after confirming that every view exists, so the fields are non-null on any instance
     * built through bind.
     */
    public final ImageView imgAvatar;

    public final ImageView imgCover;

    /**
     * Exposed only through getRoot.
     */
    private final ConstraintLayout rootView;

    public final TextView tvBookTitle;

    public final TextView tvCountValue1;

    public final TextView tvCountValue2;

    public final TextView tvCountValue3;

    public final TextView tvEn;

    public final TextView tvMessage;

    public final TextView tvNickname;

    public final TextView tvTime;

    public final TextView tvZh;
    /**
     * These three count labels are assigned last in the constructor; the order of assignment has
     * no effect, since every field is independent and final.
     */
    public final TextView tvCount1;
    public final TextView tvCount2;
    public final TextView tvCount3;

    /**
     * Of nineteen views passed in, imgIcon, imgQRCode, viewBgCount and viewMask are
     * not kept.
     */
    private ModuleWordbookViewShareBinding(ConstraintLayout rootView, ImageView imgAvatar, ImageView imgCover, ImageView imgIcon, ImageView imgQRCode, TextView tvBookTitle, TextView tvCount1, TextView tvCount2, TextView tvCount3, TextView tvCountValue1, TextView tvCountValue2, TextView tvCountValue3, TextView tvEn, TextView tvMessage, TextView tvNickname, TextView tvTime, TextView tvZh, View viewBgCount, View viewMask) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.imgCover = imgCover;
        this.tvBookTitle = tvBookTitle;
        this.tvCountValue1 = tvCountValue1;
        this.tvCountValue2 = tvCountValue2;
        this.tvCountValue3 = tvCountValue3;
        this.tvEn = tvEn;
        this.tvMessage = tvMessage;
        this.tvNickname = tvNickname;
        this.tvTime = tvTime;
        this.tvZh = tvZh;
        this.tvCount1 = tvCount1;
        this.tvCount2 = tvCount2;
        this.tvCount3 = tvCount3;
    }

    /**
     * Equivalent to calling the three-argument inflate with a null parent and false, so the root
     * is created without parent layout params and is not attached.
     */
    public static ModuleWordbookViewShareBinding inflate(LayoutInflater inflater) {
        // A supported proxy result short-circuits the delegation.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17723, new Class[]{LayoutInflater.class}, ModuleWordbookViewShareBinding.class);
        if (result.isSupported) {
            return (ModuleWordbookViewShareBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the attach step calls parent.addView
     * directly.
     */
    public static ModuleWordbookViewShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The boolean is packed as a Byte of 1 for true and 0 for false in the argument array
        // handed to the proxy.
        Object[] args = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 17724, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleWordbookViewShareBinding.class);
        if (result.isSupported) {
            return (ModuleWordbookViewShareBinding) result.result;
        }
        // The parent is used only to produce layout params; because attachToRoot is false, the
        // returned view is the layout root itself, which is then attached manually if requested.
        View root = inflater.inflate(R.layout.module_wordbook_view_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attachment happens before validation, so a failing bind leaves the new root inside the
        // parent.
        return bind(root);
    }

    /**
     * Accepts any view whose tree carries these ids; the root must be a ConstraintLayout, and that
     * is checked by a cast only once every lookup has passed.
     */
    public static ModuleWordbookViewShareBinding bind(View rootView) {
        // Holds the id name for the failure message, written by exactly one else branch, the one
        // for the first lookup that returned null.
        String missingId;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17725, new Class[]{View.class}, ModuleWordbookViewShareBinding.class);
        if (result.isSupported) {
            return (ModuleWordbookViewShareBinding) result.result;
        }
        // Lookups are nested, so each one runs only after all earlier ones succeeded. Example:
        // with tvEn missing, imgAvatar through tvCountValue3 are found, the tvEn check fails,
        // missingId becomes "tvEn", and tvMessage onward are never looked up.
        ImageView imgAvatar = (ImageView) rootView.findViewById(R.id.imgAvatar);
        if (imgAvatar != null) {
            ImageView imgCover = (ImageView) rootView.findViewById(R.id.imgCover);
            if (imgCover != null) {
                ImageView imgIcon = (ImageView) rootView.findViewById(R.id.imgIcon);
                if (imgIcon != null) {
                    ImageView imgQRCode = (ImageView) rootView.findViewById(R.id.imgQRCode);
                    if (imgQRCode != null) {
                        TextView tvBookTitle = (TextView) rootView.findViewById(R.id.tvBookTitle);
                        if (tvBookTitle != null) {
                            TextView tvCount1 = (TextView) rootView.findViewById(R.id.tvCount1);
                            if (tvCount1 != null) {
                                TextView tvCount2 = (TextView) rootView.findViewById(R.id.tvCount2);
                                if (tvCount2 != null) {
                                    TextView tvCount3 = (TextView) rootView.findViewById(R.id.tvCount3);
                                    if (tvCount3 != null) {
                                        TextView tvCountValue1 = (TextView) rootView.findViewById(R.id.tvCountValue1);
                                        if (tvCountValue1 != null) {
                                            TextView tvCountValue2 = (TextView) rootView.findViewById(R.id.tvCountValue2);
                                            if (tvCountValue2 != null) {
                                                TextView tvCountValue3 = (TextView) rootView.findViewById(R.id.tvCountValue3);
                                                if (tvCountValue3 != null) {
                                                    TextView tvEn = (TextView) rootView.findViewById(R.id.tvEn);
                                                    if (tvEn != null) {
                                                        TextView tvMessage = (TextView) rootView.findViewById(R.id.tvMessage);
                                                        if (tvMessage != null) {
                                                            TextView tvNickname = (TextView) rootView.findViewById(R.id.tvNickname);
                                                            if (tvNickname != null) {
                                                                TextView tvTime = (TextView) rootView.findViewById(R.id.tvTime);
                                                                if (tvTime != null) {
                                                                    TextView tvZh = (TextView) rootView.findViewById(R.id.tvZh);
                                                                    if (tvZh != null) {
                                                                        // The two plain View lookups carry no cast but are
                                                                        // required all the same; a layout without
                                                                        // viewBgCount or viewMask makes bind throw.
                                                                        View viewBgCount = rootView.findViewById(R.id.viewBgCount);
                                                                        if (viewBgCount != null) {
                                                                            View viewMask = rootView.findViewById(R.id.viewMask);
                                                                            if (viewMask != null) {
                                                                                // Reached only when all eighteen views were found;
                                                                                // the rootView cast can still throw
                                                                                // ClassCastException here.
                                                                                return new ModuleWordbookViewShareBinding((ConstraintLayout) rootView, imgAvatar, imgCover, imgIcon, imgQRCode, tvBookTitle, tvCount1, tvCount2, tvCount3, tvCountValue1, tvCountValue2, tvCountValue3, tvEn, tvMessage, tvNickname, tvTime, tvZh, viewBgCount, viewMask);
                                                                            }
                                                                            missingId = "viewMask";
                                                                        } else {
                                                                            missingId = "viewBgCount";
                                                                        }
                                                                    } else {
                                                                        missingId = "tvZh";
                                                                    }
                                                                } else {
                                                                    missingId = "tvTime";
                                                                }
                                                            } else {
                                                                missingId = "tvNickname";
                                                            }
                                                        } else {
                                                            missingId = "tvMessage";
                                                        }
                                                    } else {
                                                        missingId = "tvEn";
                                                    }
                                                } else {
                                                    missingId = "tvCountValue3";
                                                }
                                            } else {
                                                missingId = "tvCountValue2";
                                            }
                                        } else {
                                            missingId = "tvCountValue1";
                                        }
                                    } else {
                                        missingId = "tvCount3";
                                    }
                                } else {
                                    missingId = "tvCount2";
                                }
                            } else {
                                missingId = "tvCount1";
                            }
                        } else {
                            missingId = "tvBookTitle";
                        }
                    } else {
                        missingId = "imgQRCode";
                    }
                } else {
                    missingId = "imgIcon";
                }
            } else {
                missingId = "imgCover";
            }
        } else {
            missingId = "imgAvatar";
        }
        // Shared exit for every failed lookup, producing messages such as "Missing required view
        // with ID: imgQRCode"; being unchecked, it propagates to callers of inflate as well.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root given to bind, which is the freshly inflated layout root when created
     * through inflate.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
