/*
 * Immutable set of options for starting an evaluation. Builder's constructor seeds the defaults:
 * rank 100, precision 1, score coefficient 2, typeThres -1, phdet, syldet and phone output on, and
 * a DefaultPhonemeParser. Its chained setters override single values, and create() copies the
 * builder's state into the final fields. Later changes to a builder do not reach configs it has
 * already made. Reference values such as phonemeParser are shared, not copied.
 */
package com.fz.lib.lib_grade;

import com.fz.lib.lib_grade.parser.DefaultPhonemeParser;
import com.fz.lib.lib_grade.parser.IPhonemeParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GradeStartConfig {

    /**
     * 参考音素
     */
    public final String phones;
    /**
     * 评测维度，默认 100
     */
    public final int rank;
    /**
     * 精度，默认 1.0
     */
    public final float precision;
    /**
     * 调节音素评分曲线，默认值为1
     * @deprecated 废弃
     */
    @Deprecated
    public final float rateScale;
    /**
     * <p>设置输出的得分档次。</p>
     */
    public final int typeThres;
    /**
     * 是否开启识别标点符号，默认关闭
     */
    public final boolean isOpenSymbol;
    /**
     * 是否开启点评,默认打开
     */
    public final boolean isOpenPhdet;
    /**
     * 是否开启 syldet，默认打开
     */
    public final boolean isOpenSyldet;

    /**
     * 是否开启音节，默认关闭
     */
    public final boolean isOpenSyllable;
    /**
     * 是否输出音素，默认打开
     */
    public final boolean isOpenOutputPhones;
    /**
     * 是否开启 ChiYin phonics，默认关闭
     */
    public final boolean isChiYinPhonics;
    /**
     * 传入试题的位置index
     */
    public final int index;
    /**
     * 是否为kid_sound
     */
    public final boolean isKid;
    /**
     * 得分系数，默认 2
     */
    public final int scoreCoeff;
    /**
     * 音素解析器，默认 DefaultPhonemeParser
     */
    public final IPhonemeParser phonemeParser;
    /*
     * 是否开启音频反馈
     */
    public final boolean isOpenFeedBack;
    /**
     * 额外字段
     */
    public final String extraJson;


    /**
     * Uses the Builder defaults directly and so skips the PatchProxy check in create().
     */
    public GradeStartConfig() {
        this(new Builder());
    }

    /**
     * Private, so a config can only come from a Builder. Copying each field here is what makes the
     * config keep its values after the builder changes.
     */
    private GradeStartConfig(Builder builder) {
        extraJson = builder.extraJson;
        phones = builder.phones;
        rank = builder.rank;
        precision = builder.precision;
        rateScale = builder.rateScale;
        typeThres = builder.typeThres;
        isOpenSymbol = builder.isOpenSymbol;
        isOpenPhdet = builder.isOpenPhdet;
        isOpenSyllable = builder.isOpenSyllable;
        isOpenSyldet = builder.isOpenSyldet;
        isOpenOutputPhones = builder.isOpenOutputPhones;
        isChiYinPhonics = builder.isChiYinPhonics;
        index = builder.index;
        isKid = builder.isKid;
        scoreCoeff = builder.scoreCoeff;
        phonemeParser = builder.phonemeParser;
        isOpenFeedBack = builder.isOpenFeedBack;
    }

    /**
     * Values for typeThres. -1 is the Builder default; 1 to 4 run from strict to very easy.
     */
    public static final int TYPETHRES_DEFAULT = -1;
    /**
     * <p>严格型</p>
     */
    public static final int TYPETHRES_STRICT = 1;
    /**
     * <p>宽松型</p>
     */
    public static final int TYPETHRES_EASY = 2;
    /**
     * <p>更严格</p>
     */
    public static final int TYPETHRES_STRICT_VERY = 3;
    /**
     * 更宽松
     */
    public static final int TYPETHRES_EASY_VERY = 4;

    /**
     * Mutable holder for the options. Each setter returns this so calls can be chained. Fields the
     * constructor does not set keep the Java defaults: null strings, index 0 and isKid false.
     */
    public static final class Builder {
        String extraJson;
        String phones;
        int rank;
        float precision;
        float rateScale;
        int typeThres;
        boolean isOpenSymbol;
        boolean isOpenPhdet;
        boolean isOpenSyldet;
        boolean isOpenSyllable;
        boolean isOpenOutputPhones;
        boolean isChiYinPhonics;
        boolean isChiYinCustomPhonics;
        int index;
        boolean isKid;
        int scoreCoeff;
        IPhonemeParser phonemeParser;
        boolean isOpenFeedBack;

        public Builder() {
            // Every setting without a setter call here (extraJson, phones, index, isKid) stays at
            // the Java default until a caller sets it.
            setRank(100)
                    .setPhonemParser(new DefaultPhonemeParser())
                    .setRateScale(1)
                    .setTypeThres(GradeStartConfig.TYPETHRES_DEFAULT)
                    .setPrecision(1)
                    .setScoreCoeff(2)
                    .setOpenPhdet(true)
                    .setOpenSyldet(true)
                    .setOpenSyllable(false)
                    .setOpenSymbol(false)
                    .setOpenOutputPhones(true)
                    .setChiYinPhonics(false).setOpenFeedBack(false);

        }

        public Builder setExtraJson(String extraJson) {
            this.extraJson = extraJson;
            return this;
        }

        public Builder setPhones(String phones) {
            this.phones = phones;
            return this;
        }

        public Builder setRank(int rank) {
            this.rank = rank;
            return this;
        }

        public Builder setScoreCoeff(int scoreCoeff) {
            this.scoreCoeff = scoreCoeff;
            return this;
        }

        public Builder setPrecision(float precision) {
            this.precision = precision;
            return this;
        }

        /**
         * Still stores the value, so it goes into the config even though it is deprecated.
         */
        @Deprecated
        public Builder setRateScale(float rateScale) {
            this.rateScale = rateScale;
            return this;
        }

        public Builder setTypeThres(int typeThres) {
            this.typeThres = typeThres;
            return this;
        }

        public Builder setOpenSymbol(boolean openSymbol) {
            isOpenSymbol = openSymbol;
            return this;
        }

        public Builder setOpenPhdet(boolean openPhdet) {
            isOpenPhdet = openPhdet;
            return this;
        }

        public Builder setOpenSyldet(boolean openSyldet) {
            isOpenSyldet = openSyldet;
            return this;
        }

        public Builder setOpenSyllable(boolean openSyllable) {
            isOpenSyllable = openSyllable;
            return this;
        }

        public Builder setOpenOutputPhones(boolean openOutputPhones) {
            isOpenOutputPhones = openOutputPhones;
            return this;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setIsKid(boolean isKid) {
            this.isKid = isKid;
            return this;
        }

        /**
         * No null check is made, so a null parser is passed into the config as it is.
         */
        public Builder setPhonemParser(IPhonemeParser phonemParser) {
            this.phonemeParser = phonemParser;
            return this;
        }

        public Builder setOpenFeedBack(boolean open) {
            this.isOpenFeedBack = open;
            return this;
        }

        public Builder setChiYinPhonics(boolean chiYinPhonics) {
            this.isChiYinPhonics = chiYinPhonics;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current state, so one builder can
         * produce several configs.
         */
        public GradeStartConfig create() {
            // When a redirect is installed and PatchProxy reports support for this method under
            // tag 204, the redirected result is returned in place of a new config.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 204, new Class[0], GradeStartConfig.class)) {
                return (GradeStartConfig) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 204, new Class[0], GradeStartConfig.class);
            }
            return new GradeStartConfig(this);
        }

        /**
         * Static, so one redirect covers every Builder. It stays null until something assigns it,
         * and the check in create() then falls through to the normal path.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
