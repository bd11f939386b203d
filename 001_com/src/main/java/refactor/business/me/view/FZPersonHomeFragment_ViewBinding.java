/*
 * Looks up the views the person-home fragment needs in an inflated layout, stores them in the
 * fragment's fields, and sends clicks on nineteen of them to the fragment's one onClick method.
 * The constructor does all of this in one pass and must run after the layout exists, because every
 * lookup is required and fails fast on a missing id or a wrong type. Each click listener first
 * offers the call to the Robust patch hook, then forwards the clicked view unchanged, so onClick
 * must tell the views apart by id. unbind reverses the work once: it clears the fragment's fields,
 * detaches every listener, and makes any second call throw.
 */
package refactor.business.me.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.fz.lib.ui.widget.AvatarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.widget.FZVipView;

/**
 * Connects the views of one FZPersonHomeFragment layout to its fields and routes every clickable
 * view to target.onClick. The fields viewImgHead through viewLayoutFansCount keep each clicked view so that
 * unbind can detach its listener. Those views are kept even where the target field is also set,
 * because unbind nulls the target fields first.
 */
public class FZPersonHomeFragment_ViewBinding implements Unbinder {
    /**
     * Robust hot-patch hook shared by every instance of this binding; while it stays null, the
     * PatchProxy.proxy call in unbind reports unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment being bound; it is non-null from construction until unbind, which sets it to
     * null and uses that null as its already-unbound marker.
     */
    private FZPersonHomeFragment target;
    private View viewImgHead;
    private View viewTvId;
    private View viewTvAlertInfo;
    private View viewTvTalent;
    private View viewImgBack;
    private View viewImgMore;
    private View viewImgMedal;
    private View viewTvCancelFollow;
    private View viewLayoutActionFollow;
    private View viewLayoutActionMsg;
    private View viewImgMedal1;
    private View viewImgMedal2;
    private View viewImgMedal3;
    private View viewBackImage;
    private View viewTvBlackListOperation;
    private View viewTabMine;
    private View viewTabDub;
    private View viewLayoutFollowCount;
    private View viewLayoutFansCount;

