/*
 * Advert record from the server exposed through AdJumpService.AdJumpInterface. The public fields
 * hold the values and the getters return them, with getStringType returning the type string.
 */
package com.fz.module.learn.data.bean;

import com.fz.module.learn.data.IKeep;
import com.fz.module.service.service.AdJumpService;
import com.meituan.robust.ChangeQuickRedirect;

public class AdvertEntity implements IKeep, AdJumpService.AdJumpInterface {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String title;
    public String content;
    public String pic;
    public String type;
    public String url;
    public String scheme_url;

   @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getStringType() {
        return type;
    }

    @Override
    public String getSchemeUrl() {
        return scheme_url;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * This entity provides no sharing data: the share picture and tyid are null and isShare is
     * false.
     */
    @Override
    public String getSharePic() {
        return null;
    }

    @Override
    public String tyid() {
        return null;
    }

    @Override
    public boolean isShare() {
        return false;
    }
}
