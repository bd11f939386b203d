/*
 * Acts as a pass-through screen. It fills courseId and userPlanId from the intent, hands them to
 * the dub service's openDubShow, and closes at once without showing anything of its own.
 */
package refactor.business.dub.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;

import refactor.common.base.FZBaseActivity;

public class FZOCourseUserPlanActivityCompat extends FZBaseActivity {

    @Autowired
    String courseId;
    @Autowired
    String userPlanId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
        DubService service = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
        // If no service is found at that path, the activity just closes.
        if (service != null) {
            service.openDubShow(courseId, userPlanId);
        }
        finish();
    }
}
