/*
 * Header of a course detail list that shows the selected video's title, level rating and
 * collapsible description above a horizontal list of the course's videos. A selection can come
 * from a tap on a list item, from an FZEventSelectRecordCourse posted on EventBus, or from an
 * outside call to selectVideo. Each of these paths goes through selectVideo, which moves the
 * selected flag and rebinds, and the tap and event paths also tell the HeaderListener. The holder
 * registers with EventBus when built, so unregisterEventBus must be called once it is no longer
 * used.
 */
package refactor.business.recordCourse.view.viewHolder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.f.a.c;
import com.prilavex.peiyin.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.recordCourse.model.FZEventSelectRecordCourse;
import refactor.business.recordCourse.model.bean.FZRecordCourse;
import refactor.business.recordCourse.model.bean.FZRecordCourseVideo;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.utils.DisplayUtils;
import refactor.common.utils.FormatUtils;
import refactor.thirdParty.image.ImageLoader;

public class FZRecordCourseDetailHeaderVH extends BaseViewHolder<FZRecordCourse> {
    @Bind(R.id.textTitle) public TextView textTitle;
    @Bind(R.id.ratingBarLevel) public RatingBar ratingBarLevel;
    @Bind(R.id.iconArrow) public ImageView iconArrow;
    @Bind(R.id.textInfo) public TextView textInfo;
    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    /**
     * The first non-null course passed to bindData is kept, and later courses are ignored.
     */
    FZRecordCourse course;
    FZRecordCourseVideo selectedVideo;
    c<FZRecordCourseVideo> videoAdapter;
    HeaderListener listener;
    LinearLayoutManager layoutManager;
    /**
     * Whether the description is shown in full; toggled by taps on the info tip.
     */
    boolean infoExpanded;
    /**
     * Set after the first full bind so that ordinary rebinds skip the work.
     */
    boolean bound;

    public FZRecordCourseDetailHeaderVH(HeaderListener listener) {
        this.listener = listener;
        EventBus.getDefault().register(this);
    }

    /**
     * Clears the flag on the old video and sets it on the new one, then rebinds with position 100
     * so the bound check in bindData lets it through. videoBean must not be null.
     */
    public void selectVideo(FZRecordCourse courseBean, FZRecordCourseVideo videoBean) {
        if(selectedVideo != null) {
            selectedVideo.setIsSelected(false);
        }
        selectedVideo = videoBean;
        selectedVideo.setIsSelected(true);
        this.bindData(courseBean, 100);
    }

