/*
 * Fills a view with one dubbing work's author and like state, and lets the user open the author's
 * page or toggle a like. getView must be called before setView, which loads the avatar, nickname,
 * area and school, upload time, views and like count from the DubbingArt. A like tap changes the
 * local state and count at once, updates RankFragment2.praiseIds, then sends the add or cancel
 * request through PraiseTask. A second tap while that request runs only shows a toast. When a work
 * arrives marked unliked, GetIfPraisedTask asks the server and can switch the view to liked.
 */
package com.prilavex.peiyin.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.fragment.RankFragment2;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.net.entity.Support;
import com.prilavex.peiyin.setting.SpaceActivity;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.util.LocationUtil;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;

public class HotRankPeasonViewHelper implements View.OnClickListener {
    private Context mContext = null;

    private View mView = null;

    private DubbingArt mDubbingArt;
    /**
     * Whether the current user has liked this work, which decides whether the next tap cancels or
     * adds a like. setView, the server check and each tap update it.
     */
    private boolean hasPraised;

    public static HotRankPeasonViewHelper createInstance(Context context, DubbingArt dubbingArt) {
        HotRankPeasonViewHelper hotRankBannerViewHelper = new HotRankPeasonViewHelper();
        hotRankBannerViewHelper.mContext = context;
        hotRankBannerViewHelper.mDubbingArt = dubbingArt;
        return hotRankBannerViewHelper;
    }

