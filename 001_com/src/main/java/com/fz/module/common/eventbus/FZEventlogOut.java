package com.fz.module.common.eventbus;

/**
 * 退出登录后
 */
public class FZEventlogOut {

}
