package refactor.business.event;

/**
 * 更新直播课程
 */

public class FZEventUpdateLiveLesson {
}
