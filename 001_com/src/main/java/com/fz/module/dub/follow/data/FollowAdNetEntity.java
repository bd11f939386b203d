/*
 * Ad record that plugs into the ad jump service by exposing its title, url, type and scheme url.
 * Content, share picture and tyid come back null and isShare is always false, so it offers nothing
 * to share.
 */
package com.fz.module.dub.follow.data;

import com.fz.module.dub.data.IKeep;
import com.fz.module.service.service.AdJumpService;

public class FollowAdNetEntity implements IKeep, AdJumpService.AdJumpInterface {
    public String title;
    public String url;
    /**
     * pic and logo_pic have no getter here and are reachable only as public fields.
     */
    public String pic;
    public String advert_source;
    public String type;//跳转类型
    public int place;
    public String scheme_url;//跳转地址
    public String id;
    public String logo_pic;//logo图


    @Override
    public String getContent() {
        return null;
    }

    @Override
    public String getSharePic() {
        return null;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getStringType() {
        return type;
    }

    @Override
    public boolean isShare() {
        return false;
    }

    @Override
    public String tyid() {
        return null;
    }

    @Override
    public String getSchemeUrl() {
        return scheme_url;
    }

}
