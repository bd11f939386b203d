/*
 * Wraps the app's server calls in one lazily created singleton that holds the application context
 * and the shared OkHttpAndVolley helper. Each method follows the same path: it builds a
 * string-to-string parameter map, turning numbers into text with + "" or String.valueOf, and
 * passes the map to one of the helper's request methods with a Gson TypeToken type for the
 * expected response, then casts the result. Some methods then adjust the result before returning
 * it: they scale server times by 1000, join school fields with "@", tag groups with the current
 * uid, or replace the current user in FZLoginManager. Other methods send count-change broadcasts
 * or rewrite cached account-bind flags. Methods that read FZLoginManager's current user expect
 * someone to be logged in, and the singleton can only be built once IShowDubbingApplication's
 * instance exists.
 */
package com.prilavex.peiyin.net;

import android.content.Context;
import android.text.TextUtils;

import com.welvonor.publicutils.SystemUtils;
import com.fz.lib.utils.FZUtils;
import com.google.gson.reflect.TypeToken;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.database.group.unprogressmatter.UnprogressedMatter;
import com.prilavex.peiyin.database.word.Word;
import com.prilavex.peiyin.group.GroupMember;
import com.prilavex.peiyin.group.SimpleUserInfo;
import com.prilavex.peiyin.group.groupEdit.GroupImageUrl;
import com.prilavex.peiyin.group.wrapper.GroupDayTopInfo;
import com.prilavex.peiyin.group.wrapper.GroupPersonTopInfo;
import com.prilavex.peiyin.group.wrapper.GroupTask;
import com.prilavex.peiyin.group.wrapper.GroupWeekTopInfo;
import com.prilavex.peiyin.group.wrapper.PersonDayShowCourse;
import com.prilavex.peiyin.im.view.imgroup.ChatGroupWrapper1;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.login.LoginCtrl;
import com.prilavex.peiyin.me.wallet.RechargeAdvert;
import com.prilavex.peiyin.me.wallet.RechargeOrder;
import com.prilavex.peiyin.model.AccountBindInfo;
import com.prilavex.peiyin.model.BlackInfo;
import com.prilavex.peiyin.model.City;
import com.prilavex.peiyin.model.CourseAlbum;
import com.prilavex.peiyin.model.Cover;
import com.prilavex.peiyin.model.IshowHomePageData;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.model.ResultWithId;
import com.prilavex.peiyin.model.SchoolAndArea;
import com.prilavex.peiyin.model.SearchUserInfo;
import com.prilavex.peiyin.model.VerifyCode;
import com.prilavex.peiyin.model.WeChatUserInfo;
import com.prilavex.peiyin.net.entity.AttentionUserEntity;
import com.prilavex.peiyin.net.entity.ChanagePwd;
import com.prilavex.peiyin.net.entity.PrivateVideoInfo;
import com.prilavex.peiyin.net.entity.RefreshToken;
import com.prilavex.peiyin.net.entity.Upload;
import com.prilavex.peiyin.net.util.HttpException;
import com.prilavex.peiyin.net.util.OkHttpAndVolley;
import com.prilavex.peiyin.search.Catagory;
import com.prilavex.peiyin.search.GroupTaskCourseCategory;
import com.prilavex.peiyin.space.coursecollect.CourseCollectBean;
import com.prilavex.peiyin.space.message.data.MessageV2;
import com.prilavex.peiyin.task.GroupTaskInfoList;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.OtherUtils;
import com.prilavex.peiyin.view.CLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import refactor.business.login.model.FZUser;
import refactor.business.main.model.bean.FZCourseSearch;
import refactor.business.main.model.bean.FZVideoSearch;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.login.FZLoginManager;

public class NetInterface {
    /**
     * The one shared instance; getInstance creates it on first use and returns the same object
     * afterwards.
     */
    private static NetInterface instance;
    /**
     * Application context taken once at construction; likeShow uses it for the device token
     * because that method receives no Context of its own.
     */
    private Context appContext;
    /**
     * Shared HTTP helper that every request in this class goes through, via requestWithType,
     * requestWithMethod, requestInternal, request or requestWithOptions; refreshToken also uses
     * its saveToken.
     */
    private OkHttpAndVolley httpHelper;
    /**
     * Private so that callers must go through getInstance; it reads the context from
     * IShowDubbingApplication.getInstance(), so the application object has to exist before the
     * first call.
     */
    private NetInterface() {
        appContext = IShowDubbingApplication.getInstance().getApplicationContext();
        httpHelper = OkHttpAndVolley.getInstance();
    }

    public static NetInterface getInstance() {
        // The instance is built only on the first call; every later call returns that same object.
        if (instance == null) {
            instance = new NetInterface();
        }
        return instance;
    }

    // The logged-in user's uid.
    public int getUid() {
        return FZLoginManager.getInstance().getUser().uid;
    }

    /**
     * Sends the search text under "keywords" with paging by start and rows; key + "" turns a null
     * key into the text "null" rather than leaving the parameter out.
     */
    public List<GroupImConversation> searchGroups(String key, int start, int rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("keywords", key + "");
        params.put("start", start + "");
        params.put("rows", rows + "");
        List<GroupImConversation> conversations = (List<GroupImConversation>) httpHelper.requestWithType(Server.GROUP_SEARCH,
                params, new TypeToken<List<GroupImConversation>>() {
                }.getType());
        // A null response is returned unchanged; only a real list has its times scaled.
        if (conversations != null) {
            // server times are in seconds
            for (GroupImConversation g : conversations) {
                // For example a time of 1500000000 becomes 1500000000000; the L suffix keeps the
                // product in long arithmetic.
                g.setTime(g.getTime() * 1000L);
            }
        }
        return conversations;
	}

    /**
     * Declares HttpException but does not catch anything itself, so whatever the helper throws
     * reaches the caller as is; the list is fetched through requestWithMethod.
     */
    public List<UnprogressedMatter> getUnprogressedMatters(int start, int rows) throws HttpException {
            Map<String, String> params = new HashMap<String, String>();
            params.put("start", start + "");
            params.put("rows", rows + "");
            List<UnprogressedMatter> matters = (List<UnprogressedMatter>) httpHelper.requestWithMethod(Server.UNPROGRESSED_MATTERS,
                     params, new TypeToken<List<UnprogressedMatter>>() {
                    }.getType(), 2);
            if (matters != null) {
                for (UnprogressedMatter matter : matters) {
                    // Scales each matter's create_time in place by 1000, the same
                    // seconds-to-milliseconds step that searchGroups applies to group times.
                    matter.create_time *= 1000L;
                }
            }
            return matters;
    }

    /**
     * Fetches one group by id through requestWithMethod; a null result is returned without change.
     */
    public GroupImConversation getGroupById(String groupId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("group_id", groupId + "");
        GroupImConversation conversation = (GroupImConversation) httpHelper.requestWithMethod(Server.GROUP_BY_ID,
                params, new TypeToken<GroupImConversation>() {
                }.getType(), 2);
        if (conversation != null) {
            // Same scaling as in searchGroups, here on a single conversation.
            conversation.setTime(conversation.getTime() * 1000L);
        }
        return conversation;
    }

    /**
     * Sends an empty map rather than null, so the helper always gets a map to read.
     */
    public List<String> getHotKeywords() {
        Map<String, String> params = new HashMap<String, String>();
        return (List<String>) httpHelper.requestWithMethod(Server.HOT_KEYWORDS, params,
                new TypeToken<List<String>>() {}.getType(), 2);
    }

