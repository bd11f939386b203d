/*
 * Receives the level and course picked in the level dialog that a booking row's click listener
 * opens, and starts the same group-buy route that listener starts directly, with the choice filled
 * in. It reads the adapter's detail, group id, activity and listener through this$1.this$0, and
 * the tapped booking through this$1.entity.
 */
package com.fz.module.lightlesson.introduce.autoScroll;

import com.fz.module.lightlesson.introduce.LightLessonLevelGroupDialog;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DialogAutoPollAdapter$1$1 implements LightLessonLevelGroupDialog.LightLevelPackageListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final /* synthetic */ DialogAutoPollAdapter$1 this$1;

    DialogAutoPollAdapter$1$1(DialogAutoPollAdapter$1 clickListener) {
        this.this$1 = clickListener;
    }

    @Override
    public void onLevelChosen(String levelChoice, String courseId) {
        // When PatchProxy reports the call as supported, the method returns before onBeforeJoin or
        // any routing.
        if (PatchProxy.proxy(new Object[]{levelChoice, courseId}, this, changeQuickRedirect, false, 9766, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        float price = Float.parseFloat(this.this$1.this$0.detail.amount);
        this.this$1.this$0.listener.onBeforeJoin();
        Router.getInstance().openGroupBuy(this.this$1.this$0.activity, this.this$1.this$0.groupId, 2, this.this$1.this$0.detail.title, price, this.this$1.this$0.detail.days, this.this$1.entity.id, this.this$1.entity.collage_people, "参与拼团", LightLessonUtils.formatTime(Long.parseLong(this.this$1.this$0.detail.valid_time)), this.this$1.this$0.detail.desc, levelChoice, courseId, "少口");
    }
}
