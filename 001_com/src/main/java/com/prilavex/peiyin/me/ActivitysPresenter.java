/*
 * Carries out the actions behind the advert list: joining an activity, paying for a recharge,
 * opening advert pages and reloading. Actions start tasks that report back through onLoadFinished,
 * and the tag string chooses how each result is handled. Results either replace the adverts or
 * change the shared advert objects, and then the view is asked to redraw. A recharge order leads
 * to an Alipay payment, whose outcome arrives in onResult.
 */
package com.prilavex.peiyin.me;

import android.app.Activity;

import com.prilavex.peiyin.R;
import com.welvonor.publicutils.NetworkUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.thirdparty.alipay.AlipayTool;
import com.prilavex.peiyin.baseclass.BasePresenter;
import com.prilavex.peiyin.me.wallet.GetRechargeAdvertTask;
import com.prilavex.peiyin.me.wallet.GetRechargeOrderTask;
import com.prilavex.peiyin.me.wallet.JoinActTask;
import com.prilavex.peiyin.me.wallet.RechargeActivity;
import com.prilavex.peiyin.me.wallet.RechargeAdvert;
import com.prilavex.peiyin.me.wallet.RechargeOrder;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.OtherUtils;

import java.util.ArrayList;
import java.util.List;

import refactor.common.login.FZLoginManager;

public class ActivitysPresenter extends BasePresenter implements OnLoadFinishListener, AlipayTool.PayResultListner {

    private Activity activity;
    private IActivitysView view;

    private List<RechargeAdvert> adverts = new ArrayList<>();
    /**
     * Set when a join task starts and read when its result arrives. A later join overwrites it, so
     * only the most recent join's advert gets updated.
     */
    private RechargeAdvert pendingAdvert;

    public ActivitysPresenter(Activity activity, IActivitysView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Guests and null adverts are ignored. Only adverts with status 2 or 3, or with status 1 and
     * is_repeat 1, get past the check. For example, status 1 with is_repeat 0 returns early. The
     * type then chooses the action, and any type other than 1, 2, 3 or 5 does nothing.
     */
    public void onAdvertClick(RechargeAdvert advert) {
        if (advert != null && !FZLoginManager.getInstance().isGuest()) {
            if (!((advert.is_repeat == 1 && advert.status == 1) || advert.status == 2 || advert.status == 3)) {
                return;
            }
            switch (advert.type) {
                case 1:
                    // The order result returns in onLoadFinished and starts the payment.
                    new GetRechargeOrderTask(activity, advert.condition + "", String.valueOf(advert.id), 1, this).execute();
                    break;
                case 2:
                    // Kept so the join result can update this advert's status and text.
                    pendingAdvert = advert;
                    new JoinActTask(activity, advert.id, this).execute();
                    break;
                case 3:
                    // Types 3 and 5 open the advert's url in a web view with its share settings. A
                    // null or empty url does nothing.
                    if(advert.url == null  || advert.url.length()< 1) {
                        return;
                    }
                    activity.startActivity(WebViewActivity.createShareIntent(activity, advert.title, advert.desc, advert.url,
                            advert.is_share, advert.share_pic));
                    break;
                case 5:
                    if(advert.url == null  || advert.url.length()< 1) {
                        return;
                    }
                    activity.startActivity(WebViewActivity.createShareIntent(activity, advert.title, advert.desc, advert.url,
                            advert.is_share, advert.share_pic));
                    break;
            }
        }
    }

    public void shareAdvert(RechargeAdvert advert) {
        if (advert != null) {
            // Unlike onAdvertClick, this makes no login or status check.
            AppUtils.openUrl(activity, advert.url, advert.title, advert.is_share, advert.desc, advert.share_pic);
        }
    }

    public void refresh() {
        loadAdverts();
    }

    public List<RechargeAdvert> getAdverts() {
        return adverts;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadAdverts() {
        new GetRechargeAdvertTask(activity, 2, this).execute();
    }

    public void openRecharge(RechargeAdvert advert) {
        // It needs a network connection, a logged-in user and a non-null advert. The advert itself
        // is not passed to the recharge screen.
        if (NetworkUtils.isNetworkAvailable(activity, true) && !FZLoginManager.getInstance().isGuest() && advert != null) {
            activity.startActivity(RechargeActivity.createIntent(activity));
        }
    }

    @Override
    public void onLoadFinished(String tag, Object data) {
        if (data == null) {
            return;
        }
        if ("GetRechargeAdvertTask".equals(tag)) {
            // The list is replaced, not added to. For example, adverts with statuses 1, 3, 3 get
            // only the second advert marked.
            adverts.clear();
            OtherUtils.cast(data);
            List<RechargeAdvert> selectAdverts = (List<RechargeAdvert>) data;
            adverts.addAll(selectAdverts);
            for(RechargeAdvert advert : adverts) {
                if(advert.showPassLine) {
                    break;
                }
                if(advert.status == 3) {
                    advert.showPassLine = true;
                    break;
                }
            }
            view.notifyDataChanged();
        } else if ("GetRechargeOrderTask".equals(tag)) {
            RechargeOrder order = (RechargeOrder) data;
            // Payment uses this presenter as its result listener, so the outcome arrives in
            // onResult.
            AlipayTool.getInstance().pay(RechargeOrder.getRechargeInfo(order), activity, this);
        } else if ("JoinActTask".equals(tag)) {
            // On a passing result, the pending advert is set to status 1 with the audit
            // description, and the list is redrawn.
            if(Result.CheckResult((Result) data, activity)) {
                if(pendingAdvert != null) {
                    pendingAdvert.status = 1;
                    pendingAdvert.join_desc = activity.getString(R.string.new_act_audit_desc);
                    view.notifyDataChanged();
                }
                ToastUtils.show(activity, R.string.me_act_success);
            }
        }
    }

    @Override
    public void onResult(int tag, String msg) {
        ToastUtils.show(activity, msg);
        // A paid result (tag 1) reloads the adverts after the message is shown.
        if (tag == 1) {
            loadAdverts();
        }
    }

}
