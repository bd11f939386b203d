/*
 * Holds one user's profile, login tokens and membership flags. It is stored as a row of table
 * fzusermodel keyed by uid, and Gson fills it from JSON, using the key rank for medal. Every
 * method that calls PatchProxy.proxy first passes its arguments and the shared static
 * changeQuickRedirect to that call; when the result's isSupported is true it returns that result,
 * and otherwise it runs its own body. The getters turn raw server values into usable ones:
 * second-based strings become milliseconds, 0/1 ints become booleans, and masked phone and trimmed
 * avatar strings are built from stored fields. getDefaulUser builds a guest placeholder whose
 * fields are blank or sentinel values, so checks such as isSetStudyStage and isSettingGroupWhite
 * read as not set.
 */
package refactor.business.login.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Calendar;
import java.util.Date;

import refactor.common.base.FZBean;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTimeUtils;
import refactor.service.db.bean.FZDBBaseModel;

/**
 * 用户model。
 */
@DatabaseTable(tableName = "fzusermodel")
public class FZUser extends FZDBBaseModel implements FZBean {

    /**
     * Values stored in the type field; TYPE_GUESTER is the one getDefaulUser assigns to the guest
     * placeholder.
     */
    public static final String TYPE_WEIXIN = "4";
    public static final String TYPE_WEIBO = "3";
    public static final String TYPE_QQ = "2";// 1=手机号 2=qq 3=微博 4=微信
    public static final String TYPE_MOBILE = "1";
    public static final String TYPE_ISHOW = "5";
    public static final String TYPE_ID = "6";

    public static final String TYPE_GUESTER = "0";

    /**
     * Static redirect passed to every PatchProxy.proxy call in this class, together with that
     * method's own arguments and parameter types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @DatabaseField
    public String area; //地区
    @DatabaseField
    public String birthday; //生日
    @DatabaseField
    public String auth_token; //数据接口token
    @DatabaseField
    public String dv_status;// 禁言状态  '-2:设备被禁用，-1:被禁用，0:禁言，1:正常访问'
    @DatabaseField
    public long endtime;// 禁言时间
    /**
     * Seconds as a decimal string; getForbidEndTime multiplies the parsed value by 1000 to give
     * milliseconds.
     */
    @DatabaseField
    public String forbid_end_time; //禁言结束时间戳
    @DatabaseField
    public String avatar; //头像
    @DatabaseField
    public String avatar_frame; //头像边框
    @DatabaseField
    public String img_url; //头像
    public String isPad;
    public int is_talent; //达人标识，大于0为达人
    @DatabaseField(defaultValue = "")
    public String mobile; //手机号
    @DatabaseField(defaultValue = "")
    public String mobile_total; //手机号
    @DatabaseField(defaultValue = "")
    public String auth_mobile; //手机号(保存授权手机号，去掉86，+，-之类的，即传11位手机号)

    /**
     * Primary key column (id = true), so the table holds one row per uid; the guest placeholder
     * uses -1.
     */
    @DatabaseField(id = true)
    public int uid;
    @DatabaseField
    public String campus;
    @DatabaseField
    public String email;
    @DatabaseField
    public String nickname;
    @DatabaseField
    public int sex;
    @DatabaseField
    public long plan_endtime;//规划课结束时间，10位时间戳，以秒为单位
    @DatabaseField
    public int score_times; //配音秀配音免费次数
    @DatabaseField
    public int station;
    @DatabaseField
    public String type;
    @DatabaseField
    public int uc_id;
    /**
     * Seconds as a string; empty or null means no value, a case that getGeneralVipEndTime,
     * getVipEndTime and getVipDueTime each check before parsing.
     */
    @DatabaseField
    public String vip_endtime; //vip会员过期时间
    @DatabaseField
    public int dv_type;// 禁言类型
    @DatabaseField
    public int is_pwd_seted;// 是否设置过登录密码，1=是，0=否
    @DatabaseField
    public String video_upload_token;// 配音秀上传视频token
    @DatabaseField
    public String upload_token; //上传图片使用
    @SerializedName("rank")
    public int medal;
    @DatabaseField
    public int typeid;
    @DatabaseField
    public int user_number; //用户编号
    @DatabaseField
    public int is_svip;// 是否是超级会员，1是，0不是
    /**
     * Seconds as a string, parsed by getSVipEndTime and getSVipDueTime; a null or non-numeric
     * value makes both return 0.
     */
    @DatabaseField
    public String svip_endtime;//超级vip会员过期时间
    @DatabaseField
    public String refresh_token;
    @DatabaseField
    public String upload_msgtoken; //上传消息图片token
    @DatabaseField
    public String upload_pictoken;//微课上传图片
    @DatabaseField
    public String rong_token; //私信使用
    @DatabaseField
    public String msglog_url; //私信使用
    @DatabaseField
    public int new_user;
    @DatabaseField
    public int is_modelvip;// 是否是模考vip,1是，0不是
    @DatabaseField
    public long modelvip_endtime;// 模考vip过期时间，10位时间戳
    @DatabaseField
    public String libu_level;
    @DatabaseField
    public int dif_level;
    @DatabaseField
    public int is_new;// 是否新用户，1是
    public String applog_time;
    public int share_get_vip; //是否可以领取会员，0 不可以 ；1 可以
    @DatabaseField
    public String group_white;//是否开启群聊
    @DatabaseField
    public String isset_downgrade;//是否设置过降级模式
    @DatabaseField
    public String white_password;//群聊白名单密码
    @DatabaseField
    public String study_stage;//学段
    @DatabaseField
    public int birthday_gift_pop; // 首页是否弹出生日礼物框，1弹出
    @DatabaseField
    public String study_stage_grade;//学段年级
    @DatabaseField
    public String school; //关联学校ID

