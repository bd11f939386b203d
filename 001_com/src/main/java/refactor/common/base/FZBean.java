package refactor.common.base;

/**
 * Java Bean 基类
 */
public interface FZBean {
}
