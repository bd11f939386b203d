package refactor.business.event;

/**
 * 通知更新本地草稿列表
 */

public class FZEventUpdateLocalDraftList {
}