    @Override
    public void bindData(FZRecordCourse data, int position) {
        // Example: a first call with a course and position 0 stores it and binds; a later call
        // with position 3 returns at the check below; a call from selectVideo with 100 binds
        // again. If textInfo is still null, the early return leaves bound false, so the next call
        // can still bind.
        if(data != null && course == null) {
            this.course = data;
        }
        // a position of 100 or more forces a rebind after a video was selected
        if(course == null || textInfo == null || (bound && position < 100)) {
            return;
        }
        bound = true;
        bindHeaderInfo();
        // The list and its layout manager are set up only once, over the video list of the stored
        // course.
        if(videoAdapter == null) {
            videoAdapter = new c<FZRecordCourseVideo>(course.videos) {
                @Override
                public com.f.a.a_2<FZRecordCourseVideo> b(int viewType) {
                    return new DetailHeaderItemVH();
                }
            };
            videoAdapter.a(new c.a_2() {
                @Override
                public void a(View view, int position) {
                    // The chosen video goes through selectVideo, which rebinds the header, and
                    // then to the listener.
                    selectedVideo.setIsSelected(false);
                    selectedVideo = videoAdapter.c(position);
                    selectVideo(course, selectedVideo);
                    listener.onVideoSelected(selectedVideo);
                }
            });
            recyclerView.setAdapter(videoAdapter);
            recyclerView.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
        }

        // After 500 ms the list scrolls to the selected video's index and is redrawn, so each
        // item's overlay follows the isSelected flags.
        iconArrow.postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutManager.scrollToPosition(course.videos.indexOf(selectedVideo));
                videoAdapter.notifyDataSetChanged();
            }
        }, 500);
    }

    /**
     * Reads selectedVideo, so a video must have been selected before bindData gets past its
     * checks.
     */
    void bindHeaderInfo() {
        textTitle.setText(selectedVideo.title);
        ratingBarLevel.setRating((float) selectedVideo.level);
        textInfo.setText(selectedVideo.desc);
        iconArrow.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.layoutInfoTip, R.id.layoutSeeMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutInfoTip:
                // Collapsed shows two lines with the arrow at 0 degrees; expanded allows up to 100
                // lines with the arrow turned 180 degrees.
                if(infoExpanded) {
                    iconArrow.setRotation(0);
                    textInfo.setMaxLines(2);
                    infoExpanded = false;
                } else {
                    iconArrow.setRotation(180);
                    textInfo.setMaxLines(100);
                    infoExpanded = true;
                }
                break;
            case R.id.layoutSeeMore:
                listener.onSeeMore();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_record_course_detail_header;
    }

    /**
     * Delivered on the main thread. With five videos, positions 0 to 4 select a video, while -1,
     * 5, or any event before a course is stored is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventSelectRecordCourse event) {
        if(course == null || event.position < 0 || event.position >= course.videos.size()) {
            return;
        }
        selectVideo(course, course.videos.get(event.position));
        listener.onVideoSelected(selectedVideo);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    class DetailHeaderItemVH extends BaseViewHolder<FZRecordCourseVideo> {
        @Bind(R.id.imgBg) ImageView imgBg;
        @Bind(R.id.viewSelBg) LinearLayout viewSelBg;
        @Bind(R.id.textCount) TextView textCount;
        @Bind(R.id.textBuyTag) TextView textBuyTag;
        @Bind(R.id.textTitle) TextView textTitle;
        @Bind(R.id.textSubTitle) TextView textSubTitle;

        @Override
        public int getLayoutId() {
            return R.layout.fz_view_record_course_header_item;
        }

        @Override
        public void adjustItemSize(View view) {
            super.adjustItemSize(view);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgBg.getLayoutParams();
            // Fits three items across the screen width less 10 dp. Example: a 1080 px screen at 3
            // px per dp gives (1080 - 30) / 3 = 350 px wide and (int)(350 * 0.5365854) = 187 px
            // tall. Both sizes go to the cover and to the overlay, so the two stay the same size.
            int itemWidth = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 10)) / 3;
            params.height = (int) ((float) itemWidth * 0.5365854F);
            params.width = itemWidth;
            imgBg.setLayoutParams(params);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) viewSelBg.getLayoutParams();
            params1.height = (int) ((float) itemWidth * 0.5365854F);
            params1.width = itemWidth;
            viewSelBg.setLayoutParams(params1);
        }

        @Override
        public void bindData(FZRecordCourseVideo data, int position) {
            if(data != null) {
                textTitle.setText(data.title + "");
                textSubTitle.setText(data.sub_title + "");
                // The overlay is visible only on the item whose flag selectVideo set.
                if (data.isSelected()){
                    viewSelBg.setVisibility(View.VISIBLE);
                }else{
                    viewSelBg.setVisibility(View.GONE);
                }
                textCount.setText(FormatUtils.formatCount(data.views) + "");
                ImageLoader.getInstance().loadImage(this, imgBg, data.pic, R.drawable.img_default_cover, R.drawable.img_default_cover);
                // the tag is shown only for videos that must be bought
                if(!data.isNeedBuy()) {
                        textBuyTag.setVisibility(View.GONE);
                } else {
                    textBuyTag.setVisibility(View.VISIBLE);
                }


            }
        }
    }

    public interface HeaderListener {
        void onVideoSelected(FZRecordCourseVideo video);
        void onSeeMore();
    }
}
