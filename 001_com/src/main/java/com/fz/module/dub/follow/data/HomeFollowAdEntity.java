/*
 * Plain holder for a follow-list ad card: title, scheme, image url, frame and head strings set
 * through setters, plus a FollowAdNetEntity with the full ad record. Nothing is annotated, so any
 * JSON mapping uses the field names as they are.
 */
package com.fz.module.dub.follow.data;

import com.fz.module.dub.data.IKeep;

public class HomeFollowAdEntity implements IKeep {

    private String title;
    private String scheme;
    private String imageUrl;
    private String frame;
    private String head;
    /**
     * Null until setAdEntity is called; getAdEntity returns it as stored.
     */
    private FollowAdNetEntity adEntity;//详情信息

    public String getTitle() {
        return title;
    }

    public String getScheme() {
        return scheme;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getFrame() {
        return frame;
    }

    public String getHead() {
        return head;
    }

    public FollowAdNetEntity getAdEntity() {
        return adEntity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setAdEntity(FollowAdNetEntity adEntity) {
        this.adEntity = adEntity;
    }


}
