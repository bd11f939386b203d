package refactor.business.word.model.bean;

import refactor.common.base.FZBean;

/**
 * Result of a Shanbay dictionary search (bdc/search); no screen reads its fields.
 */
public class FZShanBayInfo implements FZBean {
}
