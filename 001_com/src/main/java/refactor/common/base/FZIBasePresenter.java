/*
 * Presenter contract; loadData is what the base fragments' reload calls after showing loading.
 */
package refactor.common.base;

public interface FZIBasePresenter {

    void loadData();

    void subscribe();

    void unsubscribe();
}
