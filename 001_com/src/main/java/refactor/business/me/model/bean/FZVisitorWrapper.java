/*
 * Pairs a num count with a list of FZVisitor entries.
 */
package refactor.business.me.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZVisitorWrapper implements FZBean {
    public int num;
    public List<FZVisitor> lists;
}
