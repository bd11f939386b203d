// Stand-in for the Qiyu customer service SDK (com.qiyukf.unicorn.api.YSFUserInfo): the user shown to the agent.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