    @DatabaseField
    public int is_vip;// 是否是VIP用户，1是 0 不是
    @DatabaseField
    public int is_planvip;// 是否是规划课VIP用户
    @DatabaseField
    public String upload_evaluetoken; //上传小作文token
    @DatabaseField
    public String upload_draft;// 上传草稿纸图片token
    @DatabaseField
    public String school_str;
    @DatabaseField
    public int status;
    @DatabaseField
    public String signature;//个人声明
    @DatabaseField
    public int identity; //学员身份
    @DatabaseField
    public String school_identity;//学校身份0无/1老师/2学生

    //被禁用
    public static final int STATUS_BANNED = -1;
    //设备被禁用
    public static final int STATUS_DEVICE_BANNED = -2;
    /**
     * The STATUS_ ints repeat the codes listed beside dv_status, although dv_status itself is held
     * as a String.
     */
    public static final int STATUS_SAY_BANNED = 0;
    public static final int STATUS_NORMAL = 1;

    /**
     * Values of school_identity as listed in that field's comment.
     */
    public static final String SCHOOL_CLASS_NONE = "0";
    public static final String SCHOOL_CLASS_TEACHER = "1";
    public static final String SCHOOL_CLASS_STUDENT = "2";

    //直播用户等级
    public static final int  LIVE_LEVEL_BEGINNER = 1;
    public static final int  LIVE_LEVEL_ADVANCE = 2;
    //性别
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    /**
     * No-argument constructor; ORMLite needs one to create instances when it reads rows.
     */
    public FZUser() {
    }

    // 供 getDefaulUser 创建默认用户使用，参数不参与构造
    public FZUser(int flag) {
    }

