/*
 * Builds the school-class requests: each public method wraps one call on the inherited api object
 * and returns its Observable, usually after packing the arguments into a map of named request
 * fields. The map-building methods use string values, so int arguments are turned into text first.
 * loadSrtFile is the one local operation: it reads a subtitle file, trying up to three charsets,
 * and emits the timed entries that parseSrtLines collects. All methods except urgeWork, including
 * the two inside loadSrtFile's anonymous subscriber, first pass their arguments to PatchProxy and
 * return its result instead of running their own body when it reports isSupported.
 */
package refactor.business.schoolClass.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prilavex.peiyin.database.word.Word;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.dub.model.bean.FZSrt;
import refactor.business.login.model.FZUser;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.schoolClass.model.bean.ClassCourse;
import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.model.bean.FZClassMemberBean;
import refactor.business.schoolClass.model.bean.FZErrorWord;
import refactor.business.schoolClass.model.bean.FZErrorWordStatus;
import refactor.business.schoolClass.model.bean.FZStudentTaskDetail;
import refactor.business.schoolClass.model.bean.FZStudentTaskDetailBean;
import refactor.business.schoolClass.model.bean.FZTask;
import refactor.business.schoolClass.model.bean.FZTaskReportDetail;
import refactor.business.schoolClass.model.bean.FZTeacherAuthStatus;
import refactor.business.schoolClass.model.bean.FZTeacherCommitResult;
import refactor.business.schoolClass.model.bean.FZTeacherTaskDetail;
import refactor.business.schoolClass.model.bean.FZUnMasterWordInfo;
import refactor.business.schoolClass.model.bean.FZUpdateClassAvatarSucBean;
import refactor.business.schoolClass.model.bean.FZWordContent;
import refactor.business.schoolClass.model.bean.FZWordExercise;
import refactor.business.schoolClass.view.viewHolder.GreatShowVH;
import refactor.common.base.FZBaseModel;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.utils.FZStringUtils;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.Subscriber;

public class FZSchoolClassModel extends FZBaseModel {
    /**
     * Static hook that each PatchProxy.proxy call in this class receives; when PatchProxy reports
     * isSupported, a method returns the proxied result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sends a teacher authorisation request; the field map comes from buildAuthParams with a fixed
     * dv_type of "2".
     */
    public Observable<FZResponse> submitTeacherAuth(String realName, String certName, String mobile, String school, String schoolArea, String photoKey) {
        // The guard passes the arguments, a numeric id and the parameter and return types; only
        // when PatchProxy reports isSupported is its result cast and returned in place of the code
        // below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{realName, certName, mobile, school, schoolArea, photoKey}, this, changeQuickRedirect, false, 44135, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.classDavApply(buildAuthParams("2", realName, certName, mobile, school, schoolArea, photoKey));
    }

    /**
     * Packs the task, user and member ids under task_id, uid and member_id for
     * api.getTaskMemberDetail.
     */
    public Observable<FZResponse> getTaskMemberDetail(String taskId, String uid, String memberId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{taskId, uid, memberId}, this, changeQuickRedirect, false, 44151, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // A raw HashMap holds the request fields; any argument, including null, is stored as
        // given.
        Map hashMap = new HashMap();
        hashMap.put("task_id", taskId);
        hashMap.put("uid", uid);
        hashMap.put("member_id", memberId);
        return api.getTaskMemberDetail(hashMap);
    }

