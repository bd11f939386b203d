// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata.TDAccount): account kinds.
package com.tendcloud.tenddata;

public class TDAccount {

    public enum AccountType {
        ANONYMOUS, REGISTERED, SINA_WEIBO, QQ, QQ_WEIBO, ND91, WEIXIN, TYPE1, TYPE2, TYPE3, TYPE4, TYPE5, TYPE6,
        TYPE7, TYPE8, TYPE9, TYPE10
    }
}
