/*
 * Shows a static introduction page for the word exercise. start launches it with no extras, and
 * onCreate sets the layout and takes the title text from a string resource.
 */
package refactor.business.schoolClass.activity;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.base.FZBaseActivity;

public class FZWordExerciseIntroActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * No new-task flag is added, so callers should pass an Activity context.
     */
    public static void start(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 44013, new Class[]{Context.class}, Void.TYPE).isSupported) {
            context.startActivity(new Intent(context, FZWordExerciseIntroActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 44014, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(bundle);
            setContentView(R.layout.fz_activity_word_exercise_intro);
            // The title is resolved to a String through the resources here rather than passed as a
            // resource id; the displayed text is the same either way.
            this.mTvTitle.setText(this.activity.getResources().getString(R.string.homework_simulation_read_word));
        }
    }
}
