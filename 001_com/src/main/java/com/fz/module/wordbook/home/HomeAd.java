/*
 * Holds one home-screen ad as an immutable record that ad-jump code can read through
 * AdJumpService.AdJumpInterface. fromEntity copies a HomeAdEntity into it, and every field is
 * fixed once the constructor runs. Most getters implement that interface; getPic and getId are
 * extra accessors for this module.
 */
package com.fz.module.wordbook.home;

import com.fz.module.service.service.AdJumpService;
import com.fz.module.wordbook.data.entity.HomeAdEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HomeAd implements AdJumpService.AdJumpInterface {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final String pic;
    private final String id;
    private final String title;
    private final String stringType;
    private final String url;
    private final String schemeUrl;
    private final String content;
    private final String sharePic;
    private final String tyid;
    private final boolean share;

    /**
     * Arguments go in the order id, pic, title, and so on, which is not the order of the fields
     * above, so callers must follow the parameter list.
     */
    public HomeAd(String id, String pic, String title, String stringType, String url,
                  String schemeUrl, String content, String sharePic, String tyid, boolean share) {
        this.id = id;
        this.pic = pic;
        this.title = title;
        this.stringType = stringType;
        this.url = url;
        this.schemeUrl = schemeUrl;
        this.content = content;
        this.sharePic = sharePic;
        this.tyid = tyid;
        this.share = share;
    }

    public String getPic() {
        return pic;
    }

    @Override
    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getSchemeUrl() {
        return schemeUrl;
    }

    @Override
    public String getSharePic() {
        return sharePic;
    }

    @Override
    public String getStringType() {
        return stringType;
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
    public boolean isShare() {
        return share;
    }

    @Override
    public String tyid() {
        return tyid;
    }

    /**
     * Maps entity fields by name: type becomes stringType, scheme_url becomes schemeUrl and
     * share_pic becomes sharePic. A null entity throws NullPointerException on the first field
     * read.
     */
    public static HomeAd fromEntity(HomeAdEntity homeAdEntity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{homeAdEntity}, null, changeQuickRedirect, true, 17790, new Class[]{HomeAdEntity.class}, HomeAd.class);
        if (proxy.isSupported) {
            return (HomeAd) proxy.result;
        }
        // share is fixed at false, so every ad built here reports isShare() as false whatever the
        // entity holds.
        return new HomeAd(homeAdEntity.id, homeAdEntity.pic, homeAdEntity.title,
                homeAdEntity.type, homeAdEntity.url, homeAdEntity.scheme_url, homeAdEntity.content,
                homeAdEntity.share_pic, homeAdEntity.tyid, false);
    }
}
