/*
 * Shows one mini video page. onCreate injects the router-supplied services. onCreateView binds a
 * view model scoped to this fragment and a host view model scoped to the activity, and requests
 * the detail once. Each detail the view model publishes sets up playback and, when it has
 * subtitles, a 100 ms poll that feeds the player position to the view model. The player is created
 * on first use, follows resume and pause, and is released with the view. Clicks, the share dialog
 * and the pop-up menu become view model calls or dependence calls.
 */
package com.fz.module.minivideo.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.ToastShareCallback;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.ui.share.ShareDialog;
import com.fz.module.common.ui.share.ShareIcon;
import com.fz.module.minivideo.Injection;
import com.fz.module.minivideo.MiniVideoDependence;
import com.fz.module.minivideo.MiniVideoRouter;
import com.fz.module.minivideo.common.ViewModelFactory;
import com.fz.module.minivideo.data.source.local.MiniVideoSp;
import com.fz.module.minivideo.databinding.ModuleMinivideoFragmentDetailBinding;
import com.fz.module.minivideo.databinding.ModuleMinivideoPopDetailBinding;
import com.fz.module.minivideo.detail.comment.CommentDialog;
import com.fz.module.minivideo.utils.MiniVideoUtils;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * One mini video: loads its detail through the module's repository, binds it to the detail layout
 * and plays the video in the layout's player view while the page is resumed.
 */
