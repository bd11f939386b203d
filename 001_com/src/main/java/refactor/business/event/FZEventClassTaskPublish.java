package refactor.business.event;

/**
 * 班级作业已发布事件
 */

public class FZEventClassTaskPublish {
}
