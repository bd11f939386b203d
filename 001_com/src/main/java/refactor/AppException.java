package refactor;

/**
 * An error of the app's own logic, reported to the crash report or passed on as a stream error.
 */
public class AppException extends Exception {

    public AppException(String message) {
        super(message);
    }
}
