/*
 * A LinearLayout that gives itself a fixed elevation when created, so it casts the platform's
 * shadow.
 */
package refactor.common.baseUi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout drawn with an elevation shadow.
 */
public class FZShadowLinearLayout extends LinearLayout {

    public FZShadowLinearLayout(Context context) {
        this(context, null);
    }

    public FZShadowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp converted to pixels by screen density, for example density 3 gives 12 px.
        setElevation(4 * getResources().getDisplayMetrics().density);
    }
}
