/*
 * Holds one remind message as plain fields and turns its community level into a text label and
 * into the colours of a TextView badge; is_vip stays private and is read only through isVip().
 */
package refactor.business.message.model.bean;

import android.graphics.Color;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZMessageRemindInfo implements Serializable, FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed at 1 so serialized instances stay readable while the fields stay compatible; changing
     * it makes previously serialized objects fail to deserialize.
     */
    private static final long serialVersionUID = 1;
    public String avatar;
    public int comment_id;
    public int community_level;
    public String content;
    public long create_time;
    public int dv_type;
    public int from_uid;
    public int id;
    public int is_follow;
    public int is_following;
    public int is_talent;
    private int is_vip;
    public String msg_type;
    public String mtype;
    public String nickname;
    public int status;
    public int tyid;

    /**
     * Prefixes the raw level with no range check, e.g. community_level 3 gives "LV3" and -1 gives
     * "LV-1".
     */
    public String getCommunityLevel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42161, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "LV" + this.community_level;
    }

    /**
     * True only when is_vip is exactly 1; any other value, including 2, counts as not VIP.
     */
    public boolean isVip() {
        return this.is_vip == 1;
    }

    /**
     * Levels 0 to 8 each get their own text colour and background resource; any other level leaves
     * tv untouched, so a TextView styled earlier keeps its previous colours.
     */
    public void setBgColor(TextView tv) {
        if (PatchProxy.proxy(new Object[]{tv}, this, changeQuickRedirect, false, 42162, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each case returns right after styling, so two levels' styles are never applied together.
        switch (this.community_level) {
            case 0:
                tv.setTextColor(Color.parseColor("#08655F"));
                tv.setBackgroundResource(2131231309);
                return;
            case 1:
                tv.setTextColor(Color.parseColor("#7D8088"));
                tv.setBackgroundResource(2131231310);
                return;
            case 2:
                tv.setTextColor(Color.parseColor("#AA6435"));
                tv.setBackgroundResource(2131231311);
                return;
            case 3:
                tv.setTextColor(Color.parseColor("#BF750A"));
                tv.setBackgroundResource(2131231312);
                return;
            case 4:
                tv.setTextColor(Color.parseColor("#C67416"));
                tv.setBackgroundResource(2131231313);
                return;
            case 5:
                tv.setTextColor(Color.parseColor("#197C2C"));
                tv.setBackgroundResource(2131231314);
                return;
            case 6:
                tv.setTextColor(Color.parseColor("#625E84"));
                tv.setBackgroundResource(2131231315);
                return;
            case 7:
                tv.setTextColor(Color.parseColor("#3B64BB"));
                tv.setBackgroundResource(2131231316);
                return;
            case 8:
                tv.setTextColor(Color.parseColor("#55407C"));
                tv.setBackgroundResource(2131231317);
                return;
            default:
                return;
        }
    }
}
