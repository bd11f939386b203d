/*
 * Watches one evaluation upload for DubActivity and publishes the evaluation once the stream
 * completes. Each subscription is registered with the activity's presenter. Every emitted item is
 * cast to String and passed to the overridable onResult. onComplete calls
 * presenter.publishEvaluation with the id, audio path and content captured at construction.
 */
package refactor.business.dub.dub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class EvaluationObserver implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DubActivity activity;
    final String evaluationId;
    final String audioPath;
    final String content;

    EvaluationObserver(DubActivity activity, String evaluationId,
                       String audioPath, String content) {
        this.activity = activity;
        this.evaluationId = evaluationId;
        this.audioPath = audioPath;
        this.content = content;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30570, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Adding the Disposable to the presenter's composite lets the presenter cancel this stream
        // together with its other work.
        activity.presenter.getCompositeDisposable().add(d);
    }

    @Override
    public void onNext(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 30572, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Emitted items must be Strings, because the cast fails for any other type.
        onResult((String) o);
    }

    /**
     * Empty hook for a subclass that wants the emitted result, since the default ignores it.
     */
    public void onResult(String result) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30571, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Publishing happens on completion rather than per item, so it runs at most once per
        // subscription.
        activity.presenter.publishEvaluation(evaluationId, audioPath, content);
    }
}
