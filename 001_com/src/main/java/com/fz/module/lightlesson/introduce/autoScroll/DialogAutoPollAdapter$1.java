/*
 * Handles a tap on a booking row's join area by opening either the level dialog or the group-buy
 * route. It reads the adapter's detail, group id, activity, flags and levels through this$0, and
 * the tapped booking through entity. The adapter builds one instance per bind, so entity is the
 * booking the row showed when the listener was set. The level path finishes in
 * DialogAutoPollAdapter$1$1, which passes on the chosen level and course.
 */
package com.fz.module.lightlesson.introduce.autoScroll;

import android.view.View;

import com.fz.module.lightlesson.data.entity.GroupBookingEntity;
import com.fz.module.lightlesson.introduce.LightLessonLevelGroupDialog;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogAutoPollAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final /* synthetic */ DialogAutoPollAdapter this$0;
    final /* synthetic */ GroupBookingEntity entity;

    DialogAutoPollAdapter$1(DialogAutoPollAdapter this$0, GroupBookingEntity groupBookingEntity) {
        this.this$0 = this$0;
        this.entity = groupBookingEntity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9765, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Nothing is opened unless checkLogin returns false; the click is tracked on every path,
        // including the patched one above.
        if (!this.this$0.mUserService.checkLogin(this.this$0.activity)) {
            if (this.this$0.showLevels) {
                new LightLessonLevelGroupDialog(this.this$0.activity, this.this$0.levels, new DialogAutoPollAdapter$1$1(this)).show();
            } else {
                // detail.amount must parse as a float before onBeforeJoin runs, and valid_time
                // must parse as a long; without levels the level and course arguments are empty
                // strings.
                float price = Float.parseFloat(this.this$0.detail.amount);
                this.this$0.listener.onBeforeJoin();
                Router.getInstance().openGroupBuy(this.this$0.activity, this.this$0.groupId, 2, this.this$0.detail.title, price, this.this$0.detail.days, this.entity.id, this.entity.collage_people, "参与拼团", LightLessonUtils.formatTime(Long.parseLong(this.this$0.detail.valid_time)), this.this$0.detail.desc, "", "", "少口");
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
