/*
 * Fills a footer with a horizontal list of related courses, or shows a no-data message when that
 * list is empty. bindData keeps the latest non-null list and builds the display only once, guarded
 * by loaded. On first use it calls initRecyclerView to create the adapter and its click handling.
 * A tapped item follows its advert, opens that course, or shows a learn-first toast, and every tap
 * is also sent to two analytics trackers.
 */
package refactor.business.dub.view.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.dub.activity.FZOCourseActivity;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.dub.model.bean.FZOCourseRelated;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZOCourseFooterVH extends FZBaseViewHolder<List<FZOCourseRelated>> {
    @BindView(R.id.recyclerViewRelated)
    public FZSwipeRefreshRecyclerView recyclerViewRelated;

    @BindView(R.id.textNoData)
    public TextView textNoData;
    private CommonRecyclerAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Kept across calls, so a later bindData with null still uses the earlier list.
     */
    List<FZOCourseRelated> relatedList;
    /**
     * Package-visible so the owner can set it, and while it is null the click handler skips the
     * tracking event.
     */
    FZCourseDetail courseDetail;

    /**
     * Set once content is shown, after which later bindData calls change nothing, even when they
     * pass a new list.
     */
    boolean loaded;

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_course_original_footer;
    }

    @Override
    public void bindData(List<FZOCourseRelated> t, int position) {
        if (t != null) {
            relatedList = t;
        }
        // Waits until the bound views exist and a list has arrived, and either can come first. For
        // example, a list given before binding is applied on the next call.
        if (recyclerViewRelated != null && relatedList != null && !loaded) {
            loaded = true;
            if (relatedList.size() > 0) {
                initRecyclerView();
                textNoData.setVisibility(View.GONE);
                recyclerViewRelated.setVisibility(View.VISIBLE);
                recyclerViewRelated.showList(false);
                adapter.setItems(relatedList);
            } else {
                recyclerViewRelated.setVisibility(View.GONE);
                textNoData.setVisibility(View.VISIBLE);
                textNoData.setText(context.getResources().getString(R.string.text_norelevant_video));
            }
        }
    }

    void initRecyclerView() {
        recyclerView = recyclerViewRelated.getRecyclerView();
        recyclerView.setHasFixedSize(true);
        // The null check keeps the listeners and layout manager from being set up twice.
        if (adapter == null) {
            adapter = new CommonRecyclerAdapter<FZOCourseRelated>() {
                @Override
                public BaseViewHolder<FZOCourseRelated> createItemViewHolder(int position) {
                    return new FZOCourseRelatedVH();
                }
            };
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (courseDetail != null) {
                        FZSensorsTrack.track("video_click",
                                "click_position", "猜你喜欢",
                                "is_album", "" + courseDetail.isalbum,
                                "is_cooperate", courseDetail.isCooperation(),
                                "album_title", courseDetail.getTitle(),
                                "video_title", "" + courseDetail.title,
                                "video_id", "" + courseDetail.id,
                                "video_difficulty", "" + courseDetail.dif_level,
                                "video_classify", "" + courseDetail.category,
                                "event_attribute", "" + courseDetail.nature);
                    }
                    // An advert that has data takes priority. Otherwise an item with is_unlock of
                    // 1 or more opens the course, and a locked or missing item gets the toast.
                    FZOCourseRelated sentenceBeen = (FZOCourseRelated) adapter.getItem(position);
                    if (sentenceBeen != null && sentenceBeen.mIsAD && sentenceBeen.mAdvertBean != null) {
                        AdJumpHelper.jump(context, sentenceBeen.mAdvertBean);
                    } else if (sentenceBeen != null && sentenceBeen.is_unlock >= 1) {
                        // The intent is built and started from the application's current activity
                        // rather than from the holder's context, with a from extra naming the
                        // entry point.
                        Intent intent = FZOCourseActivity.createIntent(IShowDubbingApplication.getInstance().getCurActivity(), sentenceBeen.id, sentenceBeen.album_id, sentenceBeen.level);
                        intent.putExtra("from", "猜你喜欢");
                        IShowDubbingApplication.getInstance().getCurActivity().startActivity(intent);
                    } else {
                        ToastUtils.show(IShowDubbingApplication.getInstance().getCurActivity(), R.string.toast_learn_before);
                    }

                    //友盟统计
                    YouMengEvent.onEvent("Video_detail2", "Tap", "relateclick");

                }
            });
            recyclerViewRelated.setLoadMoreEnable(false);
            recyclerViewRelated.setRefreshEnable(false);
            recyclerViewRelated.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            // The horizontal orientation lays related courses out in a single row. Refresh and
            // load-more are turned off because the list is fixed once it is shown.
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewRelated.setLayoutManager(manager);
        }
    }

}
