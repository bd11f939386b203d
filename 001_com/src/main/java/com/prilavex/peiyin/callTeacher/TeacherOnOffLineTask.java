package com.prilavex.peiyin.callTeacher;

import android.content.Context;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.util.IResuleSuccess;
import com.prilavex.peiyin.util.IResultFailed;

/**
 * Sends the teacher online or offline request for the given type and reports the type back through
 * the callbacks.
 */
public class TeacherOnOffLineTask extends ProgressTask<TeacherOnlineOptionBean> {

    private int type;

	public TeacherOnOffLineTask(Context context, int type, IResuleSuccess iResuleSuccess) {
        super(context);
        this.type = type;
        this.iResuleSuccess = iResuleSuccess;
        setProgressDialog(R.string.text_dlg_please_wait);
    }

	public TeacherOnOffLineTask(Context context, int type, IResuleSuccess iResuleSuccess, IResultFailed iResuleFailed) {
		super(context);
		this.type = type;
		this.iResuleSuccess = iResuleSuccess;
		this.iResuleFailed = iResuleFailed;
		setProgressDialog(R.string.text_dlg_please_wait);
	}

    @Override
    protected TeacherOnlineOptionBean getData() throws Exception {
        return NetInterface.getInstance().teacherGoOnline(type);
    }

	private IResuleSuccess iResuleSuccess;
	private IResultFailed iResuleFailed;
	@Override
	protected void onLoadFinished(TeacherOnlineOptionBean t) {
		// Success needs both a success callback and a non-null result. Otherwise the failure
		// callback runs if it is set; this includes a successful result when no success callback
		// was given.
		if(iResuleSuccess != null && t!= null){
			iResuleSuccess.OnResultSuccess(type);
		}else if (iResuleFailed != null){
			iResuleFailed.OnResultFailed(type);
		}
	}
}
