/*
 * Reports whether syncOrder2 succeeded, with the SDK's message on failure.
 */
package refactor.thirdParty.renjiao;

public interface FZReadBookSyncOrderListener {

    void onSyncSuccess();

    void onSyncFailed(String reason);
}
