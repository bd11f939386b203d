/*
 * Rx function that passes the incoming DubError with the Single captured at construction to
 * DubViewModel.handleDubError, then returns that same Single.
 */
package refactor.business.dub.dub;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * desc: 错误回调
 */
public final class DubErrorFunction implements Function {
    private final Single single;

    public DubErrorFunction(Single single) {
        this.single = single;
    }

    @Override
    public final Object apply(Object error) throws Exception {
        DubViewModel.handleDubError(single, (DubError) error);
        return single;
    }
}
