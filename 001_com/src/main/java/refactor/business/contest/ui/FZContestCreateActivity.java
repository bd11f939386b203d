/*
 * Screen for creating a contest: it hosts the creation fragment, connects a presenter for the
 * contest id from the intent, and adds a title-bar button that opens an introduction page. The
 * page URL comes from the shared FZHtml5UrlRequest singleton. It is requested once on create
 * without a listener, and again on each button tap with a listener that shows a wait dialog until
 * the result arrives. Leaving goes through a confirmation dialog. onDestroy resets the shared
 * global data and cancels any pending URL request, and activity results are forwarded to the
 * fragment.
 */
package refactor.business.contest.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.fz.module.viparea.widget.SimpleDialog;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.FZApplicationGlobalData;
import refactor.business.contest.contract.FZContestCreateContract;
import refactor.business.contest.presenter.FZContestCreatePresenter;
import refactor.business.contest.ui.fragment.FZContestCreateFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlRequest;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZToast;
import refactor.common.utils.FZResourceUtils;

@SensorsDataIgnoreTrackAppViewScreen
public class FZContestCreateActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static FZOriginJump createJump(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 29712, new Class[]{Context.class}, FZOriginJump.class);
        if (proxy.isSupported) {
            return (FZOriginJump) proxy.result;
        }
        return new FZOriginJump(context, FZContestCreateActivity.class);
    }

    /**
     * Set only by the companion binder from the key_contest_id extra, and null when that extra is
     * absent.
     */
    String contestId;

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29718, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        return createContestFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29713, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Bound before contestId is handed to the presenter at the end of this method.
        AptIntent.bind(this);

        mTvTitle.setText(FZResourceUtils.getString(2131820924));
        mImgRight.setVisibility(View.VISIBLE);
        mImgRight.setImageResource(2131230946);
        // A tap opens the introduction page. The click is reported to SensorsData on both exits,
        // including when a redirect handles the call.
        mImgRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29719, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                FZHtml5UrlRequest.getInstance().requestUrls(new FZHtml5UrlRequest.Html5UrlRequestListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(FZHtml5UrlBean fzHtml5UrlBean, String errorMsg) {
                        if (PatchProxy.proxy(new Object[]{fzHtml5UrlBean, errorMsg}, this, changeQuickRedirect, false, 29721, new Class[]{FZHtml5UrlBean.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // The wait dialog shown in onStart is dismissed before either branch, so
                        // it closes on success and on failure alike.
                        dismissWaitDialog();

                        // A null bean takes the error path and errorMsg is shown instead. The
                        // empty-string prefix turns a null errorMsg into the text null.
                        if (fzHtml5UrlBean != null) {
                            startActivity(WebViewActivity.createIntent(FZContestCreateActivity.this, fzHtml5UrlBean.match_introduce, FZResourceUtils.getString(2131820951)));
                        } else {
                            FZToast.show(FZContestCreateActivity.this.activity, "" + errorMsg);
                        }
                    }

                    @Override
                    public void onStart() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29720, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }

                        showWaitDialog();
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Issues the same request with no listener when the screen opens; the tap handler above
        // asks again with a listener of its own.
        FZHtml5UrlRequest.getInstance().requestUrls(null);

        // The presenter is built with the fragment as its view and with contestId; the activity
        // keeps no reference to it.
        new FZContestCreatePresenter((FZContestCreateContract.IView) fragment, contestId);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29715, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Runs after super.onDestroy and clears the shared singleton that other contest screens
        // also write. cancel then stops any URL request still running from onCreate or from a tap.
        FZApplicationGlobalData.getInstance().reset();

        FZHtml5UrlRequest.getInstance().cancel();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29716, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Back never finishes the activity directly: it opens a dialog, and only its onCancel
        // callback ends the activity.
        SimpleDialog dialog = new SimpleDialog(FZContestCreateActivity.this)
                .setMessage(getResources().getString(2131820925))
                .setCancelText(getResources().getString(2131820726))
                .setConfirmText(getResources().getString(2131820983));
        dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConfirm(View view) {
            }

            @Override
            public void onCancel(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29722, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });
        dialog.show();
    }

    public FZContestCreateFragment createContestFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29714, new Class[0], FZContestCreateFragment.class);
        if (proxy.isSupported) {
            return (FZContestCreateFragment) proxy.result;
        }
        return FZContestCreateFragment.newInstance();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 29717, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base activity handles the result first, then it is forwarded to the fragment, which
        // must therefore be an FZContestCreateFragment.
        super.onActivityResult(requestCode, resultCode, data);
        ((FZContestCreateFragment) fragment).onActivityResult(requestCode, resultCode, data);
    }
}
