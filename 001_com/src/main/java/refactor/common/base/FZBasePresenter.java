package refactor.common.base;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters: keeps the requests they start, so that unsubscribe() stops them all; requests started
 * after it are kept again.
 */
public class FZBasePresenter implements FZIBasePresenter {

    protected String TAG = getClass().getSimpleName();

    protected CompositeSubscription subscriptions = new CompositeSubscription();

    public void start() {
    }

    public void subscribe() {
    }

    @Override
    public void loadData() {
    }

    /**
     * Start over from the first page; subclasses reload after calling this.
     */
    public void refresh() {
    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }
}
