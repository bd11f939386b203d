/*
 * An advert item for the show detail screen: an AdBean whose fromEntity maps a ShowDetailAdEntity
 * into the ten constructor values.
 */
package com.fz.module.dub.showDetail.bean;

import com.fz.module.dub.common.bean.AdBean;
import com.fz.module.dub.data.entity.ShowDetailEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShowAd extends AdBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShowAd(String id, String pic, String title, String type, String url, String schemeUrl, String content, String sharePic, String tyid, boolean share) {
        super(id, pic, title, type, url, schemeUrl, content, sharePic, tyid, share);
    }

    /**
     * scheme_url feeds schemeUrl, while content, sharePic, tyid and share come from the entity's
     * accessor methods rather than its fields. ShowDetailPresenter calls this with the first
     * advert of the detail.
     */
    public static ShowAd fromEntity(ShowDetailEntity.ShowDetailAdEntity entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 5662, new Class[]{ShowDetailEntity.ShowDetailAdEntity.class}, ShowAd.class);
        if (result.isSupported)
            return (ShowAd) result.result;

        return new ShowAd(entity.id, entity.pic, entity.title, entity.type, entity.url,
                entity.scheme_url, entity.getContent(), entity.getSharePic(), entity.tyid(), entity.isShare());
    }
}