    /**
     * Returns a new object on each call, so a caller can change it without affecting others.
     * String fields get "" rather than null; for example, an empty birthday makes getAge return 0
     * instead of failing on length. vip_endtime and svip_endtime stay null, so
     * getGeneralVipEndTime returns 0 through its isEmpty check and getSVipEndTime returns 0
     * through its caught parse failure. dif_level is 1, so isSetDiffLevel already reports true for
     * the guest.
     */
    public static FZUser getDefaulUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 35335, new Class[0], FZUser.class);
        if (result.isSupported) {
            return (FZUser) result.result;
        } else {
            FZUser user = new FZUser(0);
            user.uid = -1;
            user.email = "";
            user.nickname = "";
            user.mobile = "";
            user.avatar = "";
            user.sex = 0;
            user.area = "0";
            user.school = "0";
            user.school_str = "";
            user.signature = "";
            user.campus = "";
            user.auth_token = "";
            user.rong_token = "";
            user.upload_token = "";
            user.birthday = "";
            user.upload_msgtoken = "";
            user.upload_pictoken = "";
            user.msglog_url = "";
            user.img_url = "";
            user.type = TYPE_GUESTER;
            user.refresh_token = "";
            user.uc_id = -1;
            user.medal = -1;
            user.user_number = -1;
            user.station = 0;
            user.typeid = 0;
            user.dv_status = "";
            user.new_user = 0;
            user.group_white = "0";// 1:有权限，其他没有权限
            user.white_password = "0";// 1:有密码
            user.study_stage = "0";//1：初中 2：高中
            user.study_stage_grade = "0";// 学段年级
            user.dif_level = 1;
            user.birthday_gift_pop = 0;// 首页生日礼物是否弹出框，1弹出
            return user;
        }
    }


    /**
     * True unless study_stage is exactly "0". A null study_stage also gives true because
     * "0".equals(null) is false; the guest's "0" gives false.
     */
    public static boolean isSetStudyStage(FZUser user){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{user}, null, changeQuickRedirect, true, 35327, new Class[]{FZUser.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        } else {
            return !"0".equals(user.study_stage);
        }
    }



    /**
     * Any positive dif_level counts as set, and zero or a negative value does not.
     */
    public static boolean isSetDiffLevel(FZUser user){
        return user.dif_level > 0;
    }

    /**
     * Uses the year difference only: the first four characters are parsed as the birth year and
     * subtracted from the current calendar year, whether or not the birthday has passed this year.
     * A birthday of four characters or fewer returns 0. A non-numeric prefix throws
     * NumberFormatException, because nothing here catches it.
     */
    public int getAge() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35336, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (int) result.result;
        } else {
            if (birthday.length() > 4) {
                int birthYear = Integer.parseInt(birthday.substring(0, 4));
                int nowYear = Calendar.getInstance().get(Calendar.YEAR);
                return nowYear - birthYear;
            }
            return 0;
        }
    }

    /**
     * Parsing and the fallback to the current time are both left to FZTimeUtils.parseDateOrNow.
     */
    public Date getBirthDayDate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35339, new Class[0], Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        } else {
            return FZTimeUtils.parseDateOrNow(birthday);
        }
    }

    /**
     * Converts seconds to milliseconds: "100" becomes 100000. A null or non-numeric string makes
     * parseLong throw, and the catch turns that into 0.
     */
    public long getForbidEndTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35333, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (long) result.result;
        } else {
            try {
                return Long.parseLong(forbid_end_time) * 1000;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    public int getFreeDubCount() {
        return score_times;
    }

    /**
     * Performs the same seconds-to-milliseconds conversion on vip_endtime; an empty or null value
     * returns 0 before any parsing.
     */
    public long getGeneralVipEndTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35331, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (long) result.result;
        } else {
            if (TextUtils.isEmpty(vip_endtime)) {
                return 0;
            }
            try {
                return Long.parseLong(vip_endtime) * 1000;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * Cuts avatar at its first '-': "abc-def" gives "abc". A leading '-' (index 0) or no '-'
     * returns the whole string, and a null or empty avatar gives "".
     */
    public String getGigAvatar() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35337, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            if (avatar != null && !avatar.isEmpty()) {
                int index = avatar.indexOf("-");
                if (index > 0) {
                    return avatar.substring(0, index);
                }
                return avatar;
            } else {
                return "";
            }
        }
    }

    /**
     * Masks only an 11-character auth_mobile: "12345678901" gives "123" plus "****" plus
     * substring(7), which is "8901", so the result is "123****8901". Any other length, or null,
     * returns "".
     */
    public String getHideAuthMobile() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35342, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            if (auth_mobile != null && auth_mobile.length() == 11) {
                return auth_mobile.substring(0, 3) + "****" + auth_mobile.substring(7);
            }
            return "";
        }
    }

    /**
     * Runs the same computation as getSVipEndTime; getVipDueTime builds on this method.
     */
    public long getSVipDueTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35341, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (long) result.result;
        } else {
            try {
                return Long.parseLong(svip_endtime) * 1000;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    public long getSVipEndTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35332, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (long) result.result;
        } else {
            try {
                return Long.parseLong(svip_endtime) * 1000;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * Plain decimal form of uid; the guest's -1 gives "-1".
     */
    public String getStringUid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35328, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return String.valueOf(uid);
        }
    }

    public String getStudyStageGrade() {
        return study_stage_grade;
    }

    public String getUserStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35326, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // The SVIP check runs first, so a user with both flags is reported as "超级会员".
            if (isSVip()) {
                return "超级会员";
            } else if (isGeneralVip()) {
                return "会员";
            } else {
                return "非会员";
            }
        }
    }

    /**
     * Returns the later of the VIP and SVIP end times in milliseconds. For example, vip_endtime
     * "100" and svip_endtime "200" give max(100000, 200000) = 200000. An empty vip_endtime falls
     * back to the SVIP value alone. A non-empty, non-numeric vip_endtime throws before max is
     * reached, so the catch returns 0 even when svip_endtime is valid.
     */
    public long getVipDueTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35340, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (long) result.result;
        } else {
            try {
                return TextUtils.isEmpty(vip_endtime) ? getSVipDueTime() : Math.max(Long.parseLong(vip_endtime) * 1000 , getSVipDueTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * Same rule as getVipDueTime, except the SVIP side comes from getSVipEndTime.
     */
    public long getVipEndTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35330, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (long) result.result;
        } else {
            try {
                return TextUtils.isEmpty(vip_endtime) ? getSVipEndTime() : Math.max(Long.parseLong(vip_endtime) * 1000, getSVipEndTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * Returns the raw seconds string, not milliseconds. vip_endtime is preferred, and svip_endtime
     * is used when vip_endtime is empty, in which case the result may be null.
     */
    public String getVipEndTimeStr() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35329, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            if (TextUtils.isEmpty(vip_endtime)) {
                return svip_endtime;
            }
            return vip_endtime;
        }
    }

    /**
     * Passes the raw birthday string to FZTimeUtils.isDateStringToday, which does the comparison.
     */
    public boolean isBirthday() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35338, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        } else {
            return FZTimeUtils.isDateStringToday(birthday);
        }
    }

    /**
     * The int flags here and below count as true only when they equal 1; any other value,
     * including 2 or -1, reads false.
     */
    public boolean isCanGetVip() {
        return share_get_vip == 1;
    }

    public boolean isGeneralVip() {
        return is_vip == 1;
    }

    public boolean isMockExamVip() {
        return is_modelvip == 1;
    }

    public boolean isNewUser() {
        return is_new == 1;
    }

    /**
     * Requires both conditions: group_white must be "1", and FZLoginManager must not report a
     * guest. A stored "1" therefore still reads false while the app is in guest mode.
     */
    public boolean isOpenGroupWhite() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35323, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        } else {
            return "1".equals(group_white) && !FZLoginManager.getInstance().isGuest();
        }
    }

    public boolean isPlanVip() {
        return is_planvip == 1;
    }

    public boolean isSVip() {
        return is_svip == 1;
    }

    /**
     * Only the exact string "1" counts; null or any other text gives false.
     */
    public boolean isSetDownGrade() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35325, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        } else {
            return "1".equals(isset_downgrade);
        }
    }

    /**
     * Reads white_password as a flag: "1" means a password is set, and the guest default "0" gives
     * false.
     */
    public boolean isSettingGroupWhite() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35324, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        } else {
            return "1".equals(white_password);
        }
    }

    public boolean isShowVipBirthdayGift() {
        return birthday_gift_pop == 1;
    }

    /**
     * True when either the normal or the super VIP flag is 1, whereas isGeneralVip looks at is_vip
     * alone.
     */
    public boolean isVip() {
        return is_vip == 1 || is_svip == 1;
    }

    /**
     * Each setter stores its boolean as 1 or 0, so the matching is* getter reads the value back
     * unchanged.
     */
    public void setIsPlanVip(boolean is_planvip) {
        this.is_planvip = is_planvip ? 1 : 0;
    }

    public void setIsSVip(boolean isSVip) {
        this.is_svip = isSVip ? 1 : 0;
    }

    public void setIsVip(boolean is_vip) {
        this.is_vip = is_vip ? 1 : 0;
    }

    public void setMockExamVip(boolean isMockExamVip) {
        this.is_modelvip = isMockExamVip ? 1 : 0;
    }

    /**
     * Includes the profile and token fields but leaves out uid, the VIP flags and end times,
     * status and school identity.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35334, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return "FZUser{" +
                    "email='" + email + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", sex=" + sex +
                    ", area='" + area + '\'' +
                    ", school='" + school + '\'' +
                    ", school_str='" + school_str + '\'' +
                    ", signature='" + signature + '\'' +
                    ", campus='" + campus + '\'' +
                    ", auth_token='" + auth_token + '\'' +
                    ", refresh_token='" + refresh_token + '\'' +
                    ", rong_token='" + rong_token + '\'' +
                    ", upload_token='" + upload_token + '\'' +
                    ", upload_msgtoken='" + upload_msgtoken + '\'' +
                    ", upload_pictoken='" + upload_pictoken + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", msglog_url='" + msglog_url + '\'' +
                    ", img_url='" + img_url + '\'' +
                    ", type='" + type + '\'' +
                    ", user_number=" + user_number +
                    ", uc_id=" + uc_id +
                    ", medal=" + medal +
                    ", station=" + station +
                    ", typeid=" + typeid +
                    '}';
        }
    }
}
