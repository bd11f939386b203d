/*
 * Lists the courses of a series detail and opens the one the user taps. bindData rebuilds the
 * adapter from detail.lists on each bind. A tap first notifies the listener, then sets the
 * tracking source to from, then opens the item. An album opens through the album activity intent,
 * and any other course opens through the dub service found by router path.
 */
package refactor.business.main.view.viewholder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;
import com.prilavex.peiyin.R;

import aptintent.lib.AptIntent;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import refactor.business.FZIntentCreator;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.model.bean.FZSeriesListDetail;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * The courses and albums of a series, one row each. A tap reports the item to the listener and
 * opens it.
 */
public class FZSeriesListCoursesVH extends FZBaseViewHolder<Object> {

    private final SeriesListListener listener;
    private final String from;
    private RecyclerView recyclerView;

    public FZSeriesListCoursesVH(SeriesListListener listener, String from) {
        this.listener = listener;
        this.from = from;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView = view.findViewById(R.id.recycler_view);
        // The layout manager is set once here; bindData only swaps adapters.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void bindData(Object data, int position) {
        // Data that is not a FZSeriesListDetail leaves the previous adapter in place, so a
        // recycled holder can still show the last series.
        if (!(data instanceof FZSeriesListDetail)) {
            return;
        }
        final FZSeriesListDetail detail = (FZSeriesListDetail) data;
        CommonRecyclerAdapter<FZSeriesListDetail.ListsBean.CourseBean> adapter = new CommonRecyclerAdapter<FZSeriesListDetail.ListsBean.CourseBean>(detail.lists) {
            @Override
            public BaseViewHolder<FZSeriesListDetail.ListsBean.CourseBean> createItemViewHolder(int viewType) {
                return new FZBaseCourseVideoVH<FZSeriesListDetail.ListsBean.CourseBean>();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                FZSeriesListDetail.ListsBean.CourseBean course = detail.lists.get(pos);
                if (listener != null) {
                    listener.onCourseClick(course);
                }
                // The source is set before opening, so it is already in place when the course or
                // album page starts.
                FZSensorsTrack.setTrackSource(from);
                openCourse(course);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void openCourse(FZICourseVideo course) {
        if (course.isAlbum()) {
            context.startActivity(AptIntent.create(FZIntentCreator.class).courseAlbumActivity(context, course.getId(), 1000));
        } else {
            DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
            // When the router has no service at that path, the tap does nothing beyond the
            // listener call and the tracking source.
            if (dubService != null) {
                dubService.openDubbing(course.getId());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_series_list_courses;
    }

    /**
     * Called with the tapped course before it is opened.
     */
    public interface SeriesListListener {
        void onCourseClick(FZSeriesListDetail.ListsBean.CourseBean course);
    }
}
