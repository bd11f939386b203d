/*
 * Describes the JSON message a web page passes to the native bridge: an action code saying which
 * request it is, plus optional fields that only some actions fill. Gson fills the public fields by
 * matching JSON keys to field names, so a field that is renamed silently stays at its default
 * value. The two nested types describe payloads with their own shape.
 */
package refactor.common.baseUi.webView;

import java.util.List;

import refactor.common.base.FZBean;

public class FZJsAction implements FZBean {

    /**
     * Action codes are values shared with the page scripts, so each one must keep its value. They
     * are not contiguous (8, 11, 28 and others are absent) and are not listed in numeric order, so
     * check the whole list for a clash before adding a code.
     */
    public static final int ACTION_GET_USER = 1;                            //获取用户信息
    public static final int ACTION_TO_BIND_PHONE = 2;                       //去绑定手机
    public static final int ACTION_TO_APP_ALBUM = 3;                        //跳转相关专辑
    public static final int ACTION_TO_APP_DEATIL_DUBBING = 4;               //跳转作品详情
    public static final int ACTION_TO_APP_ISHARE = 5;                       //跳转公益
    public static final int ACTION_REGISTER = 6;                            //获取注册用户信息
    public static final int ACTION_BACK = 7;                                //点击返回
    public static final int ACTION_COURSE_DETAIL = 9;                       //课程详情
    public static final int ACTION_TO_VIP_PAY = 10;                         //会员支付
    public static final int ACTION_SUBSCRIBE_SUCCESS = 12;                  //专辑订阅｜订阅成功
    public static final int ACTION_UN_SUBSCRIBE_SUCCESS = 13;               //专辑取消订阅｜取消订阅成功
    public static final int ACTION_HTML_HEIGHT = 14;                        //h5高度
    public static final int ACTION_JUMP_MINI = 15;                          //h5跳转小程序
    public static final int ACTION_START_RECORD = 16;                       //开始录音
    public static final int ACTION_STOP_RECORD = 17;                        //停止录音
    public static final int ACTION_PLAY_RECORD = 18;                        //播放跟读
    public static final int ACTION_STOP_PLAY_RECORD = 19;                   //停止播放跟读
    public static final int ACTION_PAUSE_PLAY_RECORD = 20;                  //暂停播放跟读
    public static final int ACTION_UPLOAD_RECORD = 21;                      //上传录音
    public static final int ACTION_QUESTIONNAIRE_COMPLETE = 22;             //问卷结束
    public static final int ACTION_LOGOUT = 23;                             //退出登陆
    public static final int ACTION_PRIVATE_MSG_SIGN_IN = 24;                //私信弹框
    public static final int ACTION_UPDATE_USER_INFO = 25;                   //修改用户信息
    public static final int ACTION_DOWNLOAD_IMAGE = 26;                     //下载图片
    public static final int ACTION_SINGLE_SHARE = 27;                       //分享
    public static final int ACTION_RECORD = 29;                             //跳转录音
    public static final int ACTION_WECHAT_BIND = 30;                        //微信绑定成功
    public static final int ACTION_CLOSE_DIALOG_GO_NEW = 31;                //关闭弹框 跳转新的（一级指定页面）
    public static final int ACTION_FULL_SCREEN = 40;                        //全屏
    public static final int ACTION_GET_SENSOR_PROPERTIES = 38;              //获取动态属性
    public static final int ACTION_UGC_ACTIVITY_JOIN = 42;                  //参加UGC活动
    public static final int ACTION_BACK_REFRESH = 101;                      //返回并刷新

    public static final int ACTION_H5_BEFORE_BACK = 43;                     //h5返回上一页

    public static final int ACTION_GET_STATUS_BAR_HEIGHT = 44;              //获取状态栏高度


    public static final int ACTION_DOWNLOAD = 99;                            //下载
    public static final int ACTION_SENSITIVE_FILTER = 45;                   //敏感词过滤

    public static final int ACTION_GET_CUSTOM_UNREAD_COUNT  = 46;          //获取IM自定义未读消息数

    public String content;
    /**
     * Holds one of the ACTION_ codes. When the key is missing, Gson leaves this at 0, which equals
     * no constant here, so such a message matches no case that uses these constants.
     */
    public int action;
    public String actionName;
    public String dubbingId;
    public String courseId;
    public String albumId;
    public int type;
    public String localId;//本地录音id
    public String groupId;
    /**
     * Gson binds this field only to a JSON key spelled exactly mini_id. The same holds for
     * match_type and every other field name in this class.
     */
    public String mini_id;
    /**
     * Content height sent by the page in its own pixel units; FZJavaScriptBridge multiplies it by
     * the screen density before passing it to the web view.
     */
    public float htmlHeight;
    /**
     * Int fields such as refresh, backRefresh, close and app_share read as 0 when the page omits
     * them, so an explicit 0 cannot be told apart from an absent key.
     */
    public int refresh;
    public int backRefresh;
    public String matchId;
    public String path;
    public String pic; // icon

    public String desc;
    public String title;

    public String gradeContent;
    public int gradeType;


    public int match_type;

    public String params;

    public int close;

    public int app_share;

    public String url;

    /**
     * No FZJsAction field has this type, so parsing an FZJsAction never fills it; it has to be
     * parsed from its own JSON. Because the list's element type is Object, Gson fills userList
     * with generic maps, lists, strings, numbers and booleans rather than typed objects.
     */
    public static class PrivateMsgSignIn implements FZBean {
        public List<Object> userList;
        public String pic;
        public String title;
        public String desc;
    }

    /**
     * Like PrivateMsgSignIn, this is a separate payload shape that is parsed on its own, not
     * through FZJsAction.
     */
    public static class DownloadImage implements FZBean {
        public String picUrl;
        public String callback;
    }
}
