package refactor.business.me.myCenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.base.BaseRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.notify.NotifyMessageBean;
import com.fz.module.dub.notify.NotifyMessageWindow;
import com.fz.module.dub.notify.permission.NotifyWindowManager;
import com.prilavex.peiyin.databinding.FragmentMyCenterBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZIntentCreator;
import refactor.business.FZRedPointManager;
import refactor.business.event.FZEventUpdateMsg;
import refactor.business.message.notify.FZNewNotifyMessageActivity;
import refactor.business.talent.FZTalentDialogHelper;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.baseUi.FZErrorViewHolder;
import refactor.common.login.FZLoginBroadcastReceiver;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZSystemBarHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class MyCenterFragment extends BaseFragment implements View.OnClickListener, FZLoginBroadcastReceiver.LoginListener, UnreadCountChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FragmentMyCenterBinding binding;
    private MyCenterViewModel viewModel;
    private BroadcastReceiver userDataReceiver;
    private FZLoginBroadcastReceiver loginReceiver;
    private boolean dataRequested;
    private boolean activityCreated;
    private List<NotifyMessageBean> notifyMessages = new ArrayList<>();
    private NotifyMessageWindow notifyWindow;
    boolean paused;
    private boolean resumed;
    private boolean notifyShowing;
    private boolean notifyPending;
    private CompositeDisposable disposables = new CompositeDisposable();
    private Disposable delayDisposable;
    private Disposable notifyDisposable;

    private void trackPersonalCenterClick(String clickLocation) {
        // Throughout this class, if the redirect reports the call as handled, the body below is
        // skipped.
        if (!PatchProxy.proxy(new Object[]{clickLocation}, this, changeQuickRedirect, false, 40770, new Class[]{String.class}, Void.TYPE).isSupported) {
            Map<String, Object> properties = new HashMap();
            properties.put("page_status", FZLoginManager.getInstance().isGuest() ? "未登录" : "已登陆");
            properties.put("click_location", clickLocation);
            FZSensorsTrack.track("personal_center_click", properties);
        }

    }

    private void initRecyclerView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40766, new Class[0], Void.TYPE).isSupported) {
            CommonRecyclerAdapter<Object> adapter = new CommonRecyclerAdapter<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 40788, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    } else {
                        // Type 1 is the header, 2 is a module, and any other item falls back to an
                        // error holder.
                        switch(viewType) {
                            case 1:
                                return new MyCenterHeadVH<>();
                            case 2:
                                return new MyCenterModuleVH<>();
                            default:
                                return new FZErrorViewHolder<>();
                        }
                    }
                }

                @Override
                public int getItemViewType(int position) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 40787, new Class[]{Integer.TYPE}, Integer.TYPE);
                    if (result.isSupported) {
                        return (Integer) result.result;
                    } else {
                        // Items are matched by class. An item of neither class uses the adapter's
                        // default type and so gets the error holder.
                        return this.getItem(position) instanceof MyCenterHead ? 1 : (this.getItem(position) instanceof MyCenterModule ? 2 : super.getItemViewType(position));
                    }
                }
            };
            this.binding.refreshRecyclerView.setRefreshListener(new RefreshListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRefresh() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40789, new Class[0], Void.TYPE).isSupported) {
                        MyCenterFragment.this.viewModel.fetchMyCenterData();
                    }
                }

                @Override
                public void onLoadMore() {
                }
            });
            this.binding.refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
            this.binding.refreshRecyclerView.setAdapter(adapter);
            this.binding.refreshRecyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(this.mActivity, 2131099714));
            this.binding.refreshRecyclerView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    if (!PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 40790, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                        // Each item gets a 15dp bottom gap.
                        outRect.set(0, 0, 0, FZUtils.dpToPx(MyCenterFragment.this.mActivity, 15));
                    }
                }
            });
            PlaceHolderView placeHolderView = new PlaceHolderView(this.mActivity);
            placeHolderView.setErrorImage(2131232571);
            placeHolderView.setOnRetryListener((v) -> {
                // When the call is handled elsewhere, the click is still reported to analytics so
                // no click goes unrecorded.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40775, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    this.viewModel.fetchMyCenterData();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            this.binding.refreshRecyclerView.setPlaceHolderView(placeHolderView);
            this.binding.refreshRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (!PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 40791, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        super.onScrolled(recyclerView, dx, dy);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) MyCenterFragment.this.binding.refreshRecyclerView.getRecyclerView().getLayoutManager();
                        // Only checked while item 0 is the first visible item. After it has
                        // scrolled fully out of view, the bar keeps the state it last had.
                        if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() == 0) {
                            View view;
                            if ((view = layoutManager.findViewByPosition(0)) != null)
                                // 判断Header是否快要完全不可见了
                                if (view.getTop() <= -FZUtils.dpToPx(MyCenterFragment.this.mActivity, 16)) {
                                    MyCenterFragment.this.binding.bannerImage.setVisibility(View.VISIBLE);
                                    MyCenterFragment.this.binding.headerView.setVisibility(View.VISIBLE);
                                    MyCenterFragment.this.binding.avatarButton.setColorFilter(ContextCompat.getColor(MyCenterFragment.this.mActivity, 2131099714));
                                    MyCenterFragment.this.binding.subtitleText.setVisibility(View.VISIBLE);
                                } else {
                                    MyCenterFragment.this.binding.bannerImage.setVisibility(View.GONE);
                                    MyCenterFragment.this.binding.headerView.setVisibility(View.GONE);
                                    MyCenterFragment.this.binding.avatarButton.setColorFilter(Color.WHITE);
                                    MyCenterFragment.this.binding.subtitleText.setVisibility(View.GONE);
                                }
                        }
                    }
                }
            });
        }
    }

    private void requestData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40765, new Class[0], Void.TYPE).isSupported) {
            // Set before the fetch. Later refreshes go through onResume, pull-to-refresh or
            // broadcasts, not through this method.
            this.dataRequested = true;
            this.viewModel.fetchMyCenterData();
        }

    }

    private void loadDataIfVisible() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40764, new Class[0], Void.TYPE).isSupported) {
            // All three must hold: the page is visible, nothing has been requested yet, and
            // onActivityCreated has run. The first visible moment after creation therefore loads
            // data exactly once, whichever of the two callbacks comes last.
            if (this.getUserVisibleHint() && !this.dataRequested && this.activityCreated) {
                this.requestData();
            }

        }
    }

    private void showNotifyMessages(final List<NotifyMessageBean> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 40756, new Class[]{List.class}, Void.TYPE).isSupported) {
            // Emits ticks 0 to size-1, one per second after a one-second wait, all on the main
            // thread; each tick shows the message at that index. For three messages, ticks 0, 1
            // and 2 arrive at 1s, 2s and 3s.
            Flowable<Long> intervalFlowable = Flowable.intervalRange(0L, list.size(), 1L, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
            // The subscription is kept in notifyDisposable and also added to disposables, so it
            // ends with the view.
            Disposable disposable = this.notifyDisposable = intervalFlowable.doOnNext((tick) -> {
                if (!PatchProxy.proxy(new Object[]{list, tick}, this, changeQuickRedirect, false, 40777, new Class[]{List.class, Long.class}, Void.TYPE).isSupported) {
                    // If the page is hidden when a tick arrives, the else branch drops the whole
                    // batch instead of waiting for the page to come back.
                    if (this.getUserVisibleHint()) {
                        // Set before the paused check, so the observer ignores new lists while a
                        // batch is running.
                        this.notifyShowing = true;
                        // A pause ends the batch: both lists are cleared and the window is closed,
                        // so the ticks still to come find an empty list and show nothing.
                        if (this.paused) {
                            this.notifyShowing = false;
                            list.clear();
                            this.notifyMessages.clear();
                            if (this.notifyWindow != null) {
                                this.notifyWindow.dismiss();
                                this.notifyWindow = null;
                            }

                            return;
                        }

                        // isLast is true only on the final tick. For a list of 3, tick 2 gives
                        // nextTick 3, which equals the size.
                        long nextTick = tick + 1L;
                        // The tick is never above size-1, so it fits in an int and can be used as
                        // a list index.
                        int position = Integer.parseInt(String.valueOf(tick));
                        if (FZUtils.isNotEmpty(list)) {
                            boolean isLast = nextTick == list.size();
                            // bean is the last entry of the list, not the one at position. The
                            // click handlers fall back to it only when the list has been cleared
                            // by the time of the click.
                            final NotifyMessageBean bean = list.get(list.size() - 1);
                            this.notifyWindow = new NotifyMessageWindow(this.mActivity, new NotifyMessageWindow.ClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick() {
                                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40785, new Class[0], Void.TYPE).isSupported) {
                                        // An empty list means the batch was cleared after this
                                        // window was shown, so the saved bean is reported instead
                                        // of indexing an empty list.
                                        if (list.size() == 0) {
                                            MyCenterFragment.this.trackInAppPush(bean.getId(), bean.getTitle(), "列表");
                                        } else {
                                            MyCenterFragment.this.trackInAppPush(list.get(position).getId(), list.get(position).getTitle(), "列表");
                                        }

                                        // Marking the fragment paused before opening the message
                                        // list stops the ticks still to come from showing more
                                        // windows over the new screen.
                                        MyCenterFragment.this.paused = true;
                                        Intent intent = new Intent(MyCenterFragment.this.mActivity, FZNewNotifyMessageActivity.class);
                                        MyCenterFragment.this.mActivity.startActivity(intent);
                                    }

                                }

                                @Override
                                public void onTap() {
                                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40786, new Class[0], Void.TYPE).isSupported) {
                                        if (list.size() == 0) {
                                            MyCenterFragment.this.trackInAppPush(bean.getId(), bean.getTitle(), "主体");
                                            MyCenterFragment.this.openNotifyMessage(bean);
                                        } else {
                                            MyCenterFragment.this.trackInAppPush(list.get(position).getId(), list.get(position).getTitle(), "主体");
                                            MyCenterFragment.this.openNotifyMessage(list.get(position));
                                        }

                                    }
                                }
                            });
                            this.notifyWindow.show(isLast, list.get(position));
                        }
                    } else {
                        // Hidden page: clear both lists and post the empty list back to the
                        // LiveData, so nothing is replayed when the page is shown again.
                        this.notifyShowing = false;
                        list.clear();
                        this.notifyMessages.clear();
                        this.viewModel.mNotifyMessage.setValue(this.notifyMessages);
                        if (this.notifyWindow != null) {
                            this.notifyWindow.dismiss();
                            this.notifyWindow = null;
                        }

                    }
                }
            }).doOnComplete(() -> {
                // Runs after the last tick. It resets the showing flag and posts an empty list, so
                // the next server list can start a new batch.
                if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 40776, new Class[]{List.class}, Void.TYPE).isSupported) {
                    this.notifyShowing = false;
                    list.clear();
                    this.notifyMessages.clear();
                    this.viewModel.mNotifyMessage.setValue(this.notifyMessages);
                }
            }).subscribe();
            this.disposables.add(disposable);
        }

    }

    private void trackPersonalCenterBrowse() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40771, new Class[0], Void.TYPE).isSupported) {
            Map<String, Object> properties = new HashMap();
            properties.put("page_status", FZLoginManager.getInstance().isGuest() ? "未登录" : "已登陆");
            FZSensorsTrack.track("personal_center_browse", properties);
        }

    }

    private void trackMessageEntryClick() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40772, new Class[0], Void.TYPE).isSupported) {
            Map<String, Object> properties = new HashMap();
            properties.put("event_type", "点击");
            properties.put("page", "我");
            properties.put("elements_content", "消息中心入口");
            FZSensorsTrack.track("app_page_click", properties);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 40759, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onActivityCreated(savedInstanceState);
            this.activityCreated = true;
            this.loadDataIfVisible();
        }

    }

    public void scrollToTop() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40758, new Class[0], Void.TYPE).isSupported) {
            BaseRefreshRecyclerView refreshView = this.binding.refreshRecyclerView;
            if (refreshView != null) {
                refreshView.getRecyclerView().scrollToPosition(0);
            }

        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40767, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            if (v == this.binding.talentStatusIcon) {
                // Only users who are not yet talents get the application dialog and the click
                // event.
                if (FZLoginManager.getInstance().getUser().is_talent <= 0) {
                    (new FZTalentDialogHelper(this.mActivity)).requestData();
                    this.trackPersonalCenterClick("达人");
                }
            } else if (v == this.binding.avatarButton) {
                this.startActivity(AptIntent.create(FZIntentCreator.class).msgCenterActivity(this.mActivity, "我的"));
                this.trackPersonalCenterClick("消息");
                this.trackMessageEntryClick();
            }

            // Reported for every click, even on views with no branch here.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 40754, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            this.loginReceiver = new FZLoginBroadcastReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.prilavex.peiyin.intent.action.BROADCAST_LOGIN_STATUS_CHANGED");
            // Registered once per fragment instance in onCreate and unregistered in onDestroyView.
            this.mActivity.registerReceiver(this.loginReceiver, intentFilter);
            // Any user data broadcast reloads the page data.
            this.userDataReceiver = BroadCastReceiverUtil.register(this.mActivity, new String[]{"com.prilavex.peiyin.intent.action.USER_DATA"}, (context, intent) -> {
                if (!PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 40778, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                    this.viewModel.fetchMyCenterData();
                }
            });
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 40755, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            this.binding = FragmentMyCenterBinding.inflate(inflater, container, false);
            int statusBarHeight = FZSystemBarHelper.getStatusBarHeight((Context) this.mActivity);
            // On API 19 and higher, content is drawn under the status bar, so these views are
            // pushed down by its height.
            if (Build.VERSION.SDK_INT >= 19) {
                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.binding.avatarButton.getLayoutParams();
                layoutParams.topMargin += FZSystemBarHelper.getStatusBarHeight((Context) this.mActivity);
                this.binding.avatarButton.setLayoutParams(layoutParams);
                ViewGroup.MarginLayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) this.binding.msgCountText.getLayoutParams();
                layoutParams1.topMargin += statusBarHeight;
                this.binding.msgCountText.setLayoutParams(layoutParams1);
            }

            // Scoped to the host activity, so the data and the pending notification list outlive
            // this fragment's view.
            this.viewModel = new ViewModelProvider(this.getActivity()).get(MyCenterViewModel.class);
            this.binding.setViewModel(this.viewModel);
            this.binding.setLifecycleOwner(this);
            this.binding.setClickListener(this);
            // The refresh spinner starts at the status bar height and ends 30dp below it, so it is
            // not hidden behind the bar.
            this.binding.refreshRecyclerView.getXSwipeRefreshLayout().setProgressViewOffset(false, statusBarHeight, statusBarHeight + FZUtils.dpToPx(this.mActivity, 30));
            this.initRecyclerView();
            // true adds this fragment as a listener; the same call with false in onDestroyView
            // removes it.
            Unicorn.addUnreadCountChangeListener(this, true);
            // Bound to the view lifecycle, so the observer is removed in onDestroyView and a
            // recreated view adds a fresh one.
            this.viewModel.mNotifyMessage.observe(this.getViewLifecycleOwner(), new Observer<List<NotifyMessageBean>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(final List<NotifyMessageBean> notifyMessageBeans) {
                    if (!PatchProxy.proxy(new Object[]{notifyMessageBeans}, this, changeQuickRedirect, false, 40782, new Class[]{List.class}, Void.TYPE).isSupported) {
                        // Reverses the list from the LiveData in place, so the posted list itself
                        // changes. The copy made next is the one the timers use, so later clears
                        // of notifyMessages do not change it.
                        Collections.reverse(notifyMessageBeans);
                        List<NotifyMessageBean> showMessages = new ArrayList<>(notifyMessageBeans);
                        // Cleared on every update. A list that arrives while paused, hidden or
                        // already showing is dropped, not queued.
                        MyCenterFragment.this.notifyMessages.clear();
                        if (FZUtils.isNotEmpty(showMessages) && !MyCenterFragment.this.notifyShowing) {
                            if (MyCenterFragment.this.paused) {
                                return;
                            }

                            if (!MyCenterFragment.this.getUserVisibleHint()) {
                                return;
                            }

                            MyCenterFragment.this.notifyMessages.addAll(showMessages);
                            // Waits 1 second, or 2 seconds when the overlay permission is missing,
                            // before the permission check or the display.
                            int delay = 1;
                            if (!NotifyWindowManager.getInstance().hasPermission(MyCenterFragment.this.mActivity)) {
                                delay = 2;
                            }

                            MyCenterFragment.this.delayDisposable = Flowable.timer(delay, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> {
                                if (!PatchProxy.proxy(new Object[]{showMessages}, this, changeQuickRedirect, false, 40784, new Class[]{List.class}, Void.TYPE).isSupported) {
                                    // If the page is hidden, this check fails and the else branch
                                    // shows the batch anyway, as long as no batch is already
                                    // showing.
                                    if (!NotifyWindowManager.getInstance().hasPermission(MyCenterFragment.this.mActivity) && MyCenterFragment.this.getUserVisibleHint()) {
                                        NotifyWindowManager.getInstance().ensurePermission(MyCenterFragment.this.mActivity);
                                        // notifyPending makes onResume skip the next notification
                                        // fetch, so coming back from the permission screen does
                                        // not load a second batch.
                                        MyCenterFragment.this.notifyPending = true;
                                    } else if (!MyCenterFragment.this.notifyShowing) {
                                        MyCenterFragment.this.showNotifyMessages(showMessages);
                                        MyCenterFragment.this.notifyPending = false;
                                    }

                                }
                            }).subscribe();
                            MyCenterFragment.this.disposables.add(MyCenterFragment.this.delayDisposable);
                        }

                    }
                }
            });
            return this.binding.getRoot();
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40761, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
            this.mActivity.unregisterReceiver(this.loginReceiver);
            BroadCastReceiverUtil.unregister(this.mActivity, this.userDataReceiver);
            // Pairs with the listener added in onCreateView.
            Unicorn.addUnreadCountChangeListener(this, false);
            // Ends the delay and tick timers, so no window is created after the view is gone.
            this.disposables.dispose();
        }

    }

    @Override
    public void onLogOutSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40769, new Class[0], Void.TYPE).isSupported) {
            // After logout the list goes back to the top.
            this.binding.refreshRecyclerView.getRecyclerView().scrollToPosition(0);
        }
    }

    @Override
    public void onLoginSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40768, new Class[0], Void.TYPE).isSupported) {
            this.viewModel.fetchMyCenterData();
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40763, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
            // paused is read by the tick handler and the observer to stop or skip showing messages
            // while the fragment is in the background.
            this.paused = true;
            if (this.notifyWindow != null) {
                this.notifyWindow.dismiss();
            }

        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40760, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            this.paused = false;
            // Refreshes only after the first load has been done through loadDataIfVisible, so a
            // hidden tab does not fetch data on resume.
            if (this.dataRequested && this.getUserVisibleHint()) {
                this.viewModel.updateMsgPoint();
                this.viewModel.fetchMyCenterData();
                if (!this.notifyPending) {
                    this.viewModel.getNotifyMessage();
                }
            }

            this.binding.talentStatusIcon.setVisibility(FZLoginManager.getInstance().isGuest() ? View.GONE : View.VISIBLE);
            // resumed is false on the first resume, so messages are only re-posted on later
            // resumes. This replays a batch that onPause cut short, as long as notifyMessages
            // still holds it.
            if (this.resumed && this.getUserVisibleHint() && FZUtils.isNotEmpty(this.notifyMessages)) {
                this.viewModel.mNotifyMessage.setValue(this.notifyMessages);
            }

            if (!this.resumed) {
                this.resumed = true;
            }

        }
    }

    @Override
    public void onUnreadCountChange(int count) {
        if (!PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 40773, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            FZLogger.log(FZLogger.tag(""), "count = " + count);
            // The unread customer service count goes into the red point store, and an event asks
            // the other pages to redraw their badges.
            FZRedPointManager.getInstance().setCount("customer_service", count);
            EventBus.getDefault().post(new FZEventUpdateMsg());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40762, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            super.setUserVisibleHint(isVisibleToUser);
            if (isVisibleToUser) {
                this.loadDataIfVisible();
                this.trackPersonalCenterBrowse();
            }

            // Each time the page is shown again after the first load, notifications are fetched
            // anew. On the first show, dataRequested has just been set by loadDataIfVisible, so
            // this also runs then.
            if (isVisibleToUser && this.dataRequested) {
                this.viewModel.getNotifyMessage();
            }

            // Hiding the page only closes the window. The running timer notices on its next tick
            // and drops the batch.
            if (this.notifyWindow != null && !isVisibleToUser) {
                this.notifyWindow.dismiss();
            }

        }
    }

    final void trackInAppPush(String id, String title, String detailLocation) {
        if (!PatchProxy.proxy(new Object[]{id, title, detailLocation}, this, changeQuickRedirect, false, 40774, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            Map<String, Object> properties = new HashMap();
            properties.put("nterbehavior", "点击");
            properties.put("page", "我的");
            properties.put("push_id", id);
            properties.put("name", title);
            properties.put("click_location", detailLocation);
            FZSensorsTrack.track("in_app_push", properties);
        }

    }

    final void openNotifyMessage(NotifyMessageBean message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 40757, new Class[]{NotifyMessageBean.class}, Void.TYPE).isSupported) {
            // Nothing opens for a null message or one with an empty URL.
            if (message != null && !FZUtils.isEmpty(message.getUrl())) {
                Intent intent = FZWebViewActivity.intentForUrl(this.mActivity, message.getUrl()).getIntent();
                this.mActivity.startActivity(intent);
            }

        }
    }
}
