/*
 * An event object holding one boolean that is fixed at construction and read through isEnabled.
 */
package refactor.business.main.teenagerSetting;

public class FZRefreshTeenagerEvent {

    private boolean enabled;

    public FZRefreshTeenagerEvent(boolean enabled){
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
