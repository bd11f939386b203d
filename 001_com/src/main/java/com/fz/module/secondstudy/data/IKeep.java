package com.fz.module.secondstudy.data;

/**
 * 代码混淆，防止实体类被优化掉。
 */
public interface IKeep {
}
