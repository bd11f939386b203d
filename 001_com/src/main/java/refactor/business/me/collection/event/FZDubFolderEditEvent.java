/*
 * Carries one int value, stored in the public, mutable folderId field.
 */
package refactor.business.me.collection.event;

/**
 * 配音收藏夹编辑后的通知; folderId 作为动作码使用
 */
public class FZDubFolderEditEvent {

    public int folderId;

    public FZDubFolderEditEvent(int folderId) {
        this.folderId = folderId;
    }
}
