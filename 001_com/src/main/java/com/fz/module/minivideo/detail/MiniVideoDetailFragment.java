package com.fz.module.minivideo.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.module.minivideo.MiniVideoDependence;
import com.fz.module.minivideo.common.ViewModelFactory;
import com.fz.module.minivideo.databinding.ModuleMinivideoFragmentDetailBinding;
import com.fz.module.minivideo.detail.comment.CommentDialog;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * One mini video: loads its detail through the module's repository, binds it to the detail layout
 * and plays the video in the layout's player view while the page is resumed.
 */
public class MiniVideoDetailFragment extends BaseFragment implements View.OnClickListener {

    private static final String KEY_ID = "id";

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
    private SimpleExoPlayer player;

    public static MiniVideoDetailFragment newInstance(String id) {
        MiniVideoDetailFragment fragment = new MiniVideoDetailFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModuleMinivideoFragmentDetailBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel = new ViewModelProvider(this, ViewModelFactory.getInstance()).get(MiniVideoDetailViewModel.class);
        binding.setViewModel(viewModel);
        binding.setDetailFragment(this);
        binding.setHostViewModel(new ViewModelProvider(requireActivity(), ViewModelFactory.getInstance()).get(MiniVideoDetailHostViewModel.class));
        viewModel.detail.observe(getViewLifecycleOwner(), detail -> {
            binding.setDetail(detail);
            if (detail != null && detail.isVisible()) {
                preparePlayer(detail.getVideo());
            }
        });
        if (viewModel.detail.getValue() == null) {
            viewModel.loadDetail(requireArguments().getString(KEY_ID), mUserService.getUid());
        }
        return binding.getRoot();
    }

    private void preparePlayer(String video) {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(mActivity).build();
            player.addListener(new Player.Listener() {
                @Override
                public void onIsPlayingChanged(boolean playing) {
                    viewModel.isPlaying.setValue(playing);
                }
            });
            binding.playerView.setPlayer(player);
        }
        String url = mVideoCacheService != null ? mVideoCacheService.getCachedUrl(video) : video;
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.setPlayWhenReady(isResumed());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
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
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Clicks of the detail layout's views; a tap on the video or the play icon toggles playback, a tap on the like
     * icon or count likes the video once.
     */
    @Override
    public void onClick(View view) {
        if ((view == binding.ivPlay || view == binding.layoutContent) && player != null) {
            player.setPlayWhenReady(!player.getPlayWhenReady());
        } else if ((view == binding.ivLike || view == binding.tvLike) && binding.getDetail() != null
                && !binding.getDetail().isPraised()) {
            binding.getDetail().setPraised(true);
            binding.getDetail().setLikeCount(binding.getDetail().getLikeCount() + 1);
            viewModel.praise(binding.getDetail().getId());
        } else if ((view == binding.tvDesc || view == binding.ivComment) && binding.getDetail() != null) {
            // The comment sheet; the page's wrapper holds the comment the screen was opened at.
            Bundle page = requireParentFragment().requireArguments();
            CommentDialog.newInstance(page.getString("commentId"), page.getInt("row")).show(getChildFragmentManager(), "comment");
        }
    }
}
