package com.velvalix.booksdk.ui;

import android.app.Activity;
import android.view.View;

/**
 * Hides the system bars of a full-screen page. level: 0 dims them (low profile), 1 hides the
 * status bar, 2 also hides the navigation bar until the user touches the screen, 3 immersive
 * (bars stay hidden until the user swipes). flags: 1 lays the content out under the bars, 2 makes
 * immersive mode sticky (swiped-in bars hide again by themselves).
 */
public class SystemUiHelper {
    public static final int LEVEL_LOW_PROFILE = 0;
    public static final int LEVEL_HIDE_STATUS_BAR = 1;
    public static final int LEVEL_LEAN_BACK = 2;
    public static final int LEVEL_IMMERSIVE = 3;
    public static final int FLAG_LAYOUT_IN_SCREEN = 0x1;
    public static final int FLAG_IMMERSIVE_STICKY = 0x2;

    private final View decorView;
    private final int level;
    private final int flags;

    public SystemUiHelper(Activity activity, int level, int flags) {
        this.decorView = activity.getWindow().getDecorView();
        this.level = level;
        this.flags = flags;
    }

    /** Sets the layout the page has while its bars are shown. */
    public void apply() {
        decorView.setSystemUiVisibility(layoutFlags());
    }

    public void hide() {
        int vis = layoutFlags();
        if (level == LEVEL_LOW_PROFILE) {
            vis |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        } else {
            vis |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            if (level >= LEVEL_LEAN_BACK) {
                vis |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            if (level >= LEVEL_IMMERSIVE) {
                vis |= (flags & FLAG_IMMERSIVE_STICKY) != 0
                        ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_IMMERSIVE;
            }
        }
        decorView.setSystemUiVisibility(vis);
    }

    private int layoutFlags() {
        int vis = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if ((flags & FLAG_LAYOUT_IN_SCREEN) != 0 || level >= LEVEL_HIDE_STATUS_BAR) {
            vis |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (level >= LEVEL_LEAN_BACK) {
                vis |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            }
        }
        return vis;
    }
}
