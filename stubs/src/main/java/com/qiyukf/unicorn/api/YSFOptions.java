// Stand-in for the Qiyu customer service SDK (com.qiyukf.unicorn.api.YSFOptions): the SDK's settings.
package com.qiyukf.unicorn.api;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public OnBotEventListener onBotEventListener;
    public OnMessageItemClickListener onMessageItemClickListener;
    public UICustomization uiCustomization;
}
