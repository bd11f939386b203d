package refactor.common.baseBean.jump;

/**
 * 跳转的抽象基类
 */

public abstract class FZAbsJump<T>{ }
