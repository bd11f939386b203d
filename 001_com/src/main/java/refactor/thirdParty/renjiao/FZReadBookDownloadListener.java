/*
 * Receives per-book download states from FZRenJiaoSDK, which maps the SDK's numeric states onto
 * these methods.
 */
package refactor.thirdParty.renjiao;

public interface FZReadBookDownloadListener {

        void onProgress(long current, long total);

        void onStart(String bookId);

        void onError(String bookId, String reason);

        void onWait(String bookId);

        void onPause(String bookId);

        void onFinish(String bookId);
    }
