/*
 * Sends the chosen city id to the server through NetInterface.setCity. It then passes the returned
 * Result and this task's taskName to the listener, if one was given.
 */
package com.prilavex.peiyin.fragment;

import android.content.Context;

import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;

public class SetHotRankCityTask extends ProgressTask<Result> {
  private int cityId;
  private OnLoadFinishListener finishListener;

  /**
   * Protected, so only classes in this package or subclasses can create it.
   */
  protected SetHotRankCityTask(Context context, int cityId,OnLoadFinishListener finishListener) {
    super(context, "SetHotRankCityTask");
    this.cityId = cityId;
    this.finishListener=finishListener;
  }

  @Override
  protected Result getData() throws Exception {
    return NetInterface.getInstance().setCity(cityId);
  }

  @Override
  protected void onLoadFinished(Result result) {
    if (finishListener!=null) finishListener.OnLoadFinished(taskName,result);
  }
}
