/*
 * Holds one teaching video's playback and access data, built from a course detail by create().
 * create() asks the user service, found through the router, for membership status and decides
 * whether the viewer may watch. The constructor then copies that flag and the course's other
 * fields. Every getter just reads a field, except getVideoUrl, which can be redirected by Robust
 * and otherwise falls back to the subtitle URL.
 */
package com.fz.module.dub.originalVideo.teach;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.data.entity.AlbumBindCourseEntity;
import com.fz.module.dub.data.entity.CourseDetailEntity;
import com.fz.module.dub.originalVideo.vh.VideoVH;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class TeachVideoDetail {
    /**
     * This is the Robust hook checked by getVideoUrl and create; when a loaded patch supports the
     * call, its result replaces the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String id;
    private String videoUrl;
    private String srtUrl;
    private List<Srt> srtList;//字幕信息
    private boolean sVip;//是否有权限观看
    private boolean needBuy;
    private boolean vipCourse;
    private boolean svipPublisher;
    private int maxFreeCount;
    private int givePublishNum;
    private List<String> freePublishName;
    private VideoVH.OpenVipAd openVipAd;
    private String albumId;
    private String objectId;
    private int objectType;

    public TeachVideoDetail(String id, String pic, String videoUrl, String srtUrl, List<Srt> srtList,
                            boolean sVip, boolean isAlbum, boolean needBuy, boolean vipCourse,
                            boolean svipPublisher, int maxFreeCount, int givePublishNum,
                            List<String> freePublishName, VideoVH.OpenVipAd openVipAd,
                            String albumId, String objectId, int objectType) {
        this.id = id;
        this.videoUrl = videoUrl;
        this.srtUrl = srtUrl;
        this.srtList = srtList;
        this.sVip = sVip;
        this.needBuy = needBuy;
        this.vipCourse = vipCourse;
        this.svipPublisher = svipPublisher;
        this.maxFreeCount = maxFreeCount;
        this.givePublishNum = givePublishNum;
        this.freePublishName = freePublishName;
        this.openVipAd = openVipAd;
        this.albumId = albumId;
        // In create, objectId and objectType come from the bound album entity, or are null and 0
        // when there is none.
        this.objectId = objectId;
        this.objectType = objectType;
    }

    public String getObjectId() {
        return objectId;
    }

    public int getObjectType() {
        return objectType;
    }

    public String getAlbumId() {
        return albumId;
    }

    public int getGivePublishNum() {
        return givePublishNum;
    }

    public String getId() {
        return id;
    }

    public int getMaxFreeCount() {
        return maxFreeCount;
    }

    public VideoVH.OpenVipAd getOpenVipAd() {
        return openVipAd;
    }

    public List<String> getFreePublishName() {
        return freePublishName;
    }

    public List<Srt> getSrtList() {
        return srtList;
    }

    public String getVideoUrl() {
        // Method id 5415 with no arguments identifies this call to Robust, and a supported result
        // is cast to String.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5415, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (FZUtils.isNullOrEmpty(this.videoUrl)) {
            return this.getSrtUrl();
        } else {
            return this.videoUrl;
        }
    }

    public String getSrtUrl() {
        return srtUrl;
    }

    public boolean isSVip() {
        return sVip;
    }

    public boolean isNeedBuy() {
        return needBuy;
    }

    public boolean isSvipPublisher() {
        return svipPublisher;
    }

    public boolean isVipCourse() {
        return vipCourse;
    }

    public static TeachVideoDetail create(CourseDetailEntity courseDetail, List<Srt> srtList, VideoVH.OpenVipAd entity, AlbumBindCourseEntity entity2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{courseDetail, srtList, entity, entity2}, (Object) null, changeQuickRedirect, true, 5416, new Class[]{CourseDetailEntity.class, List.class, VideoVH.OpenVipAd.class, AlbumBindCourseEntity.class}, TeachVideoDetail.class);
        if (result.isSupported) {
            return (TeachVideoDetail) result.result;
        } else {
            // The service is looked up by router path and may be null, so every branch below that
            // uses it checks for that first.
            UserService service = (UserService) Router.getInstance().navigateByPath("/serviceUser/user");
            // Access defaults to granted, so free-listen courses and courses that match no branch
            // below keep true.
            boolean isSvip = true;
            if (!courseDetail.isFreeListen()) {
                // Branch order matters, because the is_jk check wins over the purchase and VIP
                // checks. For example, with is_jk "1", needBuy true and a service present, the
                // result is service.isSVip(), not isAlbumBought(). With is_jk "1" but no service,
                // the later branches are tried.
                if ("1".equals(courseDetail.is_jk) && service != null) {
                    isSvip = service.isSVip();
                } else if (courseDetail.isNeedBuy()) {
                    isSvip = courseDetail.isAlbumBought();
                } else if (courseDetail.isVipCourse() && service != null) {
                    isSvip = service.isVip();
                }
            }

            // video_tch becomes videoUrl and video_srt becomes srtUrl. courseDetail is
            // dereferenced throughout, so it must be non-null, while entity2 may be null.
            return new TeachVideoDetail(courseDetail.id, courseDetail.pic, courseDetail.video_tch, courseDetail.video_srt, srtList, isSvip, courseDetail.isAlbum(), courseDetail.isNeedBuy(), courseDetail.isVipCourse(), courseDetail.isSvipPublisher(), courseDetail.getMaxFreeCount(), courseDetail.give_publish_num, courseDetail.free_publish_name, entity, courseDetail.album_id, entity2 != null ? entity2.object_id : null, entity2 != null ? entity2.object_type : 0);
        }
    }
}
