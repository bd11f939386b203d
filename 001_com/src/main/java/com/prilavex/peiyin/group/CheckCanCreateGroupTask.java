/*
 * Asks the server whether the current user may create a group and sends them to the matching
 * screen. getData fetches the Result and onLoadFinished passes it to CheckResult, which can also
 * be called directly with a Result obtained elsewhere. Status 1 opens the group-naming screen,
 * carrying the draft bean when one was given. Status 101 opens the account-binding dialog, and any
 * other status shows the server's message.
 */
package com.prilavex.peiyin.group;

import android.content.Context;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.group.groupCreating.GroupNameActivity;
import com.prilavex.peiyin.group.groupCreating.GroupTempBean;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.ProgressTask;

public class CheckCanCreateGroupTask extends ProgressTask<Result> {
    private GroupTempBean groupTempBean;

    protected CheckCanCreateGroupTask(Context context) {
        super(context);
    }

    protected CheckCanCreateGroupTask(Context context, GroupTempBean groupTempBean) {
        super(context);
        this.groupTempBean = groupTempBean;
    }

    @Override
    protected Result getData() throws Exception {
        return NetInterface.getInstance().checkGroupCreate();
    }

    @Override
    protected void onLoadFinished(Result result) {
        CheckResult(result, context);
    }

    /**
     * 判断是否可以创建群  是否通过
     */
    public boolean CheckResult(Result result, Context context) {
        // The method returns true only for status 1. A null result starts no screen and returns
        // false.
        boolean canCreate = false;
        if (null != result) {
            if (result.status == 1) {//可以创建
                canCreate = true;
                // Without a bean, the naming screen is opened with no carried-over data.
                if (null != groupTempBean) {
                    context.startActivity(GroupNameActivity.createIntent(context, groupTempBean));
                } else {
                    context.startActivity(GroupNameActivity.createIntent(context));
                }
            } else if (result.status == 101) {//需要绑定账号
                context.startActivity(GroupBindingDialog.createIntent(context));
            } else {//其他情况提示服务端信息
                ToastUtils.show(context, result.msg);
            }
        }
        return canCreate;
    }
}
