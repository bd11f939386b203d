/*
 * Contract for the VIP area's entry points, from VIP state and the VIP center to web pages, gift
 * cards, orders, sharing and logout. Extending IProvider lets ARouter look it up as a service.
 */
package com.fz.module.viparea.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface VipAreaService extends IProvider {
    
    void setVipState(String type, boolean vipExpired);
    
    void openVipCenter();
    
    void startVipActivity(Context context, String pageType);
    
    Intent getVipIntent(String pageType);
    
    void openWebPage(String path);
    
    void openGiftCard(String params);
    
    void openOrder(String id);
    
    void logout();
    
    void openShare(String path);
}
