package com.fz.module.viparea.giftCardGive.fans;

import com.fz.module.viparea.giftCardGive.base.BaseGiveUserFragment;

/**
 * 展示我可以赠送的粉丝列表
 */
public class FansListFragmnet extends BaseGiveUserFragment {
}
