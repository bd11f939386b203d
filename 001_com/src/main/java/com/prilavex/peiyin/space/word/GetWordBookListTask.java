/*
 * Fetches the word-book list in the background and hands it to an ITaskResult. call() runs the
 * request, and onSuccess forwards the list after the base class's own success step. showException
 * turns a failure into onFail with the formatted message.
 */
package com.prilavex.peiyin.space.word;

import android.app.Activity;

import com.prilavex.peiyin.database.word.Word;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.util.ProgressRoboAsyncTask;

import java.util.List;

public class GetWordBookListTask extends ProgressRoboAsyncTask<List<Word>> {
	private ITaskResult mTaskResult;

	public GetWordBookListTask(Activity context,ITaskResult taskResult) {
		super(context);
		mTaskResult = taskResult;
	}

	@Override
	public List<Word> call() throws Exception {
		// Every request uses the fixed arguments 0 and 100.
		return NetInterface.getInstance().getWordBookList(0, 100);
	}

	@Override
	public void onSuccess(List<Word> t) throws Exception {
		super.onSuccess(t);
		if (mTaskResult != null) {
			mTaskResult.onSuccess(t);
		}
	}
	
	@Override
	protected void showException(String exceptionMsg) {
		if (mTaskResult != null) {
			mTaskResult.onFail(exceptionMsg);
		}
	}

	public interface ITaskResult {
		public void onSuccess(List<Word> fv);
		public void onFail(String exceptionMsg);
	}
}
