/*
 * Holds the response to a verification-code request: the returned code, plus an isBind check that
 * always returns true.
 */
package refactor.business.talent.model.bean;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZAuthCodeInfo implements Serializable, FZBean {

    private static final long serialVersionUID = 1L;

    public String code;

    public boolean isBind() {
        return true;
    }
}
