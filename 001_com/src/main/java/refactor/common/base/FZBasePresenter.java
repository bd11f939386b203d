package refactor.common.base;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters: keeps the requests they start, so that unsubscribe() stops them all; requests started
 * after it are kept again.
 */
public class FZBasePresenter implements FZIBasePresenter {

    protected String TAG = getClass().getSimpleName();

    protected CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Set by start(), so a page that starts its presenter itself is not started again by subscribe().
     */
    private boolean started;

    public void start() {
        started = true;
    }

    /**
     * The page's view exists (FZBaseFragment calls this from onViewCreated): the first load, in start(), runs unless
     * the page already started the presenter.
     */
    public void subscribe() {
        if (!started) {
            start();
        }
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
