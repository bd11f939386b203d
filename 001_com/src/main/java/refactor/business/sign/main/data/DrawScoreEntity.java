/*
 * Describes one prize item by id, type code, count and picture. Its display name is derived from
 * the type code rather than stored. getName first lets the patch proxy supply a result, then maps
 * the eight known type codes to fixed Chinese labels.
 */
package refactor.business.sign.main.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.base.FZBean;

public class DrawScoreEntity implements FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int id;
    private String name;
    private int num;
    private String pic;
    private String type;

    public int getId() {
        return id;
    }

    public String getName() {
        // When a patch covers this method, the proxy reports isSupported and its result replaces
        // the switch below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45595, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // type must be non-null, because switching on a null String throws NullPointerException.
        // Matching is exact and case-sensitive, so "Score" falls through to the default.
        switch (getType()) {
            case "score":
                return "积分";
            case "vip_card":
                return "VIP体验卡";
            case "svip_card":
                return "SVIP体验卡";
            case "sign_card":
                return "补签卡";
            case "score_card":
                return "打分卡";
            case "download_card":
                return "下载卡";
            case "avatar_frame":
                return "头像框";
            case "medal":
                return "勋章";
            // Unknown codes give an empty label instead of null, so the result is never null once
            // type is non-null.
            default:
                return "";
        }
    }

    public int getNum() {
        return num;
    }

    public String getPic() {
        return pic;
    }

    public String getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setType(String type) {
        this.type = type;
    }
}
