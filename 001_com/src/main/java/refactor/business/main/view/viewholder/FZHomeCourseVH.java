/*
 * Shows one home section card: a title, an icon and a two-column grid of course videos, plus more,
 * refresh and rank controls. Every user action goes to the OnHomeCourseListener given at
 * construction. setData stores the wrapper that all click handlers read, refills the shared
 * courses list and builds the grid adapter on the first bind only. Tapping refresh hides the
 * refresh text and shows a spinner. updateCourses switches them back, and while the spinner shows,
 * further refresh taps are ignored. playFadeAnimation fades the grid out and back in.
 */
package refactor.business.main.view.viewholder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZViewUtils;
import refactor.thirdParty.image.FZIImageLoader;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZHomeCourseVH extends FZBaseViewHolder {

    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_rank)
    TextView mTvRank;
    @BindView(R.id.layout_more)
    RelativeLayout mLayoutMore;
    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;
    @BindView(R.id.gv_video)
    RecyclerView mGvVideo;
    @BindView(R.id.pb_refresh)
    ProgressBar mPbRefresh;
    @BindView(R.id.img_anim)
    ImageView mImgAnim;
    @BindView(R.id.layout_refresh)
    RelativeLayout mLayoutRefresh;

    private CommonRecyclerAdapter<FZICourseVideo> courseAdapter;
    /**
     * The list the grid adapter is built over. updateCourses clears and refills it in place.
     */
    private List<FZICourseVideo> courses = new ArrayList<>();

    private OnHomeCourseListener listener;
    /**
     * The latest wrapper passed to setData. The more, refresh, rank, item and avatar handlers all
     * read it at tap time.
     */
    private FZHomeWrapper wrapper;

    public FZHomeCourseVH(OnHomeCourseListener l) {
        listener = l;
    }

    /**
     * Fades the video grid out over 300 ms and then back in over 300 ms, 600 ms in all.
     */
    public void playFadeAnimation() {
        // the set's target below replaces this initial target
        ObjectAnimator disappear = ObjectAnimator.ofFloat(2131494981, "alpha", 1f, 0f);
        disappear.setDuration(300);

        ObjectAnimator appear = ObjectAnimator.ofFloat(2131494981, "alpha", 0f, 1f);
        appear.setDuration(300);

        AnimatorSet set = new AnimatorSet();
        // The fade-in is scheduled after the fade-out, so the grid disappears before it reappears.
        set.play(appear).after(disappear);
        set.setTarget(mGvVideo);
        set.start();
    }

    @Override
    public void bindData(Object data, int position) {
        // Casts to FZHomeWrapper. A null passes through, and setData then hides the item.
        setData((FZHomeWrapper) data, position);
    }

    public void setData(FZHomeWrapper w, int position) {
        if (w != null) {
            wrapper = w;
            itemView.setVisibility(View.VISIBLE);
            mTvTitle.setText(w.title);

            FZIImageLoader loader = FZImageLoadHelper.create();
            loader.setScaleType(1);
            loader.loadWithSize(context, mImgIcon, w.icon, 2131100167, 2131100167);
            // Runs on every bind. The handlers read the wrapper field when tapped, so they act on
            // the current section.
            bindClickListeners();
            // On the first bind the adapter does not exist yet, so the list is filled here and the
            // adapter created below starts with it.
            updateCourses(w);

            // The adapter is built only on the first bind. Its click handlers read the current
            // wrapper field, so module and key follow each bind; courses is refilled
            // in place.
            if (courseAdapter == null) {
                courseAdapter = new CommonRecyclerAdapter<FZICourseVideo>(courses) {
                    @Override
                    public BaseViewHolder<FZICourseVideo> createItemViewHolder(int viewType) {
                        FZBaseCourseVideoVH<FZICourseVideo> view = new FZCourseVideoVH();
                        view.loadSelectableBackground(FZHomeCourseVH.this.context);
                        view.setOnHeadListener(new FZBaseCourseVideoVH.OnHeadListener() {
                            @Override
                            public void onHeadClick(String uid) {
                                // Avatar taps are tracked only for the best_show and show modules;
                                // other modules record nothing.
                                if ("best_show".equals(wrapper.module)) {
                                    YouMengEvent.trackSimpleEvent("home_aceshow_avatar");
                                } else if ("show".equals(wrapper.module)) {
                                    YouMengEvent.trackSimpleEvent("home_newdub_avatar");
                                }
                            }
                        });
                        return view;
                    }
                };
                // Two columns. Nested scrolling is off so the grid does not scroll on its own
                // inside the outer list.
                mGvVideo.setLayoutManager(new GridLayoutManager(context, 2));
                mGvVideo.setAdapter(courseAdapter);
                mGvVideo.setNestedScrollingEnabled(false);
                courseAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        listener.onVideoClick(wrapper.module, courseAdapter.getItem(position).getId());
                        // The tracked index is 1-based: the first video, at position 0, is sent as
                        // "1" under an event name made from the section key.
                        YouMengEvent.trackEventWithParam("home_video_" + wrapper.getKey(), "home_video_id", "" + (position + 1));

                    }
                });
            }
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    public void updateCourses(FZHomeWrapper w) {
        // Ends the loading state started by a refresh tap, so the refresh control accepts taps
        // again.
        mTvRefresh.setVisibility(View.VISIBLE);
        mPbRefresh.setVisibility(View.GONE);
        // A null wrapper only resets the refresh state; the current courses stay.
        if (w != null) {
            courses.clear();
            courses.addAll(w.getCourseData());
        }
        if (courseAdapter != null) courseAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout
                .fz_item_home_video;
    }

    private void bindClickListeners() {
        FZViewUtils.bindClickListener(mLayoutMore, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMoreClick(wrapper.getKey());
            }
        });
        FZViewUtils.bindClickListener(mLayoutRefresh, v -> {
            // The visible refresh text acts as the guard against repeat requests: once a request
            // is sent the text is hidden, and later taps do nothing until updateCourses shows it
            // again.
            if (mTvRefresh.getVisibility() == View.VISIBLE){
                listener.onRefreshClick(wrapper.getKey());
                mTvRefresh.setVisibility(View.GONE);
                mPbRefresh.setVisibility(View.VISIBLE);
            }
        });
        FZViewUtils.bindClickListener(mTvRank, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRankClick();
            }
        });
    }

    public interface OnHomeCourseListener {

        /**
         * 刷新数据
         *
         * @param categoryId
         */
        void onRefreshClick(String categoryId);

        /**
         * 排行榜点击
         */
        void onRankClick();

        /**
         * 跳转更多
         */
        void onMoreClick(String categoryId);

        void onVideoClick(String module, String id);
    }
}
