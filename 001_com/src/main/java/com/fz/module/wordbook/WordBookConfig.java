/*
 * Holds a single static, mutable int setting shared by the whole process.
 */
package com.fz.module.wordbook;

/**
 * 模块功能的配置
 */

public class WordBookConfig {

    public static int configValue;

}
