/*
 * Adds album paging to the base original-video screen: each swipe is tracked with its direction,
 * and when the pager comes to rest on a different page the presenter switches to that page's
 * course. onPageSelected records the new index and whether it moved. onPageScrollStateChanged
 * consumes that flag once the scroll goes idle, so the two callbacks share pageChanged and the
 * inherited currentIndex. Tapping a course in the album list also moves currentIndex and uploads a
 * log entry for the album, video and position.
 */
package com.fz.module.dub.originalVideo.album;

import androidx.viewpager.widget.ViewPager;

import com.fz.module.dub.DubGlobalData;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoContract;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoFragment;
import com.fz.module.dub.originalVideo.vh.AlbumListVH;
import com.fz.module.dub.originalVideo.vh.VideoVH;
import com.fz.module.dub.service.OriginalVideoData;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class AlbumOriginalVideoFragment extends BaseOriginalVideoFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**页面是否被滑动过*/
    private boolean pageChanged = false;

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4951, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrollStateChanged(int state) {
                if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 4954, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // switch the course once the swipe has settled on another page
                if (state == 0 && pageChanged) {
                    // Example: with currentIndex 2, a swipe to page 3 makes onPageSelected set
                    // pageChanged and currentIndex to 3. When the state reaches 0, ViewPager's
                    // idle state, the flag is cleared first so later idle events do nothing, and
                    // then the course id of videoInfos entry 3 goes to switchCourse.
                    pageChanged = false;
                    // Resets the shared original-video data to a record holding only this screen's
                    // source label, with nulls elsewhere, ahead of the course switch.
                    DubGlobalData.getInstance().setOriginalVideoData(new OriginalVideoData("视频详细_专辑", null, null, null, null, null));
                    presenter.switchCourse(presenter.getVideoInfos().get(currentIndex).getCourseId());
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4953, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The track service is looked up through the router on every selection; when it
                // cannot be resolved, tracking is skipped but the index update below still
                // happens.
                TrackService trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
                if (trackService != null) {
                    Map<String, Object> map = new HashMap<>();
                    // Direction compares the old index with the new one, since currentIndex still
                    // holds the previous page here: moving from 1 to 2 records the first label,
                    // and from 2 to 1 the second.
                    if (currentIndex < position) {
                        map.put("P_VIDEO_SLIDE_TYPE", "右滑");
                    } else {
                        map.put("P_VIDEO_SLIDE_TYPE", "左滑");
                    }
                    trackService.track("video_slide",map);
                }
                AlbumOriginalVideoFragment albumOriginalVideoFragment = AlbumOriginalVideoFragment.this;
                // Selecting the page that is already current leaves pageChanged false, so the idle
                // callback will not switch course.
                boolean changed = true;
                if (albumOriginalVideoFragment.currentIndex == position) {
                    changed = false;
                }
                albumOriginalVideoFragment.pageChanged = changed;
                currentIndex = position;
            }
        });
    }

    @Override
    public void onCourseClick(AlbumListVH.AlbumCourseInfo albumCourseInfo, int position) {
        if (PatchProxy.proxy(new Object[]{albumCourseInfo, new Integer(position)}, this, changeQuickRedirect, false, 4952, new Class[]{AlbumListVH.AlbumCourseInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onCourseClick(albumCourseInfo, position);
        // Keeps currentIndex on the tapped course, so a later swipe's direction and the course
        // picked by the idle callback are computed from it.
        currentIndex = position;
        // Logs the album id from the presenter, the tapped course's video id and its list position
        // through the inherited dubDependence.
        dubDependence.uploadLog(presenter.getAlbumId(), albumCourseInfo.getVideoId(), position);
    }

}
