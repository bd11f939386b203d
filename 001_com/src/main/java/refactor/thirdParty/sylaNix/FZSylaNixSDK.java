/*
 * Static bridge to the library SDK. init registers FZAQVoiceEvalEngine as its speech engine and
 * FZSylaNixIntentPayActivity as its payment view. start opens the library for a uid, and addOrder2
 * reports a paid order to the library's API service.
 */
package refactor.thirdParty.sylaNix;

import android.app.Application;
import android.content.Context;

import com.sylanix.api.ABCLibraryApi;
import com.sylanix.api.UserData;
import com.sylanix.api.commonapi.IApiCallback;
import com.sylanix.businesslib.data.AppPrefs;

import refactor.thirdParty.FZLog;

public class FZSylaNixSDK {
  public static boolean started = false;

  /**
   * 初始化Sdk
   */
  public static void init(Application app) {
    try {
      ABCLibraryApi.init(app, "YOUR_APP_ID", "YOUR_APP_SECRET");
      ABCLibraryApi.debug(false);
    } catch (IllegalStateException e) {
      FZLog.logError(e.getMessage());
    }
    ABCLibraryApi.setupSpeechEngine(new FZAQVoiceEvalEngine());
    ABCLibraryApi.setupPaymentView(FZSylaNixIntentPayActivity.class);
  }

  public static void start(Context context, String uid) {
    // started is set before the library opens, and nothing here resets it.
    started = true;
    UserData userData = new UserData();
    userData.uid = uid;
    FZLog.logDebug(FZSylaNixSDK.class.getSimpleName(), "gotoSylaNix-params: uid: " + uid);
    ABCLibraryApi.startLibrary(context, userData);
  }

  public static void terminate() {
    ABCLibraryApi.onTerminate();
  }

  /**
   * 购买订单成功后要调用的方法
   */
  public static void addOrder2(final FZAbcOrder order, final SylaNixListener listener) {
    try {
      FZLog.logDebug(FZSylaNixSDK.class.getSimpleName(),
          "addOrder-params: levelId: " + order.levelId + " - levelName:" + order.levelName + " - type:"
              + order.type
              + " - price:" + order.price + " - order_no:" + order.order_no + " - time:" + order.time);
      // The uid comes from the library's prefs, not from the order. price is in yuan; it is
      // multiplied by 100 and sent as a float string, so 12.5 becomes "1250.0".
      ABCLibraryApi.getApiService().addOrder(AppPrefs.getUid(), order.levelId, order.levelName, order.type, (order.price * 100) + "", order.order_no, order.time, new IApiCallback() {
        @Override public void onApiSuccess() {
          try {
            if (listener != null) listener.onPaySuccess();
            // The order is deleted only on a success reply, after the listener has run.
            order.delete();
          } catch (Exception e) {
            FZLog.logDebug(FZSylaNixSDK.class.getSimpleName(), "addOrder-error: " + e.getMessage());
          }
        }

        @Override public void onApiFail(String errorCode, String error) {
          try {
            FZLog.logDebug(FZSylaNixSDK.class.getSimpleName(), "addOrder-error:" + error);
            if (listener != null) listener.onPaySuccess();
          } catch (Exception e) {
            FZLog.logDebug(FZSylaNixSDK.class.getSimpleName(), "addOrder-error: " + e.getMessage());
          }
        }
      });
    } catch (Exception e) {
      FZLog.logDebug(FZSylaNixSDK.class.getSimpleName(), "addOrder-error: " + e.getMessage());
    }
  }

  public interface SylaNixListener {
    void onPaySuccess();
  }
}