    /**
     * Binds in layout lookup order; source is the root the ids are searched under. A missing or
     * mistyped view throws an IllegalStateException naming the field, and the fields and listeners
     * set before that point stay assigned on target.
     */
    public FZPersonHomeFragment_ViewBinding(final FZPersonHomeFragment target, View source) {
        this.target = target;

        // Plain fields use findRequiredViewAsType, which finds and casts in one call; the quoted
        // description is used only in the error message.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
        target.mImgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'mImgBg'", ImageView.class);
        // Reused holder for each click-bound view, so one view object can go into the target
        // field, the kept field and the listener setup.
        View view;
        // Click-bound views are first looked up untyped and then cast separately, because the cast
        // view goes to the fragment's field while the raw View is kept here for unbind. The
        // description names both the field and the method, so the error text points at both.
        view = Utils.findRequiredView(source, R.id.img_head, "field 'mImgHead' and method 'onClick'");
        target.mImgHead = Utils.castView(view, R.id.img_head, "field 'mImgHead'", AvatarView.class);
        viewImgHead = view;
        // DebouncingOnClickListener drops a second tap on this or any other debounced view until
        // it re-enables itself on the main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Each anonymous listener carries its own Robust hook field, so a patch can replace
            // one view's click handling without touching the others.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When an installed patch supports this method, proxy runs the patch and
                // isSupported is true, so the return skips the normal forward. Each listener
                // passes a different constant together with the View argument type.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41798, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Forwards the clicked view itself. Here target is the final constructor parameter
                // captured by the listener, not the field, so it still points at the fragment
                // after unbind nulls this.target.
                target.onClick(v);
            }
        });
        target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
        target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_id, "field 'mTvId' and method 'onClick'");
        target.mTvId = Utils.castView(view, R.id.tv_id, "field 'mTvId'", TextView.class);
        viewTvId = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41807, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_alert_info, "field 'mTvAlertInfo' and method 'onClick'");
        target.mTvAlertInfo = Utils.castView(view, R.id.tv_alert_info, "field 'mTvAlertInfo'", TextView.class);
        viewTvAlertInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41808, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // The talent images are display-only, while the talent text below gets a click binding;
        // only views given a listener in this constructor reach onClick.
        target.mImgHeadTalent = Utils.findRequiredViewAsType(source, R.id.img_head_talent, "field 'mImgHeadTalent'", ImageView.class);
        target.mImgTalent = Utils.findRequiredViewAsType(source, R.id.img_talent, "field 'mImgTalent'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_talent, "field 'mTvTalent' and method 'onClick'");
        target.mTvTalent = Utils.castView(view, R.id.tv_talent, "field 'mTvTalent'", TextView.class);
        viewTvTalent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41809, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // The app bar, toolbar and title views are bound for the fragment's own layout code; none
        // of them gets a listener here, so taps on them do not reach onClick through this binding.
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
        target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41810, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_more, "field 'mImgMore' and method 'onClick'");
        target.mImgMore = Utils.castView(view, R.id.img_more, "field 'mImgMore'", ImageView.class);
        viewImgMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41811, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.mImgGender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'mImgGender'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_medal, "field 'mImgMedal' and method 'onClick'");
        target.mImgMedal = Utils.castView(view, R.id.img_medal, "field 'mImgMedal'", ImageView.class);
        viewImgMedal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41812, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // view_bottom_line, layout_content and layout_empty use untyped findRequiredView, so the
        // fragment's fields for them hold plain View and any view class in the layout is accepted.
        target.mViewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'mViewBottomLine'");
        target.mTvActionFollow = Utils.findRequiredViewAsType(source, R.id.tv_action_follow, "field 'mTvActionFollow'", TextView.class);
        target.mPbFollow = Utils.findRequiredViewAsType(source, R.id.pb_follow, "field 'mPbFollow'", ProgressBar.class);
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        target.mImgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'mImgVip'", FZVipView.class);
        target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
        target.mLayoutEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
        view = Utils.findRequiredView(source, R.id.tv_cancel_follow, "field 'mTvCancelFollow' and method 'onClick'");
        target.mTvCancelFollow = Utils.castView(view, R.id.tv_cancel_follow, "field 'mTvCancelFollow'", TextView.class);
        viewTvCancelFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41813, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // collapsingToolbar is bound between click bindings; the order here only decides which
        // missing id is reported first when several are absent.
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_action_follow, "field 'layoutActionFollow' and method 'onClick'");
        target.layoutActionFollow = Utils.castView(view, R.id.layout_action_follow, "field 'layoutActionFollow'", RelativeLayout.class);
        viewLayoutActionFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41814, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_action_msg, "field 'layoutActionMsg' and method 'onClick'");
        target.layoutActionMsg = Utils.castView(view, R.id.layout_action_msg, "field 'layoutActionMsg'", RelativeLayout.class);
        viewLayoutActionMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41799, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.layoutPersonhomeBottom = Utils.findRequiredViewAsType(source, R.id.layout_personhome_bottom, "field 'layoutPersonhomeBottom'", LinearLayout.class);
        // The three medal images each get their own listener and kept field, yet all forward to
        // the same onClick as mImgMedal above, so onClick must compare ids to tell the four apart.
        view = Utils.findRequiredView(source, R.id.img_medal1, "field 'imgMedal1' and method 'onClick'");
        target.imgMedal1 = Utils.castView(view, R.id.img_medal1, "field 'imgMedal1'", ImageView.class);
        viewImgMedal1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41800, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_medal2, "field 'imgMedal2' and method 'onClick'");
        target.imgMedal2 = Utils.castView(view, R.id.img_medal2, "field 'imgMedal2'", ImageView.class);
        viewImgMedal2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41801, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_medal3, "field 'imgMedal3' and method 'onClick'");
        target.imgMedal3 = Utils.castView(view, R.id.img_medal3, "field 'imgMedal3'", ImageView.class);
        viewImgMedal3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41802, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // This view's layout id is spelled mBackImage rather than in snake_case, so it is matched
        // by that exact resource name.
        view = Utils.findRequiredView(source, R.id.mBackImage, "field 'mBackImage' and method 'onClick'");
        target.mBackImage = Utils.castView(view, R.id.mBackImage, "field 'mBackImage'", ImageView.class);
        viewBackImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41803, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // The blacklist container is plain, while its operation text below is click-bound, so
        // onClick receives the text view and never the container.
        target.mLayoutBlack = Utils.findRequiredViewAsType(source, R.id.layout_black, "field 'mLayoutBlack'", ConstraintLayout.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_black_list_operation, "field 'mTvBlackListOperation' and method 'onClick'");
        target.mTvBlackListOperation = Utils.castView(view, R.id.tv_black_list_operation, "field 'mTvBlackListOperation'", TextView.class);
        viewTvBlackListOperation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41804, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // The last four click targets have no fragment field: the description names only the
        // method, no cast happens, and the kept View field is the only reference to them here.
        view = Utils.findRequiredView(source, R.id.tab_mine, "method 'onClick'");
        viewTabMine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41805, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_dub, "method 'onClick'");
        viewTabDub = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41806, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_followCount, "method 'onClick'");
        viewLayoutFollowCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41815, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_fansCount, "method 'onClick'");
        viewLayoutFansCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41816, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    /**
     * Releases the binding exactly once, clearing the fragment's view fields before detaching
     * listeners; a repeat call throws instead of silently doing nothing.
     */
    @Override
    public void unbind() {
        // Same Robust hook as the listeners: a supporting patch replaces the whole unbind, and
        // nothing below runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41797, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZPersonHomeFragment target = this.target;
        // A null target means unbind has already run on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so if a later line throws, a retry reports that the
        // bindings are already cleared rather than redoing part of the work.
        this.target = null;

        // Nulls all thirty-nine fields the constructor set on the fragment, so it no longer holds
        // views from a torn-down layout; the four tab and count views have no field to clear.
        target.mViewPager = null;
        target.mTabs = null;
        target.mImgBg = null;
        target.mImgHead = null;
        target.mTvFollow = null;
        target.mTvFans = null;
        target.mTvName = null;
        target.mTvId = null;
        target.mTvAlertInfo = null;
        target.mImgHeadTalent = null;
        target.mImgTalent = null;
        target.mTvTalent = null;
        target.mAppbar = null;
        target.mToolbar = null;
        target.mLayoutTitle = null;
        target.mTvTitle = null;
        target.mImgBack = null;
        target.mImgMore = null;
        target.mImgGender = null;
        target.mImgMedal = null;
        target.mViewBottomLine = null;
        target.mTvActionFollow = null;
        target.mPbFollow = null;
        target.mTvLevel = null;
        target.mImgVip = null;
        target.mLayoutContent = null;
        target.mLayoutEmpty = null;
        target.mTvCancelFollow = null;
        target.collapsingToolbar = null;
        target.layoutActionFollow = null;
        target.layoutActionMsg = null;
        target.layoutPersonhomeBottom = null;
        target.imgMedal1 = null;
        target.imgMedal2 = null;
        target.imgMedal3 = null;
        target.mBackImage = null;
        target.mLayoutBlack = null;
        target.mTitleLayout = null;
        target.mTvBlackListOperation = null;

        // Each kept view loses its listener and then its reference, one pair per click binding.
        // The views are used without null checks, which holds because a binding object exists only
        // if the constructor set all nineteen without throwing.
        viewImgHead.setOnClickListener(null);
        viewImgHead = null;
        viewTvId.setOnClickListener(null);
        viewTvId = null;
        viewTvAlertInfo.setOnClickListener(null);
        viewTvAlertInfo = null;
        viewTvTalent.setOnClickListener(null);
        viewTvTalent = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewImgMore.setOnClickListener(null);
        viewImgMore = null;
        viewImgMedal.setOnClickListener(null);
        viewImgMedal = null;
        viewTvCancelFollow.setOnClickListener(null);
        viewTvCancelFollow = null;
        viewLayoutActionFollow.setOnClickListener(null);
        viewLayoutActionFollow = null;
        viewLayoutActionMsg.setOnClickListener(null);
        viewLayoutActionMsg = null;
        viewImgMedal1.setOnClickListener(null);
        viewImgMedal1 = null;
        viewImgMedal2.setOnClickListener(null);
        viewImgMedal2 = null;
        viewImgMedal3.setOnClickListener(null);
        viewImgMedal3 = null;
        viewBackImage.setOnClickListener(null);
        viewBackImage = null;
        viewTvBlackListOperation.setOnClickListener(null);
        viewTvBlackListOperation = null;
        // The tab and count views are detached the same way even though the fragment never held
        // them, since these fields are the only place they were kept.
        viewTabMine.setOnClickListener(null);
        viewTabMine = null;
        viewTabDub.setOnClickListener(null);
        viewTabDub = null;
        viewLayoutFollowCount.setOnClickListener(null);
        viewLayoutFollowCount = null;
        viewLayoutFansCount.setOnClickListener(null);
        viewLayoutFansCount = null;
    }
}
