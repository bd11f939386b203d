/*
 * Holds one album record read from JSON through Gson, with each private field bound to a
 * snake_case key by @SerializedName and given a getter and a setter. BookManagePresenter reads the
 * album id, book id, picture, titles and textbook flag from it to build its TextBookEntity rows.
 */
package com.fz.module.syncpractice.bookManager.data;

import com.fz.module.syncpractice.data.IKeep;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class AlbumListEntity implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The JSON key "id" is stored in albumId, not in a field named id; remove later sends these
     * ids back to the repository.
     */
    @SerializedName("id")
    private String albumId;
    @SerializedName("album_title")
    private String albumTitle;
    @SerializedName("book_id")
    private String bookId;
    @SerializedName("album_price")
    private String albumPrice;
    /**
     * Flag-like values such as status, is_vip and is_needbuy are kept as raw strings; this class
     * never parses them.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("is_vip")
    private String isVip;
    @SerializedName("description")
    private String description;
    @SerializedName("dif_level")
    private String difLevel;
    @SerializedName("pic")
    private String pic;
    @SerializedName("sub_title")
    private String subTitle;
    @SerializedName("views")
    private String views;
    @SerializedName("course_num")
    private String courseNum;
    @SerializedName("is_strate")
    private String isStrate;
    /**
     * This is the only numeric field, so Gson needs a number or a numeric string under this key.
     * The presenter counts only the value 1 as a textbook.
     */
    @SerializedName("is_textbook")
    private int isTextbook;
    @SerializedName("is_needbuy")
    private String isNeedbuy;
    @SerializedName("is_learn")
    private String isLearn;

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumPrice() {
        return albumPrice;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getBookId() {
        return bookId;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public String getDescription() {
        return description;
    }

    public String getDifLevel() {
        return difLevel;
    }

    public String getIsLearn() {
        return isLearn;
    }

    public String getIsNeedbuy() {
        return isNeedbuy;
    }

    public String getIsStrate() {
        return isStrate;
    }

    /**
     * Returns the raw code; callers compare it with 1 themselves.
     */
    public int getIsTextbook() {
        return isTextbook;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getPic() {
        return pic;
    }

    public String getStatus() {
        return status;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getViews() {
        return views;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setAlbumPrice(String albumPrice) {
        this.albumPrice = albumPrice;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDifLevel(String difLevel) {
        this.difLevel = difLevel;
    }

    public void setIsLearn(String isLearn) {
        this.isLearn = isLearn;
    }

    public void setIsNeedbuy(String isNeedbuy) {
        this.isNeedbuy = isNeedbuy;
    }

    public void setIsStrate(String isStrate) {
        this.isStrate = isStrate;
    }

    public void setIsTextbook(int isTextbook) {
        this.isTextbook = isTextbook;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setViews(String views) {
        this.views = views;
    }
}
