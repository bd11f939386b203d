/*
 * Holds the serializable detail record for a collation book. Integer flags use 1 for true and are
 * read through boolean helpers. The book type decides which field serves as the id.
 */
package refactor.business.learn.collation.collationDetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZCollationDetail implements FZBean, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;
    public String name;
    public String pic;
    public float vip_price;
    public float price;
    public String zip;
    public int is_buy;
    public int is_add;
    public long end_time;
    public int buy_days;
    public int is_end;
    public String json_url;
    public String pic_prefix;
    public String mp3_prefix;
    public String book_info;
    public String description;
    public int free_num;
    public int book_type;//1人教版
    public long update_time;


    public boolean isFree() {
        // A zero or negative price counts as free, and vip_price is not consulted.
        return price <= 0;
    }

    public String getId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33068,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // For book_type 1 the id returned is book_info. Every other type returns the id field.
        if (!isRenJiao()) {
            return id;
        }
        return book_info;
    }

    public String getZipUrl() {
        return zip;
    }

    public boolean isBuy() {
        return is_buy == 1;
    }

    public boolean isAdd() {
        return is_add == 1;
    }

    public boolean isNeverExpires() {
        // An end_time of -1 means no expiry. This is checked independently of is_end, which
        // isExpires reads.
        return end_time == -1;
    }

    public boolean isExpires() {
        return is_end == 1;
    }

    public boolean isRenJiao() {
        return book_type == 1;
    }

    public void setIsBuy(boolean is_buy) {
        // Writes back 1 or 0, so isBuy reflects the new value.
        this.is_buy = is_buy ? 1 : 0;
    }
}
