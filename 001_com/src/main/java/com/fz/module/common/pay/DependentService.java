/*
 * Declares the pay module's service contract, exposed as a router provider: opening a pay page,
 * starting a VIP page, and placing a pay fragment with a price into a container view.
 */
package com.fz.module.common.pay;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface DependentService extends IProvider {

    /**
     * 打开支付页面
     *
     * @param context 当前activity
     * @param isOptional 是否可选
     */
    void openPayPage(Activity context, boolean isOptional);

    void startVipPage(Activity context);

    void showPayFragment(Fragment fragment,int containerViewId,float price);

}
