/*
 * Holds one payment option row's state and derives its display label and icon resource ids from
 * its type code, with type 13 further split by whether a gateway is set and, if so, by name. The
 * constructor fixes type, tag, description, gateway and name. Selection, enabled state and balance
 * details are set afterwards through setters, and the list view holder reads all of it when it
 * binds a row.
 */
package refactor.business.commonPay.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PayWayItem {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Selection flag drawn by the row's check mark; PayWayLayout sets and clears it alongside its
     * own selectedItem.
     */
    private boolean selected;
    private boolean enabled;//与选中无关，是否可用
    private boolean balanceItem;//是否是余额支付项目
    private int type;//支付方式type
    private String name;//支付方式名称
    private String tag;//支付方式对应tag
    private String description;
    private float balance;//余额
    private boolean balanceSufficient;//是否余额充足
    private String gateway;//渠道支付方式


    /**
     * enabled, balanceItem and balanceSufficient start false here, so callers must set them after
     * construction.
     */
    public PayWayItem(int type, String tag, String description, boolean selected, String gateway, String name) {
        this.type = type;
        this.tag = tag;
        this.description = description;
        this.selected = selected;
        this.gateway = gateway;
        this.name = name;
    }


    public float getBalance() {
        return balance;
    }


    public String getDescription() {
        return description;
    }

    public String getGateway() {
        return gateway;
    }


    public int getIconResource() {
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // code below; the same guard opens the other guarded methods in these classes.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29267, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Types 0, 1 and 3 map straight to fixed icons, and any type other than these and 13 gets
        // 0, meaning no icon.
        int payType = this.type;
        if (payType == 0) {
            return 2131231677;
        }
        if (payType == 1) {
            return 2131231710;
        }
        if (payType == 3) {
            return 2131231709;
        }
        if (payType != 13) {
            return 0;
        }
        // Type 13 without a gateway uses its own icon; a null gateway and an empty one are treated
        // the same.
        if (this.gateway == null || this.gateway.isEmpty()) {
            return 2131234165;
        }
        // 有渠道时按渠道名称选择图标
        String payName = this.name;
        if (payName == null) {
            return 0;
        }
        // 65535 marks no match. A hash match alone is not enough because equals must confirm it,
        // so only the two exact name strings select an icon and any other name returns 0.
        char nameIndex = 65535;
        int hashCode = payName.hashCode();
        if (hashCode != -1992519644) {
            if (hashCode == 494335727 && payName.equals("Huawei Pay")) {
                nameIndex = 0;
            }
        } else if (payName.equals("Mi Pay")) {
            nameIndex = 1;
        }
        if (nameIndex != 0) {
            return nameIndex != 1 ? 0 : 2131234163;
        }
        return 2131234162;
    }


    public String getPayWayName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29266, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Types 0, 1 and 3 get fixed labels, and unknown types give an empty string rather than
        // null.
        int payType = this.type;
        if (payType == 0) {
            return "\u4f59\u989d\u652f\u4ed8";
        } else if (payType == 1) {
            return "\u652f\u4ed8\u5b9d\u652f\u4ed8";
        } else if (payType != 3) {
            if (payType != 13) {
                return "";
            }
            // For type 13 with a gateway the label is the item's name, which may be null because
            // the constructor does not check it.
            return (this.gateway == null || this.gateway.isEmpty()) ? "\u4e91\u95ea\u4ed8" : this.name;
        } else {
            return "\u5fae\u4fe1\u652f\u4ed8";
        }
    }

    public String getTag() {
        return this.tag;
    }

    public int getTagIcon() {
        // Only type 13 carries a tag icon; 0 tells the view holder to hide the image.
        return this.type != 13 ? 0 : 2131234164;
    }

    public int getType() {
        return this.type;
    }

    public boolean isBalanceItem() {
        return this.balanceItem;
    }

    public boolean isBalanceSufficient() {
        return this.balanceSufficient;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setBalanceItem(boolean balanceItem) {
        this.balanceItem = balanceItem;
    }

    public void setBalanceSufficient(boolean balanceSufficient) {
        this.balanceSufficient = balanceSufficient;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
