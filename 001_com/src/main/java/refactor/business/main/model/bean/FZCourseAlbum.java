/*
 * Course album bean that extends the home Album with pricing, difficulty, grade, group-buy,
 * study-method and sharing fields. Its private int flags are read only through boolean getters,
 * each of which treats exactly 1 as true. getGrade maps grade codes 0 to 16 to display names, and
 * getMonthValidity turns purchase days into whole months. The nested IsCollected bean reads
 * is_collect, while the outer isCollected flag is separate state changed through setIsCollected.
 */
package refactor.business.main.model.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.commonPay.coupon.FZCoupon;
import refactor.common.base.FZBean;

/**
 * 课程专辑
 */

public class FZCourseAlbum extends FZHomeWrapper.Album{

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int CHOOSE_VIP = 1; //vip
    public static final int CHOOSE_SVIP = 2;
    public static final int STATUS_UPDATING = -2;

    public String description;
    public FZAdvertBean ad;
    public List<String> free_publish_name;

    public int vip_index_choose;    //是否展示专辑vip标志（0是不展示，1是单点vip，2是svip）

    public String grade;
    public String nature;
    /**
     * Defaults to an empty string rather than null.
     */
    public String book_id = "";//课本id
    public float album_price;
    public float album_vip_price;   // 年费VIP 价格
    public String difficulty;       // 难度等级
    public String series_name;
    public String publish_name;
    public String is_jk;
    public int status;
    public int is_collage;
    public String collage_id;
    public String collage_price;
    public String collage_url;
    public String sign_album_id;
    public int give_publish_num;
    public int dif_level;   // 难度等级
    public String album_slider; //轮播话题
    public String category_name;//所属文件夹
    private int is_sens_display;//是否在列表页展示该专辑
    private int svip_publish;    //是否是svip大咖（年费 0否，1是）

    private int strate_view; //需要展示几个学霸学法
    private int strate_isbuy;    //是否购买过学法
    public float strate_vip_price;
    public String album_share_url;     //分享Url
    private int is_share; //是否可以分享
    public FZCoupon coupon;
    public String strate_nickname;

    public String tag;
    public String album_tag;
    private int album_isbuy; //判断课本是否被购买
    /**
     * Purchase length in days; getMonthValidity converts it to months.
     */
    private int album_buy_days;
    private int is_learn;
    public int if_strate_buy;//是否购买该学法，0：未购买  1已购买
    private int is_myalbum;

    public boolean albumIsBuy(){
        // Only 1 means bought; 0 and any other code mean not bought.
        return album_isbuy==1;
    }


    public int getDifficulty() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37951, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // difficulty is a string, so a null or non-numeric value throws NumberFormatException,
        // which is printed and becomes 0; for example "3" gives 3 and "hard" gives 0.
        try {
            return Integer.parseInt(difficulty);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return  0;
    }

    public String getGrade() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37952, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A switch on a String throws NullPointerException when grade is null, so grade must be
        // set before this is called; an unknown code such as "17" falls through to the empty
        // string.
        switch (grade) {
            case "0":
                return "学龄前";
            case "1":
                return "一年级";
            case "2":
                return "二年级";
            case "3":
                return "三年级";
            case "4":
                return "四年级";
            case "5":
                return "五年级";
            case "6":
                return "六年级";
            case "7":
                return "初一";
            case "8":
                return "初二";
            case "9":
                return "初三";
            case "10":
                return "高一";
            case "11":
                return "高二";
            case "12":
                return "高三";
            case "13":
                return "大一";
            case "14":
                return "大二";
            case "15":
                return "大三";
            case "16":
                return "大四";
        }
        return "";
    }

    public boolean getIsColloage() {
        return is_collage == 1;
    }

    /**
     * Negative days are returned unchanged. From 0 to 29 days the result is 1 month. Larger values
     * are divided by 30 and the remainder is dropped, so 45 days gives 1 and 90 days gives 3.
     */
    public int getMonthValidity() {
        if (album_buy_days < 0) {
            return album_buy_days;
        }
        if (album_buy_days < 30) {
            return 1;
        }
        return album_buy_days / 30;
    }

    public int getLearnCount()
    {
        return strate_view;
    }


    public boolean isBuyStrategy()
    {
        return 1==strate_isbuy;
    }



    /**
     * 是否可以被拿去分享
     */
    public boolean isCanShare() {
        return this.is_share == 1;
    }

    /**
     * 判断是否是年费大咖的课
     */
    public boolean isSvipPublisher() {
        return svip_publish == 1;
    }

    /**
     * Unless a hot patch overrides it, textbook status is simply the inherited isClassic result.
     */
    public boolean isTextbook() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37953, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return isClassic();
    }

    /** 是否在学 0表示没有，1表示在学 */
    public boolean isLearning() {
        return is_learn == 1;
    }

    /**
     * Stores 1 or 0 so that isLearning reads back the same boolean.
     */
    public void setIsLearning(boolean isLearning){
        this.is_learn = isLearning ? 1 : 0;
    }


    /**
     * 是否是课单列表页可见
     */
    public boolean isDisplay() {
        return is_sens_display == 1;
    }


    /**
     * 是否是我的课单
     */
    public boolean isMyAlbum() {
        return 1 == is_myalbum;
    }

    /**
     * Separate bean whose only data is is_collect; isCollected treats exactly 1 as collected.
     */
    public static class IsCollected implements FZBean{

        public static ChangeQuickRedirect changeQuickRedirect;public int is_collect;

        public boolean isCollected() {
            return is_collect == 1;
        }
    }

    /**
     * Kept apart from IsCollected.is_collect and changed only through setIsCollected.
     */
    private boolean isCollected;
    public boolean isCollected(){ return isCollected;}
    public void setIsCollected(boolean isCollected){ this.isCollected = isCollected;}
}
