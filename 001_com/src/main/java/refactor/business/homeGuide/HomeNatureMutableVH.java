/*
 * A tag view holder whose width rule depends on position: positions below threshold are sized for
 * three columns, and later positions use the column count given to the superclass.
 */
package refactor.business.homeGuide;

import android.widget.LinearLayout;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.data.javaimpl.NatureData;

public class HomeNatureMutableVH<D extends NatureData> extends HomeNatureVH {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int threshold;

    public HomeNatureMutableVH(int columnCount, int threshold) {
        super(columnCount);
        this.threshold = threshold;
    }

    @Override
    public void bind(NatureData data, int position) {
        if (!PatchProxy.proxy(new Object[]{data, position}, this, changeQuickRedirect, false, 32993, new Class[]{NatureData.class, Integer.TYPE}, Void.TYPE).isSupported) {
            super.bind(data, position);
            // With threshold 2 and columnCount 4, positions 0 and 1 get three-column widths and
            // position 2 onward gets four-column widths.
            if (position < threshold) {
                applyTagWidth(3);
            } else {
                updateTagWidth();
            }
        }
    }

    private void applyTagWidth(int columnCount) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(columnCount)}, this, changeQuickRedirect, false, 32994, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Screen width less 71 dp, shared evenly: for a 1080 px screen where 71 dp is 213 px,
            // three columns give 867 / 3 = 289 px per tag.
            float tagWidth = (FZUtils.getScreenWidth(context) - FZUtils.dp2px(context, 71)) / columnCount;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvTag.getLayoutParams();
            layoutParams.width = (int) tagWidth;
            mTvTag.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void bindData(Object obj, int i) {
        if (!PatchProxy.proxy(new Object[]{obj, Integer.valueOf(i)}, this, changeQuickRedirect, false, 32995, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The object must be a NatureData, or the cast throws ClassCastException before bind
            // runs.
            bind((D) ((NatureData) obj), i);
        }
    }
}
