/*
 * Carries one fm id as a string, stored without any validation.
 */
package refactor.business.event;

public class FZEventFmCollect {

    public String fmId;

    public FZEventFmCollect(String fmId) {
        this.fmId = fmId;
    }
}
