/*
 * One module of the "me" page: a module name, id and title, plus the entries shown under it. Each
 * entry has a type string, and the TYPE_ constants hold the string values defined for it. Nothing
 * here checks that type is one of them, so an unknown type simply stays as its raw string.
 */
package refactor.business.me.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

/**
 * 我的对应的model
 */

public class FZMycenterWrapper implements FZBean {

    public String module;
    public int id;
    public String title;
    public List<MyCenterModuleBean> data;

    public static class MyCenterModuleBean implements FZBean {

        /**
         * Several constant names differ from their values, for example TYPE_EVALUATION is
         * "evaluate", TYPE_READING is "fun_reading" and TYPE_LEARN_REPORT is "study_report", so
         * compare against the constant rather than a string guessed from its name.
         */
        public static final String TYPE_PLAN = "plan";
        public static final String TYPE_LEAP = "leap";
        public static final String TYPE_SCHEME = "scheme";
        public static final String TYPE_SUBTITLE = "subtitle";
        public static final String TYPE_MESSAGE = "message";
        public static final String TYPE_CUSTOM = "custom";
        public static final String TYPE_ACTIVITY = "activity";
        public static final String TYPE_WALLET = "wallet";
        public static final String TYPE_BIRTHDAY_GIFT = "birthday_gift";
        public static final String TYPE_REDEEM = "redeem";
        public static final String TYPE_MODEL = "model";
        public static final String TYPE_WORDS = "words";
        public static final String TYPE_MY_COUPON = "my_coupon";
        public static final String TYPE_EVALUATION = "evaluate";
        public static final String TYPE_INVITE = "invite";
        public static final String TYPE_READING = "fun_reading";
        public static final String TYPE_SUPPORT = "support";
        public static final String TYPE_MATCH = "match";
        public static final String TYPE_SET = "set";
        public static final String TYPE_MY_ALBUM = "my_album";
        public static final String TYPE_LEARN_REPORT = "study_report";
        public static final String TYPE_COLLAGE = "collage";
        public static final String TYPE_RECOMMEND_PREFERENCE = "recommend_preference";
        public static final String TYPE_CLICK = "click"; // 点击事件
        public static final String TYPE_H5ENTRANCE = "h5entrance"; // h5链接

        public String title;
        public String icon;
        public String url;
        public String type;
        public int id;
        /**
         * An int flag with no helper, so callers read the raw number.
         */
        public int is_evaluate;
        public String mini_id; // 跳转小程序ID
        public String custom; // 不同类型的区别字段
    }
}
