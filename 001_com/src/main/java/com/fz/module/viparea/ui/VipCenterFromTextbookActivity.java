/*
 * Pass-through screen at route /moduleVipArea/vipCenter. It injects its "from" extra and opens
 * VipCenterActivity on page type 1 with that source and from_textbook set to true. It then
 * finishes itself, so only the VIP center remains open.
 */
package com.fz.module.viparea.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Route(extras = 1, path = "/moduleVipArea/vipCenter")
/**
 * @desc 跳转到会员中心的跳板页面
 */
public class VipCenterFromTextbookActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired
    String from;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16306, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection must come before the jump, which reads from.
        Router.getInstance().inject(this);
        // Type 1 becomes VipCenterActivity's PAGE_INDEX, and from_textbook makes it pass true to
        // its presenter.
        VipCenterActivity.newJump(VipCenterFromTextbookActivity.this, 1, from).putExtra("from_textbook", true).start();
        finish();
    }
}