    /**
     * Requests a verification code; the three int flags are sent as decimal text, and this is the
     * only method here that uses requestInternal, with false as its third argument.
     */
    public VerifyCode getVerifyCode(String mobile, int isreset, int type, int c_type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile + "");
        params.put("isreset", isreset + "");
        params.put("type", type + "");
        params.put("c_type", c_type + "");
        return (VerifyCode) httpHelper.requestInternal(Server.VERIFY_CODE, params, false,
                new TypeToken<VerifyCode>() {
                }.getType(), 2);
    }

    /**
     * The password is encoded before it is sent. When a user is returned, the mobile binding is marked as bound
     * in the cached bind info, and then the returned user is stored as the current login.
     */
    public FZUser register(Context context, String mobile, String password, String nickname, String code) {
        Map<String, String> params = new HashMap<String, String>();
        // The device id goes under "devicetoken", the same key that login and likeShow use.
        params.put("devicetoken", SystemUtils.getDeviceId(context));
        params.put("nickname", nickname);
        params.put("password", AppUtils.encodePassword(password));
        params.put("mobile", mobile);
        params.put("code", code);
        // requestWithType returns the parsed FZUser, which is then checked for null.
        FZUser userInfo = (FZUser) httpHelper.requestWithType(Server.REGISTER, params, new TypeToken<FZUser>() {
        }.getType());
        // Type 0 is the mobile slot in updateAccountBind, and status 1 records that slot as bound.
        // This runs only when the request returns a user.
        if (userInfo != null) {
            updateAccountBind(context, 0, 1);
            // The bind flag is written before the user is stored; if no bind info is cached,
            // updateAccountBind returns early and only the user is stored.
            FZLoginManager.getInstance().setUser(userInfo);
        }
        return userInfo;
    }

    /**
     * Both the old and the new password go through AppUtils.encodePassword, the same encoding that
     * register, login and resetPassword apply. The mobile number comes from the current login, not
     * from the caller.
     */
    public ChanagePwd changePassword(final Context context, String oldPwd, String newPwd) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("password", AppUtils.encodePassword(oldPwd));
        // Reads the mobile from the stored user, so a user has to be logged in before this is
        // called.
        params.put("mobile", String.valueOf(FZLoginManager.getInstance().getUser().mobile));
        params.put("newpassword", AppUtils.encodePassword(newPwd));

        return (ChanagePwd) httpHelper.requestWithType(Server.CHANGE_PASSWORD, params, new TypeToken<ChanagePwd>() {
        }.getType());
    }

    /**
     * Sends only the fields the caller has set and stores the server's answer as the current user.
     * Strings count as set when non-null, sex and station when non-zero, and typeid when it is not
     * -1. For example, a user with only nickname "A" set and typeid -1 produces one parameter.
     * Guest users get an analytics event and null, and no request is made.
     */
    public FZUser updateUserInfo(Context context, FZUser userInfo, String classid) {
        LoginCtrl ctrl = new LoginCtrl();
        // Guests are stopped here: the event is recorded from three string resources and no
        // request is sent.
        if (ctrl.isGuestUser()) {
            IShowDubbingApplication.getInstance().recordEvent(
                    context.getString(R.string.total_mein_list),
                    context.getString(R.string.altogether),
                    context.getString(R.string.item_denglu_xuanzedashi));
            return null;
        }

        Map<String, String> params = new HashMap<String, String>();
        if (userInfo.nickname != null) {
            params.put("nickname", userInfo.nickname);
        }
        if (userInfo.email != null) {
            params.put("email", userInfo.email);
        }
        if (userInfo.school != null) {
            params.put("school", userInfo.school);
        }
        if (userInfo.school_str != null) {
            params.put("school_str", userInfo.school_str);
        }
        if (userInfo.area != null) {
            params.put("area", userInfo.area);
        }
        if (userInfo.signature != null) {
            params.put("signature", userInfo.signature);
        }
        // Zero means "not set" for sex, so a sex of 0 can never be sent through this method.
        if (userInfo.sex != 0) {
            params.put("sex", userInfo.sex + "");
        }
        // class_id comes from the separate classid argument, not from the user object, and it
        // counts toward the empty check below.
        if(classid!=null){
            params.put("class_id", classid+"");
        }

        if(userInfo.birthday!=null){
            params.put("birthday", userInfo.birthday+"");
        }


        if(userInfo.station!=0){
            params.put("station", userInfo.station+"");
        }
        // typeid uses -1 as its "not set" value, so unlike sex and station a typeid of 0 is sent.
        if(userInfo.typeid!=-1){
            params.put("typeid", userInfo.typeid+"");
        }


        // With no field set the method returns null before any request, and the stored user stays
        // as it was.
        if (params.size() == 0) {
        	return null;
        }

        FZUser newUserInfo = (FZUser) httpHelper.requestWithType(Server.UPDATE_USER_INFO, params, new TypeToken<FZUser>() {
        }.getType());

        // The response replaces the stored login user, so getUid and other readers of
        // FZLoginManager see the new values afterwards.
        FZLoginManager.getInstance().setUser(newUserInfo);
        return newUserInfo;
    }

    /**
     * Sends the image key to the avatar endpoint and stores the returned user as the current
     * login, as updateUserInfo does.
     */
    public FZUser fetchUserInfo(Context context, String img_key) throws HttpException {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("img_key", img_key);

            FZUser newUserInfo = (FZUser) httpHelper.requestWithType(Server.USER_AVATAR, params, new TypeToken<FZUser>() {
            }.getType());
            FZLoginManager.getInstance().setUser(newUserInfo);

            return newUserInfo;
        } catch (Exception e) {
            // Any exception, runtime ones included, reaches the caller as an HttpException with
            // the original as its cause.
            throw new HttpException(e);
        }
    }



    /**
     * Uses an empty parameter map, like getHotKeywords.
     */
    public List<GroupTaskCourseCategory> getGrouptaskCategories() {
        Map<String, String> params = new HashMap<String, String>();
        return (List<GroupTaskCourseCategory>) httpHelper.requestWithMethod(Server.GROUP_TASK_CATEGORIES, params,
        		new TypeToken<List<GroupTaskCourseCategory>>() {
                }.getType(), 2);
    }

    /**
     * Returns only the cover field of the parsed Cover object, and any failure is rethrown as an
     * HttpException.
     */
    public String getCoverUrl(String img_key) throws HttpException {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("img_key", img_key);
            Cover newUserInfo = (Cover) httpHelper.requestWithType(Server.COVER_URL, params, new TypeToken<Cover>() {
            }.getType());
            if (newUserInfo != null) {
                return newUserInfo.cover;
            }
            // When the response is null the caller gets an empty string rather than null.
            return "";
        } catch (Exception e) {
            throw new HttpException(e);
        }
    }

    /**
     * Pages through a group's tasks; type is sent as text next to start and rows.
     */
    public GroupTask getGroupTask(String groupId, int type, int start, int rows) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("group_id",groupId);
        params.put("type", type + "");
        params.put("start", start + "");
        params.put("rows", rows + "");

        return (GroupTask) httpHelper.requestWithType(Server.GROUP_TASK,params, new TypeToken<GroupTask>(){
        }.getType());
    }

    /**
     * Sends the same fields as register plus auto_login "1" and a JSON text of device identifiers.
     * It uses the helper's request method with false as its third argument and stores the returned
     * user as the current login.
     */
    public FZUser login(Context context, String mobile, String password, String nickname, String code) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("devicetoken", SystemUtils.getDeviceId(context));
        params.put("nickname", nickname);
        params.put("password", AppUtils.encodePassword(password));
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("auto_login", "1");
        // The four identifiers are gathered into one JSON object; device_info is put into the map
        // only after every put has succeeded.
        JSONObject deviceInfoObj = new JSONObject();
        try {
            deviceInfoObj.put("deviceId", SystemUtils.getDeviceId(context));
            deviceInfoObj.put("android_id", SystemUtils.getAndroidId(context));
            deviceInfoObj.put("mac", SystemUtils.getMacAddress(context));
            deviceInfoObj.put("imsi", SystemUtils.getImsi(context));
            params.put("device_info", deviceInfoObj.toString());
        } catch (JSONException e) {
            // If building the JSON fails, device_info is left out and the login request still goes
            // ahead.
            e.printStackTrace();
        }
        FZUser userInfo = (FZUser) httpHelper.request(Server.LOGIN, params, false,new TypeToken<FZUser>() {
        }.getType());

        // Unlike register, login does not touch the cached account-bind flags.
        FZLoginManager.getInstance().setUser(userInfo);
        return userInfo;
    }

    /**
     * Pages through the daily shows of one member, whose id goes under "memberid".
     */
    public List<PersonDayShowCourse> getPersonDayShowCourses(String groupId, int start, int rows, int memberId) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("group_id",groupId);
        params.put("start", start + "");
        params.put("rows", rows + "");
        params.put("memberid", memberId + "");
        List<PersonDayShowCourse> personDayShowCourses = (List<PersonDayShowCourse>) httpHelper.requestWithMethod(Server.PERSON_DAY_SHOW_COURSES,params, new TypeToken<List<PersonDayShowCourse>>(){
        }.getType(), 2);

        return personDayShowCourses;
    }

    /**
     * The long course_id and the int taskId are both sent as decimal text.
     */
    public GroupTaskInfoList getGroupTaskInfo(String groupId, int taskId, long course_id) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("group_id",groupId);
        params.put("task_id", taskId + "");
        params.put("course_id", course_id + "");
        GroupTaskInfoList groupTaskInfoList = (GroupTaskInfoList) httpHelper.requestWithMethod(Server.GROUP_TASK_INFO,params, new TypeToken<GroupTaskInfoList>(){
        }.getType(), 2);

        return groupTaskInfoList;
    }

    /**
     * Same group_id plus paging pattern as getGroupWeekTop; the two differ only in endpoint and
     * element type.
     */
    public List<GroupDayTopInfo> getGroupDayTop(String groupId, int start, int rows) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("group_id",groupId);
        params.put("start", start+"");
        params.put("rows", rows+"");

      return (List<GroupDayTopInfo>) httpHelper.requestWithMethod(Server.GROUP_DAY_TOP, params,
                new TypeToken<List<GroupDayTopInfo>>() {
                }.getType(), 2);
    }

    public List<GroupWeekTopInfo> getGroupWeekTop(String groupId, int start, int rows) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("group_id",groupId);
        params.put("start", start + "");
        params.put("rows", rows + "");
        return (List<GroupWeekTopInfo>) httpHelper.requestWithMethod(Server.GROUP_WEEK_TOP, params,
                new TypeToken<List<GroupWeekTopInfo>>() {
                }.getType(), 2);
    }

    /**
     * Fetches one ranking object for the group and type, with no paging.
     */
    public GroupPersonTopInfo getGroupPersonTop(String groupId, int type) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("group_id",groupId);
        params.put("type", type + "");

        return (GroupPersonTopInfo) httpHelper.requestWithMethod(Server.GROUP_PERSON_TOP, params,
                new TypeToken<GroupPersonTopInfo>() {
                }.getType(), 2);
    }


    /**
     * Sends the same four parameters as getMyAttentionList; the two methods differ only in
     * endpoint.
     */
    public AttentionUserEntity searchAttentionUsers(int member_id, int start, int rows, String keyword) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("member_id", member_id + "");
        params.put("start", start + "");
        params.put("rows", rows + "");
        // The keyword is put as given, so a null keyword is stored in the map as a null value.
        params.put("keyword", keyword);
        AttentionUserEntity result = (AttentionUserEntity) httpHelper.requestWithMethod(Server.SEARCH_ATTENTION, params,
                new TypeToken<AttentionUserEntity>() {
                }.getType(), 2);
        return result;
    }

    public  AttentionUserEntity getMyAttentionList(int member_id, int start, int rows, String keyword) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("member_id", member_id + "");
        params.put("start", start + "");
        params.put("rows", rows + "");
        params.put("keyword", keyword);
        AttentionUserEntity result = (AttentionUserEntity) httpHelper.requestWithMethod(Server.MY_ATTENTION_LIST, params,
                new TypeToken<AttentionUserEntity>() {
                }.getType(), 2);
        return result;
    }

    /**
     * Returns null for guests before any request. Otherwise it follows and then broadcasts +1
     * under "key_attention_num_add", the key that cancelAttention broadcasts -1 under.
     */
    public Result addAttention(Context context, int fans_uid) {

        if (FZLoginManager.getInstance().isGuest()) {
            return null;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("fans_uid", fans_uid + "");

        Result result = (Result) httpHelper.requestWithType(Server.ADD_ATTENTION, params, new TypeToken<Result>() {
        }.getType());

        // The broadcast is sent once the request call returns, without looking at result.
        OtherUtils.sendNumChangeBroadcast(context, "key_attention_num_add", 1);

        return result;

    }

    /**
     * Shares the "collect_id" parameter with removeCollect but uses another endpoint, and only
     * this method broadcasts -1 under "key_cache_course_add".
     */
    public Result cancelCourseCollect(Context context, String collect_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("collect_id", collect_id);
        Result result = (Result)httpHelper.requestWithType(Server.CANCEL_COLLECT, params,
                new TypeToken<Result>() {
                }.getType());
        OtherUtils.sendNumChangeBroadcast(context, "key_cache_course_add", -1);
        return result;
    }

    public IshowHomePageData getHomePageData() {
        Map<String,String> params = new HashMap<String,String>();
        return (IshowHomePageData) httpHelper.requestWithMethod(Server.HOME_PAGE, params,
                new TypeToken<IshowHomePageData>() {
                }.getType(), 2);
    }


    /**
     * Sends a batch of words as one JSON array text under "word", with an optional plan id. It may
     * broadcast a new-word count change, and any exception is rethrown as an HttpException.
     */
    public Result uploadWords(Context context, List<Word> worldList, boolean isNewWord, String planId) throws HttpException {
        try {
            Map<String, String> params = new HashMap<String, String>();
            // builds a JSON array from the words' JSON
            StringBuffer buffer = new StringBuffer();
            // The array is built by string concatenation, so each getWordJson result has to be a
            // complete JSON value for the text to parse.
            buffer.append("[");
            for (int i = 0; i < worldList.size(); i++) {
                buffer.append(worldList.get(i).getWordJson());
                // The last element closes the array and every other element is followed by a
                // comma; for two words, i = 0 appends "," and i = 1 appends "]", giving "[w0,w1]".
                if (i == worldList.size() - 1) {
                    buffer.append("]");
                } else {
                    buffer.append(",");
                }
            }
            params.put("word", buffer.toString());

            // TextUtils.isEmpty is true for both null and "", so in either case no plan id is
            // sent.
            if (!TextUtils.isEmpty(planId)) {
                params.put("user_plan_id", planId);
            }
            Result result = (Result) httpHelper.requestWithType(Server.UPLOAD_WORDS, params, new TypeToken<Result>() {
            }.getType());

            // The count goes up by 1 per call, not per word: a batch of five new words still
            // broadcasts 1.
            if (isNewWord) {
                OtherUtils.sendNumChangeBroadcast(context, "key_new_word_add", 1);
            }
            return result;
        } catch (Exception e) {
            throw new HttpException(e);
        }
    }


    /**
     * Uses an empty parameter map and returns the generic Result.
     */
    public Result getUnreadCount() {
        Map<String,String> params = new HashMap<String,String>();
        return (Result) httpHelper.requestWithType(Server.UNREAD_COUNT, params,
                new TypeToken<Result>() {
                }.getType());
    }

    /**
     * Fetches a show preview by its string id; getShowRecord sends the same show_id key to another
     * endpoint.
     */
    public Result getShowPreview(String show_id) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("show_id", show_id);
        return (Result) httpHelper.requestWithType(Server.SHOW_PREVIEW, params, new TypeToken<Result>() {
        }.getType());
    }

    /**
     * Shares "collect_id" with cancelCourseCollect but sends no broadcast.
     */
    public Result removeCollect(String collectId) {
    	Map<String,String> params = new HashMap<String,String>();
    	params.put("collect_id", collectId);

    	return (Result) httpHelper.requestWithType(Server.REMOVE_COLLECT, params, new TypeToken<Result>() {
        }.getType());
    }

    /**
     * Shares the member_id and type keys with setMemberFlag; the two differ only in endpoint.
     */
    public Result updateMemberType(String member_id, String type) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("member_id", member_id);
        params.put("type", type);

        return (Result) httpHelper.requestWithType(Server.UPDATE_MEMBER_TYPE, params, new TypeToken<Result>() {
        }.getType());
    }

    public Result getShowRecord(String show_id) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("show_id", show_id);

        Result dubbingRecord = (Result) httpHelper.requestWithType(Server.SHOW_RECORD, params, new TypeToken<Result>() {
        }.getType());

        return dubbingRecord;
    }

    public  Result setMemberFlag(String taget_member_id, String type) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("member_id", taget_member_id);
        params.put("type", type);

        Result result = (Result) httpHelper.requestWithType(Server.SET_MEMBER_FLAG, params, new TypeToken<Result>() {
        }.getType());
        return result;
    }

    /**
     * Pages through users with start and rows only.
     */
    public List<SearchUserInfo> getUserList(int start, int rows) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("start", start + "");
        params.put("rows", rows + "");

        return (List<SearchUserInfo>)httpHelper.requestWithMethod(Server.USER_LIST, params,
                new TypeToken<List<SearchUserInfo>>() {
                }.getType(), 2);
    }

    /**
     * memb_id is sent under "ishow" and type under "time_type". The course filter is added only
     * for a positive id. Each returned show then has its school field rewritten.
     */
    public List<DubbingArt> getShowList(int memb_id, int type, int ishow_type, long course_id, int start, int rows) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("ishow", memb_id + "");
        params.put("time_type", type + "");
        params.put("ishow_type", ishow_type + "");
        // A course_id of 0 or less sends no course filter at all, rather than the text "0".
        if(course_id>0L){
            params.put("course_id", course_id + "");
        }
        params.put("start", start + "");
        params.put("rows", rows + "");

        List<DubbingArt> dubbingArts = (List<DubbingArt>)httpHelper.requestWithMethod(Server.SHOW_LIST, params,
                new TypeToken<List<DubbingArt>>() {
                }.getType(), 2);
        if (dubbingArts != null) {
            for (DubbingArt dub : dubbingArts) {
                // For example school "12" and school_str "A" give "12@A"; a null field becomes the
                // text "null" through concatenation. getMemberShowList, getMyShowList and
                // getShowByType apply the same join.
                dub.school = dub.school + "@" + dub.school_str;
            }
        }
        return dubbingArts;

    }

    /**
     * Fetches the city list with an empty parameter map.
     */
    public List<City> getCities() {
        Map<String,String> params = new HashMap<String,String>();

        return (List<City>)httpHelper.requestWithMethod(Server.CITY_LIST, params, new TypeToken<List<City>>() {
         }.getType(), 2);
    }

    /**
     * typeId is sent as "area_id", and only when FZUtils.isNullOrEmpty(key) holds. region_id is
     * always sent as "typeid", and the keyword as given.
     */
    public List<SchoolAndArea> searchSchoolAndArea(String typeId, int region_id, String key, int start, int rows) throws HttpException {
        Map<String,String> params = new HashMap<String,String>();
        if(FZUtils.isNullOrEmpty(key)){
            params.put("area_id", typeId);
        }
        params.put("typeid", region_id + "");
        params.put("keyword", key);
        params.put("start", start + "");
        params.put("rows", rows + "");
        return (List<SchoolAndArea>)httpHelper.requestWithMethod(Server.SCHOOL_AND_AREA, params,
                new TypeToken<List<SchoolAndArea>>() {
                }.getType(), 2);
    }

    /**
     * msg_type and cate are sent as decimal text, and content and timelen as given.
     */
    public Result sendMessage(int msg_type, String content, String timelen, int cate) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("msg_type", msg_type + "");
        params.put("content", content);
        params.put("timelen", timelen);
        params.put("cate",  cate + "");

        return (Result)httpHelper.requestWithType(Server.SEND_MESSAGE, params, new TypeToken<Result>() {
        }.getType());
    }

    /**
     * Builds the URL by appending "/member/show_list_top" to Server.BASE_URL and passes 1 as the
     * last helper argument. It applies the same school join as getShowList and rethrows any
     * exception as an HttpException.
     */
    public List<DubbingArt> getMemberShowList(int member_id) throws HttpException {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("member_id", member_id + "");
            List<DubbingArt> dubbingArts = (List<DubbingArt>) httpHelper.requestWithMethod(Server.BASE_URL + "/member/show_list_top",
                    params, new TypeToken<List<DubbingArt>>() {
                    }.getType(), 1);
            if(dubbingArts!=null){
                // The raw Iterator and cast step through every element in order, the same as a
                // for-each loop would.
                for (Iterator iterator = dubbingArts.iterator(); iterator.hasNext(); ) {
                    DubbingArt dub = (DubbingArt) iterator.next();
                    dub.school = dub.school + "@" + dub.school_str;
                }
            }
            return dubbingArts;

        } catch (Exception e) {
            throw new HttpException(e);
        }
    }



    /**
     * mtype is sent under "sort" and last_id as text. The URL is built from Server.BASE_URL plus
     * "/member/my_show_list", and the shows get the same school join as getShowList.
     */
    public List<DubbingArt> getMyShowList(int member_id, int start, int rows, String keyword, int last_id, int mtype) throws HttpException {
        try {
            Map<String,String> params = new HashMap<String,String>();
            params.put("member_id", member_id + "");
            params.put("keyword", keyword);
            params.put("start", start + "");
            params.put("rows", rows + "");
            params.put("last_id", last_id + "");
            params.put("sort", mtype + "");
            List<DubbingArt> dubbingArts = (List<DubbingArt>) httpHelper.requestWithMethod(Server.BASE_URL + "/member/my_show_list",
                    params, new TypeToken<List<DubbingArt>>() {
                    }.getType(), 1);
            if (dubbingArts != null) {
                for (Iterator iterator = dubbingArts.iterator(); iterator.hasNext(); ) {
                    DubbingArt dub = (DubbingArt) iterator.next();
                    dub.school = dub.school + "@" + dub.school_str;
                }
            }
            return dubbingArts;
        } catch (Exception e) {
            throw new HttpException(e);
        }
    }


    /**
     * Sends the image key and the group id under "id", and rethrows any failure as an
     * HttpException.
     */
    public GroupImageUrl getGroupImageUrl(String img_key, String group_id) throws HttpException {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("img_key", img_key);
            params.put("id", group_id);
            return (GroupImageUrl) httpHelper.requestWithType(Server.GROUP_IMAGE, params, new TypeToken<GroupImageUrl>() {
            }.getType());

        } catch (Exception e) {
            throw new HttpException(e);
        }
    }

    /**
     * Uploads one dubbing with its many optional fields. Some keys are always put, even with null
     * values, while others are added only when present. contest_id is set twice, first from
     * matchId and then from the contest_id argument.
     */
    public Upload uploadDubbing(String course_id, String file_info, String audio, String album_id, String group_id,
                                String task_id, String area_id, String lon, String lat, String score, String contest_id,
                                String cooperate_id, String cooperate_uid, int show_role, String planId,
                                String album_info_id, int duration, int type, String json, String audioOriginPath,
                                String matchId, String matchGroupId, int is_hide) {
        Map<String, String> params = new HashMap<String, String>();

        params.put("album_id", album_id);
        params.put("course_id", course_id);
        params.put("group_id", group_id);
        params.put("task_id", task_id);
        params.put("area_id", area_id);
        params.put("lon", lon);
        params.put("lat", lat);
        // An empty or null matchId gives "" for both contest_id and match_self_id; otherwise both
        // carry the same matchId.
        params.put("contest_id", TextUtils.isEmpty(matchId) ? "" : matchId);
        params.put("match_self_id", TextUtils.isEmpty(matchId) ? "" : matchId);
        params.put("match_self_group_id", !TextUtils.isEmpty(matchGroupId) ? matchGroupId : "");

        // file_info is left out when null or empty, so the server never receives an empty
        // file_info.
        if (!TextUtils.isEmpty(file_info)) {
            params.put("file_info", file_info);
        }
        // audio is only checked for null, so an empty string is still sent.
        if (audio != null) {
            params.put("audio", audio);
        }

        // overrides the contest_id set from matchId
        if (contest_id != null) {
            params.put("contest_id", contest_id);
        }
        if (!TextUtils.isEmpty(planId)) {
            params.put("user_plan_id", planId);
        }
        // show_role, duration, type and is_hide are ints, so String.valueOf always produces a
        // value for them.
        params.put("show_role", String.valueOf(show_role));
        if (!TextUtils.isEmpty(cooperate_id)) {
            params.put("cooperate_id", cooperate_id);
        }
        if (!TextUtils.isEmpty(cooperate_uid)) {
            params.put("cooperate_uid", cooperate_uid);
        }
        if (!TextUtils.isEmpty(album_info_id)) {
            // album_info_id goes out under the key "info".
            params.put("info", album_info_id);
        }
        // score, json and audioOriginPath are put without checks; HashMap accepts null values, so
        // a null argument is stored as a null entry.
        params.put("score",score);
        params.put("dub_duration", String.valueOf(duration));
        params.put("evalue_type", String.valueOf(type));
        params.put("evalue_original_json", json);
        params.put("user_audio_zip", audioOriginPath);
        params.put("is_hide", String.valueOf(is_hide));

        Upload upload  = (Upload) httpHelper.requestWithType(Server.UPLOAD_SHOW, params, new TypeToken<Upload>() {
        }.getType());
        return upload;
    }


    /**
     * The int group id is sent as text and a generic Result comes back.
     */
    public Result getGroupInfo(int group_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("group_id", group_id + "");
        return (Result) httpHelper.requestWithType(Server.GROUP_INFO, params, new TypeToken<Result>() {
        }.getType());
    }

    /**
     * keyword + "" sends the text "null" for a null keyword, as searchGroups does.
     */
    public List<SearchUserInfo> searchUsers(String keyword, int start, int rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("keyword", keyword + "");
        params.put("start", start + "");
        params.put("rows", rows + "");
        return (List<SearchUserInfo>) httpHelper.requestWithType(Server.SEARCH_USER,
                params, new TypeToken<List<SearchUserInfo>>() {
                }.getType());
    }

    /**
     * Fetches the conversation for a group; unlike getGroupById, this method does not scale its
     * time.
     */
    public GroupImConversation getGroupConversation(int group_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("group_id", group_id + "");
        return (GroupImConversation) httpHelper.requestWithType(Server.GROUP_CONVERSATION,
                params, new TypeToken<GroupImConversation>() {
                }.getType());
    }
    /**
     * Sends the group and applicant ids; refuseApply sends the same two keys to turn the request
     * down.
     */
    public Result applyGroupJoin(int group_id, int apply_uid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("group_id", group_id + "");
        params.put("apply_uid",  apply_uid + "");
        Result result = (Result) httpHelper.requestWithType(Server.GROUP_APPLY_JOIN, params, new TypeToken<Result>() {
        }.getType());
        return result;

    }

    /**
     * Returns null for guests before any request; remark + "" turns a null remark into the text
     * "null".
     */
    public Result inviteGroupMember(int type, String group_id, String invited_uid, String remark) {
        if (FZLoginManager.getInstance().isGuest()) {
            return null;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type + "");
        params.put("group_id", group_id + "");
        params.put("invited_uid",  invited_uid + "");
        params.put("remark",  remark + "");
        Result result = (Result) httpHelper.requestWithType(Server.GROUP_INVITE, params, new TypeToken<Result>() {
        }.getType());
        return result;
    }

    /**
     * Fetches join details for one applicant through requestWithType.
     */
    public GroupImConversation getGroupJoinInfo(Context context, int group_id, int apply_uid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("group_id", group_id + "");
        params.put("apply_uid", apply_uid + "");
        GroupImConversation result = (GroupImConversation) httpHelper.requestWithType(Server.GROUP_JOIN_INFO, params,
                new TypeToken<GroupImConversation>() {
                }.getType());
        return result;

    }

	/**
	 * Sends the group fields to the GROUP_EDIT endpoint, which joinGroup also uses. The returned
	 * group is tagged with the current uid and has its time scaled.
	 */
	public GroupImConversation createGroup(String group_id, String name, String info, String category_id, String tag_id, String groupBbs) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("id", group_id + "");
            // name and info are sent only when non-null, but group_bbs is always put, and
            // category_id and tag_id become the text "null" when null.
            if (name != null) {
                params.put("name", name);
            }
            if (info != null) {
                params.put("info", info);
            }
            params.put("category_id", category_id + "");
            params.put("tag_id", tag_id + "");
            params.put("group_bbs", groupBbs);
            GroupImConversation group = (GroupImConversation) httpHelper.requestWithType(Server.GROUP_EDIT, params, new TypeToken<GroupImConversation>() {
            }.getType());
            if (group != null) {
                // Tags the group with the logged-in uid as text, as getMyGroupListForAccount does
                // for each listed group.
                group.setAccountName(FZLoginManager.getInstance().getUser().uid + "");
                group.setTime(group.getTime() * 1000L);
            }
            return group;
    }


    /**
     * Pairs with cancelGroupAdmin, which sends the same two keys to another endpoint.
     */
    public Result setGroupAdmin(String group_id, String admin_uid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("group_id", group_id);
        params.put("admin_uid", admin_uid);
        Result result = (Result) httpHelper.requestWithType(Server.SET_GROUP_ADMIN, params, new TypeToken<Result>() {
        }.getType());
		return result;
    }

    /**
     * rank and group_uid are sent as given, next to group_id.
     */
    public Result setGroupMemberRank(String group_id, String rank, String group_uid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("group_id", group_id);
        params.put("group_uid", group_uid);
        params.put("rank", rank);
        Result result = (Result) httpHelper.requestWithType(Server.GROUP_MEMBER_RANK, params, new TypeToken<Result>() {
        }.getType());
		return result;
    }

    /**
     * Sends exactly the same three keys as kickGroupMember; only the endpoint differs.
     */
    public Result removeGroupMember(String group_id, String del_uid, int type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("group_id", group_id + "");
        params.put("del_uid", del_uid + "");
        params.put("type", type + "");
        Result result = (Result) httpHelper.requestWithType(Server.GROUP_REMOVE_MEMBER, params, new TypeToken<Result>() {
        }.getType());
		return result;
    }
    public Result kickGroupMember(String group_id, String del_uid, int type) {
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("group_id", group_id + "");
    	params.put("del_uid", del_uid + "");
    	params.put("type", type + "");
    	Result result = (Result) httpHelper.requestWithType(Server.GROUP_KICK_MEMBER, params, new TypeToken<Result>() {
    	}.getType());
    	return result;
    }

    /**
     * Broadcasts -1 under the key that addAttention raises by 1; unlike addAttention, this method
     * has no guest check before the request.
     */
    public Result cancelAttention(Context context, int fans_uid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("fans_uid", fans_uid + "");
        Result result = (Result) httpHelper.requestWithType(Server.CANCEL_ATTENTION, params, new TypeToken<Result>() {
        }.getType());
        OtherUtils.sendNumChangeBroadcast(context, "key_attention_num_add", -1);
        return result;
    }

    /**
     * Passes 1 as the last helper argument, like addBlackUser and cancelBlackUser.
     */
    public Result getGroupTaskResult(String group_id, int task_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("group_id", group_id);
        params.put("task_id", String.valueOf(task_id));
        return (Result) httpHelper.requestWithMethod(Server.GROUP_TASK_RESULT, params,
                new TypeToken<Result>() {
                }.getType(), 1);
    }

    /**
     * Pages through courses with requestWithType, while the category and album course lists below
     * use requestWithMethod.
     */
    public List<Course> getCourseList(int start, int rows) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("start", start + "");
        params.put("rows", rows + "");

        return (List<Course>)httpHelper.requestWithType(Server.COURSE_LIST, params,
                new TypeToken<List<Course>>() {
                }.getType());

    }

    /**
     * Deletes one waiting item by its id and returns the generic Result.
     */
    public Result deleteWait(String wait_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("wait_id", wait_id);
        Result result = (Result) httpHelper.requestWithType(Server.DELETE_WAIT, params, new TypeToken<Result>() {
        }.getType());
        return result;
    }

    /**
     * Sends the feedback text as given.
     */
    public Result submitFeedback(String content) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("content", content);
        Result result = (Result) httpHelper.requestWithType(Server.FEEDBACK, params, new TypeToken<Result>() {
        }.getType());
        return result;
    }

    /**
     * The category id goes under a key that depends on type. "album".equals(type) is null-safe, so
     * a null type takes the else branch.
     */
    public List<Catagory> getCategories(String type, int category_id) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        // For example ("album", 5) sends album_class_id=5, while ("course", 5) sends
        // category_id=5.
        if ("album".equals(type)) {
            params.put("album_class_id", category_id + "");
        } else {
            params.put("category_id", category_id + "");
        }
        List<Catagory> catagory = (List<Catagory>) httpHelper.requestWithMethod(Server.CATEGORIES, params,
                new TypeToken<List<Catagory>>() {
                }.getType(), 2);
        return catagory;

    }

    /**
     * nickname + "" sends "null" for a null nickname.
     */
    public GroupMember getGroupMemberByNickname(String groupId, String nickname) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("group_id", groupId + "");
        params.put("nickname", nickname + "");
        return (GroupMember) httpHelper.requestWithType(Server.GROUP_MEMBER_BY_NICKNAME,
                params, new TypeToken<GroupMember>() {
                }.getType());
    }

    /**
     * Sends group_id and type as given.
     */
    public List<GroupMember> getGroupMembers(String group_id, String type) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("group_id", group_id);
        params.put("type", type);
        return (List<GroupMember>)httpHelper.requestWithType(Server.GROUP_MEMBERS,
        		params, new TypeToken<List<GroupMember>>() {
                }.getType());
    }

    /**
     * Looks up a show by string id with requestWithType; getShowById takes an int id and uses
     * another endpoint through requestWithMethod.
     */
    public Result getShow(String show_id) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("show_id", show_id);
        return (Result) httpHelper.requestWithType(Server.SHOW_DETAIL, params, new TypeToken<Result>() {
        }.getType());
    }

    public  Result getShowById(int show_id) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("show_id", show_id + "");
        return (Result) httpHelper.requestWithMethod(Server.SHOW_BY_ID, params, new TypeToken<Result>() {
        }.getType(), 2);
    }

    /**
     * The device token comes from the stored appContext, because this method receives no Context
     * of its own.
     */
    public Result likeShow(String show_id, String show_uid) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("show_id", show_id);
        params.put("show_uid", show_uid);
        params.put("devicetoken", SystemUtils.getDeviceId(appContext));

        return (Result)httpHelper.requestWithType(Server.SHOW_LIKE, params, new TypeToken<Result>() {
        }.getType());
    }

    /**
     * Sends only the group id and the join_set value to the GROUP_EDIT endpoint. It then applies
     * the same uid tag and time scaling as createGroup.
     */
    public  GroupImConversation joinGroup(String group_id, int applyCardType) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("id", group_id);
        params.put("join_set", String.valueOf(applyCardType));
        GroupImConversation group = (GroupImConversation) httpHelper.requestWithType(Server.GROUP_EDIT, params, new TypeToken<GroupImConversation>() {
        }.getType());
        if (group != null) {
            group.setAccountName(FZLoginManager.getInstance().getUser().uid + "");
            group.setTime(group.getTime() * 1000L);
        }
        return group;
    }

    /**
     * The caller's extra parameters are merged in after the fixed ones, so a "start", "rows" or
     * "category_id" entry in requestParams replaces the value set above. requestParams must not be
     * null, because entrySet is called on it.
     */
    public  List<CourseAlbum> getCourseAlbums(int start, int rows, LinkedHashMap<String, String> requestParams, int category_id) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("start", start + "");
        params.put("rows", rows + "");
        params.put("category_id", category_id + "");
        for (Map.Entry<String, String> entry : requestParams.entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }

        List<CourseAlbum> courses = (List<CourseAlbum>) httpHelper.requestWithMethod(Server.COURSE_ALBUM_LIST, params,
                new TypeToken<List<CourseAlbum>>() {
                }.getType(), 2);

        return courses;
    }

    public CourseAlbum getCourseAlbum(long albumId) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("album_id", albumId+"");
        return (CourseAlbum) httpHelper.requestWithMethod(Server.COURSE_ALBUM_DETAIL, params,
                new TypeToken<CourseAlbum>() {
                }.getType(), 2);
    }

    /**
     * Same merge as getCourseAlbums, but "ishow" is put after the loop, so requestParams cannot
     * override that key.
     */
    public List<Course> getCoursesByCategory(int category_id, int start, int rows, LinkedHashMap<String, String> requestParams, int iShow) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("start", start + "");
        params.put("rows", rows + "");
        params.put("category_id", category_id + "");
        for (Map.Entry<String, String> entry : requestParams.entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        params.put("ishow", iShow+"");

        List<Course> courses = (List<Course>) httpHelper.requestWithMethod(Server.COURSE_LIST_BY_CATEGORY, params,
                new TypeToken<List<Course>>() {
                }.getType(), 2);
        return courses;

    }

    /**
     * Fetches one course by its long id.
     */
    public Course getCourse(long course_id) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("course_id",course_id+"");
        return (Course) httpHelper.requestWithMethod(Server.COURSE_DETAIL, params,
                new TypeToken<Course>() {
                }.getType(), 2);
    }

    /**
     * Pages through the courses of one album.
     */
    public List<Course> getAlbumCourses(int album_id, int start, int rows) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("album_id",album_id+"");
        params.put("start",start+"");
        params.put("rows",rows+"");
        return (List<Course>) httpHelper.requestWithMethod(Server.ALBUM_COURSES, params,
                new TypeToken<List<Course>>() {
                }.getType(), 2);
    }

    /**
     * The new password is encoded as in register before it is sent with the mobile number and the
     * code.
     */
    public Result resetPassword(String mobile, String password, String code) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("password", AppUtils.encodePassword(password));
        params.put("mobile", mobile);
        params.put("code", code);

        return (Result) httpHelper.requestWithType(Server.RESET_PASSWORD, params, new TypeToken<Result>() {
        }.getType());
    }

    /**
     * date_id is sent under "show_id" and type_code under "type". The single result gets the same
     * school join as getShowList.
     */
    public DubbingArt getShowByType(int date_id, String type_code) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("show_id", date_id + "");
        params.put("type", type_code);
        DubbingArt dubbingArt = (DubbingArt) httpHelper.requestWithMethod(Server.SHOW_BY_TYPE, params, new TypeToken<DubbingArt>() {
        }.getType(), 2);
        if (dubbingArt != null) {
            dubbingArt.school = dubbingArt.school + "@" + dubbingArt.school_str;
        }
        return dubbingArt;
    }

    /**
     * The response is cast to Integer; null when the request fails.
     */
    public Integer deleteGroupCourses(String group_id, String course_list, String remark) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("group_id", group_id);
        params.put("course_list", course_list);
        params.put("remark", remark);
        return (Integer) httpHelper.requestWithType(Server.DELETE_GROUP_COURSES, params, new TypeToken<Integer>() {
        }.getType());
    }

    /**
     * Fetches the private video info for one course id.
     */
    public PrivateVideoInfo getPrivateVideo(long course_id) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("course_id", course_id + "");
        return (PrivateVideoInfo) httpHelper.requestWithMethod(Server.PRIVATE_VIDEO,params,new TypeToken<PrivateVideoInfo>() {
        }.getType(), 2);
    }

    /**
     * Rewrites one bind flag in the AccountBindInfo cached under "file_json_cache" and
     * "key_account_bind_info", then saves it back. loginStatusModifyType picks the flag and status
     * is the value written. For example (ctx, 3, 0) sets is_wechat to 0.
     */
    public void updateAccountBind(Context context, int loginStatusModifyType, int status) {

        AccountBindInfo accountBindInfo = (AccountBindInfo) OtherUtils.loadObjectFromCache(context,
                "file_json_cache", "key_account_bind_info", new TypeToken<AccountBindInfo>() {
                }.getType());

        // When nothing is cached, no bind info is created and the call does nothing.
        if (accountBindInfo == null) {
            return;
        }

        switch (loginStatusModifyType) {
            case 0:
                accountBindInfo.is_mobile = status;
                break;
            case 1:
                accountBindInfo.is_qq = status;
                break;
            case 2:
                accountBindInfo.is_weibo = status;
                break;
            case 3:
                accountBindInfo.is_wechat = status;
                break;

            default:
                // Every other value, such as 4 or -1, writes the guest flag.
                accountBindInfo.is_guest = status;
                break;
        }

        // marks the cached bind info as locally modified
        accountBindInfo.mtype = 1;

        // Saved under the same file and key it was loaded from, so the next load sees the change.
        OtherUtils.saveObjectToCache(context, "file_json_cache", "key_account_bind_info", accountBindInfo);
    }

    /**
     * price is sent as "amount" and is_api as "type", and act_id only when non-empty.
     */
    public RechargeOrder createRechargeOrder( String price, String act_id,int is_api) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("amount", price);
        params.put("type", String.valueOf(is_api));
        if (!TextUtils.isEmpty(act_id)) {
            params.put("act_id", act_id);
        }
        RechargeOrder result = (RechargeOrder) httpHelper.requestWithType(Server.CREATE_RECHARGE_ORDER, params,
                new TypeToken<RechargeOrder>() {
                }.getType());
        return result;
    }

    /**
     * String.valueOf turns a null id into the text "null".
     */
    public RechargeOrder getRechargeOrder(String outOrderId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("out_order_id", String.valueOf(outOrderId));
        RechargeOrder result = (RechargeOrder) httpHelper.requestWithType(Server.RECHARGE_ORDER, params,
                new TypeToken<RechargeOrder>() {
                }.getType());
        return result;
    }

    /**
     * Shares the "type" key for is_api with createRechargeOrder and adds paging.
     */
    public List<RechargeAdvert> getRechargeAdverts(int is_api, int start, int rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", String.valueOf(is_api));
        params.put("start", start+"");
        params.put("rows", rows+"");
        List<RechargeAdvert> result = (List<RechargeAdvert>) httpHelper.requestWithType(Server.RECHARGE_ADVERTS, params,
                new TypeToken<List<RechargeAdvert>>() {
                }.getType());
        return result;
    }

    /**
     * The argument named show_id is sent as "act_id".
     */
    public Result joinActivity(int show_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("act_id", String.valueOf(show_id));
        Result result = (Result) httpHelper.requestWithType(Server.JOIN_ACTIVITY, params,
                new TypeToken<Result>() {
                }.getType());
        return result ;
    }

    /**
     * Goes through requestWithMethod with 1 as the last argument, like cancelBlackUser.
     */
    public  Result addBlackUser(int black_uid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("black_uid", black_uid + "");
        Result result = (Result) httpHelper.requestWithMethod(Server.ADD_BLACK_USER, params,
                new TypeToken<Result>() {
                }.getType(), 1);
        return result ;
    }

    public  Result cancelBlackUser(int black_uid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("black_uid", black_uid + "");
        // This URL is built from Server.BASE_URL plus a literal path rather than a Server
        // constant.
        Result result = (Result) httpHelper.requestWithMethod(Server.BASE_URL + "/black/cancel", params,
                new TypeToken<Result>() {
                }.getType(), 1);
        return result ;
    }

    /**
     * The uid is taken from the caller, not from the current login, and sent with paging.
     */
    public  List<BlackInfo> getBlackList(int uid,int start,int rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", uid + "");
        params.put("start", start + "");
        params.put("rows", rows + "");
        List<BlackInfo> result = (List<BlackInfo> ) httpHelper.requestWithMethod(Server.BLACK_LIST, params,
                new TypeToken<List<BlackInfo> >() {
                }.getType(), 2);
        return result ;
    }

    /**
     * start and rows go through String.valueOf and the keyword is put as given.
     */
    public List<CourseCollectBean>  getCourseCollects(int start, int rows, String keyword){
        Map<String, String> params = new HashMap<String, String>();
        params.put("start", String.valueOf(start));
        params.put("rows", String.valueOf(rows));
        params.put("keyword", keyword);

        return (List<CourseCollectBean> ) httpHelper.requestWithMethod(Server.COURSE_COLLECT_LIST, params, new TypeToken<List<CourseCollectBean>>() {
        }.getType(), 2);
    }

    /**
     * The key argument is sent under "type", the same key clearMessages uses.
     */
    public List<MessageV2> getMessages(String key, int start, int rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", key);
        params.put("start", String.valueOf(start));
        params.put("rows", String.valueOf(rows));
        return (List<MessageV2>) httpHelper.requestWithMethod(Server.MESSAGE_LIST, params,new TypeToken<List<MessageV2>>() {
        }.getType(), 2);
    }

    /**
     * is_clear and msgId are sent as "isclear" and "msg_id".
     */
    public Result clearMessages(String key, int is_clear, int msgId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", key);
        params.put("isclear", String.valueOf(is_clear));
        params.put("msg_id", String.valueOf(msgId));
        return (Result)httpHelper.requestWithMethod(Server.CLEAR_MESSAGES, params, new TypeToken<Result>() {
        }.getType(), 2);
    }

    /**
     * The only request here that targets a WeChat host, given as a full URL, instead of a Server
     * constant. It goes through requestWithOptions with false and 1.
     */
    public WeChatUserInfo getWeChatUserInfo(String access_token, String openid) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("access_token", access_token);
            params.put("openid", openid);
            return (WeChatUserInfo) httpHelper.requestWithOptions("https://api.weixin.qq.com/sns/userinfo?qupeiyin=1", params,false,
                    new TypeToken<WeChatUserInfo>() {
                    }.getType(), 1);
           }

    /**
     * Returns the wrapper with new_time and every conversation time scaled by 1000. The result is
     * null when the response or its lists is missing, and each case is logged.
     */
    public ChatGroupWrapper1 getMyGroupList(int start, int rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("start", start + "");
        params.put("rows", rows + "");
        ChatGroupWrapper1 groupWrapper = (ChatGroupWrapper1) httpHelper.requestWithMethod(Server.MY_GROUP_LIST,
                params, new TypeToken<ChatGroupWrapper1>() {
                }.getType(), 2);
        if (groupWrapper == null) {
            CLog.logError("NetInterface", "getMyGroupList chatGroupWrapper == null");
            return null;
        }
        // new_time is scaled before the lists check, so a wrapper that is then dropped for a null
        // list has already been changed.
        groupWrapper.new_time *= 1000L;
        List<GroupImConversation> lists = groupWrapper.lists;
        if (lists == null) {
            CLog.logError("NetInterface", "getMyGroupList chatGroupWrapper.lists == null");
            return null;
        }
        // Each conversation is scaled in place, so the returned wrapper holds the same objects as
        // the parsed response.
        for (GroupImConversation conversation : lists) {
            conversation.setTime(conversation.getTime() * 1000L);
        }
        return groupWrapper;
    }

    /**
     * Same endpoint and steps as getMyGroupList, but each conversation is also tagged with the
     * logged-in uid before its time is scaled.
     */
    public ChatGroupWrapper1 getMyGroupListForAccount(int start, int rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("start", start + "");
        params.put("rows", rows + "");
        ChatGroupWrapper1 groupWrapper = (ChatGroupWrapper1) httpHelper.requestWithMethod(Server.MY_GROUP_LIST,
                params, new TypeToken<ChatGroupWrapper1>() {
                }.getType(), 2);
        if (groupWrapper == null) {
            CLog.logError("NetInterface", "getMyGroupList chatGroupWrapper == null");
            return null;
        }
        groupWrapper.new_time *= 1000L;
        List<GroupImConversation> lists = groupWrapper.lists;
        if (lists == null) {
            CLog.logError("NetInterface", "getMyGroupList chatGroupWrapper.lists == null");
            return null;
        }
        for (GroupImConversation conversation : lists) {
            // The uid is read from FZLoginManager for every conversation, so a user has to be
            // logged in.
            conversation.setAccountName("" + FZLoginManager.getInstance().getUser().uid);
            conversation.setTime(conversation.getTime() * 1000L);
        }
        return groupWrapper;
    }

    /**
     * Fetches the web page URL bundle with an empty parameter map.
     */
    public FZHtml5UrlBean getHtml5Urls() {
        Map<String, String> params = new HashMap<String, String>();
        return (FZHtml5UrlBean) httpHelper.requestWithMethod(Server.HTML5_URLS, params,
                new TypeToken<FZHtml5UrlBean>() {
                }.getType(), 2);
    }

    /**
     * lastTime is sent as given, with no scaling between seconds and milliseconds.
     */
    public FZCourseSearch getCourseSearch(long lastTime) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("last_time", lastTime + "");
        return (FZCourseSearch) httpHelper.requestWithMethod(Server.COURSE_SEARCH, params,
                new TypeToken<FZCourseSearch>() {
                }.getType(), 2);
    }

    /**
     * name + "" sends "null" for a null name.
     */
    public List<SimpleUserInfo> searchGroupMembers(String group_id, int type, int start, int rows, String name) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("group_id", group_id + "");
        params.put("type", type + "");
        params.put("start", start + "");
        params.put("rows", rows + "");
        params.put("name", name + "");
        return (List<SimpleUserInfo>) httpHelper.requestWithType(Server.GROUP_MEMBER_SEARCH, params,
                new TypeToken<List<SimpleUserInfo>>() {
                }.getType());
    }

    /**
     * Undoes setGroupAdmin with the same two keys sent to another endpoint.
     */
    public Result cancelGroupAdmin(String group_id, String admin_uid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("group_id", group_id);
        params.put("admin_uid", admin_uid);
        return (Result) httpHelper.requestWithType(Server.CANCEL_GROUP_ADMIN, params, new TypeToken<Result>() {
        }.getType());
    }

    /**
     * Sends the current user's uid and refresh token. It hands the response to
     * httpHelper.saveToken and then returns that same object, so a user has to be logged in first.
     */
    public RefreshToken refreshToken(Context context) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", "" + FZLoginManager.getInstance().getUser().uid);
        params.put("refresh_token", FZLoginManager.getInstance().getUser().refresh_token);
        RefreshToken token = (RefreshToken) httpHelper.requestWithMethod(Server.REFRESH_TOKEN, params,
                new TypeToken<RefreshToken>() {
                }.getType(), 2);
        // The save happens before the token is returned, so later requests through the helper can
        // use it as soon as this method returns.
        httpHelper.saveToken(context, token);
        return token;
    }

    /**
     * keyword, type and paging are sent as given.
     */
    public FZVideoSearch searchVideos(String keyword, String type, int start, int rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("keyword", keyword);
        params.put("start", start + "");
        params.put("rows", rows + "");
        params.put("type", type);
        return (FZVideoSearch) httpHelper.requestWithMethod(Server.SEARCH_VIDEO, params,
                new TypeToken<FZVideoSearch>() {
                }.getType(), 2);
    }

    /**
     * Fetches recommended shows with no school join, unlike getShowList.
     */
    public List<DubbingArt> getRecomDubbingList(int start, int rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("start", start + "");
        params.put("rows", rows + "");
        return (List<DubbingArt>) httpHelper.requestWithMethod(Server.RECOMMEND_SHOWS, params,
                new TypeToken<List<DubbingArt>>() {
                }.getType(), 2);
    }

    /**
     * Uses the same MY_GROUP_LIST endpoint as getMyGroupList but returns the wrapper untouched.
     * Its new_time and conversation times therefore stay in server seconds, with no uid tag.
     */
    public ChatGroupWrapper1 getJoinedGroupList(int start, int rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("start", start + "");
        params.put("rows", rows + "");
        return (ChatGroupWrapper1) httpHelper.requestWithMethod(Server.MY_GROUP_LIST, params,
                new TypeToken<ChatGroupWrapper1>() {
                }.getType(), 2);
    }

    // Users that can be invited to the group; keyword narrows them when not empty.
    public List<SimpleUserInfo> getInviteUserList(String groupId, int type, int start, int rows, String keyword) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("group_id", groupId);
        params.put("type", type + "");
        params.put("start", start + "");
        params.put("rows", rows + "");
        // TextUtils.isEmpty leaves keyword out for both null and "".
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        return (List<SimpleUserInfo>) httpHelper.requestWithMethod(Server.GROUP_INVITE_USERS, params,
                new TypeToken<List<SimpleUserInfo>>() {
                }.getType(), 2);
    }

    /**
     * Returns the member record with the new group nickname, through requestWithType.
     */
    public GroupMember changeGroupNickName(String groupId, String nickname) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("group_id", groupId);
        params.put("nickname", nickname);
        return (GroupMember) httpHelper.requestWithType(Server.GROUP_EDIT_NICKNAME, params, new TypeToken<GroupMember>() {
        }.getType());
    }

    // course_list is the comma separated ids of the courses given as the task; returns the task id.
    public Integer addGroupTask(String groupId, String courseIds, String remark) {
        // Sends the group id, the course list and the remark as given, and returns the helper's
        // result cast to Integer.
        Map<String, String> params = new HashMap<String, String>();
        params.put("group_id", groupId);
        params.put("course_list", courseIds);
        params.put("remark", remark);
        return (Integer) httpHelper.requestWithType(Server.GROUP_TASK_ADD, params, new TypeToken<Integer>() {
        }.getType());
    }

    /**
     * Posts a text comment to ADD_COMMENT; addAudioComment uses the same endpoint with two more
     * keys.
     */
    public ResultWithId addComment(String showUid, String showId, String comment) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("show_uid", showUid);
        params.put("show_id", showId);
        params.put("comment", comment);
        return (ResultWithId) httpHelper.requestWithType(Server.ADD_COMMENT, params, new TypeToken<ResultWithId>() {
        }.getType());
    }

    // A voice comment: audio is the uploaded file's key, timelen its length in seconds.
    public ResultWithId addAudioComment(String showUid, String showId, String comment, String audio, int timelen) {
        // The same three keys as addComment, plus audio and timelen as text.
        Map<String, String> params = new HashMap<String, String>();
        params.put("show_uid", showUid);
        params.put("show_id", showId);
        params.put("comment", comment);
        params.put("audio", audio);
        params.put("timelen", timelen + "");
        return (ResultWithId) httpHelper.requestWithType(Server.ADD_COMMENT, params, new TypeToken<ResultWithId>() {
        }.getType());
    }

    /**
     * The comment id and the long show id are both sent as decimal text.
     */
    public Result deleteComment(int commentId, long showId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("comment_id", commentId + "");
        params.put("show_id", showId + "");
        return (Result) httpHelper.requestWithType(Server.DELETE_COMMENT, params, new TypeToken<Result>() {
        }.getType());
    }

    // Turns down a user's request to join the group.
    public Result refuseApply(int groupId, int applyUid) {
        // Sends the same group_id and apply_uid keys as applyGroupJoin.
        Map<String, String> params = new HashMap<String, String>();
        params.put("group_id", groupId + "");
        params.put("apply_uid", applyUid + "");
        return (Result) httpHelper.requestWithType(Server.GROUP_REFUSE_APPLY, params, new TypeToken<Result>() {
        }.getType());
    }

    // Turns down an invitation to join the group.
    public Result refuseInvite(int groupId) {
        // Needs only the group id, since the invitation is declined by the current user.
        Map<String, String> params = new HashMap<String, String>();
        params.put("group_id", groupId + "");
        return (Result) httpHelper.requestWithType(Server.GROUP_REFUSE_INVITE, params, new TypeToken<Result>() {
        }.getType());
    }
}
