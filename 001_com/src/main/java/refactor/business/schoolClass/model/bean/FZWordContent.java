/*
 * Serializable word entry with its text plus right and wrong string fields.
 */
package refactor.business.schoolClass.model.bean;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZWordContent implements FZBean,Serializable {

    public String word;
    public String wrong;        // 串讲错的单词
    public String right;        // 串讲正确的单词
}
