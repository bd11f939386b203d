package com.fz.module.dub.data;

/**
 * 标记接口
 */
public interface IKeep {
}
