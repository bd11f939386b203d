/*
 * Retry policy for network errors: each error from the source is paired with an attempt number
 * from 1 to 4. Connection failures and timeouts on attempts 1 to 3 get a timer whose emission
 * signals a retry after a growing delay. Any other error, or a fourth failure, is passed on as the
 * error and ends the retries.
 */
package refactor.service.net;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class FZNetRetryFunc implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private int maxRetries = 3;
    private long baseDelayMillis = 2000;
    private long delayIncrementMillis = 2000;

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return observable.zipWith(Observable.range(1, maxRetries + 1), new Func2<Throwable, Integer, Wrapper>() {
            @Override
            public Wrapper call(Throwable throwable, Integer integer) {
                return new Wrapper(throwable, integer);
            }
        }).flatMap(new Func1<Wrapper, Observable<?>>() {
            @Override
            public Observable<?> call(Wrapper wrapper) {
                // only network timeouts and connection failures are retried, with a growing delay
                if ((wrapper.throwable instanceof ConnectException
                        || wrapper.throwable instanceof SocketTimeoutException
                        || wrapper.throwable instanceof TimeoutException)
                        && wrapper.attempt < maxRetries + 1) {
                    // The delay grows linearly: 2000, 4000, then 6000 ms for attempts 1, 2 and 3.
                    return Observable.timer(baseDelayMillis + (wrapper.attempt - 1) * delayIncrementMillis,
                            TimeUnit.MILLISECONDS);
                }

                return Observable.error(wrapper.throwable);
            }
        });
    }

    /**
     * Pairs an error with its attempt number for the flatMap step.
     */
    public class Wrapper {
        private int attempt;
        private Throwable throwable;

        public Wrapper(Throwable throwable, int attempt) {
            this.attempt = attempt;
            this.throwable = throwable;
        }
    }
}
