/*
 * Immutable ad record handed to AdJumpService through its AdJumpInterface. The constructor sets
 * all ten fields, and the interface getters return them unchanged for the jump and share logic to
 * read.
 */
package com.fz.module.dub.common.bean;

import com.fz.module.service.service.AdJumpService;

/**
 * An ad shown in the dub screens (course ads, show-detail ads, the course info banner); opened
 * through AdJumpService from its type, url or scheme url.
 */
public class AdBean implements AdJumpService.AdJumpInterface {
    private String id;
    private String pic;
    private String title;
    private String type;
    private String url;
    private String schemeUrl;
    private String content;
    private String sharePic;
    private String tyid;
    private boolean share;

    /**
     * No argument is checked, so a null url or schemeUrl reaches the jump service as is. With
     * several adjacent String parameters, argument order is easy to get wrong.
     */
    public AdBean(String id, String pic, String title, String type, String url, String schemeUrl, String content,
                  String sharePic, String tyid, boolean share) {
        this.id = id;
        this.pic = pic;
        this.title = title;
        this.type = type;
        this.url = url;
        this.schemeUrl = schemeUrl;
        this.content = content;
        this.sharePic = sharePic;
        this.tyid = tyid;
        this.share = share;
    }

    public String getId() {
        return id;
    }

    /**
     * Not part of the interface; it returns the pic field under the name callers use.
     */
    public String getImageUrl() {
        return pic;
    }

    /**
     * Returns type as a raw string; this bean does no parsing of it.
     */
    @Override
    public String getStringType() {
        return type;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean isShare() {
        return share;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getSharePic() {
        return sharePic;
    }

    @Override
    public String tyid() {
        return tyid;
    }

    @Override
    public String getSchemeUrl() {
        return schemeUrl;
    }
}
