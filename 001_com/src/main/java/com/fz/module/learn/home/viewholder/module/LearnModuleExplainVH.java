/*
 * Shows a home module of explained courses as a two-column grid with a see-more action. The base
 * module holder supplies the frame and calls getContentLayout for the body, ButterKnife binds the
 * grid in initView, and bindData feeds the list to a single adapter that is created on the first
 * bind and reused afterwards. Item clicks and the more click both open a course screen and record
 * tracking under the module's title, which is read from explainModule at click time.
 */
package com.fz.module.learn.home.viewholder.module;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.learn.LearnRouter;
import com.fz.module.learn.R;
import com.fz.module.learn.common.LearnException;
import com.fz.module.learn.home.bean.LearnHomeModule;
import com.fz.module.learn.home.viewholder.BaseLearnHomeModuleVH;
import com.fz.module.learn.home.viewholder.courseVideo.FmExplainCourseVH;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearnModuleExplainVH<D extends LearnModuleExplainVH.LearnModuleExplain> extends BaseLearnHomeModuleVH<D> {
    public static class LearnModuleExplain extends LearnHomeModule {
        private List<FmExplainCourseVH.FmExplain> fmExplainList;

        public LearnModuleExplain(String moduleId, String title, String subTitle, String moreText, boolean showMore, List<FmExplainCourseVH.FmExplain> fmExplains) {
            super(moduleId, title, subTitle, moreText, showMore);
            this.fmExplainList = fmExplains;
        }

        public List<FmExplainCourseVH.FmExplain> getFmExplainList() {
            return fmExplainList;
        }
    }

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @BindView(R.id.rv_explain)
    RecyclerView mRvExplain;
    private CommonRecyclerAdapter<FmExplainCourseVH.FmExplain> explainAdapter;
    private D explainModule;

    /**
     * Injection in the constructor makes mTrackService available before any click can report.
     */
    public LearnModuleExplainVH() {
        Router.getInstance().inject(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The binding reads contentView after super.initView has run, so the two calls must stay
        // in this order.
        ButterKnife.bind(this, contentView);
    }

    @Override
    public int getContentLayout() {
        return R.layout.module_learn_item_module_explain;
    }

    @Override
    public void onMoreClick() {
        // Navigates first, then sends course_recommend_use with the module title as module type,
        // object type and title, and index 0, followed by the shared click tracking; explainModule
        // must have been bound first.
        LearnRouter.navigateToMoreExplainCourse();
        Map<String, Object> properties = new HashMap<>();
        properties.put("course_module_type", explainModule.getTitle());
        properties.put("object_index", 0);
        properties.put("object_type", explainModule.getTitle());
        properties.put("object_title", explainModule.getTitle());
        properties.put("using_behavior", "查看更多");
        mTrackService.track("course_recommend_use", properties);
        trackClick(explainModule.getTitle());
    }

    @Override
    public void bindData(D data, int position) {
        super.bindData(data, position);
        this.explainModule = data;
        // Created only once, so the layout manager, adapter and click listener are not stacked on
        // rebinds.
        if (explainAdapter == null) {
            explainAdapter = new CommonRecyclerAdapter<FmExplainCourseVH.FmExplain>() {
                @Override
                public BaseViewHolder<FmExplainCourseVH.FmExplain> createItemViewHolder(int viewType) {
                    return new FmExplainCourseVH();
                }
            };
            // Two columns per row.
            mRvExplain.setLayoutManager(new GridLayoutManager(context, 2));
            mRvExplain.setAdapter(explainAdapter);
            explainAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position1) {
                    // A null item is reported as a LearnException instead of navigating; the click
                    // is tracked either way.
                    FmExplainCourseVH.FmExplain fmExplain = explainAdapter.getItem(position1);
                    if (fmExplain != null) {
                        LearnRouter.navigateToFmCourseDetail(fmExplain.getId());
                    } else {
                        mTrackService.reportException(new LearnException("fmExplain = null"));
                    }
                    // Reads the field, not the data argument, so the title is from the latest
                    // bind.
                    trackClick(explainModule.getTitle());
                }
            });
        }
        // Runs on every bind, replacing the grid contents with this module's list.
        explainAdapter.setItems(data.getFmExplainList());
    }

}