    /**
     * Overrides the base model's version, passing straight through to api.getHtml5Urls.
     */
    @Override
    public Observable<FZResponse<FZHtml5UrlBean>> getHtml5Urls() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44132, new Class[0], Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getHtml5Urls();
    }

    /**
     * Pass-through with no arguments to api.getTeacherAuthStatus.
     */
    public Observable<FZResponse<FZTeacherAuthStatus>> getTeacherAuthStatus() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44131, new Class[0], Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getTeacherAuthStatus();
    }

    /**
     * Both strings go to api.getErrorWordList unchanged and in the same order.
     */
    public Observable<FZResponse<FZErrorWord>> getErrorWordList(String str, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 44152, new Class[]{String.class, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getErrorWordList(str, str2);
    }

    /**
     * Same two-string pass-through as getStudentTaskDetail, but it asks
     * api.getStudentTaskDetailBean and yields an FZStudentTaskDetailBean.
     */
    public Observable<FZResponse<FZStudentTaskDetailBean>> getStudentTaskDetailBean(String str, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 44159, new Class[]{String.class, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getStudentTaskDetailBean(str, str2);
    }

    /**
     * Two-string pass-through to api.getStudentTaskDetail.
     */
    public Observable<FZResponse<FZStudentTaskDetail>> getStudentTaskDetail(String str, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 44153, new Class[]{String.class, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getStudentTaskDetail(str, str2);
    }

    /**
     * The code and name fields are sent through api.classGroupMemberAddGroupMember, whose response
     * carries an FZClassBean.
     */
    public Observable<FZResponse<FZClassBean>> searchClass(String code, String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{code, name}, this, changeQuickRedirect, false, 44133, new Class[]{String.class, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Map hashMap = new HashMap();
        hashMap.put("code", code);
        hashMap.put("name", name);
        return api.classGroupMemberAddGroupMember(hashMap);
    }

    /**
     * Passes the single id string to api.getClassInfo.
     */
    public Observable<FZResponse<FZClassBean>> getClassInfo(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 44139, new Class[]{String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getClassInfo(str);
    }

    /**
     * Returns the member list from api.getClassMembers for the given string.
     */
    public Observable<FZResponse<List<FZClassMemberBean>>> getClassMembers(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 44140, new Class[]{String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getClassMembers(str);
    }

    /**
     * Returns the course list from api.getClassCourses for the given string.
     */
    public Observable<FZResponse<List<ClassCourse>>> getClassCourses(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 44164, new Class[]{String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getClassCourses(str);
    }

    /**
     * Returns GreatShowVH.GreatShow items from api.getGreatShowList for the given string.
     */
    public Observable<FZResponse<List<GreatShowVH.GreatShow>>> getGreatShowList(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 44149, new Class[]{String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getGreatShowList(str);
    }

    /**
     * Returns a cold Observable: nothing is read until subscription, each subscription reads the
     * file again, and the reading runs on whichever thread subscribes.
     */
    public Observable<List<FZSrt>> loadSrtFile(final String srtPath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{srtPath}, this, changeQuickRedirect, false, 44167, new Class[]{String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // Observable.create with a raw OnSubscribe, so call receives an Object that is cast to a
        // Subscriber.
        return Observable.create(new Observable.OnSubscribe() {
            // The anonymous class has its own static hook, separate from the outer class's one.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Object obj) {
                // If the patch hook handles the call, readSrt is skipped and the subscriber gets
                // no events from this body.
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 44175, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                readSrt((Subscriber) obj);
            }

            // Emits exactly one of these: onError for an empty path or an IOException, or onNext
            // with the entry list followed by onCompleted.
            public void readSrt(Subscriber<? super List<FZSrt>> subscriber) {
                if (PatchProxy.proxy(new Object[]{subscriber}, this, changeQuickRedirect, false, 44174, new Class[]{Subscriber.class}, Void.TYPE).isSupported) {
                    return;
                }
                // One list is shared by all decoding attempts; a fallback runs only while it is
                // still empty, so the entries never come from two attempts.
                List<FZSrt> arrayList = new ArrayList<>();
                // FZStringUtils.isEmpty decides when the path is missing; the error is sent and no
                // file is opened.
                if (FZStringUtils.isEmpty(srtPath)) {
                    subscriber.onError(new Throwable("srtPath is empty"));
                    return;
                }
                try {
                    // try UTF-8 first, then fall back to other encodings when nothing could be parsed
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(srtPath)), "UTF-8"));
                    // parseSrtLines appends what it can parse and swallows its own parse errors,
                    // so an empty list here means nothing usable was read with this charset.
                    FZSchoolClassModel.this.parseSrtLines(bufferedReader, arrayList);
                    // The reader is closed before the file is reopened with the next charset.
                    if (arrayList.size() == 0) {
                        bufferedReader.close();
                        // Java's "Unicode" charset decodes UTF-16 and uses a byte-order mark to
                        // pick the byte order.
                        bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(srtPath)), "Unicode"));
                        FZSchoolClassModel.this.parseSrtLines(bufferedReader, arrayList);
                        if (arrayList.size() == 0) {
                            bufferedReader.close();
                            // Last attempt; whatever it yields, possibly an empty list, is
                            // emitted.
                            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(srtPath)), "ASCII"));
                            FZSchoolClassModel.this.parseSrtLines(bufferedReader, arrayList);
                        }
                    }
                    // Closes whichever reader was opened last.
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                    return;
                }
                // An empty list is still emitted as a normal result when no attempt produced an
                // entry.
                subscriber.onNext(arrayList);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Passes the single string to api.getTeacherTaskDetail.
     */
    public Observable<FZResponse<FZTeacherTaskDetail>> getTeacherTaskDetail(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 44150, new Class[]{String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getTeacherTaskDetail(str);
    }

    /**
     * Passes the single string to api.getTaskReportDetail.
     */
    public Observable<FZResponse<FZTaskReportDetail>> getTaskReportDetail(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 44148, new Class[]{String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getTaskReportDetail(str);
    }

    /**
     * Sends school_identity through api.userEditMember and expects an FZUser in the response.
     */
    public Observable<FZResponse<FZUser>> getSchoolIdentityUser(String schoolIdentity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{schoolIdentity}, this, changeQuickRedirect, false, 44134, new Class[]{String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Map hashMap = new HashMap();
        hashMap.put("school_identity", schoolIdentity);
        return api.userEditMember(hashMap);
    }

    /**
     * Passes the string to api.memberIndex and returns the FZPersonSpace response.
     */
    public Observable<FZResponse<FZPersonSpace>> getPersonSpace(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 44130, new Class[]{String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.memberIndex(str);
    }

    /**
     * Reads subtitle blocks: an index line, a time line and one or more text lines, with blocks
     * ended by a blank line. Each complete block becomes an FZSrt in milliseconds appended to
     * list; the reader is not closed here.
     */
    private void parseSrtLines(BufferedReader bufferedReader, List<FZSrt> list) {
        if (PatchProxy.proxy(new Object[]{bufferedReader, list}, this, changeQuickRedirect, false, 44168, new Class[]{BufferedReader.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null reader adds nothing.
        if (bufferedReader != null) {
            // lines of one subtitle block are collected joined by "@"; a blank line ends the block
            StringBuilder stringBuilder = new StringBuilder();
            try {
                while (true) {
                    // The builder holds the lines of the current block, each followed by "@",
                    // until a blank line is reached.
                    String line = bufferedReader.readLine();
                    String body = "";
                    // At end of input with a pending block, the line is treated as blank so the
                    // last block is flushed; the next read returns null again with an empty
                    // builder and the method returns.
                    if (line == null) {
                        if (stringBuilder.length() == 0) {
                            return;
                        }
                        line = "";
                    }
                    // Only an exactly empty line ends a block; a line of spaces is kept as
                    // content.
                    if (line.equals("")) {
                        // split drops trailing empty strings, so "1@00:00:01,000 -->
                        // 00:00:02,000@Hi@" gives three parts; text that itself contains "@" is
                        // split into extra lines here.
                        String[] parts = stringBuilder.toString().split("@");
                        // Blocks with no text line, and runs of blank lines (whose empty builder
                        // splits into one part), are dropped without an entry.
                        if (parts.length < 3) {
                            stringBuilder.delete(0, stringBuilder.length());
                        } else {
                            // time line as "hh:mm:ss,mmm-->hh:mm:ss,mmm" once spaces are removed
                            String timeRange = parts[1].trim().replace(" ", "");
                            // Example: 0*3600 + 1*60 + 2 = 62 seconds, then 62*1000 + 500 = 62500
                            // ms.
                            int beginTime = ((Integer.parseInt(timeRange.substring(0, 2)) * 3600) + Integer.parseInt(timeRange.substring(3, 5)) * 60) + Integer.parseInt(timeRange.substring(6, 8));
                            beginTime = (beginTime * 1000) + Integer.parseInt(timeRange.substring(9, 12));
                            // The end time starts after the 3-character arrow at offset 15; in the
                            // example 65 seconds plus 250 gives 65250 ms.
                            int endTime = ((Integer.parseInt(timeRange.substring(15, 17)) * 3600) + Integer.parseInt(timeRange.substring(18, 20)) * 60) + Integer.parseInt(timeRange.substring(21, 23));
                            endTime = (endTime * 1000) + Integer.parseInt(timeRange.substring(24, 27));
                            // Text lines from index 2 on are trimmed and each is followed by
                            // "\r\n".
                            for (int i = 2; i < parts.length; i++) {
                                body = body + parts[i].trim() + "\r\n";
                            }
                            if (body.length() > 0) {
                                // The trailing "\r\n" is removed. A body built from the text
                                // lines "a" and "b" is "a\r\nb\r\n" before this step and
                                // "a\r\nb" after it.
                                body = body.substring(0, body.length() - 2);
                            }
                            FZSrt srt = new FZSrt();
                            srt.beginTime = beginTime;
                            srt.endTime = endTime;
                            // Duration in milliseconds; 65250 - 62500 = 2750 in the example.
                            srt.timeLen = srt.endTime - srt.beginTime;
                            // The body is encoded with the platform default charset and those
                            // bytes are decoded as UTF-8.
                            srt.srtBody = new String(body.getBytes(), "UTF-8");
                            list.add(srt);
                            // Clears the builder so the next block starts empty.
                            stringBuilder.delete(0, stringBuilder.length());
                        }
                    } else {
                        // Non-blank lines are buffered with "@" as the separator that the split
                        // above relies on.
                        stringBuilder.append(line);
                        stringBuilder.append("@");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the seven fields for a teacher authorisation request; each value is stored as given,
     * null included.
     */
    private Map<String, String> buildAuthParams(String dvType, String realName, String certName, String mobile, String school, String schoolArea, String photoKey) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dvType, realName, certName, mobile, school, schoolArea, photoKey}, this, changeQuickRedirect, false, 44136, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Map.class);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        Map<String, String> hashMap = new HashMap();
        hashMap.put("real_name", realName);
        hashMap.put("dv_type", dvType);
        hashMap.put("cert_name", certName);
        hashMap.put("mobile", mobile);
        hashMap.put("school", school);
        hashMap.put("photo_key", photoKey);
        hashMap.put("school_area", schoolArea);
        return hashMap;
    }

    /**
     * Sends group_id and image to api.updateClassAvatar.
     */
    public Observable<FZResponse<FZUpdateClassAvatarSucBean>> updateClassAvatar(String groupId, String image) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{groupId, image}, this, changeQuickRedirect, false, 44143, new Class[]{String.class, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Map hashMap = new HashMap();
        hashMap.put("group_id", groupId);
        hashMap.put("image", image);
        return api.updateClassAvatar(hashMap);
    }

    /**
     * Sends group_id and manager_id to api.addClassManager; compare addGroupManager, which also
     * sends a nickname to a different endpoint.
     */
    public Observable<FZResponse> addClassManager(String groupId, String managerId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{groupId, managerId}, this, changeQuickRedirect, false, 44163, new Class[]{String.class, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Map hashMap = new HashMap();
        hashMap.put("group_id", groupId);
        hashMap.put("manager_id", managerId);
        return api.addClassManager(hashMap);
    }

    /**
     * Note the argument order: nickname first, then groupId.
     */
    public Observable<FZResponse> updateMemberNickname(String nickname, String groupId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{nickname, groupId}, this, changeQuickRedirect, false, 44145, new Class[]{String.class, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Map hashMap = new HashMap();
        hashMap.put("nickname", nickname);
        hashMap.put("group_id", groupId);
        return api.updateMemberNickname(hashMap);
    }

    /**
     * Pass-through to api.getCommonConfig with no arguments.
     */
    public Observable<FZResponse> getCommonConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44154, new Class[0], Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getCommonConfig();
    }

    /**
     * Sends the word to api.wordsDeleteQuery with isclear always set to "0".
     */
    public Observable<FZResponse> fetchWordRecord(String word) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{word}, this, changeQuickRedirect, false, 44171, new Class[]{String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Map hashMap = new HashMap();
        hashMap.put("word", word);
        hashMap.put("isclear", "0");
        return api.wordsDeleteQuery(hashMap);
    }

    /**
     * courseList is sent unchanged as one course_list string through api.classGroupEditTask.
     */
    public Observable<FZResponse> setTaskCourses(String taskId, String courseList) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{taskId, courseList}, this, changeQuickRedirect, false, 44166, new Class[]{String.class, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Map hashMap = new HashMap();
        hashMap.put("task_id", taskId);
        hashMap.put("course_list", courseList);
        return api.classGroupEditTask(hashMap);
    }

    /**
     * Sends task_id and user_id to api.removeTaskMember.
     */
    public Observable<FZResponse> removeTaskMember(String taskId, String userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{taskId, userId}, this, changeQuickRedirect, false, 44157, new Class[]{String.class, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Map hashMap = new HashMap();
        hashMap.put("task_id", taskId);
        hashMap.put("user_id", userId);
        return api.removeTaskMember(hashMap);
    }

    /**
     * The string goes to api.advertListsByType as the advert type.
     */
    public Observable<FZResponse<List<FZAdvertBean>>> getClassAdverts(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 44147, new Class[]{String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.advertListsByType(str);
    }

    /**
     * Sends name, type and group_id through api.classGroupEditGroupName.
     */
    public Observable<FZResponse> createGroup(String type, String groupId, String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type, groupId, name}, this, changeQuickRedirect, false, 44146, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Map hashMap = new HashMap();
        hashMap.put("name", name);
        hashMap.put("type", type);
        hashMap.put("group_id", groupId);
        return api.classGroupEditGroupName(hashMap);
    }

    /**
     * Both ints go to api.getUnMasterWords unchanged and in the same order.
     */
    public Observable<FZResponse<List<FZUnMasterWordInfo>>> getUnMasterWords(int i, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 44155, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getUnMasterWords(i, i2);
    }

    /**
     * Passes the three ints to api.classGroupChatGroup and expects a list of FZClassBean.
     */
    public Observable<FZResponse<List<FZClassBean>>> getClassTasks(int i, int i2, int i3) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), new Integer(i3)}, this, changeQuickRedirect, false, 44137, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.classGroupChatGroup(i, i2, i3);
    }

    /**
     * The three ints are sent as decimal strings along with the trailing string.
     */
    public Observable<FZResponse<List<FZTask>>> getTaskList(int i, int i2, int i3, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), new Integer(i3), str}, this, changeQuickRedirect, false, 44138, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getTaskList("" + i, "" + i2, "" + i3, str);
    }

    /**
     * Overrides the base model's version and sends the list as one JSON string.
     */
    @Override
    public Observable<FZResponse> saveWords(List<Word> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 44170, new Class[]{List.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        Map hashMap = new HashMap();
        // The whole list is serialised as one JSON array string under "word".
        hashMap.put("word", gson.toJson(list));
        return api.wordsAdd(hashMap);
    }

    /**
     * type is sent as its decimal string, for example 1 becomes "1".
     */
    public Observable<FZResponse> removeClassMember(int type, String groupId, String delUid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(type), groupId, delUid}, this, changeQuickRedirect, false, 44141, new Class[]{Integer.TYPE, String.class, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Map hashMap = new HashMap();
        hashMap.put("type", "" + type);
        hashMap.put("del_uid", delUid);
        hashMap.put("group_id", groupId);
        return api.removeClassMember(hashMap);
    }

    /**
     * The int and the string are passed unchanged to api.getWordExercises.
     */
    public Observable<FZResponse<List<FZWordExercise>>> getWordExercises(int i, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 44172, new Class[]{Integer.TYPE, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getWordExercises(i, str);
    }

    /**
     * isAllow is sent as its decimal string under is_allow.
     */
    public Observable<FZResponse> setClassAllowJoin(int isAllow, String groupId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(isAllow), groupId}, this, changeQuickRedirect, false, 44144, new Class[]{Integer.TYPE, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Map hashMap = new HashMap();
        hashMap.put("is_allow", "" + isAllow);
        hashMap.put("group_id", groupId);
        return api.setClassAllowJoin(hashMap);
    }

    /**
     * Only commentDuration needs converting; the other four fields are sent as given.
     */
    public Observable<FZResponse<FZTeacherCommitResult>> commitTeacherComment(String taskId, String commentType, String comment, String userId, int commentDuration) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{taskId, commentType, comment, userId, new Integer(commentDuration)}, this, changeQuickRedirect, false, 44156, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Map hashMap = new HashMap();
        hashMap.put("task_id", taskId);
        hashMap.put("comment_type", commentType);
        hashMap.put("comment", comment);
        hashMap.put("user_id", userId);
        hashMap.put("comment_duration", "" + commentDuration);
        return api.commitTeacherComment(hashMap);
    }

    /**
     * Passes the string and the int unchanged to api.getErrorWordStatus.
     */
    public Observable<FZResponse<FZErrorWordStatus>> getErrorWordStatus(String str, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, 44158, new Class[]{String.class, Integer.TYPE}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getErrorWordStatus(str, i);
    }

    /**
     * Five fields go to api.classGroupChatAdd; createClassWithTransId uses the same endpoint with
     * one extra field.
     */
    public Observable<FZResponse<FZClassBean>> createClass(String school, String area, String grade, String name, String tchName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{school, area, grade, name, tchName}, this, changeQuickRedirect, false, 44160, new Class[]{String.class, String.class, String.class, String.class, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Map hashMap = new HashMap();
        hashMap.put("name", name);
        hashMap.put("tch_name", tchName);
        hashMap.put("area", area);
        hashMap.put("school", school);
        hashMap.put("grade", grade);
        return api.classGroupChatAdd(hashMap);
    }

    /**
     * Same as createClass plus group_trans_id.
     */
    public Observable<FZResponse<FZClassBean>> createClassWithTransId(String school, String area, String grade, String name, String tchName, String groupTransId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{school, area, grade, name, tchName, groupTransId}, this, changeQuickRedirect, false, 44161, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Map hashMap = new HashMap();
        hashMap.put("name", name);
        hashMap.put("tch_name", tchName);
        hashMap.put("area", area);
        hashMap.put("school", school);
        hashMap.put("grade", grade);
        hashMap.put("group_trans_id", groupTransId);
        return api.classGroupChatAdd(hashMap);
    }

    /**
     * Sends group_id, manager_id and nickname through api.classGroupSetManager.
     */
    public Observable<FZResponse> addGroupManager(String groupId, String managerId, String nickname) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{groupId, managerId, nickname}, this, changeQuickRedirect, false, 44162, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Map hashMap = new HashMap();
        hashMap.put("group_id", groupId);
        hashMap.put("manager_id", managerId);
        hashMap.put("nickname", nickname);
        return api.classGroupSetManager(hashMap);
    }

    /**
     * The scalar fields are sent as given; the per-word results are packed into a JSON array
     * string under "content". list must not be null, or the loop throws.
     */
    public Observable<FZResponse> submitExercise(String taskId, String courseId, String total, String rightNum, List<FZWordContent> list, String allWords) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{taskId, courseId, total, rightNum, list, allWords}, this, changeQuickRedirect, false, 44169, new Class[]{String.class, String.class, String.class, String.class, List.class, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Map hashMap = new HashMap();
        hashMap.put("task_id", taskId);
        hashMap.put("course_id", courseId);
        hashMap.put("total", total);
        hashMap.put("right_num", rightNum);
        hashMap.put("all_words", allWords);
        // Each word becomes an object with word, right and wrong keys, for example
        // [{"word":"cat","right":1,"wrong":0}].
        JSONArray jsonArray = new JSONArray();
        // If a put throws JSONException, the loop stops and the objects added so far are still
        // sent.
        try {
            for (FZWordContent wordContent : list) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("word", wordContent.word);
                jsonObject.put("right", wordContent.right);
                jsonObject.put("wrong", wordContent.wrong);
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
        }
        hashMap.put("content", jsonArray.toString());
        return api.classGroupWordContentUpload(hashMap);
    }

    /**
     * 催交作业: reminds the student to hand in the task (class/group/urge_work). The field names
     * follow removeTaskMember's, the other per-student task request.
     */
    public Observable<FZResponse> urgeWork(String taskId, String userId) {
        // Sends task_id and user_id through api.classGroupUrgeWork; this method has no PatchProxy
        // guard, so it always runs its own body.
        Map hashMap = new HashMap();
        hashMap.put("task_id", taskId);
        hashMap.put("user_id", userId);
        return api.classGroupUrgeWork(hashMap);
    }
}
