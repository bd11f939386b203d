/*
 * Gathers the UGC network calls behind one class. Each method forwards its arguments to the
 * request API inherited from FZBaseModel and returns the resulting Observable of FZResponse
 * unchanged. Nothing here subscribes, schedules threads, maps results or handles errors, so all of
 * that is left to the caller. Paged calls take a page number and a page size, and list calls wrap
 * their beans in a List inside the response.
 */
package com.fz.ugc.model;

import com.fz.ugc.model.bean.NatureListBean;
import com.fz.ugc.model.bean.SubmitBean;
import com.fz.ugc.model.bean.UGCActivityBean;
import com.fz.ugc.model.bean.UGCAudioSrtBean;
import com.fz.ugc.model.bean.UGCBoxDetailBean;
import com.fz.ugc.model.bean.UGCCreationRankBean;
import com.fz.ugc.model.bean.UGCDraftsBean;
import com.fz.ugc.model.bean.UGCIdentityAudioSrtBean;
import com.fz.ugc.model.bean.UGCNoticeListBean;
import com.fz.ugc.model.bean.UGCSmallVideoBean;
import com.fz.ugc.model.bean.UGCUploadTokenBean;
import com.fz.ugc.model.bean.UGCVideoBean;
import com.fz.ugc.model.bean.UGCViewsBean;
import com.fz.ugc.net.FZResponse;

import java.util.List;

import rx.Observable;

public class UGCModel extends FZBaseModel {

    /**
     * 获取统计
     */
    public Observable<FZResponse<UGCViewsBean>> getUgcViews(){
        return requestApi.getStatistics();
    }

    /**
     * 获取草稿箱列表
     *
     * @param pagenum   int
     * @param pagesize  int
     */
    public Observable<FZResponse<List<UGCDraftsBean>>> getDraftList(int pagenum, int pagesize, int type){
        // pagenum, pagesize and type go straight through with no range check, so a zero or
        // negative page is sent as given.
        return requestApi.getBoxList(pagenum, pagesize, type);
    }

    /**
     * 删除草稿箱
     * @param ugc_mincourse_id  String
     */
    public Observable<FZResponse> deleteDraft(String ugc_mincourse_id){
        // Returns an untyped FZResponse, so any payload arrives without a declared bean type.
        return requestApi.deleteMiniCourse(ugc_mincourse_id);
    }

    /**
     * 获取我的上传列表
     *
     * @param course_type 课程类型: int
     * @param pagenum      页号:  int
     * @param pagesize     每页条目数:  int
     */
    public Observable<FZResponse<List<UGCVideoBean>>> getVideoList(int course_type, int pagenum, int pagesize){
        // course_type comes ahead of the paging arguments, in the same order it is forwarded.
        return requestApi.getMyUploads(course_type, pagenum, pagesize);
    }

    /**
     * 删除UGC课程
     *
     * @param ugc_course_id    课程id:   string
     */
    public Observable<FZResponse> removeVideo(String ugc_course_id){
        return requestApi.deleteBox(ugc_course_id);
    }

    /**
     * 修改UGC课程
     *
     * @param ugc_course_id    课程id:   string
     */
    public Observable<FZResponse> updateVideo(String ugc_course_id){
        return requestApi.deleteCourse(ugc_course_id);
    }


    public Observable<FZResponse<UGCIdentityAudioSrtBean>> getIdentityAudioSrt(String srt_url){
        // srt_url is forwarded as given; the response carries only an id, in
        // UGCIdentityAudioSrtBean.
        return requestApi.getIdentityAudioSrt(srt_url);
    }

    /**
     * 获取炫耀列表
     */
    public Observable<FZResponse> getShowList(){
        return requestApi.loginByUid();
    }


    /**
     * 提交视频
     *
     */
    public Observable<FZResponse<SubmitBean>> submitUgc(String creative_type_id,
                                                                  String nature_id,
                                                                  String tag,
                                                                  String title,
                                                                  String sub_title,
                                                                  String description,
                                                                  String video,
                                                                  String pic,
                                                                  String duration,
                                                                  String srt,
                                                                  String upload_source,
                                                                  String terminal,
                                                                  String is_original,
                                                                  String ugc_activity_id,
                                                                  String parent_nature_id){
        // The fifteen strings are forwarded in exactly the order received, and the compiler cannot
        // catch two same-typed arguments that are swapped, so callers must keep positions aligned
        // with the parameter list.
        return requestApi.saveUserCourse(creative_type_id,
                nature_id,
                tag,
                title,
                sub_title,
                description,
                video,
                pic,
                duration,
                srt,
                upload_source,
                terminal,
                is_original,
                ugc_activity_id,
                parent_nature_id);
    }