public class MiniVideoDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument key under which newInstance stores the video id and onCreateView reads it back.
     */
    private static final String KEY_ID = "id";

    /**
     * These five fields stay null until ARouter.inject in onCreate fills them by their route
     * paths. onCreateView already relies on mUserService.
     */
    @Autowired(name = "/dependenceMiniVideo/minivideo")
    MiniVideoDependence mDependence;
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    private ModuleMinivideoFragmentDetailBinding binding;
    private MiniVideoDetailViewModel viewModel;
    private MiniVideoDetailHostViewModel hostViewModel;
    /**
     * Built lazily by preparePlayer and set back to null in onDestroyView, so null means no player
     * is bound to the current view.
     */
    private SimpleExoPlayer player;
    /**
     * Holds the subtitle polling subscription so onDestroyView can stop it.
     */
    private Disposable srtDisposable;

    public static MiniVideoDetailFragment newInstance(String id) {
        MiniVideoDetailFragment fragment = new MiniVideoDetailFragment();
        Bundle args = new Bundle();
        // The id travels in the arguments rather than in a field, so it is still there when the
        // fragment is re-created.
        args.putString(KEY_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which reads mUserService and hands later callbacks the
        // other injected services.
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModuleMinivideoFragmentDetailBinding.inflate(inflater, container, false);
        // Lets LiveData bound in the layout update only while the view's lifecycle is active, and
        // stop with it.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Scoped to this fragment, so the view model and its loaded detail outlive a destroyed and
        // re-created view.
        viewModel = new ViewModelProvider(this, ViewModelFactory.getInstance()).get(MiniVideoDetailViewModel.class);
        binding.setViewModel(viewModel);
        binding.setDetailFragment(this);
        // Scoped to the activity, so every detail page in it shares this one instance, including
        // its subtitle mode.
        hostViewModel = new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance()).get(MiniVideoDetailHostViewModel.class);
        binding.setHostViewModel(hostViewModel);
        viewModel.detail.observe(getViewLifecycleOwner(), detail -> {
            binding.setDetail(detail);
            // Loads the avatar by hand with the circle options, in addition to whatever the layout
            // binds from the detail.
            if (detail != null) {
                ImageViewBindingAdapter.loadImage(binding.ivAvatar, detail.getAvatar(), Injection.getCircleAvatarOptions());
            }
            // Playback and subtitles are set up only for a detail marked visible. A null or hidden
            // detail only rebinds the layout.
            if (detail != null && detail.isVisible()) {
                preparePlayer(detail.getVideo());
                if (!FZUtils.isEmpty(detail.getSrt())) {
                    // Stores the subtitle file in the subtitle directory under the video id; for
                    // example, id 42 is saved there as 42.srt.
                    viewModel.loadSrt(detail.getSrt(), MiniVideoUtils.getSrtPath(mActivity) + detail.getId() + ".srt");
                    // Every 100 ms on the main thread, the player's position in milliseconds is
                    // passed to the view model's showSrt.
                    srtDisposable = Flowable.interval(100, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(tick -> viewModel.showSrt(player.getCurrentPosition()));
                }
            }
        });
        // Requests the detail only when the view model holds none yet. A re-created view reuses
        // the loaded detail, and the observer above receives the kept value again.
        if (viewModel.detail.getValue() == null) {
            viewModel.loadDetail(requireArguments().getString(KEY_ID), mUserService.getUid());
        }
        return binding.getRoot();
    }

    private void preparePlayer(String video) {
        // One player serves every later detail as well; only the media item is replaced.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(mActivity).build();
            player.addListener(new Player.Listener() {
                @Override
                public void onIsPlayingChanged(boolean playing) {
                    // Mirrors the player's playing state into the view model for the views bound
                    // to it.
                    viewModel.isPlaying.setValue(playing);
                }
            });
            binding.playerView.setPlayer(player);
        }
        // Plays the url the cache service returns for the video, or the raw url when that service
        // is absent.
        String url = mVideoCacheService != null ? mVideoCacheService.getCachedUrl(video) : video;
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        // Starts only if the page is already resumed; otherwise onResume starts it later.
        player.setPlayWhenReady(isResumed());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            // Restarts a prepared player each time the page comes back to the front; onPause stops
            // it again.
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the polling first, because its ticks read the player that is released next.
        if (srtDisposable != null) {
            srtDisposable.dispose();
        }
        if (player != null) {
            player.release();
            // Set to null so a new view builds a new player and the resume and pause handlers skip
            // the released one.
            player = null;
        }
    }

    /**
     * Clicks of the detail layout's views (the binding's field names, not what they show: ivCover is the follow
     * control, tvFollow the share count, layoutContent the album bar, layoutBottom the advert bar, tvMore the subtitle
     * mode): the play icon toggles playback, the like icon or count likes the video or withdraws the like; the others
     * follow, share, open the more menu, the album, the advert, the author's home and the comment sheet.
     */
    @Override
    public void onClick(View view) {
        // Read from the binding, so it is null until the first detail arrives.
        MiniVideoDetail detail = binding.getDetail();
        if (view == binding.ivPlay && player != null) {
            player.setPlayWhenReady(!player.getPlayWhenReady());
        } else if (view == binding.tvMore) {
            // Moves to the next subtitle mode, wrapping from the last back to the first, and saves
            // the choice. This branch and the play toggle work even before a detail is loaded.
            SrtMode mode = SrtMode.values()[(hostViewModel.srtMode.getValue().ordinal() + 1) % SrtMode.values().length];
            hostViewModel.srtMode.setValue(mode);
            MiniVideoSp.getInstance().setSrtMode(mode);
        } else if (detail == null) {
            // Every later branch reads the detail, so clicks made before it loads stop here.
            return;
        } else if (view == binding.ivLike || view == binding.tvLike) {
            // Updates the flag and count at once, before the request. A liked video at 10 likes
            // shows 9 and is sent with cancel true; an unliked one at 10 shows 11 and is sent with
            // cancel false.
            boolean cancel = detail.isPraised();
            detail.setPraised(!cancel);
            detail.setLikeCount(detail.getLikeCount() + (cancel ? -1 : 1));
            viewModel.praise(detail.getId(), cancel);
        } else if (view == binding.ivCover) {
            // Never follows the author of the user's own video.
            if (!detail.isSelf() && !mUserService.checkLogin(mActivity)) {
                viewModel.follow(detail);
            }
        } else if (view == binding.ivShare || view == binding.tvFollow) {
            share(detail);
        } else if (view == binding.ivMore) {
            showPopMenu(detail);
        } else if (view == binding.layoutContent) {
            MiniVideoRouter.openAlbum(detail.getAlbumId());
        } else if (view == binding.layoutBottom) {
            mDependence.jumpToAd(mActivity, detail.getAdvert());
        } else if (view == binding.ivAvatar) {
            mDependence.openWebPage(mActivity, detail.getUid());
        } else if (view == binding.tvDesc || view == binding.ivComment) {
            // The comment sheet; the page's wrapper holds the comment the screen was opened at.
            Bundle page = requireParentFragment().requireArguments();
            // requireParentFragment and requireArguments throw unless this page sits inside a
            // parent fragment that has arguments.
            CommentDialog.newInstance(page.getString("commentId"), page.getInt("row")).show(getChildFragmentManager(), "comment");
        }
    }

    /** The share channels, as the album page offers them; a chosen channel counts a share of the video. */
    private void share(MiniVideoDetail detail) {
        // The share card uses the cover, the video text and the author label. The same entity
        // feeds both share routes below.
        final ShareEntity entity = new ShareEntity();
        entity.imageUrl = detail.getCover();
        entity.title = detail.getContent();
        entity.summary = detail.getNicknameLabel();
        entity.targetUrl = detail.getShareUrl();

        // Offers seven channels; the listener below maps each one to a route.
        final ShareDialog.Builder dialogBuilder = new ShareDialog.Builder()
                .addIcon(ShareIcon.WECHAT)
                .addIcon(ShareIcon.CIRCLE)
                .addIcon(ShareIcon.QQ)
                .addIcon(ShareIcon.QZONE)
                .addIcon(ShareIcon.WEIBO)
                .addIcon(ShareIcon.GROUP)
                .addIcon(ShareIcon.DING);

        dialogBuilder.setListener(shareIcon -> {
            // -1 marks no platform. The value stays -1 only for the group channel, which shares
            // through the dependence with the entity's values and the video id instead of through
            // ShareProxy.
            int platform = -1;
            switch ((ShareIcon) shareIcon) {
                case WEIBO:
                    platform = 5;
                    break;
                case CIRCLE:
                    platform = 4;
                    break;
                case WECHAT:
                    platform = 3;
                    break;
                case QQ:
                    platform = 1;
                    break;
                case QZONE:
                    platform = 2;
                    break;
                case DING:
                    platform = 7;
                    break;
                case GROUP:
                    mDependence.shareVideo(mActivity, entity.title, entity.summary, entity.imageUrl, detail.getId());
                    break;
            }
            if (platform > 0) {
                ShareProxy.getInstance().share(mActivity, platform, entity, new ToastShareCallback(mActivity));
            }
            // Runs for every choice, the group channel included, so each pick counts one share.
            viewModel.share(detail);
        });
        dialogBuilder.create(mActivity)
                .show();
    }

    /** The more menu over the more icon: collect / cancel collect, share, and public / private on the user's own video. */
    private void showPopMenu(MiniVideoDetail detail) {
        PopupWindow window = new PopupWindow();
        ModuleMinivideoPopDetailBinding popBinding = ModuleMinivideoPopDetailBinding.inflate(LayoutInflater.from(mActivity));
        window.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        window.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a tap outside the menu or the back key
        // dismiss it.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setContentView(popBinding.getRoot());
        // Binds the same detail object the page shows, so the menu reads its current state.
        popBinding.setDetail(detail);
        popBinding.setClickListener(v -> {
            // The menu closes first, whichever of its views was tapped, before any action starts.
            window.dismiss();
            if (v == popBinding.collectText) {
                viewModel.collect(detail);
            } else if (v == popBinding.shareText) {
                share(detail);
            } else if (v == popBinding.privacyText) {
                viewModel.setOpen(detail);
            }
        });
        // Opens the menu anchored just below the more icon.
        window.showAsDropDown(binding.ivMore);
    }
}
