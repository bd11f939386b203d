package refactor.business.data.eventbus;

/**
 * 切换到课程作品评测界面
 */
public class SwitchToEvaluateFragmentEvent {
}
