package refactor.business.main.home.homepage.bean;

/**
 * 没有更多内容的提示 bean
 */

public class HomeNoMoreHintEntity {
}
