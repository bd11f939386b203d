/*
 * Shows the comments of a show in a paged list and lets the user post one, while a
 * CommentContract.Presenter does the loading and sending. onCreate injects the routed services and
 * takes a ShowDetailViewModel scoped to the host activity, which holds the input visibility and
 * the show details. onCreateView binds the layout and the send button, and onActivityCreated
 * builds a player and a list adapter over the presenter's data, then calls subscribe. The
 * presenter must be attached through setPresenter before onActivityCreated runs. After that, the
 * view callbacks pass list states on to the recycler view.
 */
package com.fz.module.dub.showDetail.comment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.R;
import com.fz.module.dub.Injection;
import com.fz.module.dub.databinding.ModuleDubFragmentShowCommentBinding;
import com.fz.module.dub.showDetail.ShowDetailViewModel;
import com.fz.module.dub.showDetail.bean.CommentTitle;
import com.fz.module.dub.showDetail.bean.ShowComment;
import com.fz.module.dub.showDetail.vh.CommentTitleVH;
import com.fz.module.dub.showDetail.vh.CommentVH;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class CommentFragment extends BaseFragment implements CommentContract.View, View.OnClickListener {
    /**
     * Set only through setPresenter or attachPresenter; every use below assumes it is already set.
     */
    private CommentContract.Presenter presenter;
    private ShowDetailViewModel viewModel;
    /**
     * Handed to every comment row holder, so all rows share this one instance; it is paused in
     * onPause and released in onDestroy.
     */
    private SimpleExoPlayer player;
    private ModuleDubFragmentShowCommentBinding binding;

    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;

    @Autowired(name = "/dependenceDub/Dub")
    DubDependence mDubDependence;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated can run again on the same fragment instance, so an earlier player is
        // released before the new one replaces it.
        if (this.player != null) {
            this.player.release();
        }
        this.player = ExoPlayerFactory.newSimpleInstance(mActivity);
        // The adapter is built over the list returned by presenter.getData().
        CommonRecyclerAdapter<Object> adapter = new CommonRecyclerAdapter<Object>(presenter.getData()) {
            @Override
            public int getItemViewType(int index) {
                if (getItem(index) instanceof CommentTitle) {
                    return 1;
                } else if (getItem(index) instanceof ShowComment) {
                    return 2;
                }
                return super.getItemViewType(index);
            }

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                switch (viewType) {
                    case 1:
                        return new CommentTitleVH<>();
                    case 2:
                        return new CommentVH<>(player);
                    default:
                        return null;
                }
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);
        // Pull-to-refresh is turned off, so onRefresh stays empty and paging runs only through
        // onLoadMore.
        binding.recyclerView.setRefreshEnable(false);
        binding.recyclerView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        binding.recyclerView.setPlaceHolderView(Injection.createEmptyViewWithRetry(mActivity, presenter));
        binding.recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());

        // subscribe comes last, so the adapter and listeners exist before the presenter starts
        // reporting loading states or data.
        presenter.subscribe();
    }

    @Override
    public void onClick(View v) {
        // Tapping the input container hides the comment input and tapping the comment view shows
        // it; the flag lives in the view model, which the layout reads through setShowComment.
        if (binding.container == v) {
            viewModel.isShowCommentInput.set(false);
        } else if (binding.commentView == v) {
            viewModel.isShowCommentInput.set(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first, so mVideoCacheService and mDubDependence are set before the
        // fragment uses them. The cast requires the host activity to be a ViewModelStoreOwner;
        // with the activity as owner, every caller scoped to that activity gets the same
        // ShowDetailViewModel.
        Router.getInstance().inject(this);
        viewModel = new ViewModelProvider((ViewModelStoreOwner) mActivity).get(ShowDetailViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModuleDubFragmentShowCommentBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        // viewModel must already be set by onCreate, which runs before onCreateView.
        binding.setShowComment(viewModel.isShowCommentInput);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        // The comment input of the container: an empty text is not sent.
        EditText input = binding.container.findViewById(R.id.et_input);
        binding.container.findViewById(R.id.btn_send).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (FZUtils.isNullOrEmpty(text)) {
                return;
            }
            presenter.sendComment(text);
            // The shared comment count goes up by one for each comment sent.
            viewModel.showDetail.setCommentCount(viewModel.showDetail.getCommentCount() + 1);
            input.setText("");
            viewModel.isShowCommentInput.set(false);
        });
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback while the fragment is paused, but keeps the player.
        player.setPlayWhenReady(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The current player is released when the fragment is destroyed; earlier ones are released
        // when the view is recreated.
        this.player.release();
    }

    public void setRefreshing(boolean isRefresh) {
        // Passed straight to the recycler view, like the view callbacks below.
        binding.recyclerView.setRefreshing(isRefresh);
    }

    @Override
    public void showLoading() {
        binding.recyclerView.showLoading();
    }

    @Override
    public void showEmpty() {
        binding.recyclerView.showEmpty();
    }

    @Override
    public void showError() {
        binding.recyclerView.showError();
    }

    @Override
    public void setHasMore(boolean hasMore) {
        binding.recyclerView.setHasMore(hasMore);
    }

    @Override
    public void setPresenter(CommentContract.Presenter presenter) {
        // setPresenter only delegates to attachPresenter, so either one can set the presenter
        // before onActivityCreated.
        attachPresenter(presenter);
    }

    public void attachPresenter(CommentContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
