/*
 * Opens a screen for editing a notice by pairing the shared simple edit fragment with an inner
 * presenter. The presenter holds the notice id, a default text and a title. It validates the typed
 * text against that default and submits it through FZNoticeEditModel on a network subscription. On
 * success it reports the submitted text back to the view. The notice id and the starting content
 * come from intent extras, filled in by AptIntent before the activity is created.
 */
package com.prilavex.peiyin.im.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.im.view.model.FZNoticeEditModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.data.FZCommonEditSimpleFragment;
import refactor.business.data.contract.FZCommonEditSimpleContract;
import refactor.common.base.FZBasePresenter;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Every overridden method first asks PatchProxy; if a redirect supports the call, its result is
 * used and the normal body does not run at all.
 */
public class FZNoticeEditActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starting notice text, filled from the "extra" intent key by the binder; it becomes the
     * presenter's default text.
     */
    String content;
    /**
     * Notice id, filled from the "id" intent key by the binder; it is passed to the model on
     * submit.
     */
    String noticeId;

    /**
     * Inner (non-static) class, so it can reach the enclosing activity's base context when
     * computing the content height.
     */
    public class FZCommonEditSimplePresenter extends FZBasePresenter implements FZCommonEditSimpleContract.Presenter {

        public static ChangeQuickRedirect changeQuickRedirect;
        FZNoticeEditModel model;
        String dftContentText;
        String noticeId;
        String title;
        FZCommonEditSimpleContract.View view;

        /**
         * Registers itself with the view straight away, so the fragment has its presenter before
         * subscribe is called.
         */
        FZCommonEditSimplePresenter(String str, FZCommonEditSimpleContract.View view) {
            this.noticeId = str;
            this.view = view;
            this.model = new FZNoticeEditModel();
            this.view.setPresenter(this);
        }

        @Override // refactor.business.data.contract.FZCommonEditSimpleContract.Presenter
        public void subscribe() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24960, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Shows the title set through setTitle; if setTitle was never called, null is passed
            // to the view.
            this.view.setTitle(this.title);
        }

        public void setDftContentText(String str) {
            this.dftContentText = str;
        }

        public void setTitle(String str) {
            this.title = str;
        }

        @Override // refactor.business.data.contract.FZCommonEditSimpleContract.Presenter
        public int getContentTextHeight() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24959, new Class[0], Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Fixed content area height of 150 dp converted to pixels with the activity's base
            // context, so the pixel value depends on screen density.
            return FZUtils.dpToPx(FZNoticeEditActivity.this.getBaseContext(), 150);
        }

        @Override // refactor.business.data.contract.FZCommonEditSimpleContract.Presenter
        public String getDftContentText() {
            return this.dftContentText;
        }

        @Override // refactor.business.data.contract.FZCommonEditSimpleContract.Presenter
        public boolean isDataOk(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 24958, new Class[]{String.class}, Boolean.TYPE);
            // Text equal to the default content is rejected, so an unchanged notice is never sent.
            // If the default is null, any non-null text passes; a null str throws
            // NullPointerException.
            return !proxy.isSupported ? !str.equals(this.dftContentText) : ((Boolean) proxy.result).booleanValue();
        }

        @Override // refactor.business.data.contract.FZCommonEditSimpleContract.Presenter
        public void unsubscribe() {
        }

        @Override // refactor.business.data.contract.FZCommonEditSimpleContract.Presenter
        public void submitInfo(final String str) {
            if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 24957, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            // Invalid text returns silently with no message to the view.
            if (!isDataOk(str)) {
                return;
            }
            // On the success dialog path the base behaviour runs first, then the view is told
            // which text was saved; errors only go through the base toast.
            FZNetBaseSubscriber<FZResponse> fZNetBaseSubscriber = new FZNetBaseSubscriber<FZResponse>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // refactor.service.net.FZNetBaseSubscriber
                public void showMiniToastDialog(FZResponse fZResponse) {
                    if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 24961, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showMiniToastDialog(fZResponse);
                    FZCommonEditSimplePresenter.this.view.submitInfoSuc(str);
                }

                @Override // refactor.service.net.FZNetBaseSubscriber
                public void showToast(String str2) {
                    if (PatchProxy.proxy(new Object[]{str2}, this, changeQuickRedirect, false, 24962, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showToast(str2);
                }
            };
            // The model builds the request from the notice id and the new text, and the subscriber
            // above receives the result.
            FZNetBaseSubscription.subscribe(this.model.submitInfo(this.noticeId, str), fZNetBaseSubscriber);
        }

        @Override // refactor.business.data.contract.FZCommonEditSimpleContract.Presenter
        public int getContentTextInputType() {
            return 262144;
        }

        @Override // refactor.business.data.contract.FZCommonEditSimpleContract.Presenter
        public int getContentTextMaxLength() {
            // Limits the notice text to 150 characters.
            return 150;
        }
    }

    @Override // refactor.common.base.FZBaseFragmentActivity
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24956, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        FZCommonEditSimpleFragment fZCommonEditSimpleFragment = new FZCommonEditSimpleFragment();
        // The fragment is the presenter's view, so the constructor links the two before the title
        // and default text are set.
        FZCommonEditSimplePresenter fZCommonEditSimplePresenter = new FZCommonEditSimplePresenter(this.noticeId, fZCommonEditSimpleFragment);
        fZCommonEditSimplePresenter.setTitle(getString(R.string.edit_notice));
        fZCommonEditSimplePresenter.setDftContentText(this.content);
        try {
            // Analytics is wrapped so that any exception it throws cannot stop the fragment from
            // being returned.
            FZSensorsTrack.trackEventWithPairs("Group_Homepage", "Group_Manage", "\u7f16\u8f91\u516c\u544a");
        } catch (Exception unused) {
        }
        return fZCommonEditSimpleFragment;
    }

    @Override // refactor.common.base.FZBaseFragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 24955, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Binding comes before super.onCreate, so noticeId and content are already set from the
        // extras during the base class's creation work; createFragment reads both.
        AptIntent.bind(this);
        super.onCreate(bundle);
    }
}
