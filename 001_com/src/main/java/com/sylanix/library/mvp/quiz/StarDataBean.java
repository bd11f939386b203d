/*
 * Holds a class star count plus stars added by the three-level challenge, serializable.
 */
package com.sylanix.library.mvp.quiz;

import com.sylanix.library.LibrarySerializable;

import java.io.Serializable;

/**
 * 课堂星星信息
 */
public class StarDataBean implements LibrarySerializable, Serializable {
    public int star;//获得的星星数
    public int gold_star;//闯三关增加星星数

}
