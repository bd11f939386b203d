/*
 * Lists four user stages, from primary school through middle and high school to adult.
 */
package com.fz.module.customlearn.learnroute;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 用户身份
 */
public enum Identity
{
    PUPIL,      // 小学版
    JUNIOR,     // 中学版
    SENIOR,     // 高中版
    ADULT;      // 成人版

    public static ChangeQuickRedirect changeQuickRedirect;
}
