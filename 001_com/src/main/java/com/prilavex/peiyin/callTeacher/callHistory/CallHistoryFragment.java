/*
 * Shows a paged list of past calls in a RecyclerView, for either foreign or Chinese teachers as
 * chosen by a boolean argument. The presenter, built in onCreate, owns the list and the loading
 * state, and the adapter binds rows from the list the presenter returns. The presenter calls back
 * through updateHistoryList and notifyItemRemoved after it changes that data. Scrolling to the end
 * asks the presenter for more, a long press confirms and deletes a row, and rows and avatars open
 * detail or profile screens.
 */
package com.prilavex.peiyin.callTeacher.callHistory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.uitls.TimeUtil;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.baseclass.BaseRecyclerAdapter;
import com.prilavex.peiyin.baseclass.RecyclerViewHolder;
import com.prilavex.peiyin.callTeacher.foreigner.ForeignerTeacherDetailActivity;
import com.prilavex.peiyin.me.SpaceActivity;
import com.prilavex.peiyin.model.User;
import com.prilavex.peiyin.util.OtherUtils;
import com.prilavex.peiyin.util.loadImageView.IImageLoader;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;

import java.util.List;

public class CallHistoryFragment extends BaseFragment implements ICallHistoryView {
    /**
     * Argument key read in onCreate; when no arguments are set, the fragment keeps its default of
     * foreign mode.
     */
    public static final String KEY_IS_FOREIGN = "is_foreign";

