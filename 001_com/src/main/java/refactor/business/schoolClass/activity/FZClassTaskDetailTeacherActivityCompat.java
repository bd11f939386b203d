/*
 * Forwards an old route string to the task-detail screen. The router injects taskId and classId,
 * onCreate passes them with 1 and an empty FZTask to FZClassTaskDetailActivity.startWithTask, and
 * then this screen closes.
 */
package refactor.business.schoolClass.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.service.router.Router;

import refactor.business.schoolClass.model.bean.FZTask;
import refactor.common.base.FZBaseActivity;

/**
 * 为遗留的老路由字符串做兼容转跳到新地址
 */
@Route(path = "/learnCompat/classTaskDetailTeacher", extras = 1)
public class FZClassTaskDetailTeacherActivityCompat extends FZBaseActivity {
    @Autowired String taskId;
    @Autowired String classId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to run before the forward, or taskId and classId would still be null.
        Router.getInstance().inject(this);

        FZClassTaskDetailActivity.startWithTask(this, 1, new FZTask(), taskId, classId);
        finish();
    }
}
