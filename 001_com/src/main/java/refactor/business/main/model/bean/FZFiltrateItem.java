/*
 * Filter row bean whose type is TYPE_LEVEL (0), TYPE_MY_MODULE (1) or TYPE_ADD_MODULE (2), with
 * modules holding FZFiltrateModule.Module entries.
 */
package refactor.business.main.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

/**
 * 筛选课程类
 */
public class FZFiltrateItem implements FZBean {

    public static final int TYPE_LEVEL = 0;
    public static final int TYPE_MY_MODULE = 1;
    public static final int TYPE_ADD_MODULE = 2;

    public int type;
    public int level;//当前层级
    public List<FZFiltrateModule.Module> modules;//modules为“自己添加”或“我的模块”里的数据
}
