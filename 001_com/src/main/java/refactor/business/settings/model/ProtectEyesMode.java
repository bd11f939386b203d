/*
 * Eye-protection timer choices, each pairing a title string with a duration in seconds and a
 * progress index; CLOSE has zero time and index 0. For example ONE_HOUR holds 60 * 60 = 3600
 * seconds at progress 2.
 */
package refactor.business.settings.model;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;

public enum ProtectEyesMode {
    THIRTY_MINUTES(R.string.thirty_min, 30 * 60, 1),
    ONE_HOUR(R.string.one_hour, 60 * 60, 2),
    TWO_HOURS(R.string.two_hour, 60 * 60 * 2, 3),
    CLOSE(R.string.do_not_protect_eyes, 0, 0);

    public static ChangeQuickRedirect changeQuickRedirect;

    public int titleResId;
    public int time;
    public int progress;

    ProtectEyesMode(int titleResId, int time, int progress) {
        this.titleResId = titleResId;
        this.time = time;
        this.progress = progress;
    }

}
