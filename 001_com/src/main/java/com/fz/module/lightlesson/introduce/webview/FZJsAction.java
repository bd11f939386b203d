/*
 * Holds an action code plus the optional parameters that go with it, as public fields with no
 * behaviour of their own. The constants are the values that the `action` field is compared
 * against. Each action fills only the fields it needs, and the rest keep Java defaults. The two
 * nested classes are extra payload shapes carried in the same way.
 */
package com.fz.module.lightlesson.introduce.webview;

import com.fz.module.lightlesson.data.IKeep;

import java.util.List;

public class FZJsAction implements IKeep {

    /**
     * Codes run from 1 to 31 and then jump to 99, with 8, 11 and 28 unassigned. A new action needs
     * a value that none of these constants already uses.
     */
    public static final int ACTION_GET_USER = 1;
    public static final int ACTION_TO_BIND_PHONE = 2;
    public static final int ACTION_TO_APP_ALBUM = 3;
    public static final int ACTION_TO_APP_DEATIL_DUBBING = 4;
    public static final int ACTION_TO_APP_ISHARE = 5;
    public static final int ACTION_REGISTER = 6;
    public static final int ACTION_BACK = 7;
    public static final int ACTION_COURSE_DETAIL = 9;
    public static final int ACTION_TO_VIP_PAY = 10;
    public static final int ACTION_SUBSCRIBE_SUCCESS = 12;
    public static final int ACTION_UN_SUBSCRIBE_SUCCESS = 13;
    public static final int ACTION_HTML_HEIGHT = 14;
    public static final int ACTION_JUMP_MINI = 15;
    public static final int ACTION_START_RECORD = 16;
    public static final int ACTION_STOP_RECORD = 17;
    public static final int ACTION_PLAY_RECORD = 18;
    public static final int ACTION_STOP_PLAY_RECORD = 19;
    public static final int ACTION_PAUSE_PLAY_RECORD = 20;
    public static final int ACTION_UPLOAD_RECORD = 21;
    public static final int ACTION_QUESTIONNAIRE_COMPLETE = 22;
    public static final int ACTION_LOGOUT = 23;
    public static final int ACTION_PRIVATE_MSG_SIGN_IN = 24;
    public static final int ACTION_UPDATE_USER_INFO = 25;
    public static final int ACTION_DOWNLOAD_IMAGE = 26;
    public static final int ACTION_SINGLE_SHARE = 27;
    public static final int ACTION_RECORD = 29;
    public static final int ACTION_WECHAT_BIND = 30;
    public static final int ACTION_CLOSE_DIALOG_GO_NEW = 31;
    public static final int ACTION_DOWNLOAD = 99;

    /**
     * None of these fields is required. An absent value stays null for strings and 0 for numbers,
     * so readers must tell "not sent" apart from a real zero themselves.
     */
    public String actionName;
    public int refresh;
    public int backRefresh;
    public String url;
    public int close;
    public String title;
    public String desc;
    public String pic;
    public String mini_id;
    public String path;
    public int gradeType;
    public String gradeContent;
    public int match_type;
    public int app_share;
    public String content;
    public String matchId;

    public int action;
    public String albumId;
    public String dubbingId;
    public String groupId;
    /**
     * This is the only fractional field, so a height sent with decimals keeps them here instead of
     * being truncated.
     */
    public float htmlHeight;
    public String localId;
    /**
     * The parameters stay as one raw string. Nothing here splits or parses them.
     */
    public String params;
    public int type;
    public String courseId;

    /**
     * The user list is typed as Object, so its elements carry no structure until a reader casts
     * them.
     */
    public static class PrivateMsgSignIn implements IKeep {
        public List<Object> userList;
        public String title;
        public String desc;
        public String pic;
    }

    /**
     * The callback name and picture address travel together. The class keeps no link between them
     * beyond holding both.
     */
    public static class DownloadImage implements IKeep {
        public String callback;
        public String picUrl;
    }
}
