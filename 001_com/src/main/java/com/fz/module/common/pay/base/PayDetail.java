package com.fz.module.common.pay.base;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Pay screen state. Price and DiscountVip are fixed at construction; the balance, ticket
 * and discount-type fields are changed by the presenter.
 */
public class PayDetail {

    private String title;
    private String description;
    private String note;
    private DiscountType discountType;
    private DiscountVip discountVip;
    private DiscountTicket discountTicket;
    /**
     * Zero until setPayType is called; the presenter treats 1 as a direct pay page.
     */
    private int payType;
    private float price;
    /**
     * The user's available account balance.
     */
    private float balance;
    private float discount;
    private float roundedAmount;
    /**
     * The amount handed to setRoundedAmount, before rounding.
     */
    private float originalAmount;
    private boolean free;
    private boolean hasLimit;
    /**
     * The part of the balance used, and whether the user chose to pay with the balance.
     */
    private float usedBalance;
    private boolean useBalance;
    /**
     * Chosen way to pay: 1 balance, 2 WeChat Pay, 3 Alipay; 0 while none is chosen.
     */
    private int payWay;
    private boolean canOpenPayPage;
    /**
     * Set for a JK (exam paper) album, which is offered with the yearly SVIP.
     */
    private boolean jkAlbum;

    public PayDetail(String title,
                     String description,
                     String note,
                     DiscountType discountType,
                     DiscountVip discountVip,
                     DiscountTicket discountTicket,
                     float price,
                     float balance) {
        this.title = title;
        this.description = description;
        this.note = note;
        this.discountType = discountType;
        this.discountVip = discountVip;
        this.discountTicket = discountTicket;
        this.price = price;
        this.balance = balance;
    }

    public float getBalance() {
        return balance;
    }

    public float getDiscount() {
        return discount;
    }

    public String getDescription() {
        return description;
    }

    public DiscountTicket getDiscountTicket() {
        return discountTicket;
    }

    public DiscountType getDiscountType() {
        return discountType;
    }

    public DiscountVip getDiscountVip() {
        return discountVip;
    }

    public String getTitle() {
        return title;
    }

    public float getPrice() {
        return price;
    }

    public int getPayType() {
        return payType;
    }

    public float getRoundedAmount() {
        return roundedAmount;
    }

    public String getNote() {
        return note;
    }

    public boolean hasLimit() {
        return hasLimit;
    }

    public boolean isFree() {
        return free;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    /**
     * Rounds half-up to two decimals, e.g. 12.345 becomes 12.35. The BigDecimal is built from the
     * float's exact binary value, so inputs just below a half, such as 0.125f-close values, can
     * round differently than the printed decimal suggests.
     */
    public void setRoundedAmount(float roundedAmount) {
        originalAmount = roundedAmount;
        BigDecimal bd = new BigDecimal(roundedAmount);
        bd = bd.setScale(2, RoundingMode.HALF_UP);

        this.roundedAmount = bd.floatValue();
    }

    public float getOriginalAmount() {
        return originalAmount;
    }

    /**
     * Whether the amount to pay was worked out from the list price (discounts taken off), so it
     * can carry more than two decimals.
     */
    public boolean isDiscounted() {
        return originalAmount != price;
    }

    public void setJkAlbum(boolean jkAlbum) {
        this.jkAlbum = jkAlbum;
    }

    public boolean isShowSvip() {
        return jkAlbum;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setHasLimit(boolean hasLimit) {
        this.hasLimit = hasLimit;
    }

    public void setUsedBalance(float usedBalance) {
        this.usedBalance = usedBalance;
    }

    public void setUseBalance(boolean useBalance) {
        this.useBalance = useBalance;
    }

    /**
     * Whether the membership can be bought on the pay page (else on the VIP page).
     */
    public boolean canOpenPayPage() {
        return canOpenPayPage;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    /**
     * VIP discount. Deduction is an absolute amount that the presenter subtracts from price;
     * enabled decides whether it takes part at all.
     */
    public static class DiscountVip {
        private float deduction;
        private String icon;
        private String name;
        private String desc;
        private float rate;
        private String buttonText;
        private boolean firstTime;

        private boolean selected;
        private boolean enabled;
        private boolean needOpenVip;

        public DiscountVip() {}

        public DiscountVip(String name,
                           String desc,
                           String buttonText,
                           String icon,
                           float deduction,
                           float rate,
                           boolean firstTime,
                           boolean enabled) {
            this.name = name;
            this.desc = desc;
            this.buttonText = buttonText;
            this.icon = icon;
            this.deduction = deduction;
            this.rate = rate;
            this.firstTime = firstTime;
            this.enabled = enabled;
        }

        public float getDeduction() {
            return deduction;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        /**
         * The first constructor value: the app's pay presenters pass the VIP package's id there.
         */
        public String getId() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public float getRate() {
            return rate;
        }

        public String getButtonText() {
            return buttonText;
        }

        public boolean isSelected() {
            return selected;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isFirstTime() {
            return firstTime;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * The membership's price; buttonText holds it as text.
         */
        public float getPrice() {
            try {
                return Float.parseFloat(buttonText);
            } catch (RuntimeException e) {
                return 0;
            }
        }

        /**
         * Whether the membership must be bought on its own page before this payment.
         */
        public boolean isNeedOpenVip() {
            return needOpenVip;
        }
    }

    public static class DiscountTicket {
        /**
         * Number of coupons the user can choose from.
         */
        private int count;
        private float discount;
        private boolean enabled;
        private boolean applied;

        /**
         * A new ticket starts both applied and enabled until refreshCoupons() sets these from the
         * checked coupon.
         */
        public DiscountTicket(int count) {
            this.count = count;
            applied = true;
            enabled = true;
        }

        public int getCount() {
            return count;
        }

        public float getDiscount() {
            return discount;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isApplied() {
            return applied;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public void setApplied(boolean applied) {
            this.applied = applied;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

}
