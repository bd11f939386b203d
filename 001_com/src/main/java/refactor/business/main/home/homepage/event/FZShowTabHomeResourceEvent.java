package refactor.business.main.home.homepage.event;

/**
 * 加载首页资源
 * */
public class FZShowTabHomeResourceEvent {
}
