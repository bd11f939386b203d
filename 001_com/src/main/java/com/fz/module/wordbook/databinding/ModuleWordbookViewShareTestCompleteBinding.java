/*
 * Builds the view holder for the share card shown when a wordbook test is finished, resolving the
 * card's views once so callers read the avatar, cover, nickname, book title, score and time fields
 * directly. Both inflate overloads inflate the card layout and end in bind, which looks up
 * eighteen child views one after another and builds the holder only when every one of them is
 * present. If any lookup fails, bind throws a NullPointerException naming the first missing id.
 * Every public static method first asks the PatchProxy hook, and returns the hook's result instead
 * of running its own body whenever the hook reports the call as supported.
 */
package com.fz.module.wordbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Holds references to views of an already inflated card and keeps no other state, so one instance
 * belongs to exactly one root view.
 */
public final class ModuleWordbookViewShareTestCompleteBinding {
    /**
     * Handed to every PatchProxy.proxy call in this class; the hook uses it to decide whether a
     * call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These public fields are assigned once in the constructor and never change afterwards.
     * Because the constructor is only reached after every lookup has succeeded, none of them is
     * null.
     */
    public final TextView beatRate;

    public final TextView bookTitle;

    public final TextView correctRateValue;

    public final ImageView avatarImage;

    public final ImageView coverImage;

    public final TextView nickname;

    public final TextView testCountValue;

    public final TextView testDurationValue;

    public final TextView time;

    /**
     * The card's outermost view; bind casts it to ConstraintLayout, so a layout with any other
     * root type fails in bind with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this constructor, and it does so after all eighteen lookups have returned a
     * view.
     */
    private ModuleWordbookViewShareTestCompleteBinding(ConstraintLayout rootView, ImageView imgAvatar, ImageView imgCover, ImageView imgIcon, ImageView imgQRCode, Space spaceBottom, TextView tvBeatRate, TextView tvBookTitle, TextView tvCorrectRate, TextView tvCorrectRateValue, TextView tvMessage, TextView tvNickname, TextView tvTestCount, TextView tvTestCountValue, TextView tvTestDuration, TextView tvTestDurationValue, TextView tvTime, View viewBgCount, View viewMask) {
        this.rootView = rootView;
        this.beatRate = tvBeatRate;
        this.bookTitle = tvBookTitle;
        this.correctRateValue = tvCorrectRateValue;
        this.avatarImage = imgAvatar;
        this.coverImage = imgCover;
        this.nickname = tvNickname;
        this.testCountValue = tvTestCountValue;
        this.testDurationValue = tvTestDurationValue;
        this.time = tvTime;
    }

