/*
 * Holds one teacher's profile for display: id, avatar, online state, nickname, birth time, cost,
 * address, sign, star level, sex, total chat time and level name. Most accessors simply read or
 * write a field. getAge works out the age from birthDate, a string of whole seconds, through
 * AgeUtil and keeps the result in the age field. getLevelName adds a trailing space when a name is
 * set, and a String overload of setTotalChatTime parses text. toString calls getAge, so printing
 * an item also refreshes the stored age.
 */
package com.prilavex.peiyin.nicetalk;

import com.prilavex.peiyin.nicetalk.utils.AgeUtil;

import java.io.Serializable;
import java.util.Date;

public class TeacherItem implements Serializable{

    /**
     * An explicit version id keeps serialized instances matched to this class until it is changed.
     */
    private static final long serialVersionUID = 3L;
   /**
     * 老师ID
     */
    private int teacherId;
    /**
     * 老师头像
     */
    private String avatarUrl;
    /**
     * 老师在线
     */
    private int onlineState;
    /**
     * 老师昵称
     */
    private String nickName;
    /**
     *  生日
     */
    private String birthDate;
    /**
     * 费用
     */
    private String cost;
    /**
     * 地址
     */
    private String address;
    /**
     * 签名
     */
    private String sign;
    /**
     * 星级
     */
    private String starLevel;

    /**
     * 通话时长
     */
    private long totalChatTime;
    /**
     * 级别
     */
    private String levelName;

   /**
     * 老师在线
     */
    public static final int OLIEN_STATE_OFFLINE = 0;
    /**
     * An unset onlineState is 0, which equals the offline code above.
     */
    public static final int ONLINE_STATE_ONLIE = 1;
    public static final int ONLINE_STATE_BUSY = 2;
    /**
     * Codes for the sex field; an unset sex is 0, which matches neither code.
     */
    public static final int SEX_MAN = 1;
    public static final int SEX_WOMAN = 2;

    private int sex;
    /**
     * Written only by getAge and it has no setter; it stays 0 until an AgeUtil call succeeds and
     * then holds the last computed value.
     */
    private int age;

    public int getSex() {
        return sex;
    }
    public void setSex(int sex) {
        this.sex = sex;
    }
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }


    public int getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }
    /**
     * 老师昵称
     * @return
     */
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Returns the raw stored string; getAge reads it as seconds since the epoch.
     */
    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }
    public int getAge() {
        // With no birth data the method returns 0 and leaves the stored age untouched.
        if (birthDate == null) {
            return 0;
        }

        long birthDaytime = 0l;
        try {
            // birthDate must be whole seconds written as digits; text such as "abc" or "1.5e9"
            // throws, is logged, and the method returns 0.
            birthDaytime = Long.parseLong(birthDate);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        // birthDate 以秒为单位
        Date date = new Date(birthDaytime * 1000l);

        // The seconds are first scaled to milliseconds, so 1000 becomes 1000000. If AgeUtil
        // throws, age keeps whatever an earlier call stored.
        try {
            age = AgeUtil.getAge(date);
        } catch (Exception e) {
            e.printStackTrace();

        }

        // Returns the stored field, so a failed AgeUtil call yields the previous result rather
        // than 0.
        return age;
    }
    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }
    /**
     * 通话时长
     */
    public long getTotalChatTime() {
        return totalChatTime;
    }

    public void setTotalChatTime(long totalChatTime) {
        this.totalChatTime = totalChatTime;
    }
    /**
     * Text overload: "120" sets 120, while non-numeric text such as "2m" is logged and leaves the
     * previous value in place.
     */
    public void setTotalChatTime(String totalChatTime) {
        try {
            this.totalChatTime = Long.parseLong(totalChatTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Stored as given; getLevelName formats it when it is read.
     */
    public void setLevelName(String levelName){
        this.levelName = levelName;
    }
    public String getLevelName(){
        String level = "";
        // A null or blank name gives an empty result; otherwise the name is returned with one
        // space appended, so "A1" becomes "A1 ".
        if(levelName != null && levelName.trim().length() > 0){
            level = levelName + " ";
        }
        return level;
    }
    @Override
    public String toString() {
        // Calls getAge, so printing recomputes and may overwrite the stored age; levelName is
        // printed as stored, without the added space.
        return "TeacherItem [teacherId=" + teacherId + ", avatarUrl="
                + avatarUrl + ", onlineState=" + onlineState + ", nickName="
                + nickName + ", birthDate=" + birthDate + ", age=" + getAge()+ ", address="
                + address + ", cost=" + cost + ", sign=" + sign+ ", starLevel="
                + starLevel+ ", totalChatTime="
                + totalChatTime+",levelName:"+levelName+"]";
    }
}
