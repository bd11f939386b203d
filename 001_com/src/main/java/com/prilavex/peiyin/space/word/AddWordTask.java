/*
 * Uploads a list of words through NetInterface.addWords as a SimpleResultTask. The base class
 * routes the outcome to onResultSuccess or onResultError, and each reports to the listener with
 * the tag "AddWordTask" and a matching success flag.
 */
package com.prilavex.peiyin.space.word;

import android.content.Context;

import com.prilavex.peiyin.database.word.Word;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.space.photo.OnAsyncTaskFinishListener;
import com.prilavex.peiyin.task.SimpleResultTask;

import java.util.List;

public class AddWordTask extends SimpleResultTask{

	private List<Word> wordlist;
	private OnAsyncTaskFinishListener onFinishListener;

	protected AddWordTask(Context context, List<Word> wordlist, OnAsyncTaskFinishListener onFinishListener) {
		super(context);
		this.wordlist = wordlist;
		this.onFinishListener = onFinishListener;
	}
	@Override
	protected com.prilavex.peiyin.model.Result getData() throws Exception {
		return NetInterface.getInstance().addWords(context, wordlist,false);
	}
	
	@Override
	protected void onResultSuccess() {
		if (onFinishListener != null) {
			onFinishListener.OnTaskFinished(true, "AddWordTask");
		}
	}
	@Override
	protected void onResultError() {
		if (onFinishListener != null) {
			onFinishListener.OnTaskFinished(false, "AddWordTask");
		}
		// The listener hears about the failure first; the base class's own error handling runs
		// afterwards.
		super.onResultError();
	}

}
