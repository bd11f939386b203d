/*
 * Shows one dubbing work at a time with two linked pagers. The video ViewPager's pages are
 * FZShowDubVideoNewVH holders, and the info pager below cannot be swiped and holds one
 * FZShowDubFragment and FZShowDubPresenter per position. A video swipe moves the info pager, whose
 * selection sets the wrapper presenter's current position and asks it to load that work;
 * showDubbingArt then binds the work into the playing holder. The class also handles three tabs, a
 * timed danmu feed, portrait/landscape switching and a queue of in-app push windows. Its RxJava
 * subscriptions are disposed in onDestroyView, and most methods first let PatchProxy return a
 * patched result instead.
 */
package refactor.business.dub.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.FZMediaConstants;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.DataInjection;
import com.fz.module.dub.notify.NotifyMessageBean;
import com.fz.module.dub.notify.NotifyMessageWindow;
import com.fz.module.dub.notify.permission.NotifyWindowManager;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Share.weiboshare.SuggestArtTask;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.databinding.FzFragmentShowDubWrapperBinding;
import com.prilavex.peiyin.model.Result;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import refactor.business.FZPreferenceHelper;
import refactor.business.dub.contract.FZShowDubWrapperContract;
import refactor.business.dub.model.bean.DanMu;
import refactor.business.dub.presenter.FZShowDubPresenter;
import refactor.business.dub.presenter.ShowDubViewModel;
import refactor.business.loveReport.FZLoveReportManager;
import refactor.business.main.home.model.FZGuideManager;
import refactor.business.main.home.view.FZHomeGuideView;
import refactor.business.main.home.view.FZHomeViewPager;
import refactor.business.main.home.view.viewholder.FZShowDubVideoNewVH;
import refactor.business.message.notify.FZNewNotifyMessageActivity;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.FZH5ActivityUtils;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZSystemBarHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Fragment that implements the wrapper contract's view; the presenter in mPresenter supplies the
 * work list, the current and playing positions, and the source data passed on to each child
 * presenter.
 */
