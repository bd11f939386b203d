/*
 * Looks up a fixed list of child views in an inflated layout root with one static bind call, and
 * wraps the result in a holder whose fields cannot change. bind first lets the Robust patch proxy
 * answer the call. Otherwise it looks up each view ID in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names it. If every lookup succeeds, the
 * root is cast to RelativeLayout and all the found views go to the private constructor, which
 * keeps just three of them as public final fields. The only shared state is the static
 * changeQuickRedirect hook, which bind consults on every call.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sylanix.library.R;
import com.fz.lib.ui.view.custom.CustomDifficultyLevelView;
import com.fz.module.lightlesson.introduce.autoScroll.AutoPollRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.noober.background.view.BLTextView;

import refactor.common.baseUi.FZGroupTaskNextView;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

/**
 * The constructor is private, so within this code instances come only from bind. Each field is
 * final and set once, so a holder always refers to views found in a single root.
 */
public final class FzFragmentCourseAlbumBinding {
    /**
     * Holds the view found under R.id.img_clock. After a successful bind it is never null, because
     * a null lookup throws before the constructor runs.
     */
    public final ImageView imgClock;
    /**
     * Holds the view found under R.id.img_clock_normal, with the same non-null guarantee as
     * imgClock.
     */
    public final ImageView imgClockNormal;
    /**
     * Holds the view looked up under R.id.tv_time_limit_free, not a view with an ID named after
     * this field. Callers reading textView get that label.
     */
    public final TextView textView;

    private FzFragmentCourseAlbumBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar, @NonNull LinearLayout bottomGroupBuy, @NonNull LinearLayout bottomSelfBuy, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CustomDifficultyLevelView customDifficultyLevelView, @NonNull TextView errorNote, @NonNull LinearLayout groupLayout, @NonNull ImageView imgArrow, @NonNull ImageView imgBack, @NonNull ImageView imgBackNormal, @NonNull ImageView imgBanner, @NonNull ImageView imgBuy, @NonNull ImageView imgClock, @NonNull ImageView imgClockNormal, @NonNull ImageView imgCollect, @NonNull ImageView imgCollectNormal, @NonNull ImageView imgCover, @NonNull ImageView imgShare, @NonNull ImageView imgShareNormal, @NonNull LinearLayout layoutAlbumTitle, @NonNull FrameLayout layoutBanner, @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutBottomAddSignAlbum, @NonNull LinearLayout layoutBottomGroupBooking, @NonNull LinearLayout layoutDifficult, @NonNull LinearLayout layoutFullTitle, @NonNull LinearLayout layoutIcon, @NonNull FrameLayout layoutListen, @NonNull RelativeLayout layoutTitle, @NonNull RecyclerView lessonViewCourse, @NonNull View lineListen, @NonNull LinearLayout lvLookAllGroup, @NonNull RelativeLayout reRvLayout, @NonNull FZSwipeRefreshRecyclerView refreshViewCourse, @NonNull AutoPollRecyclerView rvGroupBooking, @NonNull RelativeLayout tabLayout, @NonNull TabLayout tabView, @NonNull Toolbar toolbar, @NonNull TextView tvAddAlbum, @NonNull TextView tvAddSignAlbum, @NonNull TextView tvAlbumTag, @NonNull TextView tvAlbumTitle, @NonNull BLTextView tvDifficult, @NonNull TextView tvGroupPrice, @NonNull TextView tvGroupTitle, @NonNull TextView tvIntroduction, @NonNull TextView tvLearnCount, @NonNull FZGroupTaskNextView tvNext, @NonNull TextView tvSelfBuyPrice, @NonNull TextView tvStrategyTeacher, @NonNull TextView tvTaskSure, @NonNull TextView tvTimeLimitFree, @NonNull TextView tvTitle, @NonNull View viewGreenMark) {
        this.imgClock = imgClock;
        this.imgClockNormal = imgClockNormal;
        // Filled from the tvTimeLimitFree parameter. The signature has many TextView parameters of
        // the same type, so reordering the arguments in bind would silently put a different label
        // here without any compile error.
        this.textView = tvTimeLimitFree;
    }

    /**
     * Handed to PatchProxy.proxy at the start of every bind call. Because it is static, one value
     * governs all calls, whichever layout root is passed.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * rootView must be the inflated layout root and must be a RelativeLayout. If it is not, the
     * cast at the end throws ClassCastException, but only after all the lookups have succeeded.
     * Each call builds a new holder, and nothing is cached between calls.
     */
    @NonNull
    public static FzFragmentCourseAlbumBinding bind(@NonNull View rootView) {
        // Robust hot-patch hook: a patched implementation takes over when present
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView}, null, changeQuickRedirect, true, 20555,new Class[] {View.class}, FzFragmentCourseAlbumBinding.class);
        // When isSupported is set, the proxy's result object is cast and returned at once, and
        // none of the view lookups below run. A result of any other class would throw
        // ClassCastException at the cast.
        if (proxyResult.isSupported) {
            return (FzFragmentCourseAlbumBinding)proxyResult.result;
        }
        // Assigned only just before each break. Java's definite-assignment rules accept the later
        // concat only because every path reaching the throw passes through one of these
        // assignments.
        String missingId;
        // A break leaves this labeled block and lands on the throw after it. The block ends with a
        // return, so a full pass never reaches the throw. For example, if img_clock and tv_title
        // are both absent, the img_clock check runs first and ends the block, so the message names
        // only "imgClock".
        missingId: {
            // findViewById casts its generic result to the local's declared type without checking.
            // An ID bound to an incompatible view class throws ClassCastException here instead of
            // taking the missing-ID path.
            AppBarLayout appbar = rootView.findViewById(R.id.appbar);
            if (appbar == null) {
                missingId = "appbar";
                break missingId;
            }
            LinearLayout bottomGroupBuy = rootView.findViewById(R.id.bottom_group_buy);
            if (bottomGroupBuy == null) {
                // The reported name is the camel-case local name, not the resource name. A missing
                // R.id.bottom_group_buy is therefore reported as "bottomGroupBuy", and anyone
                // searching the layout must map it back.
                missingId = "bottomGroupBuy";
                break missingId;
            }
            LinearLayout bottomSelfBuy = rootView.findViewById(R.id.bottom_self_buy);
            if (bottomSelfBuy == null) {
                missingId = "bottomSelfBuy";
                break missingId;
            }
            CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsingToolbar);
            if (collapsingToolbar == null) {
                missingId = "collapsingToolbar";
                break missingId;
            }
            // Custom view classes follow the same rule: the ID must exist and resolve to
            // CustomDifficultyLevelView or a subclass of it.
            CustomDifficultyLevelView customDifficultyLevelView = rootView
                    .findViewById(R.id.customDifficultyLevelView);
            if (customDifficultyLevelView == null) {
                missingId = "customDifficultyLevelView";
                break missingId;
            }
            TextView errorNote = rootView.findViewById(R.id.error_note);
            if (errorNote == null) {
                missingId = "errorNote";
                break missingId;
            }
            LinearLayout groupLayout = rootView.findViewById(R.id.group_layout);
            if (groupLayout == null) {
                missingId = "groupLayout";
                break missingId;
            }
            ImageView imgArrow = rootView.findViewById(R.id.img_arrow);
            if (imgArrow == null) {
                missingId = "imgArrow";
                break missingId;
            }
            ImageView imgBack = rootView.findViewById(R.id.img_back);
            if (imgBack == null) {
                missingId = "imgBack";
                break missingId;
            }
            ImageView imgBackNormal = rootView.findViewById(R.id.img_back_normal);
            if (imgBackNormal == null) {
                missingId = "imgBackNormal";
                break missingId;
            }
            ImageView imgBanner = rootView.findViewById(R.id.img_banner);
            if (imgBanner == null) {
                missingId = "imgBanner";
                break missingId;
            }
            ImageView imgBuy = rootView.findViewById(R.id.img_buy);
            if (imgBuy == null) {
                missingId = "imgBuy";
                break missingId;
            }
            // One of the three lookups whose result outlives bind, through the imgClock field. The
            // others found in this block are only passed to the constructor.
            ImageView imgClock = rootView.findViewById(R.id.img_clock);
            if (imgClock == null) {
                missingId = "imgClock";
                break missingId;
            }
            // Second retained lookup. The order of checks here also fixes which name the error
            // reports when more than one view is missing.
            ImageView imgClockNormal = rootView.findViewById(R.id.img_clock_normal);
            if (imgClockNormal == null) {
                missingId = "imgClockNormal";
                break missingId;
            }
            ImageView imgCollect = rootView.findViewById(R.id.img_collect);
            if (imgCollect == null) {
                missingId = "imgCollect";
                break missingId;
            }
            ImageView imgCollectNormal = rootView.findViewById(R.id.img_collect_normal);
            if (imgCollectNormal == null) {
                missingId = "imgCollectNormal";
                break missingId;
            }
            ImageView imgCover = rootView.findViewById(R.id.img_cover);
            if (imgCover == null) {
                missingId = "imgCover";
                break missingId;
            }
            ImageView imgShare = rootView.findViewById(R.id.img_share);
            if (imgShare == null) {
                missingId = "imgShare";
                break missingId;
            }
            ImageView imgShareNormal = rootView.findViewById(R.id.img_share_normal);
            if (imgShareNormal == null) {
                missingId = "imgShareNormal";
                break missingId;
            }
            LinearLayout layoutAlbumTitle = rootView.findViewById(R.id.layout_album_title);
            if (layoutAlbumTitle == null) {
                missingId = "layoutAlbumTitle";
                break missingId;
            }
            FrameLayout layoutBanner = rootView.findViewById(R.id.layout_banner);
            if (layoutBanner == null) {
                missingId = "layoutBanner";
                break missingId;
            }
            LinearLayout layoutBottom = rootView.findViewById(R.id.layout_bottom);
            if (layoutBottom == null) {
                missingId = "layoutBottom";
                break missingId;
            }
            LinearLayout layoutBottomAddSignAlbum = rootView.findViewById(R.id.layout_bottom_add_sign_album);
            if (layoutBottomAddSignAlbum == null) {
                missingId = "layoutBottomAddSignAlbum";
                break missingId;
            }
            LinearLayout layoutBottomGroupBooking = rootView.findViewById(R.id.layout_bottom_group_booking);
            if (layoutBottomGroupBooking == null) {
                missingId = "layoutBottomGroupBooking";
                break missingId;
            }
            LinearLayout layoutDifficult = rootView.findViewById(R.id.layout_difficult);
            if (layoutDifficult == null) {
                missingId = "layoutDifficult";
                break missingId;
            }
            LinearLayout layoutFullTitle = rootView.findViewById(R.id.layout_full_title);
            if (layoutFullTitle == null) {
                missingId = "layoutFullTitle";
                break missingId;
            }
            LinearLayout layoutIcon = rootView.findViewById(R.id.layout_icon);
            if (layoutIcon == null) {
                missingId = "layoutIcon";
                break missingId;
            }
            FrameLayout layoutListen = rootView.findViewById(R.id.layout_listen);
            if (layoutListen == null) {
                missingId = "layoutListen";
                break missingId;
            }
            RelativeLayout layoutTitle = rootView.findViewById(R.id.layout_title);
            if (layoutTitle == null) {
                missingId = "layoutTitle";
                break missingId;
            }
            // Declared as a plain RecyclerView, so any RecyclerView subclass under this ID passes
            // the check.
            RecyclerView lessonViewCourse = rootView.findViewById(R.id.lesson_view_course);
            if (lessonViewCourse == null) {
                missingId = "lessonViewCourse";
                break missingId;
            }
            // Typed as plain View, so only the ID's presence is checked and any widget class is
            // accepted.
            View lineListen = rootView.findViewById(R.id.line_listen);
            if (lineListen == null) {
                missingId = "lineListen";
                break missingId;
            }
            LinearLayout lvLookAllGroup = rootView.findViewById(R.id.lv_look_all_group);
            if (lvLookAllGroup == null) {
                missingId = "lvLookAllGroup";
                break missingId;
            }
            RelativeLayout reRvLayout = rootView.findViewById(R.id.re_rv_layout);
            if (reRvLayout == null) {
                missingId = "reRvLayout";
                break missingId;
            }
            // The refresh wrapper and the auto-scrolling list below use library view classes, so a
            // layout that puts a plain RecyclerView under either ID fails with ClassCastException,
            // not with the missing-ID exception.
            FZSwipeRefreshRecyclerView refreshViewCourse = rootView.findViewById(R.id.refresh_view_course);
            if (refreshViewCourse == null) {
                missingId = "refreshViewCourse";
                break missingId;
            }
            AutoPollRecyclerView rvGroupBooking = rootView.findViewById(R.id.rv_group_booking);
            if (rvGroupBooking == null) {
                missingId = "rvGroupBooking";
                break missingId;
            }
            RelativeLayout tabLayout = rootView.findViewById(R.id.tab_layout);
            if (tabLayout == null) {
                missingId = "tabLayout";
                break missingId;
            }
            TabLayout tabView = rootView.findViewById(R.id.tab_view);
            if (tabView == null) {
                missingId = "tabView";
                break missingId;
            }
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                missingId = "toolbar";
                break missingId;
            }
            TextView tvAddAlbum = rootView.findViewById(R.id.tv_add_album);
            if (tvAddAlbum == null) {
                missingId = "tvAddAlbum";
                break missingId;
            }
            TextView tvAddSignAlbum = rootView.findViewById(R.id.tv_add_sign_album);
            if (tvAddSignAlbum == null) {
                missingId = "tvAddSignAlbum";
                break missingId;
            }
            TextView tvAlbumTag = rootView.findViewById(R.id.tv_album_tag);
            if (tvAlbumTag == null) {
                missingId = "tvAlbumTag";
                break missingId;
            }
            TextView tvAlbumTitle = rootView.findViewById(R.id.tv_album_title);
            if (tvAlbumTitle == null) {
                missingId = "tvAlbumTitle";
                break missingId;
            }
            // The difficulty label must be a BLTextView. A plain TextView under tv_difficult would
            // fail the cast even though the ID exists.
            BLTextView tvDifficult = rootView.findViewById(R.id.tv_difficult);
            if (tvDifficult == null) {
                missingId = "tvDifficult";
                break missingId;
            }
            TextView tvGroupPrice = rootView.findViewById(R.id.tv_group_price);
            if (tvGroupPrice == null) {
                missingId = "tvGroupPrice";
                break missingId;
            }
            TextView tvGroupTitle = rootView.findViewById(R.id.tv_group_title);
            if (tvGroupTitle == null) {
                missingId = "tvGroupTitle";
                break missingId;
            }
            TextView tvIntroduction = rootView.findViewById(R.id.tv_introduction);
            if (tvIntroduction == null) {
                missingId = "tvIntroduction";
                break missingId;
            }
            TextView tvLearnCount = rootView.findViewById(R.id.tv_learn_count);
            if (tvLearnCount == null) {
                missingId = "tvLearnCount";
                break missingId;
            }
            // tvNext must be an FZGroupTaskNextView, another custom class checked only through the
            // cast.
            FZGroupTaskNextView tvNext = rootView.findViewById(R.id.tv_next);
            if (tvNext == null) {
                missingId = "tvNext";
                break missingId;
            }
            TextView tvSelfBuyPrice = rootView.findViewById(R.id.tv_self_buy_price);
            if (tvSelfBuyPrice == null) {
                missingId = "tvSelfBuyPrice";
                break missingId;
            }
            TextView tvStrategyTeacher = rootView.findViewById(R.id.tv_strategy_teacher);
            if (tvStrategyTeacher == null) {
                missingId = "tvStrategyTeacher";
                break missingId;
            }
            TextView tvTaskSure = rootView.findViewById(R.id.tv_task_sure);
            if (tvTaskSure == null) {
                missingId = "tvTaskSure";
                break missingId;
            }
            // This lookup feeds the public textView field, so removing tv_time_limit_free from the
            // layout makes every bind throw with the name "tvTimeLimitFree".
            TextView tvTimeLimitFree = rootView.findViewById(R.id.tv_time_limit_free);
            if (tvTimeLimitFree == null) {
                missingId = "tvTimeLimitFree";
                break missingId;
            }
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                missingId = "tvTitle";
                break missingId;
            }
            // Last check. Reaching the return below means all 55 lookups returned non-null views.
            View viewGreenMark = rootView.findViewById(R.id.view_green_mark);
            if (viewGreenMark == null) {
                missingId = "viewGreenMark";
                break missingId;
            }
            // The cast needs rootView itself to be a RelativeLayout, which findViewById never
            // checks. The arguments must line up one for one with the constructor's parameters:
            // for example, the fourteenth argument has to be imgClock, or a different ImageView
            // ends up in that field.
            return new FzFragmentCourseAlbumBinding((RelativeLayout) rootView, appbar, bottomGroupBuy,
                    bottomSelfBuy, collapsingToolbar, customDifficultyLevelView, errorNote, groupLayout, imgArrow,
                    imgBack, imgBackNormal, imgBanner, imgBuy, imgClock, imgClockNormal, imgCollect, imgCollectNormal,
                    imgCover, imgShare, imgShareNormal, layoutAlbumTitle, layoutBanner, layoutBottom,
                    layoutBottomAddSignAlbum, layoutBottomGroupBooking, layoutDifficult, layoutFullTitle, layoutIcon,
                    layoutListen, layoutTitle, lessonViewCourse, lineListen, lvLookAllGroup, reRvLayout,
                    refreshViewCourse, rvGroupBooking, tabLayout, tabView, toolbar, tvAddAlbum, tvAddSignAlbum,
                    tvAlbumTag, tvAlbumTitle, tvDifficult, tvGroupPrice, tvGroupTitle, tvIntroduction, tvLearnCount,
                    tvNext, tvSelfBuyPrice, tvStrategyTeacher, tvTaskSure, tvTimeLimitFree, tvTitle, viewGreenMark);
        }
        // Reached only through a break, so missingId always holds the name of the first absent
        // view. For example, if the layout lacks the last ID, the message reads "Missing required
        // view with ID: viewGreenMark".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
