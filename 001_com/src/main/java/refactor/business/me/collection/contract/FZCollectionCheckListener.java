/*
 * Reports a row being checked or unchecked, together with its list position.
 */
package refactor.business.me.collection.contract;

/**
 * 收藏列表条目勾选回调
 */
public interface FZCollectionCheckListener {

    void onCheck(boolean isChecked, int position);
}
