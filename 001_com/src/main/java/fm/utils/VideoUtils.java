/*
 * Finds the Activity behind a context by unwrapping ContextWrapper layers, for example a theme
 * wrapper around an activity.
 */
package fm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.app.AppCompatActivity;

public class VideoUtils {

    private VideoUtils() {
    }

    /** The activity behind a (possibly wrapped) context, or null. */
    public static Activity getActivity(Context context) {
        // Stops at the first Activity. An application or service context unwraps to a base that is
        // not a ContextWrapper, and the method returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static AppCompatActivity getAppCompatActivity(Context context) {
        Activity activity = getActivity(context);
        // Also returns null for an Activity that is not an AppCompatActivity.
        return activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
    }
}
