/*
 * Copies three intent extras into the activity's fields: the guess love list, the start position
 * and the id. Each key is checked on its own. A missing or null value shows a short toast and
 * leaves that field at its default, and the remaining keys are still read.
 */
package refactor.business.main.guesslove.ui;

import android.os.Bundle;
import android.widget.Toast;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class FZGuessLoveListActivity_Binder implements Binder {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(Object o) {
    if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 36334, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    bind((FZGuessLoveListActivity) o);
  }

  public void bind(FZGuessLoveListActivity activity) {
    if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 36333, new Class[]{FZGuessLoveListActivity.class}, Void.TYPE).isSupported) {
      return;
    }
    Bundle extras = activity.getIntent().getExtras();
    // With no extras at all it returns silently, so no toasts appear and all three fields keep
    // their defaults.
    if (extras == null) {
      return;
    }
    // The do-while(false) runs once; break only skips the toast after a successful read.
    do {
      if (extras.containsKey("key_arraylist_1") && extras.get("key_arraylist_1") != null) {
        activity.guessLoves = (ArrayList<refactor.business.main.model.bean.FZGuessLove>) extras.get("key_arraylist_1");
        break;
      } else {
        Toast.makeText(activity, "mListData is empty", Toast.LENGTH_SHORT).show();
      }
    } while (false);
    do {
      if (extras.containsKey("KEY_START") && extras.get("KEY_START") != null) {
        // The value is cast to Integer and unboxed into the int field, so a value of another type
        // throws ClassCastException.
        activity.start = (java.lang.Integer) extras.get("KEY_START");
        break;
      } else {
        Toast.makeText(activity, "mStart is empty", Toast.LENGTH_SHORT).show();
      }
    } while (false);
    do {
      if (extras.containsKey("key_id") && extras.get("key_id") != null) {
        activity.loveId = (java.lang.String) extras.get("key_id");
        break;
      } else {
        Toast.makeText(activity, "mId is empty", Toast.LENGTH_SHORT).show();
      }
    } while (false);
  }
}
