/*
 * Told by openBook2 whether the reader was launched or the book lookup failed.
 */
package refactor.thirdParty.renjiao;

public interface FZReadBookOpenListener {

        void onOpened();

        void onOpenError(String reason);
    }
