/*
 * Copies the caller's prize JSON from the launch intent's "extra_prize_list" string extra into
 * FZContestPrizeSetActivity.mPrizeJson when ARouter injects the activity.
 */
package refactor.business.contest.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZContestPrizeSetActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        // When isSupported is true, the redirected handler has already run and the injection below
        // is skipped.
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 29770, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast assumes inject is only given a FZContestPrizeSetActivity; any other object
        // throws ClassCastException.
        FZContestPrizeSetActivity fZContestPrizeSetActivity = (FZContestPrizeSetActivity) obj;
        fZContestPrizeSetActivity.mPrizeJson = fZContestPrizeSetActivity.getIntent().getStringExtra("extra_prize_list");
    }
}
