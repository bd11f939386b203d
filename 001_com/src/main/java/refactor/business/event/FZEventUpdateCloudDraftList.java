package refactor.business.event;

/**
 * 通知更新云草稿列表
 */

public class FZEventUpdateCloudDraftList {

}
