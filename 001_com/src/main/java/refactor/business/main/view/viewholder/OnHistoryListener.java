/*
 * Adds a history click callback to the inherited word click callback.
 */
package refactor.business.main.view.viewholder;

public interface OnHistoryListener extends OnWordClickListener{

    void onHistoryClick();
}
