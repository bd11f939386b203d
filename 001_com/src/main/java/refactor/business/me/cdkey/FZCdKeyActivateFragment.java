/*
 * Shows the list of codes already redeemed, plus an input for activating a new one, and acts as
 * the contract view for the presenter. onCreateView binds the views, builds the adapter over the
 * presenter's own data list, and forwards refresh and load-more to the presenter, which calls the
 * show methods back. Tapping redeem hides the keyboard and sends the trimmed code to the
 * presenter. showActivateResult then shows a toast, a generic success dialog, or a lesson dialog
 * that opens owned courses or launches a WeChat mini program.
 */
package refactor.business.me.cdkey;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.WechatShare;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.ClearEditText;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.me.model.bean.FZRedeem;
import refactor.business.me.model.bean.FZRedeemActivite;
import refactor.business.me.purchasedMineCourse.PurchasedCourseMineActivity;
import refactor.business.me.view.ActiveSuccessDialog;
import refactor.business.me.view.viewholder.FZCdKeyActivateVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.utils.FZScreenUtils;

public class FZCdKeyActivateFragment extends FZBaseFragment<FZCdKeyActivateContract.Presenter> implements
        FZCdKeyActivateContract.View {


    @BindView(R.id.refresh_view) FZSwipeRefreshRecyclerView mRefreshView;

    private CommonRecyclerAdapter<FZRedeem> adapter;

    private String code;

    /**
     * Stores the code under the same "code" key that onCreate reads back. A null code is stored
     * as-is and skipped later by the empty check in onCreateView.
     */
    public static FZCdKeyActivateFragment newInstance(String code){
        Bundle args = new Bundle();
        args.putString("code", code);
        FZCdKeyActivateFragment fragment = new FZCdKeyActivateFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override public void showLoading() {
        mRefreshView.showLoading();
    }

    @Override public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        mRefreshView.setLoadMoreEnabled(loadMoreEnabled);
    }

    @Override public void showEmpty() {
        mRefreshView.showEmpty();
    }

    /**
     * The adapter was built over mPresenter.getDataList(), so no list is passed here. Redrawing
     * the adapter shows whatever the presenter put into that list.
     */
    @Override public void showList(boolean isHasMore) {
        mRefreshView.hideLoading();
        setLoadMoreEnabled(isHasMore);
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the list with the network-error state of the empty view.
     */
    @Override public void showError() {
        mRefreshView.hideLoading();
        mRefreshView.getEmptyView().showNetworkError();
    }

    @Override public void hideLoading() {
        mRefreshView.hideLoading();
    }

    /**
     * Both the input and the button are bound, but only the redeem button has a case. A tap on the
     * input matches nothing and does nothing here.
     */
    @OnClick({R.id.cdk_number, R.id.tv_redeem}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_redeem:
                ((InputMethodManager) getActivity().getSystemService(
                        getActivity().INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        cdkNumber.getWindowToken(), 0); //强制隐藏键盘
                // The keyboard is hidden before the check, so it closes on both branches.
                // Whitespace-only input such as "  " trims to length 0 and only shows the prompt
                // toast.
                if (cdkNumber.getText().toString().trim().length() > 0) {
                    mPresenter.activate(cdkNumber.getText().toString().trim());
                } else {
                    ToastUtils.show(mActivity, "请输入您的兑换码");
                }
                break;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is created without newInstance, and code then
        // stays null.
        if (getArguments() != null) {
            code = getArguments().getString("code");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_cd_key_activate, container, false);
        ButterKnife.bind(this, view);

        // The adapter wraps the presenter's list, so mPresenter must already be set when the view
        // is created. Each row uses an FZCdKeyActivateVH.
        adapter = new CommonRecyclerAdapter<FZRedeem>(mPresenter.getDataList()) {
            @Override public BaseViewHolder<FZRedeem> createItemViewHolder(int viewType) {
                return new FZCdKeyActivateVH();
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRefreshView.setAdapter(adapter);
        mRefreshView.setRefreshListener(new FZRefreshListener() {
            @Override public void onRefresh() {
                mPresenter.refresh();
            }

            @Override public void onLoadMore() {
                mPresenter.loadMore();
            }
        });

        // A code passed in from the intent prefills the input, and the cursor moves to its end.
        // Nothing is sent until the user taps redeem.
        if (!FZUtils.isNullOrEmpty(code)){
            cdkNumber.setText(code);
            cdkNumber.setSelection(cdkNumber.length());
        }

        return view;
    }


    @BindView(R.id.cdk_number) ClearEditText cdkNumber;
    @BindView(R.id.tv_redeem) TextView tvRedeem;

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showActivateResult(boolean b, String msg, FZRedeemActivite data, String url) {
        // Success needs both the flag and non-null data. Every other case toasts msg, which on
        // failure carries the message given to the presenter.
        if (b && data != null) {
            // Type 9 with both routine values non-empty gets the lesson dialog, which takes the
            // path and id but no type. Other successes, including type 9 missing either value, use
            // the generic dialog with msg, type and url.
            if (data.type == 9 && !FZUtils.isNullOrEmpty(data.routine_mini_id) && !FZUtils.isNullOrEmpty(data.routine_path)) {
                //弹出小课堂相关信息 注意：小课堂不传递type，只传递其余参数
                new LightLessonActiveSuccessDialog(mActivity, data.routine_path, data.routine_mini_id).show();
            } else if (data != null) {
                new ActiveSuccessDialog(mActivity, msg, data.type, url).show();
            }
        } else {
            ToastUtils.show(mActivity, msg);
        }
    }

    @Override public void setRefreshing(final boolean refreshing) {
        mRefreshView.setRefreshing(refreshing);
    }

    /**
     * 兑换成功小课堂分享弹窗
     */
    public static class LightLessonActiveSuccessDialog extends Dialog implements View.OnClickListener {

        /**
         * Kept for starting the course screen and initialising the share object from the click
         * handler.
         */
        private Context context;
        private String path;
        private String miniId;

        LightLessonActiveSuccessDialog(Context context, String path, String miniId) {
            super(context, R.style.ActiveSuccessDialog);
            this.miniId = miniId;
            this.path = path;
            this.context = context;
        }

        private ImageView mineButton;
        private View shareButton;

        /**
         * The buttons are looked up only after setContentView, and onClick tells them apart by
         * comparing against these two fields.
         */
        @Override public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.fz_dialog_activate_success_light_lesson);

            Window window = getWindow();
            FZScreenUtils.adjustDialogWindow(context, window);

            mineButton = (ImageView) findViewById(R.id.iv_mine);
            shareButton = findViewById(R.id.tv_share);
            mineButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);
        }

        /**
         * The garden_id argument carries the mini program id into userName. A new WechatShare is
         * created and initialised from the ShareProxy config on every call.
         */
        private void shareMiniProgram(String path, String garden_id) {
            WechatShare share = new WechatShare();
            share.init(context, ShareProxy.getInstance().getConfig());
            WechatShare.LaunchMiniProgramParams params = new WechatShare.LaunchMiniProgramParams();
            params.path = path;
            params.userName = garden_id;
            params.miniProgramType = 0;
            share.launchMiniProgram(params);
        }

        /**
         * Each button dismisses the dialog after its action. The mine button starts
         * PurchasedCourseMineActivity from the dialog's context.
         */
        @Override public void onClick(View v) {
            if (mineButton == v) {
                Intent i = new Intent(context, PurchasedCourseMineActivity.class);
                context.startActivity(i);
                dismiss();
            } else if (shareButton == v) {
                shareMiniProgram(path, miniId);
                dismiss();
            }
        }
    }
}
