/*
 * Holds a list of people alongside a separate total count.
 */
package refactor.business.main.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZSignInPerson implements FZBean{
    public int total;
    public List<FZPerson> lists;
}
