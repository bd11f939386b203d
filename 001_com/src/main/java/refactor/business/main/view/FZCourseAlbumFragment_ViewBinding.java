/*
 * Wires the album screen layout into FZCourseAlbumFragment. The constructor looks up every
 * required view in source and stores it in the matching fragment field. The listen layout also
 * gets a debouncing click listener that calls the fragment's onClick. unbind nulls all of those
 * fields and removes that one listener, and it may run only once per binding, so the fragment's
 * view fields are valid only between this constructor and unbind.
 */
package refactor.business.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.fz.lib.ui.view.custom.CustomDifficultyLevelView;
import com.fz.module.lightlesson.introduce.autoScroll.AutoPollRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.view.BLTextView;

import refactor.common.baseUi.FZGroupTaskNextView;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

public class FZCourseAlbumFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Cleared by unbind; a null value marks the binding as released.
     */
    private FZCourseAlbumFragment target;

    /**
     * Kept apart from target.mLayoutListen so that unbind can still remove the click listener
     * after it has nulled the fragment's field.
     */
    private View mLayoutListenView;

    public FZCourseAlbumFragment_ViewBinding(final FZCourseAlbumFragment target, View source) {
        this.target = target;
        // Each lookup throws if its id is absent from source, and the typed variant also throws if
        // the view is not of the given class. Any layout change must therefore keep every id and
        // view class listed here.
        target.mImgCover = Utils.findRequiredViewAsType(source, 2131297614, "field 'mImgCover'",
                ImageView.class);
        target.mTvAlbumTitle = Utils.findRequiredViewAsType(source, 2131301174, "field 'mTvAlbumTitle'",
                TextView.class);
        target.mImgArrow = Utils.findRequiredViewAsType(source, 2131297532, "field 'mImgArrow'", ImageView.class);
        target.mTvIntroduction = Utils.findRequiredViewAsType(source, 2131301667, "field 'mTvIntroduction'",
                TextView.class);
        target.mImgBack = Utils.findRequiredViewAsType(source, 2131297550, "field 'mImgBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, 2131302369, "field 'mTvTitle'", TextView.class);
        // The cast is to the AndroidX appcompat Toolbar, so the layout must use that class and not
        // the framework Toolbar.
        target.mToolbar = Utils.findRequiredViewAsType(source, 2131300700, "field 'mToolbar'", Toolbar.class);
        target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, 2131296725, "field 'mCollapsingToolbar'",
                CollapsingToolbarLayout.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, 2131296404, "field 'mAppbar'",
                AppBarLayout.class);
        target.mRefreshViewCourse = Utils.findRequiredViewAsType(source, 2131299803, "field 'mRefreshViewCourse'",
                FZSwipeRefreshRecyclerView.class);
        target.mImgBackNormal = Utils.findRequiredViewAsType(source, 2131297554, "field 'mImgBackNormal'", ImageView.class);
        target.mLayoutAlbumTitle = Utils.findRequiredViewAsType(source, 2131298357, "field 'mLayoutAlbumTitle'",
                LinearLayout.class);

        target.mTvAddAlbum = Utils.findRequiredViewAsType(source, 2131301133, "field 'mTvAddAlbum'",
                TextView.class);
        // The cast target is FZGroupTaskNextView, so the layout element for this id must be that
        // custom view or a subclass of it.
        target.mTvNext = Utils.findRequiredViewAsType(source, 2131301867, "field 'mTvNext'",
                FZGroupTaskNextView.class);
        target.mImgCollect = Utils.findRequiredViewAsType(source, 2131297599, "field 'mImgCollect'",
                ImageView.class);
        target.mImgCollectNormal = Utils.findRequiredViewAsType(source, 2131297600, "field 'mImgCollectNormal'",
                ImageView.class);
        // The plain findRequiredView returns an untyped View, so mLayoutFullTitle may be any view
        // class in the layout.
        target.mLayoutFullTitle = Utils.findRequiredView(source, 2131298485, "field 'mLayoutFullTitle'");
        target.mDifficultyLevelView = Utils.findRequiredViewAsType(source, 2131296789, "field 'mDifficultyLevelView'",
                CustomDifficultyLevelView.class);
        target.mLayoutDifficult = Utils.findRequiredViewAsType(source, 2131298446, "field 'mLayoutDifficult'"
                , LinearLayout.class);
        target.mTvDifficult = Utils.findRequiredViewAsType(source, 2131301437, "field 'mTvDifficult'"
                , BLTextView.class);

        target.mTvAlbumTag = Utils.findRequiredViewAsType(source, 2131301173, "field 'mTvAlbumTag'",
                TextView.class);
        target.mImgShareNormal = Utils.findRequiredViewAsType(source, 2131297828, "field 'mImgShareNormal'",
                ImageView.class);
        target.mImgShare = Utils.findRequiredViewAsType(source, 2131297825, "field 'mImgShare'",
                ImageView.class);


        target.mTvLearnCount = Utils.findRequiredViewAsType(source, 2131301701, "field 'mTvLearnCount'",
                TextView.class);
        target.mLineListen = Utils.findRequiredView(source, 2131298817, "field 'mLineListen'");
        View view;
        // The description names both the field and the method, so the exception for a missing view
        // reports both bindings that depend on it.
        view = Utils.findRequiredView(source, 2131298542, "field 'mLayoutListen' and method 'onClick'");
        target.mLayoutListen = view;
        mLayoutListenView = view;
        // ButterKnife's debouncing listener filters rapid repeated taps, so a quick double tap
        // does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // A supported hot patch replaces the click handling, and target.onClick is
                // skipped.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39100, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Calls the fragment's no-argument onClick, so the fragment cannot tell which view
                // was tapped; only the listen layout is routed here.
                target.onClick();
            }
        });
        // This id is taken from the library's R class rather than given as a literal like the
        // other lookups.
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'",
                RelativeLayout.class);

        target.mImgBuy = Utils.findRequiredViewAsType(source, 2131297574, "field 'mImgBuy'",
                ImageView.class);
        target.mTvStrategyTeacher = Utils.findRequiredViewAsType(source, 2131302263, "field 'mTvStrategyTeacher'",
                TextView.class);
        target.mLayoutBanner = Utils.findRequiredView(source, 2131298369, "field 'mLayoutBanner'");
        target.mImgBanner = Utils.findRequiredViewAsType(source, 2131297557, "field 'mImgBanner'",
                ImageView.class);

        // The view must be an AutoPollRecyclerView from the
        // com.fz.module.lightlesson.introduce.autoScroll package.
        target.mRvGroupBooking = Utils.findRequiredViewAsType(source, 2131299983, "field 'mRvGroupBooking'",
                AutoPollRecyclerView.class);
        target.mLayoutLookAllGroup = Utils.findRequiredViewAsType(source, 2131298935, "field 'mLayoutLookAllGroup'",
                LinearLayout.class);

        target.mGroupLayout = Utils.findRequiredViewAsType(source, 2131297172, "field 'mGroupLayout'"
                , LinearLayout.class);

        target.mLayoutBottomGroup = Utils.findRequiredViewAsType(source, 2131298383, "field 'mLayoutBottomGroup'",
                LinearLayout.class);
        target.mTvSelfBuyPrice = Utils.findRequiredViewAsType(source, 2131302160, "field 'mTvSelfBuyPrice'",
                TextView.class);



        // The description string only feeds the exception message, so it has no effect on which
        // view is found.
        target.mTvGroupPreice = Utils.findRequiredViewAsType(source, 2131301613, "field 'mTvGroupPreice'",
                TextView.class);
        target.mTvGroupTitle = Utils.findRequiredViewAsType(source, 2131301615, "field 'mTvGroupTitle'",
                TextView.class);

        target.mLvBottomSelfBuy = Utils.findRequiredViewAsType(source, 2131296490, "field 'mLvBottomSelfBuy'",
                LinearLayout.class);
        target.mLvBottomGroupBuy = Utils.findRequiredViewAsType(source, 2131296482, "field 'mLvBottomGroupBuy'",
                LinearLayout.class);
        target.mRelativeRvContent = Utils.findRequiredViewAsType(source, 2131299748, "field 'mRelativeRvContent'",
                RelativeLayout.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, 2131298381, "field 'mLayoutBottom'",
                LinearLayout.class);

        target.mLayoutBottomAddSignAlbum = Utils.findRequiredViewAsType(source, 2131298382, "field 'mLayoutBottomAddSignAlbum'",
                LinearLayout.class);
        target.mTvAddSignAlbum = Utils.findRequiredViewAsType(source, 2131301143, "field 'mTvAddSignAlbum'",
                TextView.class);


    }

    @Override
    public void unbind() {
        // If a hot patch takes over unbind, none of the fields below is cleared by this body.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39099, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The local copy lets the fields be cleared after this.target has already been set to
        // null.
        FZCourseAlbumFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting this first means that a failure later in unbind still leaves the binding marked
        // as released.
        this.target = null;

        // Nulling these drops the fragment's references to the views, and any read of these fields
        // after unbind sees null.
        target.mImgCover = null;
        target.mTvAlbumTitle = null;
        target.mImgArrow = null;
        target.mTvIntroduction = null;
        target.mImgBack = null;
        target.mTvTitle = null;
        target.mToolbar = null;
        target.mCollapsingToolbar = null;
        target.mAppbar = null;

        target.mRefreshViewCourse = null;
        target.mImgBackNormal = null;
        target.mLayoutAlbumTitle = null;



        target.mTvAddAlbum = null;
        target.mTvNext = null;
        target.mImgCollect = null;
        target.mImgCollectNormal = null;
        target.mLayoutFullTitle = null;
        target.mDifficultyLevelView = null;
        target.mLayoutDifficult = null;
        target.mTvDifficult = null;


        target.mTvAlbumTag = null;
        target.mImgShareNormal = null;
        target.mImgShare = null;

        target.mTvLearnCount = null;
        target.mLineListen = null;
        target.mLayoutListen = null;
        target.mLayoutTitle = null;

        target.mImgBuy = null;
        target.mTvStrategyTeacher = null;
        target.mLayoutBanner = null;
        target.mImgBanner = null;

        target.mRvGroupBooking = null;
        target.mLayoutLookAllGroup = null;

        target.mGroupLayout = null;

        target.mLayoutBottomGroup = null;
        target.mTvSelfBuyPrice = null;
        target.mTvGroupPreice = null;
        target.mTvGroupTitle = null;
        target.mLvBottomSelfBuy = null;
        target.mLvBottomGroupBuy = null;
        target.mRelativeRvContent = null;
        target.mLayoutBottom = null;

        target.mLayoutBottomAddSignAlbum = null;
        target.mTvAddSignAlbum = null;

        // Only this view had a listener set by the constructor, and that listener held target, so
        // it is the only listener detached here.
        mLayoutListenView.setOnClickListener(null);
        mLayoutListenView = null;
    }
}
