/*
 * Hosts the dubbed-show detail screen. Route injection supplies the show id, and onCreate builds a
 * detail presenter and a comment presenter and subscribes the detail one. When a ShowDetail
 * arrives through showDetail(), the screen binds it, inserts a video view fed by two ExoPlayer
 * instances and builds a two-page pager of detail and comment fragments. Clicking the title swaps
 * the two players' volumes to switch between show and original audio, and a one-second RxJava
 * timer pulls danmu entries from the comment presenter while enabled. The players and the timer
 * are released only in onDestroy.
 */
package com.fz.module.dub.showDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.DataInjection;
import com.fz.module.dub.DubConfig;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.Injection;
import com.fz.module.dub.R;
import com.fz.module.dub.common.ToastShareCallback;
import com.fz.module.dub.databinding.ModuleDubActivityShowDetailBinding;
import com.fz.module.dub.showDetail.bean.DanMu;
import com.fz.module.dub.showDetail.bean.ShowDetail;
import com.fz.module.dub.showDetail.bean.VideoData;
import com.fz.module.dub.showDetail.comment.CommentContract;
import com.fz.module.dub.showDetail.comment.CommentFragment;
import com.fz.module.dub.showDetail.comment.CommentPresenter;
import com.fz.module.dub.showDetail.detail.ShowDetailFragment;
import com.fz.module.dub.showDetail.vh.VideoVH;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.UserService;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * The route path must match the one callers navigate to; ARouter resolves this activity from it.
 */
@Route(path = "/dubRoot/showDetail")
public class ShowDetailActivity extends BaseActivity implements View.OnClickListener, ShowDetailContract.View {

    private static final String TAG = ShowDetailActivity.class.getSimpleName();

    private ModuleDubActivityShowDetailBinding binding;
    private ShowDetailViewModel viewModel;

    /**
     * Plays the show itself; its volume is 1 only while showAudio is true.
     */
    private SimpleExoPlayer player;
    /**
     * Plays the original audio track; its volume is the inverse of the show player's whenever the
     * title is toggled.
     */
    private SimpleExoPlayer originalPlayer;
    private ShowDetailFragment showDetailFragment;
    private CommentFragment commentFragment;

    private ShowDetailContract.Presenter showDetailPresenter;
    private CommentContract.Presenter commentPresenter;
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/dependenceDub/Dub")
    DubDependence mDubDependence;

    /**
     * Set only in showDetail(); share() reads its cover and share URL from it.
     */
    private ShowDetail showDetail;

    @Autowired
    String showId;
    @Autowired
    int selectedTab;

    private boolean showAudio;
    /**
     * Starts true so danmu show as soon as the timer runs; toggled by the imgPlay click.
     */
    private boolean danMuEnabled = true;
    private Disposable danMuDisposable;
    /**
     * Next danmu position to request; it advances only when the presenter returns an entry, so a
     * null result retries the same index on the next tick.
     */
    private int danMuIndex;
    private IPlaceHolderView placeHolderView;


    /**
     * Updates the bound detail before calling the presenter so the count changes at once; the
     * isPraised check keeps repeated taps from counting more than once, e.g. 10 becomes 11 on the
     * first tap and stays 11 after that.
     */
    private void praise() {
        if (!binding.getShowDetail().isPraised()) {
            binding.getShowDetail().setPraised(true);
            binding.getShowDetail().setPraisedCount(binding.getShowDetail().getPraisedCount() + 1);
            showDetailPresenter.praise();
        }
    }

    /**
     * Builds the share payload from the loaded show, then lets the dialog's chosen item pick the
     * channel.
     */
    private void share() {
        final ShareEntity entity = new ShareEntity();
        entity.imageUrl = showDetail.getCover();
        entity.summary = "dd";
        entity.title = "dd";
        entity.targetUrl = showDetail.getShareUrl();

        final ShareDialog shareDialog = new ShareDialog(this, shareType -> {
            // Each dialog item maps to a numeric channel code for ShareProxy; an item without a
            // case keeps -1, and the check below skips sharing for it.
            int code = -1;
            switch (shareType) {
                case WECHAT:
                    code = 3;
                    break;
                case FRIENDS:
                    code = 4;
                    break;
                case QQ:
                    code = 1;
                    break;
                case QZONE:
                    code = 2;
                    break;
                case WEIBO:
                    code = 5;
                    break;
                case DINGDING:
                    code = 7;
                    break;
            }
            if (code > 0) {
                ShareProxy.getInstance().share(ShowDetailActivity.this, code, entity, new ToastShareCallback(ShowDetailActivity.this));
            }
        });
        shareDialog.addItem(ShareDialog.ShareItem.WECHAT)
                .addItem(ShareDialog.ShareItem.FRIENDS)
                .addItem(ShareDialog.ShareItem.QQ)
                .addItem(ShareDialog.ShareItem.QZONE)
                .addItem(ShareDialog.ShareItem.WEIBO)
                .addItem(ShareDialog.ShareItem.DINGDING);
        shareDialog.show();
    }

