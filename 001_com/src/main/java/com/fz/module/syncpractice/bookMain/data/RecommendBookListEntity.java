/*
 * Gson-mapped record for one recommended album in a book list. Each private field is filled from
 * the snake_case JSON key named in its @SerializedName annotation, and the getters and setters
 * only read and write those fields. Every value, including prices, counts, times and yes/no flags,
 * is kept as a raw string. Callers must parse or compare these values themselves and must allow
 * null for any key the response leaves out, since Gson leaves such a field unset. The class has no
 * behaviour beyond holding these values.
 */
package com.fz.module.syncpractice.bookMain.data;

import com.fz.module.syncpractice.data.IKeep;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class RecommendBookListEntity implements IKeep{

    /**
     * Static hook field of the same kind as in the other entities of this package; no method of
     * this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Prices are stored exactly as received, with no number parsing or currency handling here, so
     * an empty or malformed price reaches callers unchanged.
     */
    @SerializedName("album_price")
    private String albumPrice;                  //价格
    @SerializedName("album_title")
    private String albumTitle;                  //专辑标题
    @SerializedName("album_vip_price")
    private String albumVipPrice;               //会员价格
    @SerializedName("assign_times")
    private String assignTimes;
    @SerializedName("class_id")
    private String classId;
    @SerializedName("collage_id")
    private String collageId;
    @SerializedName("collage_price")
    private String collagePrice;
    /**
     * The count stays a string, so arithmetic needs parsing: Integer.parseInt("12") gives 12, and
     * a missing key (null) makes parseInt throw NumberFormatException.
     */
    @SerializedName("course_num")
    private String courseNum;                   //课程总数
    @SerializedName("create_time")
    private String createTime;                  //创建时间
    @SerializedName("description")
    private String description;                 //专辑的描述
    @SerializedName("dif_level")
    private String difLevel;                    // 难度系数
    @SerializedName("dif_volume")
    private String difVolume;
    /**
     * The annotation repeats the field name; keeping it means renaming the Java field later will
     * not change the JSON key that Gson matches.
     */
    @SerializedName("id")
    private String id;                          // 专辑ID
    /**
     * Flag fields such as is_classic, is_needbuy and is_vip stay strings; which string value means
     * yes is not decided anywhere in this class.
     */
    @SerializedName("is_classic")
    private String isClassic;                   // 是否是经典
    @SerializedName("is_needbuy")
    private String isNeedbuy;                   // 是否需要单独购买
    @SerializedName("is_vip")
    private String isVip;                       // 是否VIP专辑
    @SerializedName("pic")
    private String pic;                         // 专辑的图片
    @SerializedName("publish_id")
    private String publishId;                   // 出版社id
    @SerializedName("status")
    private String status;
    @SerializedName("sub_title")
    private String subTitle;                    // 副标题
    @SerializedName("tag")
    private String tag;                         // 标签
    /**
     * The view count is also a string; comparing two counts as strings orders them by text, so "9"
     * sorts after "10".
     */
    @SerializedName("views")
    private String views;                       // 浏览数

    /**
     * Each getter returns its field as stored; a field whose key was absent from the JSON returns
     * null.
     */
    public String getAlbumPrice() {
        return albumPrice;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getAlbumVipPrice() {
        return albumVipPrice;
    }

    public String getAssignTimes() {
        return assignTimes;
    }

    public String getClassId() {
        return classId;
    }

    public String getCollageId() {
        return collageId;
    }

    public String getCollagePrice() {
        return collagePrice;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getDifLevel() {
        return difLevel;
    }

    public String getDifVolume() {
        return difVolume;
    }

    public String getId() {
        return id;
    }

    public String getIsClassic() {
        return isClassic;
    }

    public String getIsNeedbuy() {
        return isNeedbuy;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getPic() {
        return pic;
    }

    public String getPublishId() {
        return publishId;
    }

    public String getStatus() {
        return status;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTag() {
        return tag;
    }

    public String getViews() {
        return views;
    }

    /**
     * Setters overwrite without validation, so null or any text is accepted and stored.
     */
    public void setAlbumPrice(String albumPrice) {
        this.albumPrice = albumPrice;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public void setAlbumVipPrice(String albumVipPrice) {
        this.albumVipPrice = albumVipPrice;
    }

    public void setAssignTimes(String assignTimes) {
        this.assignTimes = assignTimes;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCollageId(String collageId) {
        this.collageId = collageId;
    }

    public void setCollagePrice(String collagePrice) {
        this.collagePrice = collagePrice;
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDifLevel(String difLevel) {
        this.difLevel = difLevel;
    }

    public void setDifVolume(String difVolume) {
        this.difVolume = difVolume;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsClassic(String isClassic) {
        this.isClassic = isClassic;
    }

    public void setIsNeedbuy(String isNeedbuy) {
        this.isNeedbuy = isNeedbuy;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setViews(String views) {
        this.views = views;
    }
}
