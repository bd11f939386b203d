/*
 * Wires the views of the course-detail fragment's layout into the fragment's fields and sends
 * thirteen clickable views to its single onViewClicked handler. The constructor looks up each view
 * by id inside the source view and assigns it to the target fragment. It then attaches a
 * debouncing click listener to each clickable view and finally loads three title strings from
 * resources. Each clickable view is also kept in a private field so unbind can detach its listener
 * later. unbind first clears the target reference, so it works once; it then nulls every view
 * field on the fragment and removes every listener.
 */
package refactor.business.learn.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFmCourseDetailFragment_ViewBinding implements Unbinder {
    /**
     * Every PatchProxy.proxy call in this class consults this slot, and a method body runs only
     * when that call reports the invocation as not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the fragment whose fields receive the views. unbind sets it to null, and that is how
     * a second unbind is detected.
     */
    private FZFmCourseDetailFragment target;

    /**
     * These are the views that received a click listener, kept so unbind can remove the listener.
     * Each is the same object stored in the matching fragment field, except methodClickView, which
     * has no fragment field.
     */
    private View imgBackClickView;
    private View tvBuyClickView;
    private View imgShareClickView;
    private View imgPlayClickView;
    private View imgBackNormalClickView;
    private View imgShareNormalClickView;
    private View imgPlayNormalClickView;
    private View layoutTeacherClickView;
    private View layoutCollectClickView;
    private View layoutSubscribeClickView;
    private View layoutLearnPlanClickView;
    private View tvSortFmClickView;
    private View methodClickView;

    /**
     * source must contain every id looked up below. A missing id, or a view of the wrong type,
     * makes the lookup throw with the quoted description in the message. Fields assigned before
     * that point stay assigned.
     */
    public FZFmCourseDetailFragment_ViewBinding(final FZFmCourseDetailFragment target, View source) {
        this.target = target;

        // A reused temporary for each view that needs both a field and a click listener.
        View view;
        target.mImgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'mImgBg'", ImageView.class);
        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
        // Clickable views get an untyped lookup first and a type check through castView second.
        // One View object then serves both as the typed field and as the listener host.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
        target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
        imgBackClickView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, and only accepted clicks reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Each anonymous listener has its own static redirect slot, separate from the
            // binding's slot.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When the proxy reports the call as supported, the fragment's handler is skipped
                // for this click.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33729, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All clickable views share one handler, so the fragment must tell them apart by
                // the id of v.
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'mTvVipPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
        target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
        tvBuyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33734, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.mLayoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'mLayoutPrice'", RelativeLayout.class);
        // This view is looked up without a type check, so any View subclass satisfies this field.
        target.mViewPriceLine = Utils.findRequiredView(source, R.id.view_price_line, "field 'mViewPriceLine'");
        view = Utils.findRequiredView(source, R.id.img_share, "field 'mImgShare' and method 'onViewClicked'");
        target.mImgShare = Utils.castView(view, R.id.img_share, "field 'mImgShare'", ImageView.class);
        imgShareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33735, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_play, "field 'mImgPlay' and method 'onViewClicked'");
        target.mImgPlay = Utils.castView(view, R.id.img_play, "field 'mImgPlay'", ImageView.class);
        imgPlayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33736, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back_normal, "field 'mImgBackNormal' and method 'onViewClicked'");
        target.mImgBackNormal = Utils.castView(view, R.id.img_back_normal, "field 'mImgBackNormal'", ImageView.class);
        imgBackNormalClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33737, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share_normal, "field 'mImgShareNormal' and method 'onViewClicked'");
        target.mImgShareNormal = Utils.castView(view, R.id.img_share_normal, "field 'mImgShareNormal'", ImageView.class);
        imgShareNormalClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33738, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fz_fm_course_detail_fragment, "field 'mImgPlayNormal' and method 'onViewClicked'");
        target.mImgPlayNormal = Utils.castView(view, R.id.fz_fm_course_detail_fragment, "field 'mImgPlayNormal'", ImageView.class);
        imgPlayNormalClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33739, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_teacher, "field 'mLayoutTeacher' and method 'onViewClicked'");
        // The value is assigned with no cast, which means the field is declared as View or a
        // supertype of it.
        target.mLayoutTeacher = view;
        layoutTeacherClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33740, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // These plain fields sit between clickable views, but lookup order does not matter because
        // each lookup is independent.
        target.mTvSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'mTvSoldOut'", TextView.class);
        target.mViewTeacherLine = Utils.findRequiredView(source, R.id.view_teacher_line, "field 'mViewTeacherLine'");
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_collect, "field 'mLayoutCollect' and method 'onViewClicked'");
        target.mLayoutCollect = view;
        layoutCollectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33741, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_subscribe, "field 'mLayoutSubscribe' and method 'onViewClicked'");
        target.mLayoutSubscribe = view;
        layoutSubscribeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33730, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fz_fm_course_detail_fragment_8e7, "field 'mLayoutLearnPlan' and method 'onViewClicked'");
        target.mLayoutLearnPlan = view;
        layoutLearnPlanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33731, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.mTvLearnPlan = Utils.findRequiredViewAsType(source, R.id.tv_learn_plan, "field 'mTvLearnPlan'", TextView.class);
        target.mTvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'mTvSubscribe'", TextView.class);
        target.mTvAudioCount = Utils.findRequiredViewAsType(source, R.id.tv_audio_count, "field 'mTvAudioCount'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
        view = Utils.findRequiredView(source, R.id.tv_sort_fm, "field 'mTvSortFm' and method 'onViewClicked'");
        target.mTvSortFm = Utils.castView(view, R.id.tv_sort_fm, "field 'mTvSortFm'", TextView.class);
        tvSortFmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33732, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.mLayoutCoupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'mLayoutCoupon'", LinearLayout.class);
        // This view only gets a listener and is never stored on the fragment. methodClickView is
        // therefore the only reference unbind can use to detach it.
        view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'onViewClicked'");
        methodClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33733, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });

        // Strings are read through the source view's Context after all views are bound. unbind
        // does not clear these three fields.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mTitleIntroduce = res.getString(2131821009);
        target.mTitleContent = res.getString(2131821005);
        target.mTitleEvaluate = res.getString(2131821006);
    }

    /**
     * Must be called at most once after construction. A second call throws because target is
     * already null.
     */
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33728, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZFmCourseDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, so a repeated call fails at the null check
        // instead of re-running the cleanup.
        this.target = null;

        // After this the fragment no longer refers to the old views, and any code reading these
        // fields afterwards sees null.
        target.mImgBg = null;
        target.mImgHead = null;
        target.mTvName = null;
        target.mTvId = null;
        target.mImgBack = null;
        target.mTvTitle = null;
        target.mLayoutTitle = null;
        target.mToolbar = null;
        target.mCollapsingToolbar = null;
        target.mAppbar = null;
        target.mTabs = null;
        target.mViewPager = null;
        target.mTvPrice = null;
        target.mTvVipPrice = null;
        target.mTvBuy = null;
        target.mLayoutPrice = null;
        target.mViewPriceLine = null;
        target.mImgShare = null;
        target.mImgPlay = null;
        target.mImgBackNormal = null;
        target.mImgShareNormal = null;
        target.mImgPlayNormal = null;
        target.mLayoutTeacher = null;
        target.mTvSoldOut = null;
        target.mViewTeacherLine = null;
        target.mTvTag = null;
        target.mLayoutCollect = null;
        target.mLayoutSubscribe = null;
        target.mTvCollect = null;
        target.mLayoutLearnPlan = null;
        target.mTvLearnPlan = null;
        target.mTvSubscribe = null;
        target.mTvAudioCount = null;
        target.mProgressBar = null;
        target.mLayoutContent = null;
        target.mTvSortFm = null;
        target.mLayoutCoupon = null;

        // Listeners are removed as well, because each anonymous listener keeps a reference to the
        // target fragment. Every click view was assigned in the constructor, so none is null here.
        imgBackClickView.setOnClickListener(null);
        imgBackClickView = null;
        tvBuyClickView.setOnClickListener(null);
        tvBuyClickView = null;
        imgShareClickView.setOnClickListener(null);
        imgShareClickView = null;
        imgPlayClickView.setOnClickListener(null);
        imgPlayClickView = null;
        imgBackNormalClickView.setOnClickListener(null);
        imgBackNormalClickView = null;
        imgShareNormalClickView.setOnClickListener(null);
        imgShareNormalClickView = null;
        imgPlayNormalClickView.setOnClickListener(null);
        imgPlayNormalClickView = null;
        layoutTeacherClickView.setOnClickListener(null);
        layoutTeacherClickView = null;
        layoutCollectClickView.setOnClickListener(null);
        layoutCollectClickView = null;
        layoutSubscribeClickView.setOnClickListener(null);
        layoutSubscribeClickView = null;
        layoutLearnPlanClickView.setOnClickListener(null);
        layoutLearnPlanClickView = null;
        tvSortFmClickView.setOnClickListener(null);
        tvSortFmClickView = null;
        methodClickView.setOnClickListener(null);
        methodClickView = null;
    }
}
