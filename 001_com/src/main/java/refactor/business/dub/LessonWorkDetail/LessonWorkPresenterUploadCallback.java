/*
 * Connects the callback of FZNetManager's file upload to an RxJava Subscriber, so that
 * LessonWorkPresenter.uploadAudio can expose the upload as an Observable. On success it emits the
 * response JSON as one string and then completes; on error it logs the message and signals it as a
 * Throwable. Upload progress is not passed on.
 */
package refactor.business.dub.LessonWorkDetail;

import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

import refactor.service.net.FZNetManager;

import rx.Subscriber;

public class LessonWorkPresenterUploadCallback implements FZNetManager.UploadCallback {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The subscriber from Observable.create in uploadAudio; it receives exactly one terminal signal
   * from this callback.
   */
  final Subscriber subscriber;

  LessonWorkPresenterUploadCallback(LessonWorkPresenter presenter, Subscriber subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public void onSuccess(JSONObject data) {
    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 30227, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
      return;
    }
    // Emits first and then completes, so the flatMap in submitComment gets exactly one response
    // string.
    subscriber.onNext(data.toString());
    subscriber.onCompleted();
  }

  @Override
  public void onProgress(double percent) {
  }

  @Override
  public void onError(String error) {
    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 30226, new Class[]{String.class}, Void.TYPE).isSupported) {
      return;
    }
    // Logs the message and then wraps it in a Throwable, which sends the subscriber down its error
    // path.
    FZLogger.error(error);
    subscriber.onError(new Throwable(error));
  }
}
