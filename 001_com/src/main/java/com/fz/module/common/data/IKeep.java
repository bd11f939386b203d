package com.fz.module.common.data;

/**
 * 标记接口
 */
public interface IKeep {
}
