/*
 * Recommend-page fragment that adds swipe tracking and course switching to the base video pager.
 * Each page selection reports a slide direction to the track service, updates currentIndex and
 * tells the recommend presenter. Once scrolling settles on a new page, it sets the global source
 * data and switches the presenter to that video's course. The presenter it binds must implement
 * both the base and the recommend contracts.
 */
package com.fz.module.dub.originalVideo.recommend;

import androidx.viewpager.widget.ViewPager;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.module.dub.DubGlobalData;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoContract;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoFragment;
import com.fz.module.dub.service.OriginalVideoData;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;

import java.util.HashMap;

public class RecommendOriginalVideoFragment extends BaseOriginalVideoFragment
        implements RecommendOriginalVideoContract.View {

    /**
     * Set in onPageSelected and cleared once handled, so a course switch happens only when the
     * pager settles after a real page change.
     */
    private boolean pageChanged;
    private RecommendOriginalVideoContract.Presenter recommendPresenter;

    @Override
    public void initView() {
        super.initView();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                TrackService trackService  = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
                if (null != trackService) {
                    HashMap<String, Object> params = new HashMap<>();
                    // Compared before currentIndex is updated. Moving to a higher index logs the
                    // first label; the same or a lower index logs the second.
                    if (currentIndex < position) {
                        params.put("P_VIDEO_SLIDE_TYPE", "右滑");
                    }else {
                        params.put("P_VIDEO_SLIDE_TYPE", "左滑");
                    }
                    trackService.track("video_slide", params);
                }
                pageChanged = currentIndex != position ;
                currentIndex = position;
                recommendPresenter.onScrolled(currentIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager.SCROLL_STATE_IDLE, so the course switch waits until the
                // swipe has ended, and pages passed during a swipe are skipped.
                if (state == 0 && pageChanged) {
                    DubGlobalData.getInstance().setOriginalVideoData(new OriginalVideoData("视频详细_猜你喜欢", null,
                            null, null, null, null));
                    presenter.switchCourse(presenter.getVideoInfos().get(currentIndex).getCourseId());
                    pageChanged = false;
                }
            }
        });
    }

    @Override
    public void notifyVideosChanged() {
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void setPresenter(BaseOriginalVideoContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    /**
     * Casts the generic presenter and delegates, so a presenter of the wrong type fails here.
     */
    public void bindPresenter(IBasePresenter iBasePresenter){
        bindPresenter((BaseOriginalVideoContract.Presenter) iBasePresenter);
    }
    public void bindPresenter(BaseOriginalVideoContract.Presenter presenter){
        super.assignPresenter(presenter);
        // A presenter that does not implement the recommend contract throws ClassCastException
        // here, after the base class has already stored it.
        this.recommendPresenter = (RecommendOriginalVideoContract.Presenter) presenter;
    }
}
