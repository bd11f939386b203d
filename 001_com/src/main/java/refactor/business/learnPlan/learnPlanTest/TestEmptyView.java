/*
 * An FZEmptyView whose initViews makes the root background transparent and turns the empty text,
 * the no-network text and the retry control white. The retry control is recoloured only when it is
 * a TextView.
 */
package refactor.business.learnPlan.learnPlanTest;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZEmptyView;

/**
 * Description : 测试emptyview
 */

public class TestEmptyView extends FZEmptyView{
    public static ChangeQuickRedirect changeQuickRedirect;
    public TestEmptyView(Context context) {
        super(context);
    }

    /**
     * super.initViews() must run first so the container and text views exist before they are
     * recoloured.
     */
    @Override
    protected void initViews() {
        // When PatchProxy reports the call as handled, neither the parent setup nor the
        // recolouring runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34131, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViews();
        rootLayout.setBackgroundColor(Color.TRANSPARENT);
        emptyText.setTextColor(Color.WHITE);
        noNetworkText.setTextColor(Color.WHITE);
        // retryButton is recoloured only if it is a TextView. Any other view type keeps the
        // styling the parent gives it.
        if (retryButton instanceof TextView) {
            ((TextView) retryButton).setTextColor(Color.WHITE);
        }
    }
}
