/*
 * Looks up the views of a layout by id under a root ConstraintLayout and keeps the ones callers
 * use as public final fields. bind checks 25 ids in a fixed order. If all of them are found, it
 * passes them with the root to the private constructor, which stores 14 and drops the rest. The
 * first id that is not found stops the lookup and is named in a NullPointerException. The class
 * offers only bind, so callers must pass a view that is already inflated.
 */
package com.fz.module.dub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.dub.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleDubFragmentOriginalVideoBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView imgAlbumClose;
    public final ImageView imgBack;
    public final ImageView imgRankClose;
    public final ConstraintLayout layoutAlbumList;
    public final ConstraintLayout layoutRank;
    public final ConstraintLayout layoutRoot;
    public final RecyclerView rvAlbum;
    public final RecyclerView rvRank;
    public final TextView tvAlbumCount;
    public final TextView tvHotRank;
    public final TextView tvPraiseRank;
    public final View viewHotRankLine;
    public final View viewPraiseRankLine;
    public final ViewPager vpVideo;

    /**
     * Parameters follow bind's lookup order with the root first. The root, both Groups, the Space,
     * the SwipeRefreshRecyclerView, tv_collect, tv_share, tv_start_dub and the view_bottom_line,
     * view_collect, view_line and view_share Views are accepted but not stored.
     */
    private ModuleDubFragmentOriginalVideoBinding(ConstraintLayout constraintLayout, Group group, Group group2, ImageView imageView, ImageView imageView2, ImageView imageView3, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, RecyclerView recyclerView, RecyclerView recyclerView2, Space space, SwipeRefreshRecyclerView swipeRefreshRecyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, View view, View view2, View view3, View view4, View view5, View view6, ViewPager viewPager) {
        this.imgAlbumClose = imageView;
        this.imgBack = imageView2;
        this.imgRankClose = imageView3;
        this.layoutAlbumList = constraintLayout2;
        this.layoutRank = constraintLayout3;
        // layoutRoot is the view found by id layout_root; it is a different reference from the
        // root passed to bind, which is not kept.
        this.layoutRoot = constraintLayout4;
        this.rvAlbum = recyclerView;
        this.rvRank = recyclerView2;
        this.tvAlbumCount = textView;
        // tvHotRank takes the third TextView because the second, tv_collect, is only checked for
        // presence. The same skipping is why the rank line fields receive the third and fifth
        // plain Views.
        this.tvHotRank = textView3;
        this.tvPraiseRank = textView4;
        this.viewHotRankLine = view3;
        this.viewPraiseRankLine = view5;
        this.vpVideo = viewPager;
    }

    /**
     * The root is cast to ConstraintLayout only at the final return. A root of another type
     * therefore passes every lookup and then fails with ClassCastException.
     */
    public static ModuleDubFragmentOriginalVideoBinding bind(View view) {
        String str;
        // When PatchProxy reports the call as supported, its result is returned and no lookups
        // happen.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4372, new Class[]{View.class}, ModuleDubFragmentOriginalVideoBinding.class);
        if (proxy.isSupported) {
            return (ModuleDubFragmentOriginalVideoBinding) proxy.result;
        }
        // Each cast assumes the id belongs to a view of that class. A view of another type
        // carrying the same id throws ClassCastException instead of the NullPointerException at
        // the end.
        Group group = (Group) view.findViewById(R.id.group_bottom);
        // Each lookup runs only after the previous one succeeded, so the nesting fixes the order
        // and only the first missing id is reported.
        if (group != null) {
            Group group2 = (Group) view.findViewById(R.id.group_jk_hide);
            if (group2 != null) {
                ImageView imageView = (ImageView) view.findViewById(R.id.img_album_close);
                if (imageView != null) {
                    ImageView imageView2 = (ImageView) view.findViewById(R.id.imgBack);
                    if (imageView2 != null) {
                        ImageView imageView3 = (ImageView) view.findViewById(R.id.img_rank_close);
                        if (imageView3 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.layout_album_list);
                            if (constraintLayout != null) {
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(R.id.layout_rank);
                                if (constraintLayout2 != null) {
                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) view.findViewById(R.id.layout_root);
                                    if (constraintLayout3 != null) {
                                        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_album);
                                        if (recyclerView != null) {
                                            RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.rv_rank);
                                            if (recyclerView2 != null) {
                                                // space_top and srv_course_detail are required even
                                                // though neither is stored; a layout without either
                                                // one makes bind throw.
                                                Space space = (Space) view.findViewById(R.id.space_top);
                                                if (space != null) {
                                                    SwipeRefreshRecyclerView swipeRefreshRecyclerView = (SwipeRefreshRecyclerView) view.findViewById(R.id.srv_course_detail);
                                                    if (swipeRefreshRecyclerView != null) {
                                                        TextView textView = (TextView) view.findViewById(R.id.tv_album_count);
                                                        if (textView != null) {
                                                            TextView textView2 = (TextView) view.findViewById(R.id.tv_collect);
                                                            if (textView2 != null) {
                                                                TextView textView3 = (TextView) view.findViewById(R.id.tv_hot_rank);
                                                                if (textView3 != null) {
                                                                    TextView textView4 = (TextView) view.findViewById(R.id.tv_praise_rank);
                                                                    if (textView4 != null) {
                                                                        // tv_share and tv_start_dub likewise gate the result
                                                                        // without being kept, as do the four plain Views
                                                                        // checked after them.
                                                                        TextView textView5 = (TextView) view.findViewById(R.id.tv_share);
                                                                        if (textView5 != null) {
                                                                            TextView textView6 = (TextView) view.findViewById(R.id.tv_start_dub);
                                                                            if (textView6 != null) {
                                                                                View findViewById = view.findViewById(R.id.view_bottom_line);
                                                                                if (findViewById != null) {
                                                                                    View findViewById2 = view.findViewById(R.id.view_collect);
                                                                                    if (findViewById2 != null) {
                                                                                        View findViewById3 = view.findViewById(R.id.view_hot_rank_line);
                                                                                        if (findViewById3 != null) {
                                                                                            View findViewById4 = view.findViewById(R.id.view_line);
                                                                                            if (findViewById4 != null) {
                                                                                                View findViewById5 = view.findViewById(R.id.view_praise_rank_line);
                                                                                                if (findViewById5 != null) {
                                                                                                    View findViewById6 = view.findViewById(R.id.view_share);
                                                                                                    if (findViewById6 != null) {
                                                                                                        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vp_video);
                                                                                                        if (viewPager != null) {
                                                                                                            // Reached only when all 25 lookups returned non-null
                                                                                                            // views.
                                                                                                            return new ModuleDubFragmentOriginalVideoBinding((ConstraintLayout) view, group, group2, imageView, imageView2, imageView3, constraintLayout, constraintLayout2, constraintLayout3, recyclerView, recyclerView2, space, swipeRefreshRecyclerView, textView, textView2, textView3, textView4, textView5, textView6, findViewById, findViewById2, findViewById3, findViewById4, findViewById5, findViewById6, viewPager);
                                                                                                        }
                                                                                                        // Each else branch pairs with the null test of the
                                                                                                        // same depth and records that view's field-style
                                                                                                        // name rather than its resource id. For example,
                                                                                                        // vp_video missing after every other id was found
                                                                                                        // yields vpVideo.
                                                                                                        str = "vpVideo";
                                                                                                    } else {
                                                                                                        str = "viewShare";
                                                                                                    }
                                                                                                } else {
                                                                                                    str = "viewPraiseRankLine";
                                                                                                }
                                                                                            } else {
                                                                                                str = "viewLine";
                                                                                            }
                                                                                        } else {
                                                                                            str = "viewHotRankLine";
                                                                                        }
                                                                                    } else {
                                                                                        str = "viewCollect";
                                                                                    }
                                                                                } else {
                                                                                    str = "viewBottomLine";
                                                                                }
                                                                            } else {
                                                                                str = "tvStartDub";
                                                                            }
                                                                        } else {
                                                                            str = "tvShare";
                                                                        }
                                                                    } else {
                                                                        str = "tvPraiseRank";
                                                                    }
                                                                } else {
                                                                    str = "tvHotRank";
                                                                }
                                                            } else {
                                                                str = "tvCollect";
                                                            }
                                                        } else {
                                                            str = "tvAlbumCount";
                                                        }
                                                    } else {
                                                        str = "srvCourseDetail";
                                                    }
                                                } else {
                                                    str = "spaceTop";
                                                }
                                            } else {
                                                str = "rvRank";
                                            }
                                        } else {
                                            str = "rvAlbum";
                                        }
                                    } else {
                                        str = "layoutRoot";
                                    }
                                } else {
                                    str = "layoutRank";
                                }
                            } else {
                                str = "layoutAlbumList";
                            }
                        } else {
                            str = "imgRankClose";
                        }
                    } else {
                        str = "imgBack";
                    }
                } else {
                    str = "imgAlbumClose";
                }
            } else {
                str = "groupJkHide";
            }
        } else {
            // Example: if group_bottom is missing, no other id is looked up and the message reads
            // "Missing required view with ID: groupBottom".
            str = "groupBottom";
        }
        // Every path that reaches here has set str in exactly one else branch.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
