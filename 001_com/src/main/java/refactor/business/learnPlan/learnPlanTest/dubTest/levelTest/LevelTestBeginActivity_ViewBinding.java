/*
 * Connects LevelTestBeginActivity's three annotated view fields to views in its layout and clears
 * them again. The constructor looks each view up by id within the given root view and casts it to
 * the field's type; findRequiredViewAsType fails when a view is missing or of another type, naming
 * the field in its message. unbind nulls the target's fields and its own reference, so a second
 * call throws IllegalStateException.
 */
package refactor.business.learnPlan.learnPlanTest.dubTest.levelTest;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LevelTestBeginActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LevelTestBeginActivity target;

    public LevelTestBeginActivity_ViewBinding(LevelTestBeginActivity levelTestBeginActivity, View view) {
        this.target = levelTestBeginActivity;
        levelTestBeginActivity.mTvCountDown = Utils.findRequiredViewAsType(view, 2131301372, "field 'mTvCountDown'", TextView.class);
        levelTestBeginActivity.mLayoutCountDown = Utils.findRequiredViewAsType(view, 2131298432, "field 'mLayoutCountDown'", LinearLayout.class);
        levelTestBeginActivity.mLayoutRoot = Utils.findRequiredViewAsType(view, 2131298647, "field 'mLayoutRoot'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34297, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LevelTestBeginActivity levelTestBeginActivity = this.target;
        // target doubles as the bound flag: non-null means the bindings are still live.
        if (levelTestBeginActivity != null) {
            this.target = null;
            levelTestBeginActivity.mTvCountDown = null;
            levelTestBeginActivity.mLayoutCountDown = null;
            levelTestBeginActivity.mLayoutRoot = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
