package com.fz.lib.base.mvp;

/**
 * View side of an MVP pair; the presenter hands itself over when it is created.
 */
public interface IBaseView<P> {
    void setPresenter(P presenter);
}
