/*
 * Gives the dubbing screens their server calls as RxJava Observables, each built on the api object
 * inherited from the base model, plus one local database call that removes a saved draft. Most
 * methods pass their arguments straight through or pack them into string maps. Publishing has two
 * paths. With publish set, the request fields are written as JSON to a cache file, that file is
 * uploaded through FZNetManager with the user's upload token, the local copy is deleted, and
 * publishDub is called with the uploaded file's name. Otherwise the same map goes to showAdd.
 */
package refactor.business.dub.model;

import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.space.dubbingart.DubbingArtCount;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import refactor.business.FZAppConstants;
import refactor.business.dub.LessonWorkDetail.data.LessonAudioEntity;
import refactor.business.dub.LessonWorkDetail.data.LessonCommentEntity;
import refactor.business.dub.LessonWorkDetail.data.LessonWorkDetailEntity;
import refactor.business.dub.model.bean.FZDownGradeInfo;
import refactor.business.dub.model.bean.FZExplain;
import refactor.business.dub.model.bean.FZGoodWord;
import refactor.business.dub.model.bean.FZUploadDubRet;
import refactor.business.login.model.FZUser;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.business.schoolClass.model.bean.FZUploadSentence;
import refactor.business.schoolClass.model.bean.FZWordExercise;
import refactor.common.base.FZBaseModel;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.schedulers.Schedulers;

public class FZDubModel extends FZBaseModel {
    public Observable<FZResponse<LessonCommentEntity>> getLessonComment(String lesson_id, String audioJson, String comment) {
        // audioJson must hold a JSON object. Only its key field reaches the server. Gson returns
        // null for a null or empty string, and entity.key would then throw a NullPointerException
        // before any request is built.
        LessonAudioEntity entity = new Gson().fromJson(audioJson, LessonAudioEntity.class);
        return api.getLessonComment(lesson_id, entity.key, comment);
    }

    public Observable<FZResponse> getCourseStatus(String courseType, int groupId) {
        return api.getCourseStatus(courseType, groupId);
    }

    public Observable<FZResponse<FZExplain>> getExplain() {
        return api.getExplain();
    }

    public Observable<FZResponse<FZDownGradeInfo>> getDownGradeInfo() {
        return api.showDowngradeInfo();
    }

    public Observable<FZResponse<FZUser>> getCurrentUser() {
        return api.getCurrentUser();
    }

    public void deleteDraft(String course_id) {
        DataBaseHelper.getInstance().deleteDraftBoxCourseByCourseId(course_id);
    }

    public Observable<FZResponse<LessonWorkDetailEntity>> getLessonWorkDetail(String lesson_id) {
        return api.lightShowDetail(lesson_id);
    }

    public Observable<FZResponse<LessonCommentEntity>> addComment(String works_id, String audio, String audio_time) {
        return api.lightWorksComment(works_id, audio, audio_time);
    }

    /**
     * operate_type 1 likes the work, 0 takes the like back.
     */
    public Observable<FZResponse> updateWorkState(String works_id, int operate_type) {
        return api.lightWorksSupport(works_id, operate_type);
    }

    public Observable<FZResponse<List<FZGoodWord>>> getGoodWords(String lesson_id) {
        return api.getGoodWords(lesson_id);
    }

    /**
     * The user's dub counts, asked again after a publish; the reply is not kept.
     */
    public Observable<FZResponse<DubbingArtCount>> updateDubStatus() {
        return api.memberMyNums();
    }

    public Observable<FZResponse> getShowDetail(String show_id) {
        Map<String, String> params = new HashMap<>();
        // The single show_id is sent as a one-entry parameter map, not as a plain argument.
        params.put("show_id", show_id);
        return api.getShowDetail(params);
    }

    public Observable<FZResponse> updateUserPlan(int id, String user_plan_id) {
        Map<String, String> map = new HashMap<>();
        // The int id is sent as decimal text under the key "num".
        map.put("num", String.valueOf(id));
        map.put("user_plan_id", user_plan_id);
        return api.getUserPlanDetail(map);
    }

    public Observable<FZResponse> getConfig() {
        return api.getConfig();
    }

    public Observable<FZResponse> getCourseInfo(String course_id, int id) {
        // The arguments go in the opposite order: id first, then course_id.
        return api.userScoreTimesUseScore(id, course_id);
    }

