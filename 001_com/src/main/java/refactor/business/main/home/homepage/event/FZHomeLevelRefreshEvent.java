/*
 * Class with no fields, so every instance carries no data.
 */
package refactor.business.main.home.homepage.event;

public class FZHomeLevelRefreshEvent {

    public FZHomeLevelRefreshEvent() {
    }

    /**
     * The position argument is discarded, so both constructors build identical objects.
     */
    public FZHomeLevelRefreshEvent(int position) {
    }
}