    /**
     * Returns the same root view that was passed to bind; callers add it to a parent or draw it
     * into a share image themselves.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument overload with a null parent and attachToParent false, so the
     * returned root is detached and has no layout params from a parent.
     */
    public static ModuleWordbookViewShareTestCompleteBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17727, new Class[]{LayoutInflater.class}, ModuleWordbookViewShareTestCompleteBinding.class);
        return proxy.isSupported ? (ModuleWordbookViewShareTestCompleteBinding) proxy.result : inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true, because the root is then added to
     * it with addView.
     */
    public static ModuleWordbookViewShareTestCompleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17728, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleWordbookViewShareTestCompleteBinding.class);
        if (proxy.isSupported) {
            return (ModuleWordbookViewShareTestCompleteBinding) proxy.result;
        }
        // The layout is always inflated with attachToRoot false, so that the method gets back the
        // layout's own root rather than the parent. It then attaches that root itself when asked,
        // which keeps bind working on the card's root in both cases.
        View root = inflater.inflate(R.layout.module_wordbook_view_share_test_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the given root for every required child id in a fixed order and stops at the first
     * one that is absent. Lookups use findViewById, so a view found anywhere under the root
     * satisfies its id, not only a direct child.
     */
    public static ModuleWordbookViewShareTestCompleteBinding bind(View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17729, new Class[]{View.class}, ModuleWordbookViewShareTestCompleteBinding.class);
        if (proxy.isSupported) {
            return (ModuleWordbookViewShareTestCompleteBinding) proxy.result;
        }
        // i always holds the id that is currently being looked up; each nested branch overwrites
        // it before the next lookup.
        int i = R.id.imgAvatar;
        ImageView avatarImage = (ImageView) rootView.findViewById(i);
        // Preset to the first id so that, when imgAvatar itself is missing, the outer if is
        // skipped and the throw at the end reports imgAvatar without any else branch running.
        String missingId = "imgAvatar";
        // Each lookup is nested inside the success branch of the one before it. The else branch
        // that pairs with a level records that level's id, so only the id of the first failing
        // lookup ever reaches the exception.
        if (avatarImage != null) {
            i = R.id.imgCover;
            ImageView coverImage = (ImageView) rootView.findViewById(i);
            if (coverImage != null) {
                i = R.id.imgIcon;
                ImageView iconImage = (ImageView) rootView.findViewById(i);
                if (iconImage != null) {
                    i = R.id.imgQRCode;
                    ImageView qrCodeImage = (ImageView) rootView.findViewById(i);
                    if (qrCodeImage != null) {
                        i = R.id.spaceBottom;
                        Space bottomSpace = (Space) rootView.findViewById(i);
                        if (bottomSpace != null) {
                            i = R.id.tvBeatRate;
                            TextView beatRate = (TextView) rootView.findViewById(i);
                            if (beatRate != null) {
                                i = R.id.tvBookTitle;
                                TextView bookTitle = (TextView) rootView.findViewById(i);
                                if (bookTitle != null) {
                                    i = R.id.tvCorrectRate;
                                    TextView correctRate = (TextView) rootView.findViewById(i);
                                    if (correctRate != null) {
                                        i = R.id.tvCorrectRateValue;
                                        TextView correctRateValue = (TextView) rootView.findViewById(i);
                                        if (correctRateValue != null) {
                                            i = R.id.tvMessage;
                                            TextView message = (TextView) rootView.findViewById(i);
                                            if (message != null) {
                                                i = R.id.tvNickname;
                                                TextView nickname = (TextView) rootView.findViewById(i);
                                                if (nickname != null) {
                                                    i = R.id.tvTestCount;
                                                    TextView testCount = (TextView) rootView.findViewById(i);
                                                    if (testCount != null) {
                                                        i = R.id.tvTestCountValue;
                                                        TextView testCountValue = (TextView) rootView.findViewById(i);
                                                        if (testCountValue != null) {
                                                            i = R.id.tvTestDuration;
                                                            TextView testDuration = (TextView) rootView.findViewById(i);
                                                            if (testDuration != null) {
                                                                i = R.id.tvTestDurationValue;
                                                                TextView testDurationValue = (TextView) rootView.findViewById(i);
                                                                if (testDurationValue != null) {
                                                                    i = R.id.tvTime;
                                                                    TextView time = (TextView) rootView.findViewById(i);
                                                                    if (time != null) {
                                                                        i = R.id.viewBgCount;
                                                                        View bgView = rootView.findViewById(i);
                                                                        if (bgView != null) {
                                                                            i = R.id.viewMask;
                                                                            View maskView = rootView.findViewById(i);
                                                                            if (maskView != null) {
                                                                                // Reached only when all eighteen lookups have
                                                                                // returned a view.
                                                                                return new ModuleWordbookViewShareTestCompleteBinding((ConstraintLayout) rootView, avatarImage, coverImage, iconImage, qrCodeImage, bottomSpace, beatRate, bookTitle, correctRate, correctRateValue, message, nickname, testCount, testCountValue, testDuration, testDurationValue, time, bgView, maskView);
                                                                            }
                                                                            // Reached when every other view was found and only
                                                                            // viewMask is absent.
                                                                            missingId = "viewMask";
                                                                        } else {
                                                                            missingId = "viewBgCount";
                                                                        }
                                                                    } else {
                                                                        missingId = "tvTime";
                                                                    }
                                                                } else {
                                                                    missingId = "tvTestDurationValue";
                                                                }
                                                            } else {
                                                                missingId = "tvTestDuration";
                                                            }
                                                        } else {
                                                            missingId = "tvTestCountValue";
                                                        }
                                                    } else {
                                                        missingId = "tvTestCount";
                                                    }
                                                } else {
                                                    missingId = "tvNickname";
                                                }
                                            } else {
                                                missingId = "tvMessage";
                                            }
                                        } else {
                                            missingId = "tvCorrectRateValue";
                                        }
                                    } else {
                                        missingId = "tvCorrectRate";
                                    }
                                } else {
                                    missingId = "tvBookTitle";
                                }
                            } else {
                                missingId = "tvBeatRate";
                            }
                        } else {
                            missingId = "spaceBottom";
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
        }
        // For example, if imgAvatar and imgCover exist but imgIcon does not, missingId is
        // "imgIcon" and the message reads "Missing required view with ID: imgIcon". Every path
        // that does not return a holder ends here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
