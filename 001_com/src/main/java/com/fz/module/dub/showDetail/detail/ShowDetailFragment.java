/*
 * Shows a show's detail page as one scrolling list whose rows come from the presenter's list, with
 * a row layout picked by the class of each item. onCreate asks Router to inject the services, and
 * onCreateView inflates the view binding. onActivityCreated then wires up the player, the adapter,
 * the tap handling and the load-more hook, so setPresenter must run before the activity is
 * created. One ExoPlayer instance is shared with the report rows; it is stopped on pause and
 * released on destroy. Load-more asks the presenter to load the detail again, and pull-to-refresh
 * is turned off.
 */
package com.fz.module.dub.showDetail.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.module.dub.DubRouter;
import com.fz.module.dub.common.ui.ErrorViewHolder;
import com.fz.module.dub.databinding.ModuleDubFragmentShowDetailBinding;
import com.fz.module.dub.showDetail.ShowDetailContract;
import com.fz.module.dub.showDetail.bean.MoreShow;
import com.fz.module.dub.showDetail.bean.MoreShowTitle;
import com.fz.module.dub.showDetail.bean.ShowAd;
import com.fz.module.dub.showDetail.bean.ShowDetail;
import com.fz.module.dub.showDetail.bean.ShowReport;
import com.fz.module.dub.showDetail.vh.MoreShowTitleVH;
import com.fz.module.dub.showDetail.vh.MoreShowVH;
import com.fz.module.dub.showDetail.vh.ShowAdVH;
import com.fz.module.dub.showDetail.vh.ShowDetailVH;
import com.fz.module.dub.showDetail.vh.ShowReportVH;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.UserService;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class ShowDetailFragment extends BaseFragment implements ShowDetailContract.IntroduceView {

    /**
     * The injector assigns this field directly from this path, so it must stay visible within the
     * package.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    @Autowired(name = "/serviceAdJump/adJump")
    AdJumpService mAdJumpService;

    private ModuleDubFragmentShowDetailBinding binding;
    private ShowDetailContract.Presenter presenter;
    /**
     * Created in onActivityCreated and kept if the view is rebuilt. Every ShowReportVH the adapter
     * creates gets this same instance.
     */
    private SimpleExoPlayer player;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModuleDubFragmentShowDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A player that already exists is reused when the activity is recreated for the same
        // fragment, so onDestroy releases that one instance.
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(mContext);
        }
        // The adapter reads the presenter's list directly, so presenter must already be set. Tap
        // positions index that same list.
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter<Object>(presenter.getDanMuList()) {
            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                // Types 1 to 5 match the class checks in getItemViewType; any other type gets an
                // ErrorViewHolder.
                switch (viewType) {
                    case 1:
                        return new ShowDetailVH<>(detail -> {
                            // The author is followed only when checkLogin returns false for this
                            // context (signed in).
                            if (!mUserService.checkLogin(ShowDetailFragment.this.mContext)) {
                                presenter.openComment(detail.getUid());
                            }
                        });
                    case 2:
                        return new MoreShowVH<>();
                    case 3:
                        return new ShowAdVH<>();
                    case 4:
                        return new ShowReportVH<>(player);
                    case 5:
                        return new MoreShowTitleVH<>();
                    default:
                        return new ErrorViewHolder<>();
                }
            }

            @Override
            public int getItemViewType(int position) {
                // The first matching class wins. Items of none of these classes fall back to the
                // adapter's default type.
                if (getItem(position) instanceof ShowDetail) {
                    return 1;
                }

                if (getItem(position) instanceof MoreShow) {
                    return 2;
                }

                if (getItem(position) instanceof ShowAd) {
                    return 3;
                }

                if (getItem(position) instanceof ShowReport) {
                    return 4;
                }

                if (getItem(position) instanceof MoreShowTitle) {
                    return 5;
                }
                return super.getItemViewType(position);
            }
        };

        // Only ad rows and more-show rows react to taps. An ad opens through the ad-jump service,
        // and a more-show row opens that show's detail by its id.
        adapter.setOnItemClickListener((v, position) -> {
            Object object = presenter.getDanMuList().get(position);
            if (object instanceof ShowAd) {
                ShowAd ad = (ShowAd) object;
                mAdJumpService.openAdJump(mContext, ad);
            } else if (object instanceof MoreShow) {
                DubRouter.navigateShowDetail(((MoreShow) object).getId());
            }
        });


        // Pull-to-refresh is disabled, so paging is driven by onLoadMore alone.
        binding.srvMoreShow.setRefreshEnable(false);
        binding.srvMoreShow.setLayoutManager(new LinearLayoutManager(mContext));
        binding.srvMoreShow.setAdapter(adapter);
        binding.srvMoreShow.setMoreViewHolder(new VerticalMoreViewHolder());
        binding.srvMoreShow.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Load-more asks the presenter to load the show detail again.
                presenter.loadShowDetail();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player, which the report rows also hold, so none of them may use it
        // afterwards.
        player.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playback when the fragment leaves the foreground.
        player.stop();
    }

    @Override
    public void setPresenter(ShowDetailContract.Presenter presenter) {
        // This only stores the presenter. It must be called before onActivityCreated, which reads
        // the presenter's list.
        bindPresenter(presenter);
    }

    public void bindPresenter(ShowDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setIntroduceVisible(boolean visible) {
        binding.srvMoreShow.showList(visible);
    }
}
