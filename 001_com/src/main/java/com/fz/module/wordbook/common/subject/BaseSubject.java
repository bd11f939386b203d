package com.fz.module.wordbook.common.subject;

import com.fz.module.common.data.IKeep;

/**
 * 题目
 */
public class BaseSubject implements IKeep {
}
