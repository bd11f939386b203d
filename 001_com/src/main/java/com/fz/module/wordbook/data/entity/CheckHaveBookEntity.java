/*
 * Single-field response whose book_id names the book found by the study-plan check.
 */
package com.fz.module.wordbook.data.entity;

import com.fz.module.common.data.IKeep;

/**
 * Describe 检查学习计划是否有值
 *
 */
public class CheckHaveBookEntity implements IKeep {
    public String book_id;
}