    public Observable<FZResponse<FZUploadDubRet>> uploadDub(String album_id, String courseId, String group_id, String taskId,
                                                            String match_self_id, String area_id, double lon, double lat, String audio,
                                                            int show_role, String coop_show_id, String uid, String userPlanId, String score,
                                                            int newLesson, String info, int dubDuration, int evalueType, String evalueOriginalJson,
                                                            String userAudioZip, String classGroupId, String classTaskId, String use_time) {
        // Every key is put even when its value is null. match_self_id is sent twice, as contest_id
        // and as match_self_id, and group_id is also sent as match_self_group_id.
        Map<String, String> map = new HashMap<>();
        map.put("album_id", album_id);
        map.put("course_id", courseId);
        map.put("group_id", group_id);
        map.put("task_id", taskId);
        map.put("area_id", area_id);
        // Doubles become their Java text form, so a lon of 120.5 is sent as "120.5".
        map.put("lon", String.valueOf(lon));
        map.put("lat", String.valueOf(lat));
        map.put("contest_id", match_self_id);
        map.put("audio", audio);
        map.put("show_role", String.valueOf(show_role));
        map.put("cooperate_id", coop_show_id);
        map.put("cooperate_uid", uid);
        map.put("user_plan_id", userPlanId);
        map.put("score", score);
        // newLesson is sent under if_sign as its decimal text.
        map.put("if_sign", newLesson + "");
        map.put("info", info);
        map.put("match_self_id", match_self_id);
        map.put("match_self_group_id", group_id);
        map.put("dub_duration", String.valueOf(dubDuration));
        map.put("evalue_type", evalueType + "");
        map.put("evalue_original_json", evalueOriginalJson);
        map.put("user_audio_zip", userAudioZip);
        map.put("class_group_id", classGroupId);
        map.put("class_task_id", classTaskId);
        map.put("use_time", use_time);
        return api.showAdd(map);
    }

    public Observable<FZResponse<FZCourseAlbum>> getShareAlbum(String albumId, boolean isFriendShare) {
        // The flag is sent as "1" for a friend share and "0" otherwise.
        return api.albumDetail(albumId, isFriendShare ? "1" : "0");
    }

