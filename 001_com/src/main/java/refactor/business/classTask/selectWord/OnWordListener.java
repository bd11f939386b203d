package refactor.business.classTask.selectWord;

/**
 * Single abstract method, so a lambda can serve as the listener.
 */
public interface OnWordListener {
    /**
     * 选词回调
     *
     * @param word 所选词汇
     */
    void onWordSelected(String word);
}
