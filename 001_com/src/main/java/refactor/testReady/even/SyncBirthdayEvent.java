/*
 * Event carrying a single public, mutable birthday string whose format is never checked here.
 */
package refactor.testReady.even;

public class SyncBirthdayEvent {
    public String birthday;
}
