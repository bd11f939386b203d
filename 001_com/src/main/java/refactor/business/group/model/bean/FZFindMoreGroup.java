package refactor.business.group.model.bean;

/**
 * Desc   查找更多圈子
 */

public class FZFindMoreGroup implements FZMyGroupAndMsgItem {
}
