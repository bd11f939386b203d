package refactor.business.me.model.bean;

import refactor.common.base.FZBean;

/**
 * 我的粉丝，关注
 */
public class FZMyFans implements FZBean{
}
