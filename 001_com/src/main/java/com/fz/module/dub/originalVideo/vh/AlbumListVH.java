/*
 * Shows an album as a list row: a count label above a horizontal list of its courses, where each
 * course cell shows its part number, title and tag, plus a playing animation for the current
 * course. bindAlbumList stores the album, sets the count text and notifies the listener. On the
 * first bind only, it builds the inner adapter, layout manager and spacing decorations. It then
 * replaces the item click handler, sets the items and scrolls to the course marked current. A
 * course click goes to the listener and logs a "video_click" tracking event, while a count click
 * reports the album bound last.
 */
package com.fz.module.dub.originalVideo.vh;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.ui.FZCourseTag;
import com.fz.module.dub.R;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumListVH<D extends AlbumListVH.AlbumList> extends BaseViewHolder {
    private AlbumListListener<D> listener;
    private RecyclerView recyclerView;
    private TextView countView;
    /**
     * Created on the first bind and kept for later binds, so the layout manager and decorations
     * are added only once per holder.
     */
    private CommonRecyclerAdapter<AlbumCourseInfo> adapter;

    public AlbumListVH(AlbumListListener<D> listener) {
        this.listener = listener;
    }

    public static class AlbumList {
        /**
         * The label shows this value, not the size of courseInfos, so the two can differ.
         */
        private int count;
        private List<AlbumCourseInfo> courseInfos;

        public AlbumList(int count, List<AlbumCourseInfo> courseInfos) {
            this.count = count;
            this.courseInfos = courseInfos;
        }

        public int getCount() {
            return count;
        }

        public List<AlbumCourseInfo> getCourseInfos() {
            return courseInfos;
        }

        public void setCourseInfos(List<AlbumCourseInfo> courseInfos) {
            this.courseInfos = courseInfos;
        }
    }

    /**
     * The no-arg constructor makes a placeholder whose cell is left unbound; the full constructor
     * makes a real course with placeholder false.
     */
    public static class AlbumCourseInfo implements FZCourseTag.FZICourseVideoTag {
        private String videoId;
        private int partNumber;
        private String title;
        private boolean vip;
        private boolean needBuy;
        private boolean free;
        private boolean playing;
        private boolean timeLimitFree;
        private boolean svip;

        public int getPartNumber() {
            return partNumber;
        }

        public String getTitle() {
            return title;
        }

        public boolean isPlaceholder() {
            return placeholder;
        }

        public boolean isCurrent() {
            return playing;
        }

        @Override
        public boolean isFree() {
            return free;
        }

        @Override
        public boolean isNeedBuy() {
            return needBuy;
        }

        @Override
        public boolean isSvip() {
            return svip;
        }

        @Override
        public boolean isTimeLimitFree() {
            return timeLimitFree;
        }

        @Override
        public boolean isVip() {
            return vip;
        }

        /**
         * These four return fixed values, so FZCourseTag gets no tag text, album false, audio
         * false and 0 for every course in this list.
         */
        @Override
        public String getTag() {
            return null;
        }

        @Override
        public boolean isAlbum() {
            return false;
        }

        @Override
        public boolean isAudio() {
            return false;
        }

        @Override
        public long isFreeEvalTime() {
            return 0;
        }

        public String getVideoId() {
            return videoId;
        }

        private boolean placeholder;

        public AlbumCourseInfo() {
            this.placeholder = true;
        }

        public AlbumCourseInfo(String videoId, int partNumber, String title, boolean vip, boolean needBuy, boolean free, boolean playing, boolean free_2days, boolean timeLimitFree, boolean svip) {
            this.videoId = videoId;
            this.partNumber = partNumber;
            this.title = title;
            this.vip = vip;
            this.needBuy = needBuy;
            this.free = free;
            this.playing = playing;
            this.timeLimitFree = timeLimitFree;
            this.svip = svip;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_original_video_album_list;
    }

    @Override
    public void initView(View parentView) {
        recyclerView = parentView.findViewById(R.id.rv_album_list);
        countView = parentView.findViewById(R.id.tv_album_count);
        // Reads the album field when clicked, not when registered, so it passes whichever album
        // was bound last, or null before any bind.
        countView.setOnClickListener(v -> listener.onAlbumCountClick(album));
    }

    private D album;

    @Override
    public void bindData(Object m, int p) {
        bindAlbumList((D) m, p);
    }

    public void bindAlbumList(D albumList, int p) {
        this.album = albumList;
        // The count is passed as the format argument of the string resource.
        countView.setText(context.getString(R.string.module_dub_album_count_d, albumList.getCount()));
        listener.onAlbumBound(albumList);
        if (adapter == null) {
            adapter = new CommonRecyclerAdapter<AlbumCourseInfo>() {
                @Override
                public BaseViewHolder<AlbumCourseInfo> createItemViewHolder(int viewType) {
                    return new AlbumCourseVH(false);
                }
            };
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            // 最后一项右侧留8dp间距
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Uses the adapter's current count, so with 5 items only position 4 gets the
                    // extra 8dp.
                    outRect.set(0, 0, parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1 ? FZUtils.dpToPx(context, 8) : 0, 0);
                }
            });
            // 第一项左侧留12dp间距，每项右侧留12dp间距
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.set((parent.getChildAdapterPosition(view) == 0) ? FZUtils.dpToPx(context, 12) : 0, 0, FZUtils.dpToPx(context, 12), 0);
                }
            });

            recyclerView.setAdapter(adapter);
        }
        // Replaced on every bind so the lambda uses the current albumList. Its position indexes
        // that album's course list, which is also the list handed to setItems below.
        adapter.setOnItemClickListener((v, position) -> {
            listener.onCourseClick(albumList.getCourseInfos().get(position), position);
            // The tracking service is looked up by router path on each click. If it is null the
            // event is skipped, though the listener has already been called.
            TrackService trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
            if (trackService != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("click_position", "专辑列表");
                trackService.track("video_click", params);
            }
        });
        // 滚动到当前播放的课程
        int curPos = 0;
        // A null or empty list leaves curPos at 0.
        if (FZUtils.isNotEmpty(albumList.getCourseInfos())) {
            for (AlbumCourseInfo courseInfo : albumList.getCourseInfos()) {
                if (courseInfo.isCurrent()) {
                    // The break makes the first current course win. With no equals override,
                    // indexOf matches by identity, so if the third course is playing, curPos is 2.
                    curPos = albumList.getCourseInfos().indexOf(courseInfo);
                    break;
                }
            }
        }
        // Items are set before scrolling so that curPos is a valid position.
        adapter.setItems(albumList.getCourseInfos());
        recyclerView.scrollToPosition(curPos);
    }

    public static class AlbumCourseVH extends BaseViewHolder {
        private TextView tagView;
        private TextView sortView;
        private TextView titleView;
        private LottieAnimationView playingAnimation;
        /**
         * When true the cell stretches to the parent's width; the album row passes false.
         */
        private boolean fullWidth;

        public AlbumCourseVH(boolean fullWidth) {
            this.fullWidth = fullWidth;
        }

        @Override
        public void bindData(Object m, int p) {
            bindCourseInfo((AlbumCourseInfo) m, p);
        }

        @Override
        public int getLayoutId() {
            return R.layout.module_dub_item_original_video_album_course;
        }

        @Override
        public void initView(View parentView) {
            tagView = parentView.findViewById(R.id.tv_tag);
            sortView = parentView.findViewById(R.id.tv_sort);
            titleView = parentView.findViewById(R.id.tv_course_title);
            playingAnimation = parentView.findViewById(R.id.lottie_playing);
            // Loads the animation from assets once per holder, not on each bind.
            playingAnimation.setAnimation("lottie/module_dub_lottie_anim_playing_style1.json");

            if (fullWidth) {
                // Replaces only the width from the inflated layout and keeps the other params.
                ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setLayoutParams(lp);
            }
        }

        public void bindCourseInfo(AlbumCourseInfo info, int position) {
            // 占位项不绑定数据
            if (!info.isPlaceholder()) {
                titleView.setText(info.getTitle());
                sortView.setText(context.getString(R.string.module_dub_part, info.getPartNumber()));
                // Made visible on every bind, then filled by FZCourseTag.applyTag from the item's
                // flags.
                tagView.setVisibility(View.VISIBLE);
                FZCourseTag.applyTag(info, tagView);
                // The row, title and part label all take isCurrent as their selected state, so
                // their state-based styles mark the current course.
                itemView.setSelected(info.isCurrent());
                titleView.setSelected(info.isCurrent());
                sortView.setSelected(info.isCurrent());
                // Reads the same playing field that isCurrent returns.
                if (info.playing) {
                    playingAnimation.setVisibility(View.VISIBLE);
                    playingAnimation.setRepeatCount(1000000);
                    playingAnimation.playAnimation();
                } else {
                    playingAnimation.setVisibility(View.GONE);
                    // Stops any animation still running from a course this recycled cell showed
                    // before.
                    playingAnimation.cancelAnimation();
                }
            }
        }
    }


    /**
     * onAlbumBound receives the typed album D, while onAlbumCountClick receives the base AlbumList
     * type.
     */
    public interface AlbumListListener<D extends AlbumList> {
        void onCourseClick(AlbumCourseInfo info, int position);
        void onAlbumCountClick(AlbumList list);
        void onAlbumBound(D list);
    }
}
