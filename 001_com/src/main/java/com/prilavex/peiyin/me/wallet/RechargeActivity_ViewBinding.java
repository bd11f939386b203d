/*
 * Binds the recharge screen's money grid, event list, two pay buttons, amount field and clear icon
 * to fields of RechargeActivity by view id. It nulls those fields again when unbind is called.
 */
package com.prilavex.peiyin.me.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.gvMoney = Utils.findRequiredViewAsType(source, R.id.grid_money, "field 'gvMoney'", GridView.class);
    target.lvRecharge = Utils.findRequiredViewAsType(source, R.id.lv_recharge_event, "field 'lvRecharge'", ListView.class);
    target.btnAlipay = Utils.findRequiredViewAsType(source, R.id.btn_alipay, "field 'btnAlipay'", Button.class);
    target.btnWechatPay = Utils.findRequiredViewAsType(source, R.id.btn_wechat_pay, "field 'btnWechatPay'", Button.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // Binding is one-shot: target is nulled below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvMoney = null;
    target.lvRecharge = null;
    target.btnAlipay = null;
    target.btnWechatPay = null;
    target.etMoney = null;
    target.imgClear = null;
  }
}