    /**
     * 保存课程
     * @param title             课程标题
     * @param sub_title         课程副标题
     * @param description       课程简介
     * @param video             原始视频地址
     * @param video_transcoded  转码视频地址
     * @param pic               截帧图片
     * @param duration          课程时长
     * @param srt               字幕文件
     * @param tag               标签(逗号分割)
     * @param terminal          操作端
     * @param upload_source     上传来源
     * @param nature_id         小分类Id
     * @param creative_type_id  创作类型id
     * @param is_original       是否原创
     * @param ugc_activity_id   活动id
     */
    public Observable<FZResponse> submitVideo(String title, String sub_title, String description, String video, String video_transcoded,
                                              String pic, String duration, String srt, String tag, String terminal, String upload_source,
                                              String nature_id, String creative_type_id, String is_original,
                                              String ugc_activity_id, int is_short){
        // Unlike submitUgc, this takes video_transcoded and an int is_short and returns an untyped
        // FZResponse; the sixteen arguments keep the order in which they are received.
        return requestApi.saveCourse(title,
                sub_title,
                description,
                video,
                video_transcoded,
                pic,
                duration,
                srt,
                tag,
                terminal,
                upload_source,
                nature_id,
                creative_type_id,
                is_original,
                ugc_activity_id,
                is_short);
    }

    /**
     * 获取书盒详情
     * @param nature_id  int
     */
    public Observable<FZResponse<UGCBoxDetailBean>> getBoxDetailByNature(int nature_id){
        // Looks the detail up by an int nature_id, while getBoxDetail below looks it up by a
        // mini-course id; both yield UGCBoxDetailBean.
        return requestApi.getCourseDetail(nature_id);
    }

    /**
     * 获取谛听音频转字幕
     * @param media_url  int
     */
    public Observable<FZResponse<UGCAudioSrtBean>> getAudioSrt(int media_url){
        return requestApi.getAudioSrt(media_url);
    }

    /**
     * 获取上传token
     * @param media_type  String
     * @param file_type   String
     * @param source      String
     */
    public Observable<FZResponse<UGCUploadTokenBean>> getUploadToken(String media_type, String file_type, String source){
        // All three strings are forwarded unchanged; the token comes back in
        // UGCUploadTokenBean.uploadToken.
        return requestApi.getUploadToken(media_type, file_type, source);
    }


    /**
     * 获取书盒列表
     */
    public Observable<FZResponse<List<NatureListBean>>> getNatureList(){
        return requestApi.getNatureList();
    }

    /**
     * 获取书盒树
     */
    public Observable<FZResponse<List<NatureListBean>>> getNatureTree(){
        // Yields the same List of NatureListBean type as getNatureList, with each node carrying
        // its own child_list.
        return requestApi.getMiniCourseCategoryList();
    }

    /**
     * 获取活动列表
     *
     * @param page     页数
     * @param pagesize 页面
     */
    public Observable<FZResponse<List<UGCActivityBean>>> getActivityList(int page, int pagesize){
        // page and pagesize are forwarded as ints with no bounds check.
        return requestApi.getActivityList(page, pagesize);
    }

    /**
     * 获取活动列表(按日期范围过滤)
     *
     * @param page     页数
     * @param pagesize 页面
     */
    public Observable<FZResponse<List<UGCActivityBean>>> getFilteredActivityList(int page, int pagesize,
                                                                                 String record_date_range_start,
                                                                                 String record_date_range_end){
        // The date range strings are passed through without parsing, so their format must be
        // whatever the request expects.
        return requestApi.getEffectiveActivityList(page, pagesize, record_date_range_start, record_date_range_end);
    }

    /**
     * 发布小视频
     */
    public Observable<FZResponse<SubmitBean>> submitUgcShort(String pic,
                                                String srt,
                                                String title,
                                                String video,
                                                String duration,
                                                String ugc_activity_id,
                                                String mini_course_category_id){
        // The forwarded order differs from this method's parameter order: duration moves to the
        // end, after ugc_activity_id and mini_course_category_id, so callers must follow this
        // method's own signature.
        return requestApi.saveMiniCourse(pic,
                srt,
                title,
                video,
                ugc_activity_id,
                mini_course_category_id,
                duration);
    }

    /**
     * 获取我的上传列表
     *
     * @param course_type 课程类型: int
     * @param page        页号:  int
     * @param pagesize    每页条目数:  int
     */
    public Observable<FZResponse<List<UGCSmallVideoBean>>> getSmallVideoList(int course_type, int page, int pagesize){
        // Has the same shape as getVideoList but returns UGCSmallVideoBean items.
        return requestApi.getMiniCourseList(course_type, page, pagesize);
    }

    /**
     * 获取书盒详情
     * @param ugc_mincourse_id  int
     */
    public Observable<FZResponse<UGCBoxDetailBean>> getBoxDetail(int ugc_mincourse_id){
        return requestApi.getBoxDetail(ugc_mincourse_id);
    }

    /**
     * 消息列表
     * @param pagenum  页号
     * @param pagesize 每页条目数
     */
    public Observable<FZResponse<List<UGCNoticeListBean>>> getNoticeList(int pagenum, int pagesize){
        // The page values are turned into decimal strings before the call; for example, pagenum 2
        // and pagesize 20 become "2" and "20".
        String page = String.valueOf(pagenum);
        String pageSize = String.valueOf(pagesize);
        return requestApi.getNoticeList(page, pageSize);
    }


    /**
     * 获取排行榜列表
     */
    public Observable<FZResponse<List<UGCCreationRankBean>>> getCreationRankList(){
        // Takes no paging arguments; the whole ranking arrives as one list of UGCCreationRankBean,
        // the type that CreationVH binds.
        return requestApi.getRankList();
    }
}
