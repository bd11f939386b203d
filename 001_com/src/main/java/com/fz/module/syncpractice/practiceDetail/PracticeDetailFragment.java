/*
 * Renders the practice-detail list for one book and handles taps on its units, gating units whose
 * free value is 0 behind SVIP. The presenter supplies the list data, book id and title, SVIP ad
 * and page source. The adapter maps Detail items to PracticeDetailVH, Unit items to
 * PracticeDetailUnitVH and anything else to ErrorViewHolder. Services injected in onCreate handle
 * the SVIP check, SVIP flow, ad jumps and tracking. Exiting finishes the activity when the
 * presenter reports all books added; otherwise it shows a two-button confirm dialog first.
 */
package com.fz.module.syncpractice.practiceDetail;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.mvp.ListDataFragment;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.syncpractice.Injection;
import com.fz.module.syncpractice.R;
import com.fz.module.syncpractice.SyncPracticeRouter;
import com.fz.module.syncpractice.common.ui.ErrorViewHolder;
import com.fz.module.syncpractice.service.SyncPracticeDependence;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

public class PracticeDetailFragment extends ListDataFragment<PracticeDetailContract.Presenter, Object>
        implements PracticeDetailContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in initView; showProgress and hideProgress dereference it, so they must not run
     * before initView.
     */
    private WaitDialog waitDialog;

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    @Autowired(name = "/dependenceSyncPractice/syncPractice")
    SyncPracticeDependence mDependence;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Autowired(name = "/serviceAdJump/adJump")
    AdJumpService mAdJumpService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14915, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Fills the four @Autowired service fields; every later use of them assumes this has run.
        Router.getInstance().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 14917, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Sends one exercise_browse event each time the view is created, tagged with the
        // presenter's page source.
        trackPageBrowse(presenter.getPageFrom());
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14916, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        titleView.setText(R.string.module_sync_practice_title);
        // The back arrow runs the same exit flow as the hardware back key, not a plain finish.
        leftIconView.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14929, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            handleExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(activity, R.color.c1));
        recyclerView.setPlaceHolderView(Injection.providePlaceHolderView(activity, presenter));
        recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());

        waitDialog = new WaitDialog(activity);
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14920, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        waitDialog.show();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14921, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        waitDialog.dismiss();
    }

    @Override
    public void showAddSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14922, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.show(R.string.module_sync_practice_add_success);
    }

    @Override
    public BaseViewHolder<Object> createViewHolder() {
        // Item holders are instead built per view type by the adapter from createAdapter.
        return null;
    }

    @Override
    public CommonRecyclerAdapter<Object> createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14918, new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        // The adapter is built over presenter.getData(), so its items are whatever that call
        // returns.
        return new CommonRecyclerAdapter<Object>(presenter.getData()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 14933, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Type 1 builds PracticeDetailVH, type 2 builds PracticeDetailUnitVH, and any
                // other value, such as a base type from getItemViewType, builds ErrorViewHolder.
                return viewType != 1 ? viewType != 2 ? new ErrorViewHolder() : new PracticeDetailUnitVH() : new PracticeDetailVH();
            }

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14932, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Detail maps to 1 and Unit to 2; other item classes fall through to the base
                // adapter's type, which createItemViewHolder turns into ErrorViewHolder unless
                // that type is itself 1 or 2.
                if (getItem(position) instanceof PracticeDetailVH.Detail) {
                    return 1;
                } else if (getItem(position) instanceof PracticeDetailUnitVH.Unit) {
                    return 2;
                } else {
                    return super.getItemViewType(position);
                }
            }
        };
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 14919, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only Unit items react to taps; detail rows and other items are ignored.
        Object dataObj = adapter.getItem(position);
        if (dataObj instanceof PracticeDetailUnitVH.Unit) {
            PracticeDetailUnitVH.Unit unit = (PracticeDetailUnitVH.Unit) dataObj;
            // A unit with free == 0 opens only for SVIP users, and any other free value opens for
            // everyone; for example, free 0 with a non-SVIP user shows the SVIP dialog, while free
            // 1 goes straight to unit practice.
            if (unit.getFree() == 0 ? mUserService.isSVip() : true) {
                SyncPracticeRouter.navigateUnitPractice(presenter.getBookId(),
                        presenter.getBookTitle(),
                        unit.getId(), unit.getTitle());
            } else {
                // 未开通SVIP
                new OpenSvipDialog(activity, presenter.getSvipAd(), new OpenSvipDialog
                        .OpenSvipListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onOpenSvip() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14934, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Hands the SVIP flow to the sync-practice dependence from this activity,
                        // then logs the choice as an exercise_click with location 开通SVIP.
                        mDependence.startPractice(activity, 1, "同步练习首页");
                        trackClick("开通SVIP");
                    }

                    @Override
                    public void onNotOpenYet() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14935, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Declining only records the choice; the dialog has already dismissed
                        // itself.
                        trackClick("暂不开通");
                    }

                    @Override
                    public void onOpenAd(OpenSvipDialog.OpenSvipAd ad) {
                        if (PatchProxy.proxy(new Object[]{ad}, this, changeQuickRedirect, false, 14936, new Class[]{OpenSvipDialog.OpenSvipAd.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Unlike the other two callbacks, the ad path records no click event here.
                        mAdJumpService.openAdJump(activity, ad);
                    }
                }).show();
            }

            // Runs for every tapped Unit, whether it opened practice or the dialog; unit_is_free
            // is true only when free equals 1, so a free value of 2 opens practice yet is tracked
            // as not free.
            trackUnitClick(presenter.getBookTitle(), unit.getTitle(), unit.getFree() == 1);
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

    /**
     * Sends exercise_browse with a single page_from key.
     */
    private void trackPageBrowse(String pageFrom) {
        if (PatchProxy.proxy(new Object[]{pageFrom}, this, changeQuickRedirect, false, 14924, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_from", pageFrom);
        mTrackService.track("exercise_browse", map);
    }

    /**
     * Used by the exit dialog and the SVIP dialog callbacks; s becomes the click_location of an
     * exercise_click event.
     */
    private void trackClick(String s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 14925, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", s);
        mTrackService.track("exercise_click", map);
    }

    private void trackUnitClick(String exerciseTitle, String unitTitle, boolean isFree) {
        if (PatchProxy.proxy(new Object[]{exerciseTitle, unitTitle, new Byte(isFree ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14926, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same exercise_click event as trackClick, but with click_location fixed to 单元 plus the
        // book title, unit title and free flag.
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", "单元");
        map.put("exercise_title", exerciseTitle);
        map.put("unit_title", unitTitle);
        map.put("unit_is_free", isFree);
        mTrackService.track("exercise_click", map);
    }

    /**
     * Called by the back arrow and by the activity's onBackPressed. When the presenter reports all
     * books added, the activity closes at once; otherwise the user chooses in a two-button dialog.
     */
    public void handleExit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14923, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter.isAllBooksAdded()) {
            activity.finish();
        } else {
            MainDialog.Builder builder = new MainDialog.Builder(activity);
            builder.setContentResId(R.string.module_sync_practice_no_book_to_add);
            builder.setShowButtons(true);
            builder.setLeftColor(ContextCompat.getColor(activity, R.color.c10));
            builder.setLeftButton(R.string.module_sync_practice_do_not_add, v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14928, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                trackClick("暂不添加");
                // The left button is the dialog path that finishes the activity, after recording
                // 暂不添加.
                activity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            builder.setRightColor(ContextCompat.getColor(activity, R.color.c12));
            builder.setRightButton(R.string.module_sync_practice_add_right_now, v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14927, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                trackClick("立即添加");
                // This button only asks the presenter to add the book; unlike the left button, it
                // does not finish the activity.
                presenter.addBook();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            builder.build().show();
        }
    }
}
