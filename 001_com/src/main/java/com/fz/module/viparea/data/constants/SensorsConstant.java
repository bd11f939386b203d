/*
 * Collects the string names of analytics events and their property keys used in the VIP area, plus
 * a fallback value for properties whose real value is not known. The constants are grouped in
 * pairs or small sets: an event name followed by the property keys sent with it.
 */
package com.fz.module.viparea.data.constants;

public final class SensorsConstant {

    /**
     * Fallback value reported when a property has no known value.
     */
    public static String unknownValue = "未知";

    /**
     * Event name that is sent together with the opentype property key below.
     */
    public static String openMembershipClickEvent = "openmembership_click";
    public static String openTypeProperty = "opentype";

    public static String membershipBannerClickEvent = "membership_contentpage_banner_click";
    public static String membershipBannerSiteProperty = "membership_contentpage_banner_site";

    public static String membershipNewContentChangeEvent = "membership_newcontent_change";

    public static String membershipExclusiveClassifyClickEvent = "membership_exclusivecontent_classify_click";
    public static String membershipExclusiveClassifyEvent = "membership_exclusivecontent_classify";

    public static String dubbingTeachingClassifyClickEvent = "dubbing_teaching_classify_click";
    public static String dubbingTeachingClassifyEvent = "dubbing_teaching_classify";

    public static String membershipDiscountClassifyClickEvent = "membership_discountcontent_classify_click";

    /**
     * One click event with three property keys describing the coupon's type, classification and
     * entrance.
     */
    public static String svipCouponClickEvent = "SVIP_coupon_click";
    public static String svipCouponTypeProperty = "SVIP_coupon_type";
    public static String svipCouponClassifyProperty = "SVIP_coupon_classify";
    public static String svipCouponClickEntranceProperty = "SVIP_coupon_click_entrance";

    public static String moduleVipArea = "module_vip_area";

    public static String subscribeMoonEvent = "subscribe_moon";

    /**
     * Only these two fields are final compile-time constants; the other fields are static but can
     * be reassigned at runtime.
     */
    public static final String VIP_CLICK_EVENT = "member_center_click";
    public static final String BUTTON_NAME = "click_location";

}
