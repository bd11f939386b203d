package refactor.business.me.view;

/**
 * Told when the follow button of a user row is tapped.
 */
public interface FZFollowListener {
    void onFollowChanged(String uid, int status);
}
