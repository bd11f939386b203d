/*
 * Pairs an int code with a message string; both are public and unvalidated.
 */
package refactor.business.event;

public class FZEventPayResult {
    public int code;
    public String message;

    public FZEventPayResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
