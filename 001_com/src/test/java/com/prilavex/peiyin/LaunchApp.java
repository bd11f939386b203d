package com.prilavex.peiyin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.AppServer;

/**
 * Starts the program as Android would: the Application of the manifest, then its launcher activity, then each
 * screen the app starts in turn. Prints every screen: the activity, its visible fragments and the texts it shows.
 * It does the user's part only where the app asks: it grants requested permissions and agrees to the privacy
 * agreement. Run it with: mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false [-Dserver.data=DIR]
 * (DIR, an absolute path: the data folder of the stand-in for the app's server, see server.AppServer)
 * It asserts nothing (not a test; its name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    private static final int MAX_SCREENS = 8;

    @Test
    public void run() {
        // the stand-in for the app's server, answering from the folder -Dserver.data names (none: every request gets 404)
        String data = System.getProperty("server.data", "");
        AppServer.serve(data.isEmpty() ? null : new File(data));
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== Application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            System.out.println("no launcher activity in the manifest");
            return;
        }
        for (int screen = 0; screen < MAX_SCREENS && intent != null; screen++) {
            if (intent.getComponent() == null) {
                System.out.println("== hands over to another app: " + intent);
                return;
            }
            Activity activity;
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
                activity = controller.get();
            } catch (Throwable t) {
                System.out.println("== " + intent.getComponent().getClassName() + " failed to start: " + t);
                return;
            }
            answerPermissions(activity);
            shadowOf(Looper.getMainLooper()).idle();
            print(activity);
            if (answerAgreement(activity)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            ShadowActivity shadow = shadowOf(activity);
            Intent next = shadow.getNextStartedActivity();
            // the system's permission dialog, answered above
            while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                next = shadow.getNextStartedActivity();
            }
            if (next == null && !activity.isFinishing()) {
                System.out.println("   (stays on this screen)");
            }
            intent = next;
        }
    }

    /** Grants what the activity asked for and hands the result back, as the permission dialog would. */
    private static void answerPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        System.out.println("   permission request answered: granted " + String.join(", ", request.requestedPermissions));
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Clicks the agree button of a privacy agreement that the screen shows. */
    private static boolean answerAgreement(Activity activity) {
        for (View root : roots(activity)) {
            for (TextView view : texts(root)) {
                String text = view.getText().toString();
                if (view.isClickable() && text.contains("同意") && !text.contains("不同意")) {
                    System.out.println("   agreement answered: " + text);
                    AppSteps.tap(view);
                    return true;
                }
            }
        }
        return false;
    }

    private static void print(Activity activity) {
        System.out.println("== Screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        if (activity instanceof FragmentActivity) {
            printFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "   ");
        }
        for (View root : roots(activity)) {
            for (TextView view : texts(root)) {
                CharSequence text = view.getText();
                if (text != null && text.length() > 0) {
                    System.out.println("   text: " + text.toString().replace('\n', ' '));
                }
            }
        }
    }

    private static void printFragments(List<Fragment> fragments, String indent) {
        for (Fragment fragment : fragments) {
            if (fragment.isVisible()) {
                System.out.println(indent + "fragment: " + fragment.getClass().getName());
                printFragments(fragment.getChildFragmentManager().getFragments(), indent + "  ");
            }
        }
    }

    /** The activity's window and the windows of dialogs shown over it. */
    private static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    private static List<TextView> texts(View view) {
        List<TextView> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