    @SuppressLint("InflateParams")
    public View getView() {
        View view = null;
        if (mContext != null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.hot_rank_peason_view, null);
            view = mView;
        }
        return view;
    }

    /**
     * 设置人物信息和配音秀信息
     */
    public void setView(DubbingArt entity) {
        // A null entity keeps the work given to createInstance, so setView(null) redraws that
        // work.
        if (entity != null) {
            mDubbingArt = entity;
        }

        if (mDubbingArt != null) {
            // is_support 0 means unliked, so the server is asked in the background. A value of 1
            // is applied directly further down.
            if (mDubbingArt.is_support == 0) {// 0:未赞 , 1 已赞
                new GetIfPraisedTask(mContext).execute();
            }
            // 头像
            ImageView aView = (ImageView) mView.findViewById(R.id.avatar);
            ImageLoadHelper.getImageLoader().loadCircleImage(mContext, aView, mDubbingArt.avatar);
            aView.setOnClickListener(this);
            // 昵称
            TextView nickname = (TextView) mView.findViewById(R.id.nickname);
            nickname.setText(mDubbingArt.nickname);
            nickname.setOnClickListener(this);

            // 地点和学校
            TextView courseTitle = (TextView) mView.findViewById(R.id.coursetitle);
            // Any exception from the location lookups or the string handling blanks this line
            // instead of failing setView.
            try {
                String areaName = LocationUtil.getProvince(mDubbingArt.area);
                String schoolName = LocationUtil.getSchoolStr(mDubbingArt.school);

                // The text "null" for the province and "0" for the school both count as missing.
                // Example: province A with school B shows "A·B", but with a missing school it
                // shows only "A". The dot appears only when both parts are non-empty.
                areaName = areaName.equals("null") ? "" : areaName;

                schoolName = "0".equals(schoolName) ? "" : schoolName;

                String middle = areaName.length() != 0 && schoolName.length() != 0 ? "·" : "";

                courseTitle.setText(areaName + middle + schoolName);
            } catch (Exception e) {
                courseTitle.setText("");
            }
            // 更新时间和播放次数
            TextView tvInfo = (TextView) mView.findViewById(R.id.info);
            // Joins the upload label, a relative time built from create_time, the play label and
            // the view count into one line.
            tvInfo.setText(mContext.getString(R.string.text_upload_semicolon)
                    + DateFormatUtil.toRelativeTimeFromString(mDubbingArt.create_time) + mContext.getString(R.string.text_player)
                    + mDubbingArt.views);

            // 赞数
            TextView supportNum = (TextView) mView.findViewById(R.id.supportNum);
            supportNum.setText("" + mDubbingArt.supports);
            // Only the liked case is styled here. An unliked work keeps the layout's default color
            // and an unselected heart until the server check or a tap changes it.
            if (mDubbingArt.is_support == 1) {
                hasPraised = true;
                supportNum.setTextColor(mContext.getResources().getColor(R.color.c1));
                mView.findViewById(R.id.imageView3).setSelected(true);
            }
            mView.findViewById(R.id.ll_praise).setOnClickListener(this);

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.nickname:
        case R.id.avatar:
            SpaceActivity.startPersonHome(mContext, mDubbingArt.uid, mDubbingArt.nickname);
            break;
        case R.id.ll_praise:
            IShowDubbingApplication.getInstance().youmengEvent("event_id_dubbingart_praise_click");
            // A work whose id is 0 cannot be liked on the server, so the tap only shows a retry
            // toast.
            if (mDubbingArt.id == 0) {
                ToastUtils.show(mContext, R.string.toast_video_retry);
                return;
            }
            // Only one like request runs at a time. task holds the last PraiseTask, and a new tap
            // is accepted only once TaskUtils.checkIfFinished reports that task done.
            if (TaskUtils.checkIfFinished(task)) {
                if (hasPraised) {
                    hasPraised = false;
                    TextView supportNum = (TextView) mView.findViewById(R.id.supportNum);
                    // The count and color change before the request is sent, so the view shows the
                    // tap without waiting. For example, a count of 12 shows 11 on cancel, and the
                    // request sent is a cancel.
                    supportNum.setText("" + (--mDubbingArt.supports));
                    supportNum.setTextColor(mContext.getResources().getColor(R.color.c4));
                    mView.findViewById(R.id.imageView3).setSelected(false);
                    RankFragment2.praiseIds.remove(mDubbingArt.id);
                    task = new PraiseTask(mContext, true).execute();
                } else {
                    hasPraised = true;
                    TextView supportNum = (TextView) mView.findViewById(R.id.supportNum);
                    supportNum.setText("" + (++mDubbingArt.supports));
                    supportNum.setTextColor(mContext.getResources().getColor(R.color.c1));
                    mView.findViewById(R.id.imageView3).setSelected(true);
                    RankFragment2.praiseIds.add(mDubbingArt.id);
                    task = new PraiseTask(mContext).execute();

                    // 添加点赞监听
                    YouMengEvent.youMengEvent("works_interface", "click", "thumb");
                }
            } else {
                ToastUtils.show(mContext, R.string.toast_submitting);

            }
            break;
        }
    }

    /**
     * Sends the like or cancel request for the current work without a progress dialog. isCancel
     * picks which NetInterface call runs.
     */
    private class PraiseTask extends ProgressTask<Result> {
        private boolean isCancel;
        
        protected PraiseTask(Context context) {
            super(context);
            this.setShowProgressDialog(false);
            this.isCancel = false;
        }
        
        public PraiseTask(Context context, boolean isCancel) {
            super(context);
            this.setShowProgressDialog(false);
            this.isCancel = isCancel;
        }

        @Override
        protected Result getData() throws Exception {
            // Both calls send the work id and the author uid as strings, read from mDubbingArt
            // when the task runs.
            return isCancel ? NetInterface.getInstance().cancelPraise("" + mDubbingArt.id, "" + mDubbingArt.uid) : NetInterface.getInstance().addPraise("" + mDubbingArt.id, "" + mDubbingArt.uid);
        }

        @Override
        protected void onLoadFinished(Result result) {
            if (Result.CheckResult(result, mContext)) {
            }
        }
    }

    /**
     * The last like request started. onClick checks it to reject taps while that request is
     * running.
     */
    private AsyncTask<?, ?, ?> task;

    /**
     * Background check of whether the current user already liked this work. It is started by
     * setView only when the work arrives marked unliked.
     */
    private class GetIfPraisedTask extends ProgressTask<Support> {
        protected GetIfPraisedTask(Context context) {
            super(context, false);
        }

        @Override
        protected Support getData() throws Exception {
            return NetInterface.getInstance().getIfPraise("" + mDubbingArt.id);
        }

        @Override
        protected void onLoadFinished(Support support) {
            // Only a positive answer changes the view, and a null reply or 0 leaves it as unliked.
            // Only the heart and the color change; the count text stays as setView set it.
            if (support != null && support.is_support == 1) {
                hasPraised = true;
                mView.findViewById(R.id.imageView3).setSelected(true);
                TextView supportNum = (TextView) mView.findViewById(R.id.supportNum);
                supportNum.setTextColor(mContext.getResources().getColor(R.color.c1));
            }
        }

    }
}
