/*
 * Builds the course page footer that lists related courses in a horizontal strip, or a no-data
 * message when there are none. The constructor registers the holder with the presenter; bindView
 * sets up the list and adapter once, and showRelatedBeans fills them once, whether the presenter
 * calls it when data arrives or bindView calls it with data the presenter already holds. Tapping a
 * related course opens it only if it is unlocked.
 */
package refactor.business.dub.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.StatisticsAgent;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.dub.activity.FZOCourseActivity;
import refactor.business.dub.contract.FZOCourseContract;
import refactor.business.dub.model.FZOCourseRelatedBean;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

public class FZOCourseFooterVH extends BaseViewHolder implements FZOCourseContract.IFooterView {
    @Bind(R.id.recyclerViewRelated)
    public FZSwipeRefreshRecyclerView recyclerViewRelated;
    @Bind(R.id.textNoData)
    public TextView textNoData;

    private FZOCourseContract.IPresenter presenter;
    private Context context;
    private CommonRecyclerAdapter adapter;
    private RecyclerView relatedRecycler;
    private LinearLayoutManager layoutManager;
    /**
     * Set by the first showRelatedBeans call that runs with bound views; later calls are ignored
     * even with new data.
     */
    private boolean hasLoaded;


    public FZOCourseFooterVH(Context context, FZOCourseContract.IPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
        // Registering here lets the presenter push related courses into showRelatedBeans.
        presenter.setiFooterView(this);
    }

    @Override
    public void bindView(Object item, int position) {
        // Setup runs only on the first bind; relatedRecycler doubles as the flag, so rebinding
        // keeps the same adapter and listener.
        if (null == relatedRecycler) {
            relatedRecycler = recyclerViewRelated.getRecyclerView();
            relatedRecycler.setHasFixedSize(true);
            adapter = new CommonRecyclerAdapter<FZOCourseRelatedBean>() {
                @Override
                public com.pelbelor.commonadapter.BaseViewHolder<FZOCourseRelatedBean> createItemViewHolder(int viewType) {
                    return new FZOCourseRelatedVH();
                }
            };
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    // is_unlock below 1 means the course is locked: a toast is shown instead of
                    // opening it, and the tap event is logged in both cases.
                    if (null != adapter.getItem(i)) {
                        FZOCourseRelatedBean item = (FZOCourseRelatedBean) adapter.getItem(i);
                        if (null == item || item.is_unlock < 1) {
                            ToastUtils.show(IShowDubbingApplication.getInstance().getCurActivity(), R.string.toast_learn_before);
                        } else {
                            // The application's current activity starts the course screen for the
                            // tapped id, album and level.
                            IShowDubbingApplication.getInstance().getCurActivity().startActivity(FZOCourseActivity.createIntent(IShowDubbingApplication.getInstance().getCurActivity(), item.id, item.album_id, item.level));
                        }
                        StatisticsAgent.onEvent("Video_detail2", "Tap", "relateclick");
                    }
                }
            });
            // The footer list is a fixed horizontal strip, so pull-to-refresh and load-more are
            // off.
            recyclerViewRelated.setLoadMoreEnable(false);
            recyclerViewRelated.setRefreshEnable(false);
            recyclerViewRelated.setAdapter(adapter);
            layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewRelated.setLayoutManager(layoutManager);
            // Fills the list from data the presenter already holds, so the strip is not left empty
            // when the data arrived before this first bind.
            if (null != presenter.getRelatedBeans()) {
                showRelatedBeans(presenter.getRelatedBeans());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_course_original_footer;
    }

    /**
     * Needs the views bound and bindView's adapter in place; a null or empty list hides the strip
     * and shows the no-relevant-video text instead.
     */
    @Override
    public void showRelatedBeans(final List<FZOCourseRelatedBean> relatedBeans) {
        // 相关视频只展示一次
        if (null != textNoData && !hasLoaded) {
            hasLoaded = true;
            if (null != relatedBeans && relatedBeans.size() > 0) {
                textNoData.setVisibility(View.GONE);
                recyclerViewRelated.setVisibility(View.VISIBLE);
                adapter.setItems(relatedBeans);
                recyclerViewRelated.showList(false);
            } else {
                recyclerViewRelated.setVisibility(View.GONE);
                textNoData.setVisibility(View.VISIBLE);
                textNoData.setText(context.getResources().getString(R.string.text_norelevant_video));
            }
        }
    }

    /**
     * Releases the ButterKnife bindings; any exception from unbinding is swallowed so teardown
     * continues.
     */
    public void unbindViews() {
        try {
            ButterKnife.unbind(this);
        } catch (Exception e) {
        }
    }
}
