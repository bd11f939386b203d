/*
 * Immutable value holder for one VIP package row. Title, original and discount prices, id and the
 * svip flag are set once in the constructor and only read afterwards.
 */
package com.fz.module.viparea.ui.packageList;

public class VipPackage {
    private String title;
    /**
     * Prices are kept as strings, so no arithmetic or formatting happens here.
     */
    private String originalPrice;
    private String discountPrice;
    private String id;
    private boolean svip;

    public VipPackage(String title, String originalPrice, String discountPrice, String id, boolean svip) {
        this.title = title;
        this.originalPrice = originalPrice;
        this.discountPrice = discountPrice;
        this.id = id;
        this.svip = svip;
    }

    public String getTitle() {
        return title;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getId() {
        return id;
    }

    public boolean isSvip() {
        return svip;
    }
}