    /**
     * Stores the mode in the argument bundle, which the framework restores when it recreates the
     * fragment, so onCreate can read it back.
     */
    public static CallHistoryFragment newInstance(boolean isForeign) {
        CallHistoryFragment callHistoryFragment = new CallHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_FOREIGN, isForeign);
        callHistoryFragment.setArguments(bundle);
        return callHistoryFragment;
    }

    private boolean isForeign = true;
    private CallHistoryAdapter callHistoryAdapter;
    private Activity activity;
    private View footerView;
    private ProgressBar pbFooter;
    private TextView tvFooter;

    private CallHistoryPresenter presenter;

    /**
     * Logged-in user, captured once in onCreate; its identity field picks the status text for
     * student-cancelled Chinese calls.
     */
    private User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null)
            isForeign = bundle.getBoolean(KEY_IS_FOREIGN);
        // The presenter must exist before onCreateView, which takes the list from it and wires the
        // scroll, click and delete callbacks to it.
        presenter = new CallHistoryPresenter(activity, this, isForeign);
        addPresenter(presenter);
        user = IShowDubbingApplication.getInstance().getLoginUser();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_call_history, container, false);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        // The footer starts visible with both its spinner and its text hidden, so it shows nothing
        // until updateHistoryList sets the loading or end text.
        footerView = inflater.inflate(R.layout.footer, container, false);
        footerView.setVisibility(View.VISIBLE);
        pbFooter = (ProgressBar) footerView.findViewById(R.id.progress_bar);
        tvFooter = (TextView) footerView.findViewById(R.id.tv_content);
        pbFooter.setVisibility(View.GONE);
        tvFooter.setVisibility(View.GONE);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // The adapter is handed the presenter's list directly; updateHistoryList only notifies the
        // adapter, so new rows appear only through that list.
        callHistoryAdapter = new CallHistoryAdapter(activity, presenter.getCallHistories(), isForeign);
        callHistoryAdapter.setFooterView(footerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(callHistoryAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when no load is running, more pages exist, and the last
                // visible position is the adapter's last item. For example, with 11 items and last
                // visible position 10, 10 + 1 == 11 passes. The isLoading check keeps repeated
                // scroll events from starting a second request while one is in flight.
                if (!presenter.isLoading() && presenter.isHasMore() && callHistoryAdapter.getItemCount() == (layoutManager.findLastVisibleItemPosition() + 1)) {
                    // Acting only on SCROLL_STATE_IDLE waits for the list to stop moving before
                    // loading.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        presenter.loadMore();
                    }
                }
            }
        });
        // Only Chinese rows open a detail screen, and only for connected calls (STATUS_OK); other
        // rows ignore taps. The cast assumes every row in this mode is a ChineseCallHistory.
        if (!isForeign)
            callHistoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object data) {
                    ChineseCallHistory chineseCallHistory = (ChineseCallHistory) data;
                    if (chineseCallHistory != null && chineseCallHistory.status == ChineseCallHistory.STATUS_OK)
                        startActivity(CallHistoryDetailsActivity.createIntent(activity, chineseCallHistory));
                }
            });
        // A long press in either mode opens a confirm dialog. Deletion runs from the dialog's
        // negative callback, and the positive callback does nothing. Returning true reports the
        // long press as handled.
        callHistoryAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener<ICallHistory>() {
            @Override
            public boolean onItemLongClick(View view, final ICallHistory callHistory) {
                SimpleAlertDialog dialog = new SimpleAlertDialog(activity, new OnButtonClick() {
                    @Override
                    public void onNegativeClick() {
                        // The presenter does the removal; the fragment only updates the view,
                        // through notifyItemRemoved.
                        presenter.deleteCallHistory(callHistory);
                    }

                    @Override
                    public void onPositiveClick() {

                    }
                }, getString(R.string.text_dlg_call_history_delete_content), getString(R.string.btn_text_dlg_sure), getString(R.string.btn_text_dlg_app_cancel));
                dialog.show();
                return true;
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load runs after the view exists, so the adapter and footer that
        // updateHistoryList touches are already built.
        presenter.getCallHistory(true);
    }

    @Override
    public void updateHistoryList() {
        callHistoryAdapter.notifyDataSetChanged();

        if (presenter.isHasMore()) {
            footerView.setVisibility(View.VISIBLE);
            pbFooter.setVisibility(View.VISIBLE);
            tvFooter.setVisibility(View.VISIBLE);
            tvFooter.setText(R.string.text_loading);
        } else {
            pbFooter.setVisibility(View.GONE);
            tvFooter.setVisibility(View.VISIBLE);
            tvFooter.setText(R.string.text_footer_end);
        }
    }

    @Override
    public void notifyItemRemoved(int position) {
        callHistoryAdapter.notifyItemRemoved(position);
    }

    /**
     * Binds one layout for both kinds of record through ICallHistory; its own isForeign copy
     * decides which status rules apply.
     */
    private class CallHistoryAdapter extends BaseRecyclerAdapter<ICallHistory> {

        private boolean isForeign = true;
        private IImageLoader imageLoader;

        public CallHistoryAdapter(Context context, List<ICallHistory> datas, boolean isForeign) {
            super(context, datas, R.layout.adapter_call_history);
            this.isForeign = isForeign;
            imageLoader = ImageLoadHelper.getImageLoader();
        }

        @Override
        protected void bindViewHolder(int position, RecyclerViewHolder holder) {
            ImageView imgHead = (ImageView) holder.getView(R.id.img_head);
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            TextView tvCreateTime = (TextView) holder.getView(R.id.tv_create_time);
            TextView tvTime = (TextView) holder.getView(R.id.tv_time);
            TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
            TextView tvComment = (TextView) holder.getView(R.id.tv_comment);
            TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
            ImageView imgArrow = (ImageView) holder.getView(R.id.img_arrow);

            // Rows are recycled, so each optional view is first reset to hidden before the
            // branches below turn on only what this record needs. The avatar listener and status
            // colour are reset below for the same reason. Without this, a reused row would keep
            // another record's time, money or status.
            tvTime.setVisibility(View.GONE);
            tvMoney.setVisibility(View.GONE);

            final ICallHistory callHistory = datas.get(position);
            if (callHistory != null) {
                imageLoader.loadCircleImage(CallHistoryFragment.this, imgHead, callHistory.getTeacherAvatar());
                imgHead.setOnClickListener(null);
                OtherUtils.setTextSafe(tvName, callHistory.getTeacherName());
                OtherUtils.setTextSafe(tvCreateTime, DateFormatUtil.getTime(activity, callHistory.getCreateTime()));
                OtherUtils.setTextSafe(tvComment, callHistory.getTeacherComment());

                tvStatus.setTextColor(activity.getResources().getColor(R.color.c4));
                tvStatus.setVisibility(View.GONE);
                imgArrow.setVisibility(View.GONE);

                if (isForeign) {
                    // Foreign statuses: any cancel shows the failure text, and a balanced call
                    // shows duration and amount. Every other status (match, call begin, answer
                    // begin, call finish) shows only name, create time and comment.
                    switch (callHistory.getStatus()) {
                        case ForeignCallHistory.STATUS_CANCEL_TEACHER:
                        case ForeignCallHistory.STATUS_CANCEL_USER:
                        case ForeignCallHistory.STATUS_CANCEL_SYSTEM:
                            tvStatus.setText(R.string.text_access_fail);
                            tvStatus.setVisibility(View.VISIBLE);
                            break;
                        case ForeignCallHistory.STATUS_BALANCE_FINISH:
                            tvMoney.setVisibility(View.VISIBLE);
                            tvTime.setVisibility(View.VISIBLE);
                            OtherUtils.setTextSafe(tvTime, activity.getString(R.string.text_call_time) + TimeUtil.secToTime(callHistory.getMinutes()));
                            OtherUtils.setTextSafe(tvMoney, getString(R.string.text_consume_call, callHistory.getAmount()));
                            break;
                    }
                    // Foreign avatars open the teacher's detail page; getUid here returns tch_id,
                    // narrowed to int for the intent.
                    imgHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.startActivity(ForeignerTeacherDetailActivity.createIntent((Activity) activity, (int) callHistory.getUid()));
                        }
                    });
                } else {
                    // Chinese avatars open a space page for getUid, which returns uid or tch_id
                    // depending on fund type.
                    imgHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.startActivity(SpaceActivity.createIntent(activity, (int) callHistory.getUid()));
                        }
                    });
                    switch (callHistory.getStatus()) {
                        case ChineseCallHistory.STATUS_CANCLE_STUDENT:
                            // identity 1: the current user is the teacher side of the call
                            if (user.identity == 1) {
                                tvStatus.setTextColor(activity.getResources().getColor(R.color.c8));
                                tvStatus.setText(R.string.text_unreceive_call);
                            } else {
                                tvStatus.setTextColor(activity.getResources().getColor(R.color.c4));
                                tvStatus.setText(R.string.text_no_answer);
                            }
                            tvStatus.setVisibility(View.VISIBLE);
                            break;
                        case ChineseCallHistory.STATUS_CANCLE_TEACHER:
                            tvStatus.setText(R.string.text_no_answer);
                            tvStatus.setVisibility(View.VISIBLE);
                            break;
                        case ChineseCallHistory.STATUS_OK:
                            imgArrow.setVisibility(View.VISIBLE);
                            tvTime.setVisibility(View.VISIBLE);
                            OtherUtils.setTextSafe(tvTime, activity.getString(R.string.text_call_time) + TimeUtil.secToTime(callHistory.getMinutes()));
                            tvMoney.setVisibility(View.VISIBLE);
                            // A connected call shows the arrow, since tapping it opens details.
                            // The amount reads as consumed when fund type is 2 and as income for
                            // any other value, such as 1.
                            if (callHistory.getType() == ChineseCallHistory.TYPE_CONSUME)
                                OtherUtils.setTextSafe(tvMoney, getString(R.string.text_consume_call, callHistory.getAmount()));
                            else
                                OtherUtils.setTextSafe(tvMoney, getString(R.string.text_income_call, callHistory.getAmount()));
                            break;
                    }
                }
            }
        }
    }
}
