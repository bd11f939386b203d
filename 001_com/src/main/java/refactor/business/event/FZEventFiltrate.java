/*
 * Reports success or failure through one public boolean set by the constructor.
 */
package refactor.business.event;

import refactor.common.base.FZBean;

public class FZEventFiltrate implements FZBean {
    public boolean isSuccess;
    public FZEventFiltrate(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