public class FZShowDubWrapperFragment extends FZBaseFragment<FZShowDubWrapperContract.IPresenter> implements FZShowDubWrapperContract.IView,
        View.OnClickListener 
{
    /**
     * Shared by every PatchProxy.proxy call in this class; when a call reports isSupported, the
     * method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Argument key that newInstance writes and onCreateView reads to pick the tab selected first.
     */
    private static final String EXTRA_TAB = "tab";
    @BindView(R.id.img_back)
    ImageView mBackImage;
    @BindView(R.id.vp_info)
    FZHomeViewPager mInfoViewPager;
    @BindView(R.id.black_layout)
    ConstraintLayout mLayoutBlack;
    @BindView(R.id.vp_video)
    ViewPager mVideoViewPager;
    @BindView(R.id.layout_title)
    LinearLayout mTitleLayout;
    private FzFragmentShowDubWrapperBinding binding;
    public ConstraintLayout rootLayout;
    private VideoViewAdapter videoAdapter;
    private InfoAdapter infoAdapter;
    private FZEmptyView emptyView;
    /**
     * Guide anchors collected by setGuideViews; they may arrive in separate calls, and the guide
     * waits until both are set.
     */
    private View firstGuideView;
    private View secondGuideView;
    /**
     * Set once the dub guide has been shown, so later setGuideViews calls never show it again.
     */
    private boolean guideShown = false;
    /**
     * 0, 1 or 2, matching tvHint, tvTitle and tvCount in selectTab; tab 1 is the comment tab that
     * the subtitle visibility checks.
     */
    private int currentTab;
    private ShowDubViewModel viewModel;
    /**
     * -1 means VideoViewAdapter.getCount has not yet recorded a count; after that it holds the
     * last count seen, so a change can be detected.
     */
    private int videoAdapterCount = -1;
    /**
     * Same -1 sentinel and role as videoAdapterCount, for InfoAdapter.getCount.
     */
    private int infoAdapterCount = -1;
    /**
     * False until the first onResume; later resumes use it to re-show push messages that were
     * still queued.
     */
    private boolean hasResumed;
    /**
     * True until the first showDubbingArt that finds a holder; that first work gets a different
     * report type from the ones after it.
     */
    private boolean firstRecommend = true;
    //是否横屏
    private int screenMode = FZMediaConstants.SCREEN_MODE_NORMAL;
    /**
     * Index of the next danmu to request from the current child fragment; it only advances after a
     * danmu is actually sent, and onReplay resets it to 0.
     */
    private int danMuIndex;
    /**
     * Set when the video finishes playing and cleared on replay; while set, isDanMuEnabled is
     * false and no danmu are sent.
     */
    private boolean videoHidden;
    /**
     * Set in onPause and cleared in onResume so the danmu lambda sends nothing while the fragment
     * is not in the foreground.
     */
    private boolean danMuPaused;
    /**
     * Danmu timer subscription, kept apart from disposables and disposed on its own in
     * onDestroyView.
     */
    private Disposable danMuDisposable;
    private Disposable notifyTimerDisposable, notifyDisposable;
    /**
     * Push window currently on screen, if any; a new one is made for each message and dismissed on
     * pause.
     */
    private NotifyMessageWindow notifyWindow;
    /**
     * Messages waiting to be shown or being shown; onResume uses it to re-show them, and it is
     * cleared when the sequence ends or is paused.
     */
    private List<NotifyMessageBean> notifyMessages = new ArrayList<>();
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * True while showNotifyMessages is stepping through a list, so the timer started by
     * showNotifications does not start a second sequence over it.
     */
    private boolean notifyShowing;
    /**
     * Set on pause and when a window's list button opens the message list; it stops new windows,
     * and a running sequence clears itself on its next step.
     */
    boolean notifyPaused;

    /**
     * Builds the fragment with the starting tab stored in its arguments; values other than 0 to 2
     * select no visible tab.
     */
    public static FZShowDubWrapperFragment newInstance(int tab)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tab}, null, changeQuickRedirect, true, 31676, new Class[]{Integer.TYPE}, FZShowDubWrapperFragment.class);
        if (result.isSupported) {
            return (FZShowDubWrapperFragment) result.result;
        }
        Bundle args = new Bundle();
        args.putInt(EXTRA_TAB, tab);
        FZShowDubWrapperFragment fragment = new FZShowDubWrapperFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setTitle(String title)
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 31677,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        rootLayout = (ConstraintLayout) inflater.inflate(R.layout.fz_fragment_show_dub_wrapper, container, false);
        binding = FzFragmentShowDubWrapperBinding.bind(rootLayout);
        binding.setClickListener(this);
        ButterKnife.bind(this, rootLayout);
        viewModel = new ViewModelProvider(getActivity()).get(ShowDubViewModel.class);
        // The info pager is moved only by code, from the video pager's onPageSelected, so the two
        // pagers stay on the same position.
        mInfoViewPager.setCanScroll(false);
        initViewPagers();
        emptyView = new FZEmptyView(mActivity);
        emptyView.attach(rootLayout);
        // The retry button on the empty or error view asks the presenter to load again; its result
        // arrives through showLoading, showEmptyMessage and onDataLoaded.
        emptyView.setOnRetryListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31717, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            mPresenter.refresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (getArguments() != null) {
            selectTab(getArguments().getInt(EXTRA_TAB));
        } else {
            selectTab(0);
        }
        mBackImage.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31716, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewModel.isEnglishTalkDay.observe(getViewLifecycleOwner(), isEnglishTalkDay -> {
            if (PatchProxy.proxy(new Object[]{isEnglishTalkDay}, this, changeQuickRedirect, false, 31715, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            if (isEnglishTalkDay) {
                binding.tvSubtitle.setText("Please comment in English today～～");
            } else {
                binding.tvSubtitle.setText("用一句友善的留言鼓励趣友吧！");
            }
        });
        viewModel.isForbiddenComment.observe(getViewLifecycleOwner(), isForbidden -> {
            if (PatchProxy.proxy(new Object[]{isForbidden}, this, changeQuickRedirect, false, 31714, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            // Subtitle is shown only when comments are allowed and the comment tab (1) is
            // selected; selectTab applies the same rule when the tab changes.
            binding.tvSubtitle.setVisibility(isForbidden || currentTab != 1 ? View.GONE : View.VISIBLE);
        });
        // Users flagged by isOpenGroupWhite get no comment tab; selectTab also refuses tab 1 for
        // them.
        if (FZLoginManager.getInstance().getUser().isOpenGroupWhite()) {
            binding.tvTitle.setVisibility(View.GONE);
        }
        return rootLayout;
    }

    /**
     * Restyles the three tab labels so that only the chosen one is enlarged, gradient-colored and
     * underlined, then forwards the tab to the child fragment at the current position. For
     * isOpenGroupWhite users, tab 1 is ignored and nothing changes. The subtitle appears only when
     * isForbiddenComment holds a non-null false; a null value, before the view model has reported,
     * keeps it hidden.
     */
    private void selectTab(int tab) {
        if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 31680, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (FZLoginManager.getInstance().getUser().isOpenGroupWhite() && tab == 1) {
            return;
        }
        currentTab = tab;
        binding.tvSubtitle.setVisibility(tab == 1 && viewModel.isForbiddenComment.getValue() != null && !viewModel.isForbiddenComment.getValue() ? View.VISIBLE : View.GONE);
        updateTabStyle(binding.tvHint, binding.viewBottom, tab == 0);
        updateTabStyle(binding.tvTitle, binding.viewTop, tab == 1);
        updateTabStyle(binding.tvCount, binding.viewMiddle, tab == 2);
        // Child fragment may be null when InfoAdapter has not created it yet or has already
        // dropped that position; then only the wrapper's tab bar changes.
        FZShowDubFragment fragment = infoAdapter.getFragment(mPresenter.getCurrentPosition());
        if (fragment != null) {
            fragment.selectTab(tab);
        }
    }


    /**
     * Shows the comment count after the two-character label, with the number in a smaller 11sp
     * span. For example, count 35 gives "评论35", and the span covers indices 2 to 5, so only "35"
     * is resized.
     */
    public void setCommentCount(int commentCount) {
        if (PatchProxy.proxy(new Object[]{commentCount}, this, changeQuickRedirect, false, 31679, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        SpannableString span = new SpannableString("评论" + commentCount);
        span.setSpan(new AbsoluteSizeSpan(11, true), 2, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTitle.setText(span);
    }

    /**
     * Creates both adapters and wires the video pager's selection to the info pager. Both pagers
     * keep one page on each side of the current one, so at most three holders and child fragments
     * exist at a time. The video pager starts at the portrait video height from setVideoLayout.
     */
    private void initViewPagers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31683, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setVideoLayout();
        videoAdapter = new VideoViewAdapter();
        mVideoViewPager.setOffscreenPageLimit(1);
        mVideoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 31720, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (mPresenter.getPlayingPosition() < position) {
                    FZSensorsTrack.track("video_slide", "video_slide_type", "右滑");
                } else {
                    FZSensorsTrack.track("video_slide", "video_slide_type", "左滑");
                }
                try {
                    FZShowDubVideoNewVH holder = videoAdapter.getItem(mPresenter.getPlayingPosition());
                    if (holder != null) {
                        holder.setUserVisible(position != mPresenter.getPlayingPosition());
                    }
                    FZShowDubVideoNewVH item = videoAdapter.getItem(position);
                    if (item != null) {
                        item.bindData(mPresenter.getDubbingArts().get(position), 1);
                    }

                } catch (Exception e) {

                }

                mInfoViewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Child presenters get the same source, source extra and flag read here, so they must be
        // available from mPresenter when the view is created.
        infoAdapter = new InfoAdapter(getFragmentManager(), mPresenter.getSource(), mPresenter.getSourceExtra(), mPresenter.isExtraFlag());
        mInfoViewPager.setOffscreenPageLimit(1);
        mInfoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 31721, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.setCurrentPosition(position);
                if (position != mPresenter.getPlayingPosition()) {
                    mPresenter.loadDubbingArt(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Cooperation tab (tvCount) starts without a forced visibility here; this call makes it
     * visible and never hides it again.
     */
    public void showCooperateTab() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31678, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.tvCount.setVisibility(View.VISIBLE);
    }

    /**
     * Sends danmu from the current child fragment. Each time the first lambda runs, it checks that
     * danmu are enabled, that a fragment exists at the current position and that the fragment has
     * a danmu at danMuIndex, and only then advances the index and sends it. A null danmu leaves
     * the index unchanged, so the same index is asked for on the next run. Errors are only logged.
     * The subscription lives until onDestroyView.
     */
    public void startDanMuTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31701, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        danMuDisposable = Flowable.a(1000L, TimeUnit.MILLISECONDS)
                .b(DataInjection.provideSchedulerProvider().io())
                .a(DataInjection.provideSchedulerProvider().ui())
                .b(aLong -> {
                    if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 31713, new Class[]{Long.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (isDanMuEnabled()) {
                        FZShowDubFragment fragment = infoAdapter.getFragment(mPresenter.getCurrentPosition());
                        if (fragment != null) {
                            DanMu danMu = fragment.getDanMu(danMuIndex);
                            if (danMu != null && !danMuPaused) {
                                danMuIndex++;
                                sendDanMu(danMu);
                            }
                        }
                    }
                })
                .a((Consumer<Throwable>) error -> {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 31712, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.error(FZLogger.wrapTag(TAG), error.getMessage());
                })
                .f();

    }

    /**
     * Danmu show only when the user's toggle (imgCover selected) is on and the video has not
     * finished playing.
     */
    private boolean isDanMuEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31702, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return binding.imgCover.isSelected() && !videoHidden;
    }

    @SuppressLint({"SourceLockedOrientationActivity"})
    public boolean onBackPressed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31691, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean intercept = true;
        try {
            intercept = ((FZShowDubFragment) infoAdapter.getItem(mPresenter.getPlayingPosition())).onBackPressed();
        } catch (Exception e) {

        }
        //根据实际监听方向来判断出竖屏显示还是全屏效果显示,
        if (intercept && screenMode == FZMediaConstants.SCREEN_MODE_FULL) {

            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            intercept = false;
        }
        return intercept;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31700, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (binding.tvTitle == v) {
            selectTab(1);
            trackWorksClick("评论tab");
        } else if (binding.tvHint == v) {
            selectTab(0);
        } else if (binding.tvCount == v) {
            selectTab(2);
            trackWorksClick("合作榜tab");
        } else if (binding.imgCover == v) {
            binding.imgCover.setSelected(!binding.imgCover.isSelected());
            binding.danMuView.setVisibility(isDanMuEnabled() ? View.VISIBLE : View.GONE);
            FZPreferenceHelper.getInstance().setOpenDanMu(binding.imgCover.isSelected());
            trackWorksClick(binding.imgCover.isSelected() ? "开启弹幕" : "关闭弹幕");
        } else if (binding.tvSubtitle == v) {
            if (FZLoginManager.getInstance().getUser().isOpenGroupWhite()) {
                ToastUtils.show(R.string.frozen_tips);
            } else {
                FZShowDubFragment fzShowDubFragment = infoAdapter.getFragment(mPresenter.getCurrentPosition());
                if (fzShowDubFragment != null) {
                    fzShowDubFragment.showCommentPanel(false);
                }
                // 作品点击 - app_page_click 埋点
                Map<String,Object> map = new HashMap<>();
                map.put("page","作品页");
                map.put("event_type","点击");
                map.put("elements_type","按钮");
                map.put("elements_content","评论输入框");
                FZSensorsTrack.track("app_page_click",map);
            }
        }
        // Auto-track call runs on every path, including when a patch handles the click.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends one works_click event carrying only the clicked element's label.
     */
    private void trackWorksClick(String clickPosition) {
        if (PatchProxy.proxy(new Object[]{clickPosition}, this, changeQuickRedirect, false, 31704, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("click_position", clickPosition);
        FZSensorsTrack.track("works_click", map);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 31692, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (FZSystemBarHelper.isStatusBarLightModeSupported()) {
                FZSystemBarHelper.applyStatusBarColor(mActivity, Color.TRANSPARENT, 0);
            }
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            screenMode = FZMediaConstants.SCREEN_MODE_FULL;
            setFullScreenLayout();
        } else {
            if (FZSystemBarHelper.isStatusBarLightModeSupported()) {
                FZSystemBarHelper.applyStatusBarColor(mActivity, Color.BLACK, 0);
            }
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            screenMode = FZMediaConstants.SCREEN_MODE_NORMAL;
            setVideoLayout();
        }
        viewModel.orientation.setValue(screenMode);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31695, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView.showLoading();
    }

    @Override
    public void showEmptyMessage(String toastMessage) {
        if (PatchProxy.proxy(new Object[]{toastMessage}, this, changeQuickRedirect, false, 31696, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(toastMessage)) {
            emptyView.showEmpty();
        } else {
            emptyView.showEmptyMessage(toastMessage);
        }
    }

    /**
     * Fills the whole parent in landscape; a new LayoutParams carries no constraints from the
     * layout file.
     */
    private void setFullScreenLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31693, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = 0;
        mVideoViewPager.setLayoutParams(layoutParams);
    }

    /**
     * Portrait size: full width and the default video height that FZVideoView computes for this
     * activity.
     */
    private void setVideoLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31694, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FZVideoView.getDefaultVideoHeight(mActivity));
        layoutParams.topMargin = 0;
        mVideoViewPager.setLayoutParams(layoutParams);
    }

    @Override
    public void onDataLoaded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31686, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView.showContent();
        // Also asks the H5 utility to show its single URL entry for key "3" whenever data finishes
        // loading.
        FZH5ActivityUtils.showSingleUrl(getActivity(), "3");
        if (mInfoViewPager.getAdapter() == null) {
            mInfoViewPager.setAdapter(infoAdapter);
        } else {
            infoAdapter.notifyDataSetChanged();
        }
        if (mVideoViewPager.getAdapter() == null) {

            mVideoViewPager.setAdapter(videoAdapter);
            if (mPresenter.getPlayingPosition() > 0) {
                mVideoViewPager.setCurrentItem(mPresenter.getPlayingPosition());
            } else if (mPresenter.getCurrentPosition() > 0) {
                mVideoViewPager.setCurrentItem(mPresenter.getCurrentPosition());
            }
        } else {
            videoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPlaying(boolean isPlaying) {
        if (PatchProxy.proxy(new Object[]{new Byte(isPlaying ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31689, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZShowDubVideoNewVH currentVideoHolder = videoAdapter.getItem(mPresenter.getPlayingPosition());
        if (currentVideoHolder != null) {
            if (isPlaying) {
                currentVideoHolder.resume();
            } else {
                currentVideoHolder.pause();
            }
        }
    }

    /**
     * Selected tabs use 16sp text and a gradient between two teal-green colors; unselected tabs
     * use 14sp dark gray. The shader is removed because a Paint shader overrides the text color,
     * so without this the gray would not show. The underline indicator is shown only for the
     * selected tab.
     */
    private void updateTabStyle(TextView textView, View indicator, boolean selected) {
        if (PatchProxy.proxy(new Object[]{textView, indicator, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31681, new Class[]{TextView.class, View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        textView.setTextSize(selected ? 16 : 14);
        if (selected) {
            FZAppUtils.applyTextGradient(textView, Color.parseColor("#2CD3D7"), Color.parseColor("#2ACF6F"));
        } else {
            textView.setTextColor(Color.parseColor("#333333"));
            textView.getPaint().setShader(null);
            textView.invalidate();
        }
        indicator.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDubbingArt(DubbingArt art, int position) {
        if (PatchProxy.proxy(new Object[]{art, new Integer(position)}, this, changeQuickRedirect, false, 31687, new Class[]{DubbingArt.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        updateBlackListLayout(art);
        FZShowDubVideoNewVH currentVideoHolder = videoAdapter.getItem(mPresenter.getPlayingPosition());
        if (currentVideoHolder == null) {

            mVideoViewPager.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31722, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    showDubbingArt(art, position);
                }
            }, 500);

        } else {
            currentVideoHolder.bindDubbingArt(art);
            try {
                if (firstRecommend) {

                    firstRecommend = false;
                    FZLoveReportManager.getInstance().sendReport(art, FZLoveReportManager.getInstance().hasValidData(art.getRecType(),
                            art.getObjId()) ? "rec_click" : "detail");
                } else {
                    FZLoveReportManager.getInstance().sendReport(art, "auto_rec_click");
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Overlay layout mLayoutBlack is shown for blacklisted works and hidden for all others, so it
     * never carries over from the previous work.
     */
    private void updateBlackListLayout(DubbingArt dubbingArt) {
        if (PatchProxy.proxy(new Object[]{dubbingArt}, this, changeQuickRedirect, false, 31688, new Class[]{DubbingArt.class}, Void.TYPE).isSupported) {
            return;
        }
        if (dubbingArt.isBlackListed()) {
            mLayoutBlack.setVisibility(View.VISIBLE);
        } else {
            mLayoutBlack.setVisibility(View.GONE);
        }
    }

    /**
     * Collects the two guide anchors, which may come from separate calls, and ignores nulls so
     * that an anchor already set is kept. The guide is shown the first time both are present. A
     * step click drops both references and dismisses the guide, and guideShown keeps it from
     * showing again.
     */
    public void setGuideViews(View view, View imgAdd) {
        if (PatchProxy.proxy(new Object[]{view, imgAdd}, this, changeQuickRedirect, false, 31697, new Class[]{View.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view != null) {
            this.firstGuideView = view;
        }
        if (imgAdd != null) {
            this.secondGuideView = imgAdd;
        }
        if (!guideShown && firstGuideView != null && secondGuideView != null) {
            guideShown = true;
            FZGuideManager.getInstance().showDubGuide(rootLayout, firstGuideView, secondGuideView, new FZHomeGuideView.FZGuideViewListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStepClick(int step) {
                    if (PatchProxy.proxy(new Object[]{new Integer(step)}, this, changeQuickRedirect, false, 31723, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    firstGuideView = null;
                    secondGuideView = null;
                    FZGuideManager.getInstance().dismissDubGuide();
                }
            });

        }
    }

    @Override
    public void openCategory(String categoryId) {
        if (PatchProxy.proxy(new Object[]{categoryId}, this, changeQuickRedirect, false, 31690, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
        if (dubService != null) {
            dubService.openDubCategory(categoryId);
        }
        mActivity.finish();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31699, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31698, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // The danmu timer and the notify timers held in disposables are disposed here.
        if (danMuDisposable != null) {
            danMuDisposable.dispose();
        }
        disposables.clear();
        videoAdapter.releaseHolders();

    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31685, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        danMuPaused = true;
        notifyPaused = true;
        FZShowDubVideoNewVH item = videoAdapter.getItem(mPresenter.getPlayingPosition());
        if (item != null) {
            item.rewind();
        }

        if (notifyWindow != null) {

            notifyWindow.dismiss();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31684, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        danMuPaused = false;
        notifyPaused = false;
        if (hasResumed && FZUtils.isNotEmpty(notifyMessages)) {
            showNotifications(notifyMessages);
        }
        if (!hasResumed) {
            hasResumed = true;
        }
        binding.imgCover.setSelected(FZPreferenceHelper.getInstance().isOpenDanMu());

    }


    /**
     * Logs the danmu text and adds it to the danmu view on the screen.
     */
    private void sendDanMu(DanMu danMu) {
        if (PatchProxy.proxy(new Object[]{danMu}, this, changeQuickRedirect, false, 31703, new Class[]{DanMu.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(FZLogger.wrapTag(TAG), "发送弹幕：" + danMu.getContent());
        binding.danMuView.addDanMu(danMu);
    }

    /************************推送弹窗*************************/
    @Override
    public void showNotifications(List<NotifyMessageBean> notifyMessages) {
        if (PatchProxy.proxy(new Object[]{notifyMessages}, this, changeQuickRedirect, false, 31705, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        List<NotifyMessageBean> messageBeans = new ArrayList<>(notifyMessages);
        this.notifyMessages.clear();
        if (FZUtils.isNotEmpty(messageBeans)) {
            if (notifyPaused) {
                return;
            }
            this.notifyMessages.addAll(messageBeans);
            boolean canDrawOverlays = NotifyWindowManager.getInstance().hasPermission(mActivity);
            notifyTimerDisposable = Flowable.b(canDrawOverlays ? 1 : 2, TimeUnit.SECONDS)
                    .b(Schedulers.computation())
                    .a(AndroidSchedulers.mainThread())
                    .a(() -> {
                        if (PatchProxy.proxy(new Object[]{messageBeans}, this, changeQuickRedirect, false, 31711, new Class[]{List.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Permission is checked again when the action runs; if still missing, it
                        // is requested and this batch is dropped, and the pending list stays as it
                        // is for a later resume.
                        if (!NotifyWindowManager.getInstance().hasPermission(mActivity)) {
                            NotifyWindowManager.getInstance().requestPermission(mActivity);
                            return;
                        }
                        // A sequence already running keeps its window; this batch is not shown.
                        if (notifyShowing) return;
                        showNotifyMessages(messageBeans);
                    })
                    .f();

            disposables.add(notifyTimerDisposable);
        }
    }

    /**
     * Shows the given notify messages one per second.
     */
    private void showNotifyMessages(List<NotifyMessageBean> messageBeans) {
        if (PatchProxy.proxy(new Object[]{messageBeans}, this, changeQuickRedirect, false, 31706, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        notifyDisposable = Flowable.a(0L, messageBeans.size(), 1L, 1L, TimeUnit.SECONDS)
                .b(Schedulers.computation())
                .a(AndroidSchedulers.mainThread())
                .b(along -> {
                    if (PatchProxy.proxy(new Object[]{messageBeans, along}, this, changeQuickRedirect, false, 31710, new Class[]{List.class, Long.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (!notifyPaused) {
                        notifyShowing = true;
                        int index = Integer.parseInt(String.valueOf(along));
                        if (FZUtils.isNotEmpty(messageBeans)) {
                            boolean last = (along + 1 == messageBeans.size());
                            final NotifyMessageBean messageBean = messageBeans.get(messageBeans.size() - 1);
                            notifyWindow = new NotifyMessageWindow(mActivity, new NotifyMessageWindow.ClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31724, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    if (messageBeans.size() == 0) {
                                        trackPushClick(messageBean.getId(), messageBean.getTitle(), "列表");
                                    } else {
                                        trackPushClick(messageBeans.get(index).getId(), messageBeans.get(index).getTitle(), "列表");
                                    }
                                    // Opening the message list pauses the sequence so no further
                                    // windows appear over the new screen.
                                    notifyPaused = true;
                                    mActivity.startActivity(new Intent(mActivity, FZNewNotifyMessageActivity.class));
                                }

                                @Override
                                public void onBodyClick() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31725, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    if (messageBeans.size() == 0) {
                                        trackPushClick(messageBean.getId(), messageBean.getTitle(), "主体");
                                        openNotifyMessage(messageBean);
                                    } else {
                                        trackPushClick(messageBeans.get(index).getId(), messageBeans.get(index).getTitle(), "主体");
                                        openNotifyMessage(messageBeans.get(index));
                                    }
                                }
                            });
                            notifyWindow.show(last, messageBeans.get(index));
                        }
                    } else {
                        notifyShowing = false;
                        messageBeans.clear();
                        this.notifyMessages.clear();
                        if (notifyWindow != null) {
                            notifyWindow.dismiss();
                            notifyWindow = null;
                        }
                    }
                })
                .a(() -> {
                    if (PatchProxy.proxy(new Object[]{messageBeans}, this, changeQuickRedirect, false, 31709, new Class[]{List.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    notifyShowing = false;
                    messageBeans.clear();
                    this.notifyMessages.clear();
                })
                .f();
        disposables.add(notifyDisposable);
    }

    /**
     * Opens the message's URL in the app's web view activity; messages without a URL or a null
     * message are ignored.
     */
    private void openNotifyMessage(NotifyMessageBean messageBean) {
        if (PatchProxy.proxy(new Object[]{messageBean}, this, changeQuickRedirect, false, 31707, new Class[]{NotifyMessageBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (messageBean != null && !FZUtils.isNullOrEmpty(messageBean.getUrl())) {
            Intent intent = FZWebViewActivity.intentForUrl(mActivity, messageBean.getUrl())
                    .build();
            mActivity.startActivity(intent);
        }
    }

    /**
     * Sends one in_app_push click event with the push id, title and the area clicked ("列表" for the
     * list button, "主体" for the body).
     */
    final void trackPushClick(String id, String title, String click_location) {
        if (PatchProxy.proxy(new Object[]{id, title, click_location}, this, changeQuickRedirect, false, 31708, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("nterbehavior", "点击");
        map.put("page", "作品详情页");
        map.put("push_id", id);
        map.put("name", title);
        map.put("click_location", click_location);
        FZSensorsTrack.track("in_app_push", map);
    }

    /**
     * Pager adapter for the child fragments. It keeps its own maps from position to fragment and
     * presenter so the wrapper and the video holders can reach the live child for a position.
     * Entries exist only for positions the pager has asked for and not yet destroyed.
     */
    public class InfoAdapter extends FragmentStatePagerAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;
        Map<Integer, FZShowDubFragment> fragments = new HashMap<>();
        Map<Integer, FZShowDubPresenter> presenters = new HashMap<>();

        String source, sourceExtra;
        boolean extraFlag;

        public InfoAdapter(FragmentManager fm, String source, String sourceExtra, boolean b) {
            super(fm);
            this.source = source;
            this.sourceExtra = sourceExtra;
            this.extraFlag = b;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 31729,
                    new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            super.destroyItem(container, position, object);
            fragments.remove(position);
            presenters.remove(position);
        }

        public FZShowDubPresenter getPresenter(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 31726,
                    new Class[]{Integer.TYPE}, FZShowDubPresenter.class);
            if (result.isSupported) {
                return (FZShowDubPresenter) result.result;
            }
            return presenters.get(position);
        }

        /**
         * Returns null for positions not currently held, so every caller checks for null.
         */
        public FZShowDubFragment getFragment(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 31727,
                    new Class[]{Integer.TYPE}, FZShowDubFragment.class);
            if (result.isSupported) {
                return (FZShowDubFragment) result.result;
            }
            return fragments.get(position);
        }


        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 31728,
                    new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            FZShowDubFragment fragment = fragments.get(position);
            if (fragment == null) {
                fragment = new FZShowDubFragment();
                fragment.setWrapperFragment(FZShowDubWrapperFragment.this);
                fragments.put(position, fragment);
                presenters.put(position, new FZShowDubPresenter(fragment,
                        position == 0 ? mActivity.getIntent() : new Intent(),
                        mPresenter, position,
                        source,
                        sourceExtra,
                        mPresenter.getExtraParam(),
                        mPresenter.getExtraOption(),
                        new ViewModelProvider(getActivity()).get(ShowDubViewModel.class), extraFlag));
            }
            return fragment;
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31730, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            int dubbingArtCount = mPresenter.getDubbingArtCount();
            if (infoAdapterCount == -1) {
                infoAdapterCount = dubbingArtCount;
            }
            if (infoAdapterCount != dubbingArtCount) {
                try {
                    Log.e("InfoAdapter", "getCount: " + infoAdapterCount + " : " + dubbingArtCount);
                    infoAdapterCount = dubbingArtCount;
                    notifyDataSetChanged();
                } catch (Exception e) {

                }
            }
            return dubbingArtCount;
        }
    }

    /**
     * Video pager adapter whose pages are FZShowDubVideoNewVH views, held in videoHolders by
     * position so the wrapper can reach the playing holder. It also receives the holders'
     * playback, back and recommend callbacks.
     */
    public class VideoViewAdapter extends PagerAdapter implements FZShowDubVideoNewVH.VideoListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        Map<Integer, FZShowDubVideoNewVH> videoHolders = new HashMap<>();

        @Override
        public void onRecommendClick(DubbingArt art) {
            if (PatchProxy.proxy(new Object[]{art}, this, changeQuickRedirect, false, 31735, new Class[]{DubbingArt.class}, Void.TYPE).isSupported) {
                return;
            }
            new SuggestArtTask(mActivity, "suggestArt", (tag, data) -> {
                if (PatchProxy.proxy(new Object[]{tag, data}, this, changeQuickRedirect, false, 31740, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (data == null) {
                    return;
                }
                if ("suggestArt".equals(tag)) {
                    Result result = (Result) data;
                    if (Result.CheckResult(result, mActivity)) {
                        FZToast.show(mActivity, mActivity.getResources().getString(R.string.recommended_successfully));
                    } else {
                        FZToast.show(mActivity, result.msg);
                    }
                }
            }, art.id).execute();

        }

        @Override
        public void onPlayCompleted() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31736, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            videoHidden = true;

            binding.danMuView.setVisibility(View.GONE);
        }

        @Override
        public void onReplay() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31737, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            videoHidden = false;
            binding.danMuView.setVisibility(View.VISIBLE);
            binding.danMuView.clear();
            danMuIndex = 0;
        }

        /**
         * Releases the video of every holder still in the map; entries are not removed here, and
         * this is only called from onDestroyView.
         */
        public void releaseHolders() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31739, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            for (Integer position :
                    videoHolders.keySet()) {
                FZShowDubVideoNewVH holder = videoHolders.get(position);
                if (holder != null) {
                    holder.releaseVideo();
                }
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 31734,
                    new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            // A holder that is missing from the map causes an exception that is swallowed. The
            // view is removed from the container here.
            container.removeView((View) object);
            try {

                videoHolders.get(position).releaseVideo();
                videoHolders.remove(position);
            } catch (Exception e) {

            }
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31731, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            int dubbingArtCount = mPresenter.getDubbingArtCount();
            if (videoAdapterCount == -1) {
                videoAdapterCount = dubbingArtCount;
            }
            if (videoAdapterCount != dubbingArtCount) {
                try {
                    Log.e("VideoViewAdapter", "getCount: " + videoAdapterCount + " : " + dubbingArtCount);
                    videoAdapterCount = dubbingArtCount;
                    notifyDataSetChanged();
                } catch (Exception e) {

                }
            }
            return dubbingArtCount;
        }

        /**
         * Returns the holder built for this position, or null when the page is not instantiated or
         * has been destroyed.
         */
        public FZShowDubVideoNewVH getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 31732,
                    new Class[]{Integer.TYPE}, FZShowDubVideoNewVH.class);
            if (result.isSupported) {
                return (FZShowDubVideoNewVH) result.result;
            }
            return videoHolders.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 31733,
                    new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            FZShowDubVideoNewVH holder = new FZShowDubVideoNewVH(this, infoAdapter.getPresenter(position), infoAdapter.getFragment(position));
            holder.setWrapperFragment(FZShowDubWrapperFragment.this);
            holder.initView(LayoutInflater.from(container.getContext())
                    .inflate(holder.getLayoutId(), container, false));
            container.addView(holder.getView());
            if (position >= 0 && position < mPresenter.getDubbingArts().size()) {
                holder.bindData(mPresenter.getDubbingArts().get(position), 0);
            } else {
                holder.bindData(null, 0);
            }
            videoHolders.put(position, holder);
            return holder.getView();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void onBackClick() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31738, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            mActivity.onBackPressed();
        }


    }
}
