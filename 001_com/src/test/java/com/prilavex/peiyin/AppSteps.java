package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;
import com.fz.module.service.router.Router;

import refactor.business.login.activity.FZCodeEnterActivity;
import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import refactor.business.login.normalLogin.NormalLoginActivity;
import refactor.business.login.normalLogin.NormalLoginFragment;
import refactor.business.main.activity.FZMainActivity;
import refactor.business.splash.FZSplashActivity;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.login.FZLoginManager;
import server.AppServer;

/** The user's steps the tests share: the first start up to the main screen, and waiting for the screen the app opens. */
final class AppSteps {

    private AppSteps() {
    }

    /** The stand-in for the app's server, answering from the test's data folder src/test/resources/server/DATA (null: none). */
    static AppServer serve(String data) {
        return AppServer.serve(data == null ? null : new File(AppSteps.class.getResource("/server/" + data).getPath()));
    }

    /**
     * The microphone (Robolectric's AudioRecord) hears at most the given bytes of 16-bit audio at the given rate: a
     * voice (a 180 Hz tone) or silence. The counter returned holds the bytes heard; set back to 0, it hears again.
     * It gives its sound no faster than a microphone does: a read returns once what it hands over has been heard at the
     * rate (2 bytes a sample), counted from the first read. Once it has heard them, a blocking read waits a little for
     * more, as a microphone does, before it gives nothing.
     */
    static int[] microphoneHears(int rate, int bytes, boolean voiced) {
        int[] heard = {0};
        long[] start = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                if (heard[0] == 0) {
                    start[0] = System.nanoTime();
                }
                int n = Math.min(size, bytes - heard[0]) & ~1;
                long due = start[0] + (long) ((heard[0] + n) * 1e9 / (2.0 * rate));
                for (long wait = due - System.nanoTime(); n > 0 && wait > 0; wait = due - System.nanoTime()) {
                    try {
                        Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
                if (n == 0 && isBlocking) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                for (int i = 0; i < n; i += 2) {
                    short sample = voiced ? (short) (6000 * Math.sin(2 * Math.PI * 180 * ((heard[0] + i) / 2) / (double) rate)) : 0;
                    data[offset + i] = (byte) sample;
                    data[offset + i + 1] = (byte) (sample >> 8);
                }
                heard[0] += n;
                return n;
            }
        });
        return heard;
    }

    /** Whether a text that the screen shows under the view reads the given text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Taps the control as the user does: it is shown and enabled, lies inside the window, has a size, and shows a word (its text or
     * a descendant's) or a picture (an image, or a view of the app's that draws itself), and the view that takes a touch
     * at the centre of what shows of it is the control, inside it, a list that delivers the touch to it, or, for a picture
     * that takes no touch of its own, the view around it that does; then it is clicked (a list's row that has no click
     * listener of its own through its list, a picture through the view around it, as a touch on it is).
     */
    static void tap(View control) {
        // The user taps what the screen shows: what has arrived is handled, and a change that waits for its layout pass
        // is drawn first.
        shadowOf(Looper.getMainLooper()).idle();
        for (int frame = 0; frame < 100 && control.getRootView().isLayoutRequested(); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        String name = control.getId() == View.NO_ID ? control.toString() : control.getResources().getResourceEntryName(control.getId());
        assertTrue(name + " shown", control.isShown());
        assertTrue(name + " has a size", control.getWidth() > 0 && control.getHeight() > 0);
        assertTrue(name + " inside the window", control.getGlobalVisibleRect(new Rect()));
        // A control whose word comes with what the page loads: the user waits until it shows.
        waitWhile(() -> !showsWordOrPicture(control));
        assertTrue(name + " shows a word or a picture", showsWordOrPicture(control));
        // A screen still loading lies over what it shows: the user waits until the control takes the touch.
        View[] taker = {null};
        waitWhile(() -> !takesTouch(control, taker));
        assertTrue(name + " takes a touch at the centre of what shows of it, not " + taker[0], takesTouch(control, taker));
        // A disabled control takes the touch and does nothing.
        assertTrue(name + " enabled", control.isEnabled());
        if (control.getParent() instanceof AdapterView && !control.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) control.getParent();
            int position = list.getPositionForView(control);
            list.performItemClick(control, position, list.getItemIdAtPosition(position));
        } else if (!control.isClickable() && !(taker[0] instanceof AdapterView) && taker[0] != control && isInside(control, taker[0])) {
            // A picture that takes no touch of its own: the touch goes to the clickable view around it (a row).
            taker[0].performClick();
        } else {
            control.performClick();
        }
    }

    /** Whether the view that a touch at the centre of what shows of the control reaches (kept in taker) delivers it to the control. */
    private static boolean takesTouch(View control, View[] taker) {
        Rect shown = new Rect();
        taker[0] = control.getGlobalVisibleRect(shown) ? takerOfTouch(control.getRootView(), shown.exactCenterX(), shown.exactCenterY()) : null;
        return taker[0] != null && (isInside(taker[0], control)
                || (taker[0] instanceof AdapterView || !control.isClickable()) && isInside(control, taker[0]));
    }

    /**
     * The view that a touch at (x, y) of the view's own coordinates reaches first, as a ViewGroup dispatches it: the
     * children on top (higher Z, later in drawing order) first, and a view takes it when it is clickable; null when none does.
     */
    private static View takerOfTouch(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            children.sort(Comparator.comparing(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View child = children.get(i);
                float[] point = {x + group.getScrollX() - child.getLeft(), y + group.getScrollY() - child.getTop()};
                if (!child.getMatrix().isIdentity()) {
                    Matrix inverse = new Matrix();
                    child.getMatrix().invert(inverse);
                    inverse.mapPoints(point);
                }
                if (child.getVisibility() == View.VISIBLE && point[0] >= 0 && point[1] >= 0 && point[0] < child.getWidth()
                        && point[1] < child.getHeight()) {
                    View taker = takerOfTouch(child, point[0], point[1]);
                    if (taker != null) {
                        return taker;
                    }
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean isInside(View view, View container) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == container) {
                return true;
            }
        }
        return false;
    }

    /**
     * A finger's touch at the centre of what shows of the view, which lies inside the window: for a control that shows no
     * word or picture that tap sees (a switch drawn by its backgrounds, a video).
     */
    static void touchCentre(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " inside the window", view.isShown() && view.getGlobalVisibleRect(shown));
        long down = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drawn slowly up the list, as a user reads down to its end. */
    static void pushUp(View list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + list.getHeight() - 10;
        long down = SystemClock.uptimeMillis();
        View root = list.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 90; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 100, MotionEvent.ACTION_MOVE, x, y - step * 20, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 10000, MotionEvent.ACTION_UP, x, y - 1800, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }


    /**
     * Waits for the row of a list under the view that shows the text, scrolling the lists down to it as the user does,
     * and returns it.
     */
    static View row(View view, String text) {
        View[] row = {null};
        waitWhile(() -> (row[0] = rowShowing(view, text)) == null && (scrolled(view, true) || scrolled(view, false) || true));
        assertNotNull(text + " shown in a list", row[0]);
        return row[0];
    }

    private static View rowShowing(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = rowShowing(((ViewGroup) view).getChildAt(i), text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /**
     * Scrolls each shown list under the view down by half its height, or back to its top; whether one of them could
     * still scroll down.
     */
    private static boolean scrolled(View view, boolean down) {
        boolean more = view instanceof RecyclerView && view.isShown() && view.canScrollVertically(1);
        if (view instanceof RecyclerView && view.isShown()) {
            if (down && more) {
                ((RecyclerView) view).scrollBy(0, view.getHeight() / 2);
            } else if (!down) {
                ((RecyclerView) view).scrollToPosition(0);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            more |= scrolled(((ViewGroup) view).getChildAt(i), down);
        }
        return more;
    }

    /** Scrolls the page to the view, as the user does before tapping it. */
    static View scrolledTo(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return view;
    }

    private static boolean showsWordOrPicture(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null || drawsItself(view)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsWordOrPicture(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean drawsItself(View view) {
        for (Class<?> type = view.getClass(); !type.getName().startsWith("android"); type = type.getSuperclass()) {
            try {
                type.getDeclaredMethod("onDraw", Canvas.class);
                return true;
            } catch (NoSuchMethodException e) {
                // not this class: its superclass may
            }
        }
        return false;
    }

    /** The first start with a stand-in for the app's server that has no documents: every request gets 404. */
    static void start() {
        start(null);
    }

    /**
     * First start, as the user goes through it: the launcher stops at the privacy agreement, which is agreed to; the
     * launcher then starts again, gets the permissions it asks for, starts the app's SDKs and hands over to the main
     * screen, whose tabs fetch the module services. The stand-in for the app's server answers from the test's data
     * folder (src/test/resources/server/DATA); it is returned, and keeps what the app sent.
     */
    static AppServer start(String data) {
        AppServer server = serve(data);
        Application app = RuntimeEnvironment.getApplication();
        // ARouter starts once a JVM and keeps that first application, which an earlier test of the class had: routes
        // without a context of their own start their screens from this test's application, as in a new process.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(AppSteps.class.getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        // ButterKnife's clicks stay off from a click until its queued re-enable runs; one that an earlier test of the class
        // left queued was dropped with it, and the process keeps the flag.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(FZSplashActivity.class, launch).setup().get();
        Robolectric.buildActivity(PrivacyAgreementActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.agree_button));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        splash = Robolectric.buildActivity(FZSplashActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // A guest goes on at once; a signed-in user first sees the served ad, whose countdown (a timer thread, real time)
        // would start the main screen in the middle of the test: the user skips it.
        View skip = splash.findViewById(R.id.splash_pass);
        waitWhile(() -> shadowOf(app).peekNextStartedActivity() == null && !skip.isShown());
        if (shadowOf(app).peekNextStartedActivity() == null) {
            tap(skip);
        }
        Activity main = Robolectric.buildActivity(FZMainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The task list reports the main screen as the running task's base, as on a device.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = main.getComponentName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        shadowOf(app).clearNextStartedActivities();
        // The crash SDK started after the agreement ends the process on an uncaught exception, as on a device; a test
        // reports it instead.
        Thread.setDefaultUncaughtExceptionHandler(null);
        return server;
    }

    /**
     * Signs in as the user does on the phone login page (J20): login, the phone number, the user agreement, a code
     * asked for and typed; the stand-in's documents user/mobile_code and user/codeLogin answer. Ends back on the screen
     * that asked for the login.
     */
    static void signIn(String phone, String code) {
        Router.getInstance().openLogin(true);
        opened(NoPasswordLoginActivity.class);
        Activity login = opened(NormalLoginActivity.class, NormalLoginFragment.class);
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(phone);
        ((CheckBox) login.findViewById(R.id.cb_user_agreement)).setChecked(true);
        tap(login.findViewById(R.id.btn_get_auth_code));
        Activity enter = opened(FZCodeEnterActivity.class);
        ((EditText) enter.findViewById(R.id.et_focus)).setText(code);
        waitWhile(() -> !enter.isFinishing());
        assertTrue("signed in", enter.isFinishing() && !FZLoginManager.getInstance().isGuest());
        login.finish();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Hands the link to the app as another app would: an ACTION_VIEW intent that the package manager resolves to the
     * manifest's englishtalk filter (JumpActivity), which opens the app's web page for it; that page hands the link to
     * the intercept its host names. The next opened(...) finds the screen the link leads to.
     */
    @SuppressWarnings("unchecked")
    static void link(String url) {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = app.getPackageManager().resolveActivity(view, 0);
        assertNotNull(url + " resolved", handler);
        try {
            Robolectric.buildActivity((Class<Activity>) Class.forName(handler.activityInfo.name), view).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        opened(FZWebViewActivity.class);
    }

    /** Waits for the app to start the service, runs it as Android does (create, start command; Robolectric only records the start) and returns it. */
    static Service runStartedService(Class<? extends Service> service) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        waitWhile(() -> {
            for (Intent intent : shadowOf(app).getAllStartedServices()) {
                started[0] = service.getName().equals(intent.getComponent().getClassName()) ? intent : started[0];
            }
            return started[0] == null;
        });
        return Robolectric.buildService(service, started[0]).create().startCommand(0, 1).get();
    }

    /** Hands the running main screen the intent that a link started for it (it is single-task); returns the tab it shows then. */
    static int tabShownAfterLink(Activity main) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FZMainActivity.class.getName(), started.getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, started);
        shadowOf(Looper.getMainLooper()).idle();
        return ((ViewPager) main.findViewById(R.id.view_pager_19f2)).getCurrentItem();
    }

    /** The place-holder text a screen adds to its root itself (a list inside it may hold one of its own). */
    static TextView ownPlaceHolder(ViewGroup root) {
        TextView placeHolder = null;
        for (int i = 0; i < root.getChildCount(); i++) {
            View text = root.getChildAt(i).findViewById(R.id.tv_text);
            placeHolder = text != null && text.getParent().getParent() == root.getChildAt(i) ? (TextView) text : placeHolder;
        }
        return placeHolder;
    }

    /** Lets the app's main thread and its workers run while the screen has not got there: up to fifteen seconds,
     * as a loaded machine (two test JVMs at a time) may be slow. */
    static void waitWhile(BooleanSupplier pending) {
        for (int i = 0; i < 1500 && pending.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Polls like waitWhile, letting the main looper's clock run on (screens that show results after delays). */
    static void pass(BooleanSupplier pending) {
        waitWhile(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return pending.getAsBoolean();
        });
    }

    /** Whether the whole view shows inside the window. */
    static boolean whollyShown(View view) {
        Rect shown = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    /**
     * Closes the screen as the system does once it has finished: paused and destroyed, which cancels what it still had
     * pending (a light lesson puzzle's move to the next exercise 1.6 s after its result, which would save progress).
     */
    static void close(Activity screen) {
        screen.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls like waitWhile while the main looper's clock runs on as much real time as has passed since the last step. A
     * player's own threads run in real time and render what its position, on that clock, has reached: a clock running
     * ahead of them (a loaded machine) would skip a short subtitle cue.
     */
    static void playWhile(BooleanSupplier pending) {
        long[] last = {System.nanoTime()};
        waitWhile(() -> {
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last[0]));
            last[0] = now;
            return pending.getAsBoolean();
        });
    }

    /** Waits for the screen the app starts, shows it and checks that its page fragment is visible. */
    static FragmentActivity opened(Class<? extends Activity> screen, Class<? extends Fragment> page) {
        FragmentActivity activity = (FragmentActivity) opened(screen);
        boolean shown = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            shown |= page.isInstance(fragment) && fragment.isVisible();
        }
        assertTrue(page.getSimpleName() + " shown", shown);
        return activity;
    }

    /**
     * Waits for the screen the app starts (the router checks its interceptors on a worker thread; a screen that starts
     * once files are fetched can take long on a loaded machine: up to a minute) and shows it; a screen that closes itself
     * while it is created goes no further, as on a device.
     */
    static Activity opened(Class<? extends Activity> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = null;
        for (int i = 0; i < 6000 && started == null; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(screen.getSimpleName() + " started", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, started).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }
}
