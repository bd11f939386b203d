/*
 * Shows and submits the user's invite code. onCreate binds the views, turns the inherited
 * right-hand title view mTvRight into a submit button, attaches an empty view in its loading
 * state, then requests any existing code. A response with a non-empty code fills and locks the
 * edit field. A response whose data has an empty code reveals mTvRight so a code can be typed and
 * sent. Both the load and the submit requests go into one CompositeSubscription, which onDestroy
 * unsubscribes.
 */
package refactor.business.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

import java.util.HashMap;
import java.util.Map;

import refactor.business.me.model.bean.FZInvitaleCode;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZToast;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

/**
 * 我的-邀请码
 */

public class FZInvitaleActivity extends FZBaseActivity{

    /**
     * Holds both the invite-code load and every submit request, so a single unsubscribe in
     * onDestroy cancels all of them together.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    @BindView(R.id.layout_root) RelativeLayout layoutRoot;
    @BindView(R.id.edit_code) EditText editCode;

    /**
     * Created in initEmptyView; the load callbacks dereference it, so it must exist before
     * loadInviteCode runs.
     */
    FZEmptyView emptyView;

    /**
     * Needs layoutRoot bound first, because the view attaches itself to it. Retry goes back to the
     * loading state and repeats the same request, so a failed load can be tried again any number
     * of times.
     */
    private void initEmptyView(){
        emptyView = new FZEmptyView(activity);
        emptyView.attachToContainer(layoutRoot);
        emptyView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.showLoading();
                loadInviteCode();
            }
        });
    }

    /**
     * Each call adds a new subscription to subscriptions. The result falls into one of three
     * cases: data null, data holding a code, or data holding an empty code.
     */
    private void loadInviteCode() {
        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().getInviteCode(),
                new FZNetBaseSubscriber<FZResponse<FZInvitaleCode>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<FZInvitaleCode> fzInvitaleCodeFZResponse) {
                        super.showMiniToastDialog(fzInvitaleCodeFZResponse);
                        emptyView.hideLoading();
                        // Missing data is treated like a failed request: the error state offers
                        // retry, and mTvRight stays as it was.
                        if(fzInvitaleCodeFZResponse.data != null){
                            // For example, a code "ABC123" is shown read-only. In this class
                            // mTvRight is made visible only in the else branch, so an existing
                            // code cannot be resubmitted from here.
                            if(!TextUtils.isEmpty(fzInvitaleCodeFZResponse.data.code)){
                                editCode.setEnabled(false);
                                editCode.setText(fzInvitaleCodeFZResponse.data.code);
                            }else {
                                mTvRight.setVisibility(View.VISIBLE);
                            }
                        }else {
                            emptyView.showNetworkError();
                        }
                    }

                    // The string path swaps the loading view for the network-error view, so retry
                    // is available.
                    @Override
                    public void showToast(String ex) {
                        super.showToast(ex);
                        emptyView.showNetworkError();
                    }
                }));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fz_invitale);
        ButterKnife.bind(this);
        setTitleText(getString(R.string.title_invitale));
        // Only the label and click handler are set here; whether the button shows is decided later
        // in loadInviteCode.
        mTvRight.setText(getString(R.string.btn_complete));
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = editCode.getText().toString();
                // TextUtils.isEmpty rejects only null or zero-length text, so a code of spaces
                // such as " " still gets submitted.
                if(TextUtils.isEmpty(code)){
                    FZToast.show(activity, "邀请码不能为空!");
                    return;
                }
                // The typed text is sent unchanged under the single key "code".
                Map<String, String> params = new HashMap<>();
                params.put("code", code);
                subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().submitInviteCode(params),
                        new FZNetBaseSubscriber<FZResponse>() {

                            // Nothing beyond the superclass call happens here: the screen stays
                            // open and the typed code remains editable for another attempt.
                            @Override
                            public void showToast(String ex) {
                                super.showToast(ex);
                            }

                            // Once the response reaches showMiniToastDialog, a confirmation toast
                            // is shown and the activity closes.
                            @Override
                            public void showMiniToastDialog(FZResponse fzResponse) {
                                super.showMiniToastDialog(fzResponse);
                                FZToast.show(activity, "邀请码验证成功!");
                                finish();
                            }
                        }));
            }
        });

        // The order matters: the empty view must exist before loadInviteCode, whose callbacks use
        // it, and loading is shown first so the form is covered until the response arrives.
        initEmptyView();
        emptyView.showLoading();
        loadInviteCode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any outstanding load or submit so their callbacks no longer reach this destroyed
        // activity's views. Any exception thrown while doing so is ignored.
        try {
            subscriptions.unsubscribe();
        } catch (Exception e) {

        }
    }

    /**
     * Carries no extras; the screen needs no input to open.
     */
    public static Intent createIntent(Context context){
        return new Intent(context, FZInvitaleActivity.class);
    }

}
