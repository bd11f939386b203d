/*
 * Carries the display and pricing data for the payment screen, filled through the nested Builder
 * and read through getters. build() always passes its builder to the new PayDetail, and when a
 * builder is present every getter reads from it. The instance's own fields are read only when
 * mBuilder is null. Because the builder is kept rather than copied, setters called after build()
 * still change what the built object returns. Coupon, extra parameters and the two flags have no
 * own-field fallback, so without a builder they give null or false.
 */
package refactor.business.commonPay.base;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import refactor.business.commonPay.coupon.FZCoupon;
import refactor.common.base.FZBean;

/**
 * 组装支付界面的bean对象
 */
public class PayDetail implements FZBean, Serializable {
    /**
     * Fields are public, so they can be set directly as well as through the chained setters.
     */
    public static class Builder implements FZBean, Serializable {// 提供构建者模式

        public String id;// 购买课程id
        public String title;// 课程名称
        public String cover;// 课程封面
        public int coverResId;// 课程封面本地资源文件
        public String days;// 天数
        /**
         * Full price; getPayAmount uses it when no member price applies.
         */
        public float amount;// 原始金额
        /**
         * Read as the member price itself, where 0 means no member price.
         */
        public float discount;// 会员优惠金额
        public String desc;// 课程介绍
        public String instruction;// 需知
        public FZCoupon coupon;// 优惠券
        public boolean isJkAlbum;// 是金考学试卷
        public boolean isTextbook;// 是听读讲章节
        /**
         * Extra string values by key; adding the same key again replaces its value.
         */
        public Map<String, String> otherParamas = new HashMap<>();// 其他拓展字段

        /**
         * The id is the only value required up front; every other field keeps its Java default
         * until set.
         */
        public Builder(String id) {
            this.id = id;
        }

        /**
         * The new object shares this builder, so later changes to the builder show through it.
         */
        public PayDetail build() {
            return new PayDetail(this);
        }

        public Builder addOtherParamas(String key, String value) {
            otherParamas.put(key, value);
            return this;
        }

        public Builder setAmount(float amount) {
            this.amount = amount;
            return this;
        }

        public Builder setCoupon(FZCoupon coupon) {
            this.coupon = coupon;
            return this;
        }

        public Builder setCover(String cover) {
            this.cover = cover;
            return this;
        }

        public Builder setCoverResId(int coverResId) {
            this.coverResId = coverResId;
            return this;
        }

        public Builder setDays(String days) {
            this.days = days;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setDiscount(float discount) {
            this.discount = discount;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setInstruction(String instruction) {
            this.instruction = instruction;
            return this;
        }

        public Builder setIsJkAlbum(boolean jkAlbum) {
            isJkAlbum = jkAlbum;
            return this;
        }

        public Builder setIsTextbook(boolean textbook) {
            isTextbook = textbook;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Package-private, so outside code can only get an instance through Builder.build().
     */
    PayDetail(Builder mBuilder) {
        this.mBuilder = mBuilder;
    }

    /**
     * Public and shared with the builder; setting it to null switches every getter to the own
     * fields or to the fixed defaults.
     */
    public Builder mBuilder;

    /**
     * Read only when mBuilder is null, and no code shown assigns them.
     */
    String id;
    String title;
    String cover;
    String desc;
    String instruction;
    String days;
    int coverResId;
    float amount;
    float discount;
    boolean isJkAlbum;
    boolean isTextbook;

    public float getAmount() {
        if (null == mBuilder) {
            return amount;
        } else {
            return mBuilder.amount;
        }
    }

    /**
     * Returns null without a builder; getPayAmount and loadData read null as no coupon.
     */
    public FZCoupon getCoupon() {
        if (null == mBuilder) {
            return null;
        } else {
            return mBuilder.coupon;
        }
    }

    public String getCover() {
        if (null == mBuilder) {
            return cover;
        } else {
            return mBuilder.cover;
        }
    }

    public int getCoverResId() {
        if (null == mBuilder) {
            return coverResId;
        } else {
            return mBuilder.coverResId;
        }
    }

    public String getDays() {
        if (null == mBuilder) {
            return days;
        } else {
            return mBuilder.days;
        }
    }

    public String getDesc() {
        if (null == mBuilder) {
            return desc;
        } else {
            return mBuilder.desc;
        }
    }

    public float getDiscount() {
        if (null == mBuilder) {
            return discount;
        } else {
            return mBuilder.discount;
        }
    }

    public String getId() {
        if (null == mBuilder) {
            return id;
        } else {
            return mBuilder.id;
        }
    }

    public String getInstruction() {
        if (null == mBuilder) {
            return instruction;
        } else {
            return mBuilder.instruction;
        }
    }

    /**
     * Null both for a missing builder and for a key that was never added.
     */
    public String getOtherParamas(String key) {
        if (null == mBuilder) {
            return null;
        } else {
            return mBuilder.otherParamas.get(key);
        }
    }

    public String getTitle() {
        if (null == mBuilder) {
            return title;
        } else {
            return mBuilder.title;
        }
    }

    /**
     * False without a builder, as no own-field value exists for it.
     */
    public boolean isJkAlbum() {
        if (null == mBuilder) {
            return false;
        } else {
            return mBuilder.isJkAlbum;
        }
    }

    public boolean isTextbook() {
        if (null == mBuilder) {
            return false;
        } else {
            return mBuilder.isTextbook;
        }
    }
}
