/*
 * Describes one purchasable membership package and turns its raw fields into display prices and
 * boolean options. Flags arrive as ints or as "1"/"0" strings and are read through the is-methods;
 * choose can also be written back through setSelected. The price getters format with
 * DecimalFormat("0.00"), and getPayPrice prefers a non-zero upgrade price over amount. Patched
 * getters defer to PatchProxy whenever it reports isSupported.
 */
package refactor.business.me.model.bean;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.util.List;

import refactor.common.base.FZBean;

/**
 * 会员办理
 */
@SuppressWarnings("unused")
public class FZVipPayPrice implements FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;// 会员 id
    private int choose;// 是否默认选中 1:是 0:不是
    public float amount;// 价格
    public String preferential_desc;// 标签类容待定('半价直降！')
    public String desc;// 有效期描述
    public String sale;// 优惠
    public String up_amount;// 升级价格
    public String after_url;
    public int days;// 有效天数
    // 连续包月订阅相关（会员）
    private int if_moon;// 是否支持连续包月
    private int if_wechat_moon;// 是否支持微信支付
    private int choose_year;// 是否默认选择包年（ 1:是 0:不是）
    public float old_amount;// 原价
    public String is_first_month_preferential;// 是否首折 1:是 0:不是
    // 连续包月订阅相关（课程）
    public List<String> pay_type;// 支付方式(微信、支付宝、余额，如果有就是支持，没有就是不支持)
    public String moon_product_id;// queryDirectTradeStatus（查询直接交易状态）参数

    public float getUpAmount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40699, new Class[0], float.class);
        if (result.isSupported) {
            return (Float) result.result;
        } else if (TextUtils.isEmpty(up_amount)) {
            return 0.0f;
        } else {
            // Text such as "12.5" gives 12.5f. Unparsable text such as "abc" is printed as a stack
            // trace and treated as 0, so callers never receive the exception.
            try {
                return Float.parseFloat(up_amount);
            } catch (Exception e) {
                e.printStackTrace();
                return 0.0f;
            }
        }
    }

    public boolean isSelected() {
        return choose == 1;
    }

    /**
     * Writes back 1 or 0 so that isSelected reflects the change.
     */
    public void setSelected(boolean selected) {
        choose = selected ? 1 : 0;
    }

    // 是否支持连续包月
    public boolean isMoon() {
        return if_moon == 1;
    }

    public boolean isWeChatMoon() {
        return if_wechat_moon == 1;
    }

    public boolean isChooseYear() {
        return choose_year == 1;
    }

    /**
     * Only exactly 365 days counts; 366 or 360 return false.
     */
    public boolean isOneYear() {
        return days == 365;
    }

    /**
     * 是否为首折
     */
    public boolean isFirstMonthPreferential() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40700, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Putting the constant first in equals keeps a null field false.
        return "1".equals(is_first_month_preferential);
    }

    public String getTime() {
        return desc;
    }

    public String getPrice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40698, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Formats old_amount, not amount; for example, old_amount 30 gives "30.00".
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(old_amount);
    }

    public String getPayPrice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40696, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        DecimalFormat format = new DecimalFormat("0.00");
        // A non-zero upgrade price overrides amount: amount 30 with up_amount "18" gives "18.00",
        // while up_amount "" or "0" falls back to "30.00". up_amount is parsed once for the test
        // and again for the value.
        if (getUpAmount() != 0.0f) {
            return format.format(getUpAmount());
        }
        return format.format(amount);
    }

    public float getPayPriceFloat() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40697, new Class[0], float.class);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // Round-trips through the two-decimal string, so the float is already rounded: amount
        // 9.999 gives "10.00" and then 10.0f.
        return Float.parseFloat(getPayPrice());
    }

    public String getDiscount() {
        return sale;
    }
}
