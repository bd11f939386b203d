/*
 * Shows the learning home screen as one scrolling list of mixed modules backed by the presenter's
 * data list, plus a floating ad, a go-buy bar, an audio button and a one-time age picker. onCreate
 * injects services and registers for EventBus, and initView binds the views and builds the
 * adapter. The adapter's getItemViewType maps each item class to a number, and
 * createItemViewHolder turns that number back into a view holder. Reloads go through subscribe,
 * triggered by pull-to-refresh, by a refresh event, or on the next onResume after onUpdate sets
 * needRefresh. Most clicks also record a tracking event through TrackService.
 */
package com.fz.module.learn.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.mvp.LazyFetchFragment;
import com.fz.lib.imageloader.DownloadListener;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.With;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.Injection;
import com.fz.module.learn.LearnRouter;
import com.fz.module.learn.R;
import com.fz.module.learn.common.event.EventLoginSuccess;
import com.fz.module.learn.common.event.EventRefreshLearnHomeData;
import com.fz.module.learn.data.bean.AdvertEntity;
import com.fz.module.learn.home.bean.LearnAge;
import com.fz.module.learn.home.bean.Purchased;
import com.fz.module.learn.home.viewholder.PurchasedVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleCourseRemindVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleEmptyVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleExplainVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleFirstImageVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleForeignerCourseVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleHomePressVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleInterestCourseVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleLearnPlanVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleLightLessonVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleLimitCourseVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleMainCourseSingleVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleMainCourseVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleNotifyADVH;
import com.fz.module.learn.home.viewholder.module.LearnModulePurchasedVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleRecommondVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleSchoolVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleTextbookVH;
import com.fz.module.learn.learnPlan.home.LearnPlan;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class LearnHomeFragment extends LazyFetchFragment<LearnHomeContract.Presenter> implements LearnHomeContract.View,
        UpdateHomeListener, LearnModuleLearnPlanVH.LearnPlanListener {
    /**
     * Static hook read by the PatchProxy.proxy calls in this class. When a call's result reports
     * isSupported, the method returns early and its own body does not run; non-void methods return
     * the proxied result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The companion LearnHomeFragment$$ARouter$$Autowired class assigns these four fields from the
     * same path strings. They stay null until that injection has run.
     */
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceAdJump/adJump")
    AdJumpService mAdJumpService;

    /**
     * ButterKnife binds these fields in initView, and unbinder releases them in onDestroyView, so
     * they are only valid between those two calls.
     */
    @BindView(R.id.msrv_learn)
    SwipeRefreshRecyclerView mSrvLearn;
    @BindView(R.id.img_subscribe)
    ImageView mImgSubscribe;
    @BindView(R.id.img_float_ad)
    ImageView mImgFloatAd;
    @BindView(R.id.img_play_audio)
    GifImageView mImgPlayAudio;
    @BindView(R.id.layout_go_buy)
    LinearLayout mLayoutGoBuy;

    Unbinder unbinder;

    /**
     * Built in initView over presenter.getDataList(). The fragment never edits items itself; it
     * only issues notify calls.
     */
    private CommonRecyclerAdapter<Object> adapter;

    /**
     * Handed to each LearnModuleFirstImageVH when it is created. It starts at "-1" and is replaced
     * by the year confirmed in the age dialog.
     */
    public String courseAge = "-1";
    private LearnPlan learnPlan;
    /**
     * Set by onUpdate and cleared by onResume, so any number of updates while paused cause a
     * single reload on return.
     */
    private boolean needRefresh;
    private ChooseAgeDialog chooseAgeDialog;
    private LearnModuleSchoolVH.NotifyAssignmentListener notifyAssignmentListener;
    private LearnModuleNotifyADVH.NotifyAdClickListener notifyAdClickListener;

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6762, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // The flag is cleared before subscribe, so a later onResume with no new onUpdate does not
        // reload again.
        if (needRefresh) {
            needRefresh = false;
            presenter.subscribe();
        }
    }

    /**
     * Sends a study_page_click event whose click_location is the given label. The go-buy bar and
     * the audio button both use it.
     */
    private void trackPageClick(String clickLocation) {
        if (PatchProxy.proxy(new Object[]{clickLocation}, this, changeQuickRedirect, false, 6781, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> values = new HashMap<>();
        values.put("click_location", clickLocation);
        mTrackService.track("study_page_click", values);
    }

    @Override
    public void hideFloatAd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6775, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mImgFloatAd.setVisibility(View.GONE);
    }

    @Override
    public void stopLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6767, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides the full-screen loading view that startLoading shows for an empty list.
        // finishLoading handles the spinner case instead.
        mSrvLearn.hideLoading();
    }

    @Override
    public void startLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6765, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no items yet, the full-screen loading view is shown; with items on screen, only the
        // pull-to-refresh spinner runs so existing content stays visible. For example, the first
        // load calls showLoading, and a later refresh calls setRefreshing(true).
        if (presenter.getDataList().isEmpty()) {
            mSrvLearn.showLoading();
        } else {
            mSrvLearn.setRefreshing(true);
        }

    }

    @Override
    public void finishLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6766, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSrvLearn.setRefreshing(false);
    }

    @Override
    public void disableLoadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6768, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The list has no paging, and the onLoadMore set in initView is empty.
        mSrvLearn.setLoadMoreEnabled(false);
    }

    @Override
    public String getPurchasedTitle() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6769, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Fragment.getString needs the fragment to be attached to a context, so this must only be
        // called while attached.
        return getString(R.string.module_learn_purchased);
    }

    @Override
    public String getFreeListenTitle() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6770, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return  getString(R.string.module_learn_free_listen);
    }

    @Override
    public void refreshCourseBanner() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6776, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Scans from the top and notifies only the first LearnModuleCourseBanner it finds. For
        // example, with the banner at index 3 of 10 items, indices 0 to 3 are checked and item 3
        // rebinds. If there is no banner, nothing changes.
        int size = adapter.getItemCount();
        for (int i = 0; i < size; i++) {
            Object item = adapter.getItem(i);
            if (item instanceof LearnModuleCourseRemindVH.LearnModuleCourseBanner) {
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void onUpdate() {
        // Only marks the list as stale; the reload waits for onResume. This method has no
        // PatchProxy check.
        needRefresh = true;
    }

    @Override
    public void showAssignmentSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6771, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Toast.makeText(mContext, R.string.module_learn_assignment_task_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_fragment_home;
    }

    private void fetchData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6782, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Loads nothing despite its name: it only records an app_page_browse event with fixed
        // event_type and page values.
        params.put("event_type", "浏览");
        params.put("page", "学课程");
        mTrackService.track("app_page_browse", params);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6761, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The browse event is sent before binding. ButterKnife binding must come before any use of
        // mLayoutGoBuy, mSrvLearn or the other bound views below.
        fetchData();
        unbinder = ButterKnife.bind(this, rootView);
        hideToolbar();

        // Passed to school view holders. It shows a sending toast first and then asks the
        // presenter to send the assignment notice.
        notifyAssignmentListener = new LearnModuleSchoolVH.NotifyAssignmentListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNotify() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6787, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                Toast.makeText(mContext, R.string.module_learn_sending_notify, Toast.LENGTH_SHORT).show();
                presenter.notifyAssignment();
            }
        };

        // Passed to notify-ad view holders; only the ad's id reaches the presenter.
        notifyAdClickListener = new LearnModuleNotifyADVH.NotifyAdClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNotifyAdClick(LearnModuleNotifyADVH.LearnModuleNotifyAd.NotifyAd notifyAd) {
                if (PatchProxy.proxy(new Object[]{notifyAd}, this, changeQuickRedirect, false, 6788, new Class[]{LearnModuleNotifyADVH.LearnModuleNotifyAd.NotifyAd.class}, Void.TYPE).isSupported) {
                    return;
                }
                presenter.clickNotifyAd(notifyAd.getId());
            }
        };

        // The go-buy bar opens purchased courses for a logged-in user and otherwise shows the
        // compat service's dialog. The click is tracked either way.
        mLayoutGoBuy.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6789, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // SensorsData click tracking still runs when PatchProxy takes the call, so the
                    // click is recorded on both paths.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (mUserService.isLogin()) {
                    mCompatService.openPurchasedCourses(getActivity());
                } else {
                    mCompatService.showDialog(getActivity());
                }
                // 埋点
                trackPageClick("已购课程");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // View types are the numbers 1 to 18. getItemViewType picks one from the item's class, and
        // createItemViewHolder turns it back into a holder, so a new module type needs a matching
        // entry in both methods.
        adapter = new CommonRecyclerAdapter<Object>(presenter.getDataList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 6791, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxyResult.isSupported) {
                    return (BaseViewHolder<Object>) proxyResult.result;
                }
                // Holders that need outside objects get them here. Types 8 and 9 receive the
                // fragment itself, types 2 and 9 receive the listeners built above, and type 1
                // receives courseAge and the adapter.
                switch (viewType) {
                    case 1:
                        return new LearnModuleFirstImageVH<>(courseAge, adapter);
                    case 2:
                        return new LearnModuleNotifyADVH<>(notifyAdClickListener);
                    case 3:
                        return new LearnModulePurchasedVH<>();
                    case 4:
                        return new LearnModuleMainCourseVH<>();
                    case 5:
                        return new LearnModuleMainCourseSingleVH<>();
                    case 6:
                        return new LearnModuleForeignerCourseVH<>();
                    case 7:
                        return new LearnModuleInterestCourseVH<>();
                    case 8:
                        return new LearnModuleLearnPlanVH<>(LearnHomeFragment.this, LearnHomeFragment.this);
                    case 9:
                        return new LearnModuleSchoolVH<>(notifyAssignmentListener, LearnHomeFragment.this);
                    case 10:
                        return new LearnModuleExplainVH<>();
                    case 11:
                        return new LearnModuleTextbookVH<>();
                    case 12:
                        return new LearnModuleLightLessonVH<>();
                    case 13:
                        return new LearnModuleLimitCourseVH<>();
                    case 14:
                        return new LearnModuleHomePressVH<>(mContext);
                    case 15:
                        return new LearnModuleRecommondVH();
                    case 16:
                        return new LearnModuleEmptyVH<>();
                    case 17:
                        return new LearnModuleCourseRemindVH<>(mContext);
                    case 18:
                        return new PurchasedVH<>();
                }
                return null;
            }

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 6790, new Class[]{int.class}, int.class);
                if (proxyResult.isSupported) {
                    return (Integer) proxyResult.result;
                }
                // The returned numbers do not follow the order of the checks; for example, a
                // LearnModuleExplain gives 10 and a LearnModuleLearnPlan gives 8. Any class not
                // listed falls through to the adapter's default type.
                Object data = getItem(position);
                if (data instanceof LearnModuleMainCourseVH.LearnModuleMainCourse) {
                    return 4;
                } else if (data instanceof LearnModuleMainCourseSingleVH.LearnModuleMainCourseSingle) {
                    return 5;
                } else if (data instanceof LearnModuleForeignerCourseVH.LearnModuleForeignerCourse) {
                    return 6;
                } else if (data instanceof LearnModuleInterestCourseVH.LearnModuleInterestCourse) {//兴趣课程课
                    return 7;
                } else if (data instanceof LearnModuleExplainVH.LearnModuleExplain) {
                    return 10;
                } else if (data instanceof LearnModuleLearnPlanVH.LearnModuleLearnPlan) {//学习计划
                    return 8;
                } else if (data instanceof LearnModulePurchasedVH.LearnModulePurchased) {//已购课程
                    return 3;
                } else if (data instanceof LearnModuleFirstImageVH.LearnModuleBanner) {//图片:顶部放着多个图片
                    return 1;
                } else if (data instanceof LearnModuleSchoolVH.LearnModuleSchool) {
                    return 9;
                } else if (data instanceof LearnModuleNotifyADVH.LearnModuleNotifyAd) {
                    return 2;
                } else if (data instanceof LearnModuleTextbookVH.LearnModuleTextbook) {
                    return 11;
                } else if (data instanceof LearnModuleLightLessonVH.LearnModuleLightLesson) {
                    return 12;
                } else if (data instanceof LearnModuleLimitCourseVH.LearnModuleFreeCourse) {//限免课程
                    return 13;
                } else if (data instanceof LearnModuleHomePressVH.LearnPress) {//新闻
                    return 14;
                } else if (data instanceof LearnModuleRecommondVH.LearnModuleRecommond) {//推荐课程
                    return 15;
                } else if (data instanceof LearnModuleCourseRemindVH.LearnModuleCourseBanner) {//课表提醒
                    return 17;
                } else if (data instanceof LearnModuleEmptyVH.LearnModuleEmpty) {//空布局
                    return 16;
                } else if (data instanceof Purchased) { // 已购
                    return 18;
                }
                return super.getItemViewType(position);
            }
        };

        // Row clicks react only to Purchased items, using the same login check as the go-buy bar.
        adapter.setOnItemClickListener((v, position) -> {
            // Inside the lambda, this is the fragment, so this check reads the fragment's
            // changeQuickRedirect.
            if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 6783, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            Object object = adapter.getItem(position);
            if (object instanceof Purchased) {
                if (mUserService.isLogin()) {
                    mCompatService.openPurchasedCourses(getActivity());
                } else {
                    mCompatService.showDialog(getActivity());
                }
            }
        });

        // Pull-to-refresh reloads through presenter.subscribe, the same call that onResume makes
        // after onUpdate.
        mSrvLearn.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6792, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                presenter.subscribe();
            }
            @Override
            public void onLoadMore() {

            }
        });
        mSrvLearn.getRecyclerView().addItemDecoration(new ModuleItemDecoration());
        mSrvLearn.getRecyclerView().setFocusableInTouchMode(false);
        mSrvLearn.getRecyclerView().requestFocus();
        mSrvLearn.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(mContext, R.color.c1));
        mSrvLearn.setLayoutManager(new LinearLayoutManager(mContext));
        // The placeholder view is created with the presenter, and the adapter is attached last,
        // after the layout manager and placeholder are set.
        mSrvLearn.setPlaceHolderView(Injection.createPlaceHolderView(mContext, presenter));
        mSrvLearn.setAdapter(adapter);
    }

    /**
     * Adds a 10dp gap below each module, except the last item and any LearnModulePurchased item,
     * which get no gap.
     */
    public class ModuleItemDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ModuleItemDecoration() {
        }

        private boolean isLastOrPurchasedItem(RecyclerView parent, View view) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, view}, this, changeQuickRedirect, false, 6797, new Class[]{RecyclerView.class, View.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
            // The adapter position is used directly as an index into the presenter's data list, so
            // the list and the adapter must stay in step.
            int position = parent.getChildAdapterPosition(view);
            if (presenter.getDataList().get(position) instanceof LearnModulePurchasedVH.LearnModulePurchased) {
                return true;
            } else if (parent.getAdapter() != null && parent.getAdapter().getItemCount() == parent.getChildAdapterPosition(view) + 1) {
                return true;
            }
            return false;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 6796, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                return;
            }
            super.getItemOffsets(outRect, view, parent, state);
            // Only the bottom inset is set. For example, with 5 items, positions 0 to 3 get a 10dp
            // gap unless they are purchased modules, and position 4 gets 0.
            outRect.set(0, 0, 0, isLastOrPurchasedItem(parent, view) ? 0 : FZUtils.dpToPx(parent.getContext(), 10));
        }
    }

    /**
     * Refresh events call the fragment's own subscribe rather than presenter.subscribe. They
     * arrive through the EventBus registration made in onCreate.
     */
    @Subscribe
    public void onEvent(EventRefreshLearnHomeData event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 6777, new Class[]{EventRefreshLearnHomeData.class}, Void.TYPE).isSupported) {
            return;
        }
        subscribe();
    }

    /**
     * After login, restores the age that the age dialog saved earlier. Nothing happens if the
     * presenter has no ages yet, or if no age was saved, because "0" is the default returned when
     * save_key_age is absent.
     */
    @Subscribe
    public void onEvent(EventLoginSuccess event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 6778, new Class[]{EventLoginSuccess.class}, Void.TYPE).isSupported) {
            return;
        }
        if (presenter.getAgeList().isEmpty()) {
            return;
        }
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("module_learn", Context.MODE_PRIVATE);
        String age= sharedPreferences.getString("save_key_age", "0");
        if ("0".equals(age)) {
            return;
        }
        presenter.restoreAge(age, presenter.getAgeList());
    }

    @Override
    public void onAgeChanged(String age, List<LearnAge> items) {
        if (PatchProxy.proxy(new Object[]{age, items}, this, changeQuickRedirect, false, 6772, new Class[]{String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ignores both arguments and rebinds every row.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFloatAd(AdvertEntity advert) {
        if (PatchProxy.proxy(new Object[]{advert}, this, changeQuickRedirect, false, 6774, new Class[]{AdvertEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The ad stays hidden until an image is ready. The click listener is set first so it is
        // already in place when the view turns visible. A null advert or an empty pic ends the
        // method here with the ad still hidden.
        mImgFloatAd.setVisibility(View.GONE);
        mImgFloatAd.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6794, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mAdJumpService.openAdJump(mContext, advert);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (advert == null || FZUtils.isNullOrEmpty(advert.pic)) {
            return;
        }
        ImageLoader.getInstance().download(new With(mContext), advert.pic, new DownloadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDownloaded(File file) {
                if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 6795, new Class[]{File.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The downloaded file is first read as a GIF. If GifDrawable throws, the exception
                // is reported and the same file is loaded as a still image. gifDrawable then stays
                // null, so the block below is skipped; either branch makes the view visible.
                GifDrawable gifDrawable = null;
                try {
                    gifDrawable = new GifDrawable(file);
                } catch (IOException e) {
                    mTrackService.reportException(e);
                    mImgFloatAd.setVisibility(View.VISIBLE);
                    // Not a GIF: fall back to loading the file as a plain image
                    ImageLoader loader = ImageLoader.getInstance();
                    LoaderOptions options = Injection.createDefaultOptions();
                    options.setFile(file);
                    loader.load(mImgFloatAd, options);
                }
                if (gifDrawable != null) {
                    mImgFloatAd.setVisibility(View.VISIBLE);
                    mImgFloatAd.setImageDrawable(gifDrawable);
                }
            }
        });
    }

    @Override
    public void showAdvertDialog(AdvertEntity data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 6773, new Class[]{AdvertEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null advert shows nothing. A click in the dialog opens the ad's target through
        // AdJumpService, and closing the dialog does nothing here.
        if (data != null) {
            AdvertDialog dialog = new AdvertDialog(mContext, data, new AdvertDialog.OnAdClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAdClick(AdvertEntity advert) {
                    if (PatchProxy.proxy(new Object[]{advert}, this, changeQuickRedirect, false, 6793, new Class[]{AdvertEntity.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    mAdJumpService.openAdJump(mContext, advert);
                }
                @Override
                public void onClose() {
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 6780, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Continues only for request code 10 with RESULT_OK, and then opens the plan detail for
        // learnPlan's user_plan_id when a plan is held.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            if (null != learnPlan) {
                LearnRouter.navigateToTollPlanDetail(learnPlan.user_plan_id);
            }
        }
    }

    @OnClick({R.id.img_play_audio})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6764, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The id check keeps any other view routed to this handler from starting playback.
        if (view.getId() == R.id.img_play_audio) {
            mCompatService.continuePlay(mContext);
            // 埋点
            trackPageClick("继续播放");
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6763, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Unbinding resets the ButterKnife fields. The EventBus registration from onCreate ends
        // here, so the onEvent handlers, which touch the adapter and presenter, stop together with
        // the view.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6758, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Router injection and EventBus registration happen once per fragment creation.
        Router.getInstance().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6759, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // The age dialog appears only when the fragment becomes visible with an attached activity
        // and a non-empty age list. It also appears only the first time: key_age defaults to true
        // and is written false before the dialog shows, so later visits skip it even if the dialog
        // was closed without confirming.
        if (isVisibleToUser && getActivity() != null) {
            if (presenter.getAgeList() == null || presenter.getAgeList().size() <= 0) {
                return;
            }
            SharedPreferences mSharedPreferences =
                    getActivity().getSharedPreferences("module_learn", Context.MODE_PRIVATE);
            boolean mIsfirstIn = mSharedPreferences.getBoolean("key_age", true);
            if (mIsfirstIn) {// 只显示 一次
                SharedPreferences.Editor editor = mSharedPreferences.edit();
                editor.putBoolean("key_age", false);
                editor.apply();
                chooseAgeDialog = ChooseAgeDialog.newInstance(presenter.getAgeList(), presenter.getSelectedAge());
                chooseAgeDialog.setDialogClickListener(new ChooseAgeDialog.onDialogClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onConfirm(List<LearnAge> items, String year) {
                        if (PatchProxy.proxy(new Object[]{items, year}, this, changeQuickRedirect, false, 6786, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // 埋点
                        Map<String, Object> params = new HashMap<>();
                        // The chosen age is tracked, then saved both to courseAge and to
                        // save_key_age, which onEvent for EventLoginSuccess reads back later.
                        params.put("course_age", year);
                        mTrackService.track("change_course_age", params);

                        SharedPreferences.Editor editor =
                                getActivity().getSharedPreferences("module_learn", Context.MODE_PRIVATE).edit();
                        courseAge = year;
                        editor.putString("save_key_age", year);
                        editor.apply();
                        // For logged-in users the presenter applies the age. Otherwise only the
                        // list is redrawn, so first-image holders created from then on receive the
                        // new courseAge.
                        if (mUserService.isLogin()) {
                            presenter.selectAge(year, items);
                            chooseAgeDialog.dismiss();
                        } else {
                            adapter.notifyDataSetChanged();
                            chooseAgeDialog.dismiss();
                        }
                    }
                });
                chooseAgeDialog.show(getFragmentManager(), "custom");
            }
        }
    }
}
