/*
 * Holds what the wallet screen shows: a balance amount, the fixed recharge prices and the recharge
 * activities, with no setters.
 */
package refactor.business.me.myWallet;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MyWalletData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private float amount;
    private List<RechargeActivityVH.RechargeActivity> rechargeActivities;
    private List<RechargePriceVH.RechargePrice> rechargePrices;

    /**
     * Prices come before activities here, the reverse of the field order. showData calls isEmpty
     * on the activities list, so it must not be null.
     */
    public MyWalletData(float amount, List<RechargePriceVH.RechargePrice> rechargePrices, List<RechargeActivityVH.RechargeActivity> rechargeActivities) {
        this.amount = amount;
        this.rechargePrices = rechargePrices;
        this.rechargeActivities = rechargeActivities;
    }

    public float getAmount() {
        return this.amount;
    }

    public List<RechargeActivityVH.RechargeActivity> getRechargeActivities() {
        return this.rechargeActivities;
    }

    public List<RechargePriceVH.RechargePrice> getRechargePrices() {
        return this.rechargePrices;
    }
}
