/*
 * Carries a single public int flag and adds no behaviour beyond implementing FZBean.
 */
package refactor.business.me.collection.model.bean;

import refactor.common.base.FZBean;

/**
 * 文件描述：判断是否已收藏
 */
public class FZCheckCollectBean implements FZBean {

    public int is_collect;
}
