/*
 * A fluent helper for starting activities. newBuilder fixes the target Activity class, the put
 * methods collect extras into one Bundle, and start or startForResult builds an Intent carrying
 * those extras.
 */
package com.sylanix.businesslib.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityRouter {
  public static IntentBuilder newBuilder(Class<? extends Activity> activityClass) {
    return new IntentBuilder(activityClass);
  }

  public static class IntentBuilder {
    private Class<? extends Activity> activityClass;
    /**
     * The extras are created once per builder, so calling start again sends every extra put so
     * far.
     */
    private Bundle extras;

    private IntentBuilder(Class<? extends Activity> activityClass) {
      this.activityClass = activityClass;
      extras = new Bundle();
    }

    public void start(Context context) {
      // A null context returns silently, and nothing is started.
      if (context == null) {
        return;
      }
      Intent intent = new Intent(context, activityClass);
      // Intent.putExtras copies the bundle's entries into the intent, so later puts do not change
      // an intent that was already started.
      intent.putExtras(extras);
      context.startActivity(intent);
    }

    public void startForResult(Activity activity, int requestCode) {
      // A null activity is ignored, so no result will arrive for requestCode.
      if (activity == null) {
        return;
      }
      Intent intent = new Intent(activity, activityClass);
      intent.putExtras(extras);
      activity.startActivityForResult(intent, requestCode);
    }

    public IntentBuilder putParcelable(String key, Parcelable value) {
      // Putting the same key again replaces the earlier value, whatever its type.
      extras.putParcelable(key, value);
      return this;
    }

    public IntentBuilder putParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
      extras.putParcelableArrayList(key, value);
      return this;
    }

    public IntentBuilder putSerializable(String key, Serializable value) {
      extras.putSerializable(key, value);
      return this;
    }

    public IntentBuilder putStringArrayList(String key, ArrayList<String> value) {
      extras.putStringArrayList(key, value);
      return this;
    }

    public IntentBuilder putString(String key, String value) {
      extras.putString(key, value);
      return this;
    }

    public IntentBuilder putBoolean(String key, boolean value) {
      extras.putBoolean(key, value);
      return this;
    }

    public IntentBuilder putInt(String key, int value) {
      extras.putInt(key, value);
      return this;
    }
  }
}
