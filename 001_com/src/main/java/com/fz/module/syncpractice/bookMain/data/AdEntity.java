/*
 * Holds one advert record in public fields and picks the link to open: custom adverts use url, all
 * others use scheme_url. Both methods first call PatchProxy.proxy with changeQuickRedirect, and
 * when the result reports isSupported, that result is returned instead of the body below.
 */
package com.fz.module.syncpractice.bookMain.data;

import com.fz.module.syncpractice.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AdEntity implements IKeep {

    public String id;
    public String type;
    public String pic;
    public String url;
    public String scheme_url;
    public String tag;
    public String tag_color;
    public String title;
    public String sub_title;
    public String content;

    public String adType;

    /**
     * Static and shared by every instance; passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public boolean isCustom() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14427, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Case-sensitive match on the literal "custom"; a null type gives false instead of
        // throwing, because equals is called on the literal.
        return "custom".equals(type);
    }

    public String getUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14428, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Example: type "custom" returns url; type null or any other value returns scheme_url,
        // which may itself be null.
        return isCustom() ? url : scheme_url;
    }
}
