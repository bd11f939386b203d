/*
 * Hosts the learning tab. It has a status-bar spacer, a two-page ViewPager (MainAlbumFragment and
 * HomeFragment) under a styled TabLayout, a play button for the last played audio, and a queue of
 * in-app notification popups. The pager is built lazily, once the view exists and the fragment is
 * visible to the user, and it opens on the second page. Notification lists arrive through the
 * activity-scoped LearnSquareViewModel's LiveData. The observer saves them in notifyMessages,
 * waits one or two seconds, and then either requests permission or shows them one per second in
 * NotifyMessageWindow. The flags paused and notifyShowing and the user visible hint gate each
 * step, and audio state callbacks keep the play button's icon current.
 */
package refactor.business.main.learn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.ui.widget.GradientTextView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.notify.NotifyMessageBean;
import com.fz.module.dub.notify.NotifyMessageWindow;
import com.fz.module.dub.notify.permission.NotifyWindowManager;
import com.fz.module.learn.service.ModuleLearnService;
import com.fz.module.service.router.Router;
import com.fz.module.wordbook.book.list.TabLayerDrawable;
import com.fz.module.wordbook.home.HomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.FragmentLearnSquareBinding;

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
import org.greenrobot.eventbus.Subscribe;

import refactor.business.FZIntentCreator;
import refactor.business.audioPlay.FZAudioHistory;
import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.audioPlay.FZAudioPlaysevice;
import refactor.business.audioPlay.FZIAudio;
import refactor.business.event.EventToLearnCourseTab;
import refactor.business.learn.model.bean.FZFmCourseAudioDetail;
import refactor.business.learningCourses.main.MainAlbumFragment;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class LearnSquareFragment extends BaseFragment implements FZAudioPlaysevice.AudioPlayListener {
    /**
     * Static, so each tab's page-click event is sent at most once per process, whichever instance
     * of this fragment is shown. Index 0 is the first tab and index 1 the second.
     */
    private static boolean[] tabReported = new boolean[]{false, false};
    /**
     * Filled only when empty, so a recreated view reuses the same titles and page fragments. Index
     * i of titles labels index i of fragments.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * LearnSquareFragment$$ARouter$$Autowired assigns this from the same route path.
     */
    @Autowired(name = "/serviceLearn/learn")
    ModuleLearnService mModuleLearnService;
    /**
     * Package-visible so the popup listener can set it before launching the message list. It is
     * true from onPause until onResume and blocks showing notifications.
     */
    boolean paused;
    private FragmentLearnSquareBinding binding;
    private LearnSquareViewModel viewModel;
    /**
     * Last pager position reported by onPageSelected. The play button can only appear while it is
     * 0.
     */
    private int currentPage;
    /**
     * Both flags are reset in onDestroyView, so a new view gets a new adapter.
     */
    private boolean pagerInitialized;
    private boolean viewCreated;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLearnSquareBinding.inflate(inflater, container, false);
        // Scoped to the activity, so the notification LiveData and its last value outlive this
        // fragment's view.
        viewModel = new ViewModelProvider(requireActivity()).get(LearnSquareViewModel.class);
        ViewGroup.LayoutParams layoutParams = binding.spaceStatusBar.getLayoutParams();
        // Sizes the spacer to the status bar height, so the content below starts under it.
        layoutParams.height = SystemBarHelper.getStatusBarHeight((Context) mActivity);
        binding.spaceStatusBar.setLayoutParams(layoutParams);

        // 初始化音频播放按钮
        binding.imgPlayFm.setOnClickListener(view -> {
            FZFmCourseAudioDetail fmCourseAudioDetail = new FZFmCourseAudioDetail();
            FZAudioHistory history = FZAudioPlayManager.getInstance().getLastPlay();
            // With no last-play history the tap does nothing. updatePlayButton also hides the
            // button in that case.
            if (history != null) {
                fmCourseAudioDetail.fmCourseId = history.albumId;
                fmCourseAudioDetail.position = history.position;
                fmCourseAudioDetail.currentDuration = history.currentDuration;
                fmCourseAudioDetail.isNeedSeek = true;
                startActivity(AptIntent.create(FZIntentCreator.class).fmCourseAudioDetailActivity(mActivity, fmCourseAudioDetail));
            }
        });

        //初始化自定义tab
        Drawable[] layers = {ContextCompat.getDrawable(mActivity, R.drawable.larn_square_tab_lines)};
        TabLayerDrawable dl = new TabLayerDrawable(layers);
        binding.tabLayout.setSelectedTabIndicator(dl);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom tab view is created on the first select or unselect. Selected tabs
                // get size 20 with gradient text, and unselected tabs get size 16 in grey without
                // gradient.
                if (tab.getCustomView() == null)
                    tab.setCustomView(R.layout.item_tab_text);
                GradientTextView customView = tab.getCustomView().findViewById(android.R.id.text1);
                customView.setTextSize(20);
                customView.setIsTextGradient(true);
                // Each tab reports a page click only the first time it is selected, because
                // tabReported is never reset.
                if (tab.getPosition() == 0 && !tabReported[0]) {
                    tabReported[0] = true;
                    trackPageClick("学课程");
                }
                if (tab.getPosition() == 1 && !tabReported[1]) {
                    tabReported[1] = true;
                    trackPageClick("背单词");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null)
                    tab.setCustomView(R.layout.item_tab_text);
                GradientTextView customView = tab.getCustomView().findViewById(android.R.id.text1);
                customView.setTextSize(16);
                customView.setTextColor(Color.parseColor("#666666"));
                customView.setIsTextGradient(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // 初始化vp
        if (titles.size() == 0) {
            // Guarded by the size check so a second onCreateView does not duplicate entries. The
            // order must match the fragments added below.
            titles.add("计划");
            titles.add("背单词");
        }
        if (fragments.size() == 0) {
            fragments.add(new MainAlbumFragment());
            fragments.add(new HomeFragment());
        }

        // 通知监听
        viewModel.mNotifyMessage.observe(getViewLifecycleOwner(), messageBeans -> {
            // Works on a copy, so the LiveData's list keeps its order.
            List<NotifyMessageBean> list = new ArrayList<>(messageBeans);
            // When the value comes from onResume or scheduleNotifications, messageBeans is this
            // same notifyMessages list. Clearing it here is harmless only because the copy was
            // taken first. Each early return below therefore leaves nothing saved to replay.
            notifyMessages.clear();
            if (FZUtils.isNotEmpty(list)) {
                if (notifyShowing) {
                    return;
                }
                if (paused) {
                    return;
                }
                if (!getUserVisibleHint()) {
                    return;
                }
                // Keeps the messages in received order for onResume to replay, while the reversed
                // copy sets display order. Example: [A, B, C] is shown as C, then B, then A.
                notifyMessages.addAll(list);
                Collections.reverse(list);
                // Waits 1 second when NotifyWindowManager reports permission and 2 seconds
                // otherwise, before deciding what to do.
                pushTimer = Flowable.timer(NotifyWindowManager.getInstance().hasPermission(mActivity) ? 1 : 2, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> {
                            // Without permission while visible, it requests permission and sets
                            // notifyWindowRequested instead of showing the list. That flag stops
                            // onResume from fetching again until a later list is scheduled.
                            if (NotifyWindowManager.getInstance().hasPermission(mActivity) || !getUserVisibleHint()) {
                                //权限已开启，或者界面不可见
                                if (notifyShowing) {
                                    return;
                                } else {
                                    scheduleNotifications(list);
                                    notifyWindowRequested = false;
                                }
                            } else {
                                NotifyWindowManager.getInstance().requestPermission(mActivity);
                                notifyWindowRequested = true;
                            }
                        })
                        .subscribe();
                // Tracked so onDestroyView cancels a delay that has not fired yet.
                disposables.add(pushTimer);
            }
        });
        return binding.getRoot();
    }

    /**
     * True while a popup sequence is running. Set on each visible tick and cleared when the
     * sequence stops or completes.
     */
    private boolean notifyShowing;

    private boolean notifyWindowRequested;
    @Nullable private Disposable pushTimer;

    /**
     * Messages waiting to be shown, in received order. The LiveData observer fills it, and
     * scheduleNotifications empties it when the sequence stops or ends.
     */
    private List<NotifyMessageBean> notifyMessages = new ArrayList<>();
    /**
     * The most recent popup. It is replaced on each tick and dismissed by onPause, by losing
     * visibility, or when the sequence stops.
     */
    @Nullable private NotifyMessageWindow notifyWindow;
    @Nullable private Disposable notifyDisposable;

    /**
     * Sends app_page_click with the tab name as page_tab.
     */
    private void trackPageClick(String name) {
        Map<String, Object> props = new HashMap<>();
        props.put("page_tab", name);
        FZSensorsTrack.trackEventMap("app_page_click", props);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // Registered here and unregistered in onDestroyView, which bounds when onEvent can touch
        // binding.
        EventBus.getDefault().register(this);
        initViewPagerIfVisible();
        // Subscribes to onStateChanged so the play button icon follows playback.
        FZAudioPlayManager.getInstance().addListener(this);
    }

    private void initViewPagerIfVisible() {
        // Called from onViewCreated and from setUserVisibleHint, because either may come last.
        // Example: a visible hint before the view exists does nothing, and onViewCreated then
        // builds the pager. pagerInitialized stops a second build.
        if (getUserVisibleHint() && !pagerInitialized && viewCreated) {
            initViewPager();
        }
    }

    private void initViewPager() {
        pagerInitialized = true;
        // Child fragment manager, so the pages belong to this fragment. The adapter keeps the
        // shared titles and fragments lists.
        LearnSquareAdapter adapter = new LearnSquareAdapter(getChildFragmentManager(), fragments, titles);
        binding.vpContent.setAdapter(adapter);
        binding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Records the page and refreshes the play button, which is shown only on page 0.
                currentPage = position;
                updatePlayButton();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tab labels come from the adapter's getPageTitle, that is, from titles.
        binding.tabLayout.setupWithViewPager(binding.vpContent);
        binding.vpContent.setCurrentItem(1);
    }

    @Subscribe
    public void onEvent(EventToLearnCourseTab event) {
        // Assumes the view is alive; the subscription runs from onViewCreated to onDestroyView.
        binding.vpContent.setCurrentItem(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a running popup sequence at its next tick and makes the observer drop new lists.
        // The window on screen is dismissed right away.
        paused = true;
        if (notifyWindow != null) {
            notifyWindow.dismiss();
        }
    }

    private boolean resumed;
    private boolean audioPlaying;
    @Override public void onResume() {
        super.onResume();
        paused = false;
        // Fetches fresh messages on every visible resume, except while a permission request is
        // outstanding.
        if (getUserVisibleHint() && !notifyWindowRequested) {
            viewModel.getNotifyMessage();
        }
        // From the second resume on, a visible fragment republishes any saved messages. The
        // observer then copies and clears them and schedules them again. The first resume is
        // skipped because resumed starts false.
        if (resumed && getUserVisibleHint()) {
            if (FZUtils.isNotEmpty(notifyMessages)) {
                viewModel.mNotifyMessage.setValue(notifyMessages);
            }
        }
        if (!resumed) {
            resumed = true;
        }

        if (currentPage == 0) {
            updatePlayButton();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can run before onCreateView, when viewModel is still null. In that case the fetch
        // waits for onResume. Losing visibility dismisses the current popup.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (viewModel != null) {
                viewModel.getNotifyMessage();
            }
            initViewPagerIfVisible();
        }
        if (notifyWindow != null && !isVisibleToUser) {
            notifyWindow.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Cleared rather than disposed, so timers from a recreated view are still tracked.
        disposables.clear();
        // With both flags reset, the next view builds a fresh pager.
        viewCreated = false;
        pagerInitialized = false;
        FZAudioPlayManager.getInstance().addListener(this);
    }

    private CompositeDisposable disposables = new CompositeDisposable();


    private void updatePlayButton() {
        // The button shows only with a last-play history and on page 0. It shows the pause icon
        // while audioPlaying is true and the play icon otherwise.
        if (FZAudioPlayManager.getInstance().getLastPlay() != null && currentPage == 0) {
            binding.imgPlayFm.setVisibility(View.VISIBLE);
            if (audioPlaying) {
                binding.imgPlayFm.setImageResource(R.drawable.ic_main_learn_pause);
            } else {
                binding.imgPlayFm.setImageResource(R.drawable.ic_main_learn_play);
            }
        } else {
            binding.imgPlayFm.setVisibility(View.GONE);
        }
    }

    /**
     * Page count, pages and titles are read from the lists passed in. Both lists must be the same
     * length, or getPageTitle throws IndexOutOfBoundsException.
     */
    public static class LearnSquareAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;
        private final List<String> titles;

        public LearnSquareAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override public int getCount() {
            return fragments.size();
        }

        @Override public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
    // 音频播放回调

    @Override public void onStateChanged(FZIAudio fzAudio, int state, String msg) {
        // State 3 sets audioPlaying, and states 0, 9, 4 and 5 clear it. Any other state keeps the
        // previous value. The button is refreshed on every callback.
        switch (state) {
            case 0:
            case 9:
                audioPlaying = false;
                break;
            case 3:
                audioPlaying = true;
                break;
            case 4:
            case 5:
                audioPlaying = false;
                break;
        }
        updatePlayButton();
    }

    @Override public void onProgress(FZIAudio fzAudio, int progress, int duration) {
        // do nothing
    }

    private void scheduleNotifications(final List<NotifyMessageBean> list) {
        // Emits positions 0 to size - 1, the first after 1 second and then one per second, then
        // completes. Example: size 3 gives 0 at 1 s, 1 at 2 s, 2 at 3 s.
        notifyDisposable = Flowable.intervalRange(0, list.size(), 1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(position -> {
                    if (getUserVisibleHint()) {
                        notifyShowing = true;
                        // Paused on a visible tick empties both lists and dismisses the window.
                        // Later ticks then find the list empty and show nothing until completion.
                        if (paused) {
                            notifyShowing = false;
                            list.clear();
                            notifyMessages.clear();
                            if (notifyWindow != null) {
                                notifyWindow.dismiss();
                                notifyWindow = null;
                            }
                            return;
                        }
                        // Number of popups shown so far, including this one. It equals list.size()
                        // only on the last tick, which sets finish. Example: size 3, position 2
                        // gives 3, so finish is true.
                        long duration = position + 1;
                        int count = Integer.parseInt(String.valueOf(position));
                        boolean finish = false;
                        if (FZUtils.isNotEmpty(list)) {
                            if (duration == list.size()) {
                                finish = true;
                            }
                            // The last element is passed as the listener's fallback for when the
                            // list has been cleared. With [C, B, A] this is A.
                            NotifyMessageBean bean = list.get(list.size() - 1);
                            // Each tick creates a new window and shows list.get(count) in it, with
                            // finish marking the last one.
                            notifyWindow = new NotifyMessageWindow(mActivity, new LearnSquareFragment$3(this, list, bean, count));
                            notifyWindow.show(finish, list.get(count));
                        }
                    } else {
                        // Losing visibility ends the sequence. It clears the lists and publishes
                        // the empty queue so there is nothing left to replay.
                        notifyShowing = false;
                        list.clear();
                        notifyMessages.clear();
                        viewModel.mNotifyMessage.setValue(notifyMessages);
                        if (notifyWindow != null) {
                            notifyWindow.dismiss();
                            notifyWindow = null;
                        }
                    }
                })
                .doOnComplete(() -> {
                    // When the sequence ends it resets notifyShowing and publishes an empty queue.
                    // The observer ignores that empty value.
                    notifyShowing = false;
                    list.clear();
                    notifyMessages.clear();
                    viewModel.mNotifyMessage.setValue(notifyMessages);
                }).subscribe();
        disposables.add(notifyDisposable);
    }

    final void openNotifyDetail(NotifyMessageBean bean) {
        // A null bean or a message without a URL does nothing. Otherwise the URL opens in
        // FZWebViewActivity.
        if (bean == null) return;
        String url = bean.getUrl();
        if (FZUtils.isEmpty(url)) return;
        Intent intent = FZWebViewActivity.intentForUrl(mActivity, bean.getUrl()).getIntent();
        mActivity.startActivity(intent);
    }

    /**
     * 埋点
     */
    final void trackPushClick(String pushId, String name, String clickLocation) {
        // Sends in_app_push with fixed behavior and page values, plus the push id, title and
        // location. The popup listener passes "列表" for a click and "主体" for a tap.
        Map<String, Object> map = new HashMap<>();
        map.put("nterbehavior", "点击");
        map.put("page", "学习");
        map.put("push_id", pushId);
        map.put("name", name);
        map.put("click_location", clickLocation);
        FZSensorsTrack.trackEventMap("in_app_push", map);
    }
}
