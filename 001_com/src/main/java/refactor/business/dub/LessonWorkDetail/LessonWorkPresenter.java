/*
 * Runs the lesson work detail screen. It loads the work's details, uploads a recorded audio file
 * and then posts it as a comment, and changes the work's state. Each request is an Observable from
 * FZDubModel, wrapped by FZNetBaseSubscription and kept in the shared subscriptions set, which
 * unsubscribe() cancels. The anonymous subscribers push results to the view and hide its progress
 * indicator. Once the constructor has registered the presenter with the view, subscribe() must run
 * before getDetail() returns anything, and the uploading flag allows only one comment submission
 * at a time.
 */
package refactor.business.dub.LessonWorkDetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refactor.business.dub.LessonWorkDetail.data.LessonCommentEntity;
import refactor.business.dub.LessonWorkDetail.data.LessonWorkDetailEntity;
import refactor.business.dub.model.FZDubModel;
import refactor.business.login.model.FZUser;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class LessonWorkPresenter extends FZBasePresenter implements LessonWorkDetailContract.Presenter {
  public static ChangeQuickRedirect changeQuickRedirect;
  private LessonWorkDetailContract.View view;
  private FZDubModel model;
  private String workId;
  /**
   * Null until a detail load returns non-null data; later loads with null data leave the previous
   * value in place.
   */
  private LessonWorkDetailEntity workDetail;
  /**
   * Set to true when a submission starts and cleared by both the success and the error callback;
   * while it is true, submitComment does nothing.
   */
  private boolean uploading;
  /**
   * Read once at construction; its uid and upload_token are used for every later comment upload.
   */
  private FZUser user;

  public LessonWorkPresenter(LessonWorkDetailContract.View view, FZDubModel model, String workId) {
    this.view = view;
    this.model = model;
    view.setPresenter(this);
    this.workId = workId;
    this.user = FZLoginManager.getInstance().getUser();
  }

  /**
   * Turns the callback-based FZNetManager.uploadFile into an Observable. The upload starts only
   * when something subscribes, and the callback emits the upload response as JSON text or signals
   * an error.
   */
  private Observable<String> uploadAudio(final String audioUrl, final String token, final String key) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{audioUrl, token, key}, this, changeQuickRedirect, false, 30217, new Class[]{String.class, String.class, String.class}, Observable.class);
    if (result.isSupported) {
      return (Observable) result.result;
    } else {
      return Observable.create(subscriber -> {
        if (PatchProxy.proxy(new Object[]{audioUrl, token, key, subscriber}, this, changeQuickRedirect, false, 30221, new Class[]{String.class, String.class, String.class, Subscriber.class}, Void.TYPE).isSupported) {
          return;
        }
        FZNetManager.getInstance().uploadFile(audioUrl, token, key, new LessonWorkPresenterUploadCallback(this, subscriber));
      });
    }
  }

  @Override
  public void subscribe() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30215, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    super.subscribe();
    view.showProgress();
    // Only this load writes workDetail; the two overrides split the outcome into an error path and
    // a success path.
    subscriptions.add(FZNetBaseSubscription.subscribe(model.getLessonWorkDetail(workId),
        new FZNetBaseSubscriber<FZResponse<LessonWorkDetailEntity>>() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void showToast(String msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 30223, new Class[]{String.class}, Void.TYPE).isSupported) {
              return;
            }
            super.showToast(msg);
            view.hideProgress();
          }

          @Override
          public void showMiniToastDialog(FZResponse<LessonWorkDetailEntity> response) {
            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30222, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
              return;
            }
            super.showMiniToastDialog(response);
            view.hideProgress();
            if (response.data != null) {
              workDetail = response.data;
              view.showDetail(response.data);
            }
          }
        }));
  }

  @Override
  public LessonWorkDetailEntity getDetail() {
    // Returns null if it is called before subscribe() has loaded the detail.
    return workDetail;
  }

  @Override
  public void submitComment(final String id, final String filePath, final String content) {
    if (PatchProxy.proxy(new Object[]{id, filePath, content}, this, changeQuickRedirect, false, 30219, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
      return;
    }
    // Ignores taps while an earlier submission is still in flight, so a double tap cannot post the
    // comment twice.
    if (!uploading) {
      uploading = true;
      view.showProgress();
      Date date = new Date();
      // The upload key has the form <yyyy-MM-dd>/<millis><uid>.aac. The time and the uid are
      // joined with no separator, so millis 1000 and uid "42" give "100042.aac" in that day's
      // folder. The fixed Locale keeps the date part from depending on the device's default
      // locale.
      String audioName = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date) + File.separator + System.currentTimeMillis() + user.uid + ".aac";
      subscriptions.add(FZNetBaseSubscription.subscribe(uploadAudio(filePath, user.upload_token, audioName)
          .subscribeOn(Schedulers.newThread()).flatMap(uploadResult -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{id, content, uploadResult}, this, changeQuickRedirect, false, 30220, new Class[]{String.class, String.class, String.class}, Observable.class);
            if (result.isSupported) {
              return (Observable) result.result;
            }
            return model.addComment(id, uploadResult, content);
          }),
          new FZNetBaseSubscriber<FZResponse<LessonCommentEntity>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<LessonCommentEntity> response) {
              if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30228, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                return;
              }
              view.hideProgress();
              view.showComment(response.data);
              uploading = false;
            }

            @Override
            public void showToast(String msg) {
              if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 30229, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
              }
              super.showToast(msg);
              view.hideProgress();
              uploading = false;
            }
          }
      ));
    }
  }

  @Override
  public void unsubscribe() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30218, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    super.unsubscribe();
    subscriptions.unsubscribe();
  }

  @Override
  public void updateState(final String id, final int state) {
    if (PatchProxy.proxy(new Object[]{id, new Integer(state)}, this, changeQuickRedirect, false, 30216, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    subscriptions.add(FZNetBaseSubscription.subscribe(model.updateWorkState(id, state),
        new FZNetBaseSubscriber<FZResponse<LessonWorkDetailEntity>>() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void showToast(String msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 30225, new Class[]{String.class}, Void.TYPE).isSupported) {
              return;
            }
            super.showToast(msg);
          }

          @Override
          public void showMiniToastDialog(FZResponse<LessonWorkDetailEntity> response) {
            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30224, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
              return;
            }
            super.showMiniToastDialog(response);
            view.onStateUpdated(state == 1);
          }
        }));
  }
}
