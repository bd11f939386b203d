// Stand-in for androidx.percentlayout.widget.PercentLayoutHelper (androidx.percentlayout, not served): the percent
// layout settings of one child. Of them the app uses the aspect ratio (width / height): while the parent measures,
// a width or height given as 0 is worked out from the other dimension.
package androidx.percentlayout.widget;

import android.view.ViewGroup;

public class PercentLayoutHelper {

    public static class PercentLayoutInfo {
        public float aspectRatio = -1f;

        private int preservedWidth;
        private int preservedHeight;

        void fillLayoutParams(ViewGroup.LayoutParams params, int widthHint, int heightHint) {
            preservedWidth = params.width;
            preservedHeight = params.height;
            if (aspectRatio < 0) {
                return;
            }
            int width = params.width == ViewGroup.LayoutParams.MATCH_PARENT ? widthHint : params.width;
            int height = params.height == ViewGroup.LayoutParams.MATCH_PARENT ? heightHint : params.height;
            if (params.width == 0) {
                params.width = Math.round(height * aspectRatio);
            } else if (params.height == 0) {
                params.height = Math.round(width / aspectRatio);
            }
        }

        void restoreLayoutParams(ViewGroup.LayoutParams params) {
            params.width = preservedWidth;
            params.height = preservedHeight;
        }
    }
}
