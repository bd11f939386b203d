/*
 * View-only contract: callers can show loading, a float progress value, a position and a text
 * message.
 */
package refactor.business.main.home.contract;

public interface FZHomeContract {
    interface View {
        void showLoading();

        void setProgress(float progress);

        void showPosition(int i);

        void showMessage(String message);
    }
}
