/*
 * Receives the book id when the reader raises a pay event.
 */
package refactor.thirdParty.renjiao;

public interface FZReadBookPayListener {

        void onPay(String bookId);
    }
