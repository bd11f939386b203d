/*
 * Holds one medal-wall response: the viewer's user info, the user's own medals, recent medals, and
 * all medals grouped into named categories, where each medal can carry a ladder of levels. Every
 * class exposes public fields except LevelMedalList, which binds private fields to JSON keys
 * through Gson's @SerializedName and offers only getters. Flags arrive as strings, and the isXxx
 * helpers turn them into booleans by testing for the exact text "1". Each helper that has a
 * changeQuickRedirect first calls the Robust PatchProxy and returns the patched result when it
 * reports isSupported; otherwise it runs its own comparison.
 */
package refactor.business.me.model.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import refactor.common.base.FZBean;

/**
 * 勋章墙实体
 */
public class FZMedalWallBean implements FZBean, Serializable {
    public UserInfoBean user_info;
    public List<UserMedalsBean> user_medals;
    public List<RecentMedalsBean> recent_medals;
    public List<AllMedalsBean> all_medals;


    /**
     * One category of the all-medals list: a category name plus the medals filed under it.
     */
    public static class AllMedalsBean implements FZBean, Serializable {
        public String cate_name;
        public List<MedalsBean> medals;

        public static class MedalsBean implements FZBean, Serializable {
            /**
             * Static, so one hook is shared by every MedalsBean and is left out of Java
             * serialization. Each PatchProxy call below reads it to decide whether a patched body
             * replaces the method.
             */
            public static ChangeQuickRedirect changeQuickRedirect;
            public String id;
            public String user_medal_id;
            public String title;
            public String pic;                  //彩色的图
            public String pic_disable;              //灰色的图
            public String expired_day;          //还剩下多少天
            public String description;
            public String next_level;
            public String next_level_value;
            /**
             * Stays null unless set, and getLevelMedalList passes that null straight through.
             */
            public List<FZMedalWallBean.LevelMedalList> level_medal_list;
            public String user_value;           //规则值
            public String create_time;
            public String is_owned;             //是否拥有勋章
            public String is_display;           //是否展示勋章
            public String scalable;          //是否可升级
            public String is_time_limit;         //是否是限时勋章
            public String type;
            public String sort;             //排序
            public String status;
            public String end_time;         //结束时间
            public String is_time_over;         //是否结束

            /**
             * Returns the stored list itself, not a copy, so a caller that edits it changes this
             * bean.
             */
            public List<LevelMedalList> getLevelMedalList() {
                return level_medal_list;
            }

            public boolean isDisplay() {
                // The proxy call must come first so that a patched body can replace the check;
                // when isSupported is true its boxed Boolean is returned and the string test is
                // skipped.
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40671,
                        new Class[0], boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Calling equals on the literal tolerates a missing value: null, "0" and "true"
                // all give false, and only "1" gives true.
                return "1".equals(is_display);
            }


            public boolean isScalable() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40672,
                        new Class[0], boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Same rule as isDisplay: only the exact string "1" means scalable, and null means
                // not.
                return "1".equals(scalable);
            }


            public boolean isTimeLimit() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40673,
                        new Class[0], boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                return "1".equals(is_time_limit);
            }


            public boolean isOwned() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40674,
                        new Class[0], boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // A null is_owned reads as not owned rather than throwing, because the literal is
                // the receiver.
                return "1".equals(is_owned);
            }


            public boolean isTimeOver() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40675,
                        new Class[0], boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                return "1".equals(is_time_over);
            }
        }


    }

    /**
     * Carries the same string flags as the other medal beans but has no boolean helpers, so its
     * flags stay raw strings.
     */
    public static class RecentMedalsBean implements FZBean, Serializable {
        public String pic;
        public String is_viewed;
        public String id;
        public String user_medal_id;
        public String title;
        public String create_time;
        public String description;
        public String is_display;       //是否展示勋章
        public String next_level;
        public String next_level_value;
        public String user_value;               //规则值
        public String scalable;             //是否可升级
        public String is_time_limit;            //是否是限时勋章
    }

    /**
     * Unlike MedalsBean, these helpers call equals on the field itself, so each flag must be
     * non-null before its helper runs or a NullPointerException is thrown.
     */
    public static class UserMedalsBean implements FZBean, Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String id;
        public String pic;                  //彩色的图
        public String title;
        public String user_medal_id;
        public String user_value;           //规则值
        public String type;
        public String create_time;
        public String is_viewed;
        public String is_display;           //是否展示勋章
        public String scalable;             //是否可升级
        public String is_time_limit;        //是否是限时勋章
        public String description;
        public String next_level;
        public String next_level_value;
        public String is_owned;                 //是否拥有勋章
        /**
         * Declared as ArrayList while getLevelMedalList exposes it as List; the same instance is
         * returned.
         */
        public ArrayList<LevelMedalList> level_medal_list;


        public List<LevelMedalList> getLevelMedalList() {
            return level_medal_list;
        }

        public boolean isDisplay() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40677,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Precondition: is_display is non-null. "1" gives true; "0" or any other text gives
            // false.
            return is_display.equals("1");
        }


        public boolean isScalable() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40678,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return scalable.equals("1");
        }


        public boolean isTimeLimit() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40679,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return is_time_limit.equals("1");
        }


        public boolean isOwned() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40680,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Requires is_owned to be set; a bean whose owned flag was never filled throws here
            // instead of returning false.
            return is_owned.equals("1");
        }
    }

    public static class LevelMedalList implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("pic")
        private String pic;                 //彩色的图
        @SerializedName("pic_disable")
        private String pic_disable;             //灰色的图
        @SerializedName("level")
        private String level;                   //等级
        @SerializedName("level_value")
        private String level_value;         //等级规则值
        /**
         * An int, so it is 0 when the key is absent; getIsGet returns the raw number without
         * turning it into a boolean.
         */
        @SerializedName("is_get")
        private int is_get;
        @SerializedName("description")
        private String description;


        public String getDescription() {
            return description;
        }

        public int getIsGet() {
            return is_get;
        }

        public String getLevel() {
            return level;
        }

        public String getLevelValue() {
            return level_value;
        }

        public String getPic() {
            return pic;
        }

        public String getPicDisable() {
            return pic_disable;
        }

    }

    public static class UserInfoBean implements FZBean, Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String uid;
        public String nickname;
        public String avatar;
        public String show_medal_on;            //0:不展示勋章 1:展示勋章
        public String vip_endtime;
        public String modelvip_endtime;
        public String is_modelvip;
        public String is_vip;
        public String libu_vip;
        public String libu_vip_endtime;
        public String dv_type;
        public String dif_level;
        public String dav;

        /**
         * Follows the 0/1 convention above: "1" gives true and "0" gives false. Because equals is
         * called on show_medal_on, the field must be non-null.
         */
        public boolean getShowMedalOn() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40676,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return show_medal_on.equals("1");
        }
    }
}
