/*
 * Three practice modes selectable from the practice screen's tabs.
 */
package com.fz.module.customlearn.practice;

public enum PracticeMode {
    /**
     * 普通模式
     */
    NORMAL,
    /**
     * 进阶模式
     */
    ADVANCED,
    /**
     * 挑战模式
     */
    CHALLENGE,
}
