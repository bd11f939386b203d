/*
 * Checked out-of-space exception whose getMessage returns one fixed text, whatever message it was
 * constructed with.
 */
package refactor.service.file;

public class FZNotEnoughSpace extends Exception {

    private static final long serialVersionUID = 1L;

    public FZNotEnoughSpace(String detailMessage) {
        super(detailMessage);
    }

    @Override
    public String getMessage() {
        return "not enough space";
    }

}
