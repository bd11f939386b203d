/*
 * Fills and updates the album's list of video entries for the base original-video presenter.
 * setCourseList turns each course of the album into an entry, reusing the already-loaded detail
 * entry for its own course, and shows that entry. setVideoInfo later swaps a fully loaded entry
 * into the list by course id and shows its position. The constructor stores the album id in the
 * inherited albumId field.
 */
package com.fz.module.dub.originalVideo.album;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.common.schedulers.BaseSchedulerProvider;
import com.fz.module.dub.data.entity.CourseEntity;
import com.fz.module.dub.data.source.DubRepository;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoContract;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoPresenter;
import com.fz.module.dub.originalVideo.vh.VideoVH;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

public class AlbumOriginalVideoPresenter extends BaseOriginalVideoPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    AlbumOriginalVideoPresenter(BaseOriginalVideoContract.View view, DubRepository dubRepository, BaseSchedulerProvider baseSchedulerProvider, UserService userService, TrackService trackService, CompatService compatService, String videoId, String albumId) {
        super(view, dubRepository, baseSchedulerProvider, userService, trackService, videoId);
        this.albumId = albumId;
    }

    @Override
    public void setVideoInfo(VideoVH.VideoInfo videoInfo) {
        // Nothing is replaced until the list has been built, since an empty list has no slot to
        // overwrite.
        if (PatchProxy.proxy(new Object[]{videoInfo}, this, changeQuickRedirect, false, 4955, new Class[]{VideoVH.VideoInfo.class}, Void.TYPE).isSupported || !FZUtils.isNotEmpty(this.videoInfos)) {
            return;
        }
        int index = -1;
        if (FZUtils.isNotEmpty(this.videoInfos)) {
            Iterator it = this.videoInfos.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                VideoVH.VideoInfo item = (VideoVH.VideoInfo) it.next();
                // Matching is by course id, and videoInfo.getCourseId() must be non-null. With
                // entries for courses A, B and C, an info for B is written over index 1, and the
                // loop stops at the first match.
                if (videoInfo.getCourseId().equals(item.getCourseId())) {
                    index = this.videoInfos.indexOf(item);
                    this.videoInfos.set(index, videoInfo);
                    break;
                }
            }
        }
        // not in the list: replace the first entry
        if (index == -1) {
            // Example: with entries A, B and C and an info for course D, entry A is overwritten
            // and the view shows position 0.
            this.videoInfos.set(0, videoInfo);
            this.view.showVideoAt(0);
            return;
        }
        this.view.showVideoAt(index);
    }

    @Override
    public void setCourseList(List<CourseEntity> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 4956, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The loop reads this.courseList after the base call; when it is null, nothing is added or
        // shown.
        super.setCourseList(list);
        if (this.courseList != null) {
            for (CourseEntity courseEntity : this.courseList) {
                // videoDetail must already be loaded, and courseEntity.id must be non-null because
                // equals is called on it. Example: courses X, Y and Z with detail for Y give a
                // stub for X, the detail entry for Y and a stub for Z.
                if (courseEntity.id.equals(this.videoDetail.getCourseId())) {
                    this.videoInfos.add(this.videoDetail.getVideoInfo());
                } else {
                    this.videoInfos.add(new VideoVH.VideoInfo(courseEntity.id, courseEntity.pic, courseEntity.title));
                }
            }
            // indexOf finds the detail entry by equals, which gives position 1 in the example
            // above when the list started empty.
            this.view.showVideoAt(this.videoInfos.indexOf(this.videoDetail.getVideoInfo()));
        }
    }
}
