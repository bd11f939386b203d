package com.prilavex.peiyin.task;

import android.app.Activity;

import com.prilavex.peiyin.model.RecommendRankInfo;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.util.ProgressRoboAsyncTask;

import java.util.List;

/**
 * Fetches a page of RecommendRankInfo entries in the background and forwards the list to
 * ITaskResult.onSuccess after the base class's success handling.
 */
public class GetRecommendRankTask extends ProgressRoboAsyncTask<List<RecommendRankInfo>> {
	private ITaskResult mTaskResult;
	private int time_type;
	private int start;
	private int rows;

	public GetRecommendRankTask(Activity context,ITaskResult taskResult,int time_type,int start,int rows) {
		super(context);
		mTaskResult = taskResult;
		this.time_type=time_type;
		this.start=start;
		this.rows=rows;
	}

	@Override
	public List<RecommendRankInfo> call() throws Exception {
		// time_type, start and rows are fixed at construction and have no setters, so each page
		// needs a new task.
		return NetInterface.getInstance().getRecommendRank(time_type,start,rows);
	}

	@Override
	public void onSuccess(List<RecommendRankInfo> t) throws Exception {
		super.onSuccess(t);
		if (mTaskResult != null) {
			mTaskResult.onSuccess(t);
		}
	}

	public interface ITaskResult {
		public void onSuccess(List<RecommendRankInfo> info);
	}
}