    public Observable<FZResponse<FZUploadDubRet>> uploadDubAndPublish(String album_id, final String course_id, String group_id, String taskId, String match_self_id, String area_id, double lon, double lat, String audio, final int show_role, String coop_show_id, String uid, String userPlanId, String score, int if_sign, String info, final int dubDuration, int evalueType, String evalueOriginalJson, String userAudioZip, String classGroupId, String classTaskId, final String use_time, String match_self_group_id, String textBookPartId, final boolean isHide, boolean publish, int audioType, int dubType, String initialDub, String initPlanId, int dubCount) {
        // The map is captured by the publish lambda below, which turns it into JSON only when the
        // Observable is subscribed.
        final Map<String, String> map = new HashMap<>();
        map.put("dubbing_type", dubType+"");
        map.put("album_id", album_id);
        map.put("course_id", course_id);
        map.put("group_id", group_id);
        map.put("task_id", taskId);
        map.put("area_id", area_id);
        map.put("lon", String.valueOf(lon));
        map.put("lat", String.valueOf(lat));
        map.put("contest_id", match_self_id);
        map.put("audio", audio);
        map.put("show_role", String.valueOf(show_role));
        map.put("cooperate_id", coop_show_id);
        map.put("cooperate_uid", uid);
        map.put("user_plan_id", userPlanId);
        map.put("score", score);
        map.put("if_sign", if_sign + "");
        map.put("info", info);
        map.put("match_self_id", match_self_id);
        map.put("match_self_group_id", match_self_group_id);
        map.put("dub_duration", String.valueOf(dubDuration));
        map.put("evalue_type", evalueType + "");
        map.put("evalue_original_json", evalueOriginalJson);
        map.put("user_audio_zip", userAudioZip);
        map.put("class_group_id", classGroupId);
        map.put("class_task_id", classTaskId);
        map.put("use_time", use_time);
        map.put("dub_count", String.valueOf(dubCount));
        // These optional keys are added only when non-empty, so the server gets no key at all
        // rather than an empty value. The fixed keys above are always put.
        if(!FZUtils.isEmpty(initPlanId)){
            map.put("learn_plan_id", initPlanId);
        }
        if(!FZUtils.isEmpty(textBookPartId)){

            map.put("textbook_part_id", textBookPartId);
        }
        map.put("is_hide", isHide ? "1" : "0");
        if (!FZUtils.isEmpty(initialDub)) {
            map.put("sentence", initialDub);
        }
        // Without publish, the map goes to showAdd as it does in uploadDub, with the extra
        // dubbing_type, dub_count, is_hide and optional keys.
        if (publish) {
            // Write the params to a local json file, upload it, then publish with the uploaded file name
            FZUser user = FZLoginManager.getInstance().getUser();
            final String targetName = "un_publish_" + System.currentTimeMillis() + user.uid + ".json";
            final FZUser finalUser = user;
            // This runs only on subscription. Because subscribeOn follows the upload flatMap, both
            // the file write and the upload start on a new thread.
            return Observable.<String>create(subscriber -> {
                // Each publish writes its own local file, named like the remote one. The file is
                // deleted only once the upload step has produced a result.
                String unLocalPath = FZAppConstants.CACHE_DIR + targetName;
                FileOutputStream out = null;
                try {
                    String json = new Gson().toJson(map);
                    // The cache directory is created when it is absent, so the FileOutputStream
                    // does not fail for a missing parent.
                    if(!FZUtils.isFileExists(FZAppConstants.CACHE_DIR)){
                        FZUtils.makeDirs(FZAppConstants.CACHE_DIR);
                    }
                    out = new FileOutputStream(unLocalPath);
                    // getBytes uses the platform default charset.
                    out.write(json.getBytes());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // On a write failure the error goes to the subscriber, and return skips
                    // onNext, so no upload is attempted. The finally block still closes the
                    // stream.
                    subscriber.onError(e);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                    return;
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            // A failure to close is only printed; the path is still emitted below.
                            e.printStackTrace();
                        }
                    }
                }
                // Only onNext is called, never onCompleted. flatMap then subscribes the upload
                // Observable for this one path.
                subscriber.onNext(unLocalPath);
            }).flatMap(localPath -> Observable.<JSONObject>create(subscriber ->
                    FZNetManager.getInstance().uploadFile(localPath, finalUser.upload_token, targetName, new FZDubUploadCallback(subscriber))
            )).subscribeOn(Schedulers.newThread()).flatMap(jsonObject -> {
                // The upload response is ignored. The key is the chosen targetName, which is used
                // as the remote file name.
                String key = targetName;
                FZUtils.deleteFile(FZAppConstants.CACHE_DIR + targetName);
                // Only course_id, the file name, audio and audioType go directly to publishDub.
                // The rest of the map reaches the server only through the uploaded JSON.
                return api.publishDub(course_id, key, audio, audioType);
            });
        } else {
            return api.showAdd(map);
        }
    }

    public Observable<FZResponse> uploadExerciseResult(String courseId, String courseType, List<String> words, List<FZUploadSentence> formatedSentences) {
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        // courseId is sent as task_id and courseType as course_id.
        map.put("task_id", courseId);
        map.put("course_id", courseType);
        // The word list is sent as a JSON array string.
        map.put("words", gson.toJson(words));
        Map<String, String> uploadSentence = new HashMap<>();
        // Sentences are keyed by their text, so duplicates keep the last score. For example, "Hi"
        // with "80" and then "Hi" with "90" gives {"Hi":"90"}. A null list throws a
        // NullPointerException here.
        for (FZUploadSentence sentence : formatedSentences) {
            uploadSentence.put(sentence.sentence, sentence.score);
        }
        // The sentence-to-score map is sent as one JSON object string.
        map.put("sentences", gson.toJson(uploadSentence));
        return api.uploadExerciseResult(map);
    }

    public Observable<FZResponse<List<FZWordExercise>>> getWordExercises(int sum, String taskId) {
        // sum and taskId are passed unchanged to the request.
        return api.getWordExercises(sum, taskId);
    }

    public Observable<FZResponse> queryCourseRecord(String course_id, String groupId, String taskId, String show_id, String match_self_id, int page, int isAlbumMajor, String album_id) {
        // All eight filters and the page number are passed through unchanged.
        return api.courseFeedback(course_id, groupId, taskId, show_id, match_self_id, page, isAlbumMajor, album_id);
    }
}
