/*
 * Reply envelope whose retCode is a string; retInfo carries the typed payload.
 */
package refactor.thirdParty.copyrightVideo.wawayaya;

import refactor.common.base.FZBean;

public class FZWawayayaResponse<T> implements FZBean {
    public final int STATUS_SUCCESS = 1;
    String retCode;
    String retMsg;
    public T retInfo;

    /**
     * True only when retCode parses to 1; a null or non-numeric code gives false.
     */
    public boolean isSuccess() {
        boolean success = false;
        try {
            if (Integer.parseInt(retCode) == STATUS_SUCCESS) {
                success = true;

            }
        } catch (Exception e) {}
        return success;
    }
}
