package refactor.business.learn.model.bean;

import refactor.common.base.FZBean;

/**
 * 学习中心Banner类
 */
public class FZLearnBanner implements FZBean {
}