    // Every second, takes the next danmu from the comment presenter while danmu display is enabled.
    private void startDanMu() {
        // Ticks are observed on the main scheduler, so both the presenter lookup and showDanMu run
        // on the UI thread; the disposable is kept so onDestroy can stop the timer.
        danMuDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(DataInjection.provideSchedulerProvider().ioScheduler())
                .observeOn(DataInjection.provideSchedulerProvider().mainScheduler())
                .doOnNext(tick -> {
                    if (danMuEnabled) {
                        DanMu danMu = commentPresenter.getDanMu(danMuIndex);
                        if (danMu != null) {
                            danMuIndex++;
                            showDanMu(danMu);
                        }
                    }
                })
                .doOnError(throwable -> FZLogger.error(FZLogger.createTag(TAG), throwable.getMessage()))
                .subscribe();
    }

    /**
     * Currently only logs the danmu text.
     */
    private void showDanMu(DanMu danMu) {
        FZLogger.debug(FZLogger.createTag(TAG), "发送弹幕：" + danMu.getText());
    }

    /**
     * Highlights the selected tab: position 0 enlarges tvTime with background, and any other
     * position enlarges tvDesc and shows the divider.
     */
    private void updateTabStyle(int position) {
        if (position == 0) {
            binding.tvTime.setTextSize(18);
            binding.tvTime.setTextColor(ContextCompat.getColor(this, R.color.c3));
            binding.viewBg.setVisibility(View.VISIBLE);
            binding.tvDesc.setTextSize(15);
            binding.tvDesc.setTextColor(ContextCompat.getColor(this, R.color.c5));
            binding.viewDivider.setVisibility(View.GONE);
        } else {
            binding.tvTime.setTextSize(15);
            binding.tvTime.setTextColor(ContextCompat.getColor(this, R.color.c5));
            binding.viewBg.setVisibility(View.GONE);
            binding.tvDesc.setTextSize(18);
            binding.tvDesc.setTextColor(ContextCompat.getColor(this, R.color.c3));
            binding.viewDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The layout binding routes clicks here, and each branch matches the clicked view by identity.
     */
    @Override
    public void onClick(View v) {
        if (binding.imgCover == v) {
            finish();
        } else if (binding.tvTitle == v) {
            // E.g. going from false to true makes the show player audible (volume 1) and mutes the
            // original player (volume 0).
            showAudio = !showAudio;
            binding.tvTitle.setSelected(showAudio);
            binding.tvTitle.setText(showAudio ? R.string.module_dub_listen_show_audio : R.string.module_dub_listen_original_audio);
            player.setVolume(showAudio ? 1 : 0);
            originalPlayer.setVolume(showAudio ? 0 : 1);
        } else if (binding.tvTime == v) {
            // Changing the page fires onPageSelected, which restyles the tabs, so no direct
            // updateTabStyle call is needed here.
            binding.vpShow.setCurrentItem(0);
        } else if (binding.tvDesc == v) {
            binding.vpShow.setCurrentItem(1);
        } else if (binding.tvName == v) {
            share();
        } else if (binding.tvCount == v) {
            praise();
        } else if (binding.imgPlay == v) {
            danMuEnabled = !danMuEnabled;
            binding.imgPlay.setSelected(danMuEnabled);
        } else if (binding.tvTag == v) {
            onCommentClick();
        }

    }

    private void onCommentClick() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ModuleDubActivityShowDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SystemBarHelper.tintStatusBar(this, 0xFF000000, 0);
        // Runs the generated injector, filling the services, showId and selectedTab before the
        // presenters below are built with showId.
        Router.getInstance().inject(this);
        viewModel = new ViewModelProvider(this).get(ShowDetailViewModel.class);

        // The placeholder sits in the bottom area until showDetail() hides it.
        placeHolderView = Injection.createEmptyView(this);
        binding.layoutBottom.addView(placeHolderView.getView());

        // The content area height is the screen width scaled by videoHeightRatio/videoWidthRatio;
        // e.g. width 1920 with 9/16 gives 1080. Multiplying first keeps integer precision.
        int height = FZUtils.getScreenWidth(this) * DubConfig.videoHeightRatio / DubConfig.videoWidthRatio;
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height);
        binding.layoutContent.setLayoutParams(params);
        binding.imgCover.setColorFilter(0xFFFFFFFF);
        binding.setClickListener(this);
        // Gives the layout the view model's comment-input flag to observe.
        binding.setObservableFlag(viewModel.isShowCommentInput);

        // Both players are created here but get media and start playing only once showDetail()
        // attaches the video view.
        player = ExoPlayerFactory.newSimpleInstance(this);
        originalPlayer = ExoPlayerFactory.newSimpleInstance(this);
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            }
        });
        // After re-creation the FragmentManager restores earlier fragments, so existing instances
        // are reused to avoid adding duplicates; new ones are made only when none is found.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShowDetailFragment) {
                showDetailFragment = (ShowDetailFragment) fragment;
            } else if (fragment instanceof CommentFragment) {
                commentFragment = (CommentFragment) fragment;
            }
        }
        if (showDetailFragment == null) {
            showDetailFragment = new ShowDetailFragment();
        }
        if (commentFragment == null) {
            commentFragment = new CommentFragment();
        }
        // The comment presenter uses commentFragment as its view, while the detail presenter is
        // given both this activity and the detail fragment.
        commentPresenter = new CommentPresenter(commentFragment, DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(), showId);
        showDetailPresenter = new ShowDetailPresenter(DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(), this, showDetailFragment, showId);
        // Subscribing starts the detail presenter; this activity's showDetail(...) is the View
        // callback through which the loaded detail is delivered.
        showDetailPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The players hold native playback resources and must be released here, since nothing else
        // releases them.
        player.release();
        originalPlayer.release();
        if (danMuDisposable != null) {
            danMuDisposable.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the show player from continuing while the screen is in the background.
        player.setPlayWhenReady(false);
    }

    @Override
    public void setPresenter(ShowDetailContract.Presenter presenter) {

    }

    /**
     * Does the screen setup that needs the loaded detail, and also stores it in the view model so
     * the hosted fragments can read it.
     */
    @Override
    public void showDetail(ShowDetail showDetail) {
        this.showDetail = showDetail;
        placeHolderView.hide();
        binding.setShowDetail(showDetail);
        binding.layoutContent.setVisibility(View.VISIBLE);
        binding.layoutTop.setVisibility(View.VISIBLE);
        viewModel.showDetail = showDetail;
        // The comment presenter needs the show owner's uid, which is known only once the detail
        // has loaded.
        commentPresenter.setShowUid(showDetail.getUid());
        VideoVH vh = new VideoVH(player, originalPlayer, 0, true);
        vh.attach(LayoutInflater.from(this).inflate(vh.getLayoutId(), binding.layoutContent, false));
        // Index 0 puts the video view first among layoutContent's children, so it draws beneath
        // the views already there.
        binding.layoutContent.addView(vh.getItemView(), 0);
        vh.onAttach();
        // As a lifecycle observer the view holder receives this activity's lifecycle events.
        getLifecycle().addObserver(vh);
        vh.updateView(new VideoData(showDetail.getCover(), showDetail.getVideo(), showDetail.getAudio(), showDetail.getTitle(), false), 0);
        player.setPlayWhenReady(true);
        // The show player starts muted; the title toggle is what makes it audible.
        player.setVolume(0);
        binding.vpShow.setAdapter(new ShowDetailAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        binding.vpShow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens the page asked for by the caller, 0 when no selectedTab extra was given.
        binding.vpShow.setCurrentItem(selectedTab);
        // Called directly so the tab style matches selectedTab even if no page-change callback
        // fires for this selection.
        updateTabStyle(selectedTab);
        binding.imgPlay.setSelected(danMuEnabled);
        startDanMu();
    }

    /**
     * Always returns the activity's two fragment instances, never new ones. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED.
     */
    public class ShowDetailAdapter extends FragmentPagerAdapter {


        ShowDetailAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return showDetailFragment;
            }
            // Any position other than 0 yields the comment page.
            return commentFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
