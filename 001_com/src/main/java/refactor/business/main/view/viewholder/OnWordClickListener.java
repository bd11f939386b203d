/*
 * Callback that hands a clicked word string to its implementer.
 */
package refactor.business.main.view.viewholder;

public interface OnWordClickListener {

    void onWordClick(String word);
}
