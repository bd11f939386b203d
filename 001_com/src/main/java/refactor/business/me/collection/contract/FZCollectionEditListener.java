/*
 * Notifies listeners each time the collection list enters or leaves edit mode.
 */
package refactor.business.me.collection.contract;

/**
 * 收藏列表编辑模式切换回调
 */
public interface FZCollectionEditListener {

    void onEditModeChanged(boolean isEditMode);
}
