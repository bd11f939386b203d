package refactor.business.learnPlan.learnPlanTest;

import android.content.Context;
import android.graphics.Color;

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
     * super.initView() must run first so the container and text views exist before they are
     * recoloured.
     */
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34131, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        // Transparent background and white text let the view sit over a dark test screen.
        mContainer.setBackgroundColor(Color.TRANSPARENT);
        mTvEmpty.setTextColor(Color.WHITE);
        mTvError.setTextColor(Color.WHITE);
        mTvRetry.setTextColor(Color.WHITE);
    }
}
