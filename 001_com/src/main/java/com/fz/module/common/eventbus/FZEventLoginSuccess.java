package com.fz.module.common.eventbus;

/**
 * 登录成功
 */
public class FZEventLoginSuccess {
}
