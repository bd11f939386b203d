/*
 * Holds what the gift-card purchase screen shows: two package lists plus two maps keyed by string,
 * one of preferential explanations and one of discount ranges. The constructor stores the
 * references as given, without copying, and there are only getters to read them back. Callers
 * therefore share these collections with this object, and changes made through either side are
 * visible to both.
 */
package com.fz.module.viparea.buyGiftCard;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;
import java.util.Map;

public class BuyGiftCardData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Map<String, List<PreferentialExplanationVH.PreferentialExplanation>> preferentialMap;
    private Map<String, List<DiscountRange>> discountMap;
    private List<VipPackageVH.VipPackage> vipPackages;
    private List<VipPackageVH.VipPackage> cardPackages;

    public Map<String, List<DiscountRange>> getDiscountMap() {
        return discountMap;
    }

    public Map<String, List<PreferentialExplanationVH.PreferentialExplanation>> getPreferentialMap() {
        return preferentialMap;
    }

    public BuyGiftCardData(Map<String, List<PreferentialExplanationVH.PreferentialExplanation>> preferentialMap, Map<String, List<DiscountRange>> discountMap, List<VipPackageVH.VipPackage> vipPackages, List<VipPackageVH.VipPackage> cardPackages) {
        this.preferentialMap = preferentialMap;
        this.discountMap = discountMap;
        this.vipPackages = vipPackages;
        this.cardPackages = cardPackages;
    }

    public List<VipPackageVH.VipPackage> getCardPackages() {
        return cardPackages;
    }

    public List<VipPackageVH.VipPackage> getVipPackages() {
        return vipPackages;
    }

    /**
     * One discount tier, made of a min and max bound with a discount value, all stored unchecked.
     * For example, new DiscountRange(1, 5, 0.9f) returns 1, 5 and 0.9f from getMin, getMax and
     * getDiscount.
     */
    public static class DiscountRange {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int min;
        private int max;
        private float discount;

        public DiscountRange(int min, int max, float discount) {
            this.min = min;
            this.max = max;
            this.discount = discount;
        }

        public float getDiscount() {
            return discount;
        }

        public int getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }
    }
}
