/*
 * Screen that lists recovered accounts, lets the user mark exactly one, and asks the server for
 * that account's unbind data. The list and phone number come in through the intent built by
 * newIntent. Tapping a row moves the selection; tapping the confirm button sends the selected
 * account's id number and uid with the phone. On success a dialog shows the returned number and
 * password, and choosing it opens password login with that number. Pending requests are dropped in
 * onDestroy.
 */
package refactor.business.login.findBack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bugtags.library.Bugtags;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.Serializable;
import java.util.List;

import refactor.AppException;
import refactor.business.login.model.FZLoginModel;
import refactor.business.login.passwordLogin.PasswordLoginActivity;
import refactor.business.login.reservedPhone.UnBindInfo;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class ChooseAccountActivity extends FZBaseActivity {

    @BindView(2131299939)
    RecyclerView mRvAccount;
    /**
     * One model and one subscription group serve the whole screen; the group is released in
     * onDestroy.
     */
    private FZLoginModel loginModel;
    private CompositeSubscription subscriptions;
    private String phoneNumber;
    private CommonRecyclerAdapter<FindBackAccount> accountAdapter;


    public static Intent newIntent(Context context, List<FindBackAccount> accountList, String phoneNumber) {
        Intent intent = new Intent(context, ChooseAccountActivity.class);
        // The list is cast to Serializable for the extra, so callers must pass a serializable
        // list; the presenter passes an ArrayList.
        intent.putExtra("account_list", (Serializable) accountList);
        intent.putExtra("phone_number", phoneNumber);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493223);
        // Binding must precede any use of mRvAccount and is what wires the confirm button.
        ButterKnife.bind(this);
        loginModel = new FZLoginModel();
        subscriptions = new CompositeSubscription();
        phoneNumber = getIntent().getStringExtra("phone_number");
        mTvTitle.setText(2131820816);
        // Unchecked cast of the extra written by newIntent under the same key.
        List<FindBackAccount> accountList = (List<FindBackAccount>) getIntent().getSerializableExtra("account_list");
        accountAdapter = new CommonRecyclerAdapter<FindBackAccount>(accountList) {
            @Override
            public BaseViewHolder<FindBackAccount> createItemViewHolder(int viewType) {
                return new FindBackAccountVH();
            }
        };
        // Keeps single selection: each non-null item is set selected only if its index equals the
        // tapped one, e.g. tapping position 2 of 3 yields false, false, true. notifyDataSetChanged
        // then redraws every marker.
        accountAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                for (int i = 0; i < accountAdapter.getItemCount(); i++) {
                    FindBackAccount account = accountAdapter.getItem(i);
                    if (account != null) {
                        account.setSelected(i == position);
                    }
                }
                accountAdapter.notifyDataSetChanged();
            }
        });
        mRvAccount.setLayoutManager(new LinearLayoutManager(activity));
        mRvAccount.setAdapter(accountAdapter);
        // Turns off nested scrolling for the list, so any enclosing scroll container scrolls it as
        // a whole.
        mRvAccount.setNestedScrollingEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending unbind-code request so its callbacks do not run against a destroyed
        // screen.
        subscriptions.unsubscribe();
    }

    @OnClick(2131296570)
    public void onViewClicked() {
        for (int i = 0; i < accountAdapter.getItemCount(); i++) {
            FindBackAccount account = accountAdapter.getItem(i);
            if (account != null && account.isSelected()) {
                loadUnbindInfo(account);
                break;
            }
        }
    }

    private void loadUnbindInfo(final FindBackAccount account) {
        // The wait dialog is dismissed in both the success and error callbacks.
        showWaitDialog();
        subscriptions.add(FZNetBaseSubscription.subscribe(loginModel.checkUnbindCode(
                phoneNumber, account.getIdNumber(), account.getUid()), new FZNetBaseSubscriber<FZResponse<UnBindInfo>>() {
            @Override
            public void showMiniToastDialog(FZResponse<UnBindInfo> response) {
                super.showMiniToastDialog(response);
                dismissWaitDialog();
                // Reads userNumber and password from the returned data and shows them in the
                // dialog.
                UnBindInfo unBindInfo = response.data;
                showChooseAccountDialog(unBindInfo.userNumber, unBindInfo.password);

            }

            @Override
            public void showToast(String message) {
                super.showToast(message);
                dismissWaitDialog();
                // Failures are reported to Bugtags with the error message as well as being
                // toasted.
                Bugtags.sendException(new AppException(message));
            }
        }));
    }

    private void showChooseAccountDialog(String idNumber, String password) {
        new ChooseAccountDialog(activity, idNumber, password, new ChooseAccountDialog.ChooseAccountListener() {
            @Override
            public void onAccountSelected(String idNumber) {
                Intent intent = PasswordLoginActivity.createIntent(activity, idNumber);
                // With CLEAR_TOP, if the login screen is already in the task, the activities above
                // it are finished instead of another copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }).show();
    }


    /**
     * Row holder for one account: loads a round avatar, fills the name, number and three counts,
     * colors the count digits, and shows the marker when the account is selected.
     */
    public static class FindBackAccountVH extends FZBaseViewHolder {
        @BindView(2131297547)
        ImageView mImgAvatar;
        @BindView(2131301878)
        TextView mTvNickname;
        @BindView(2131301649)
        TextView mTvIdNumber;
        @BindView(2131301463)
        TextView mTvDubCount;
        @BindView(2131301525)
        TextView mTvFansCount;
        @BindView(2131301554)
        TextView mTvFollowCount;
        @BindView(2131302863)
        View mViewSelected;
        @BindView(2131298338)
        View mLayoutAccount;
        /**
         * One options object per holder is reused for every bind, and its URL is replaced each
         * time.
         */
        private LoaderOptions options;

        FindBackAccountVH() {
            LoaderOptions options = new LoaderOptions();
            // The same drawable serves while the avatar loads and when loading fails.
            options.setPlaceholderResId(2131232557);
            options.setErrorResId(2131232557);
            this.options = options;
        }

        @Override
        public void bindData(Object t, int position) {
            bindAccount((FindBackAccount) t, position);
        }

        public void bindAccount(FindBackAccount account, int position) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            options.setUrl(account.getAvatar());
            options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE});
            imageLoader.load(mImgAvatar, options);
            mTvNickname.setText(account.getNickname());
            // Each text comes from a format resource with the value filled in; highlightCount
            // assumes the count begins after the third character of the result.
            mTvIdNumber.setText(context.getString(2131821377, account.getIdNumber()));
            mTvDubCount.setText(context.getString(2131820576, account.getDubCount()));
            mTvFansCount.setText(context.getString(2131820577, account.getFansCount()));
            mTvFollowCount.setText(context.getString(2131820579, account.getFollowCount()));
            highlightCount(mTvDubCount);
            highlightCount(mTvFansCount);
            highlightCount(mTvFollowCount);
            // Visibility follows the selected flag, which the activity's item click updates before
            // refreshing.
            mViewSelected.setVisibility(account.isSelected() ? View.VISIBLE : View.GONE);
        }

        // 前3个字符之后的数字部分换色
        private void highlightCount(TextView textView) {
            // Colors from index 3 to the end, e.g. a 7-character text gets the span on characters
            // 3–6; text shorter than three characters would make setSpan throw.
            SpannableString spannableString = new SpannableString(textView.getText());
            spannableString.setSpan(new ForegroundColorSpan(
                    ContextCompat.getColor(context, 2131099730)),
                    3, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }

        @Override
        public int getLayoutId() {
            // Row layout inflated for every account item.
            return 2131493505;
        }
    }

}
