/*
 * Stacks the given drawables as layers, with empty overrides for setColorFilter(int, Mode),
 * setTint and setTintList; the setColorFilter(ColorFilter) overload is not overridden here, so it
 * still reaches LayerDrawable.
 */
package refactor.business.main.home;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.meituan.robust.ChangeQuickRedirect;

/** Layer drawable that ignores tinting and color filters. */
public class TabLayerDrawable extends LayerDrawable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TabLayerDrawable(Drawable[] drawableArr) {
        super(drawableArr);
    }

    @Override
    public void setColorFilter(int i, PorterDuff.Mode mode) {
    }

    @Override
    public void setTint(int i) {
    }

    @Override
    public void setTintList(ColorStateList colorStateList) {
    }
}
