/*
 * Shows the presenter's sorted contact list through FZContactAdapter and lets the user jump to a
 * letter with the side bar. It also opens profiles, follows contacts and invites others by SMS.
 * The presenter drives the screen through the FZContactContract.View methods, and the adapter's
 * list is the same object the presenter returns from getSortedContacts, so updates only need
 * notifyDataSetChanged. An authority view covers the list until onAuthorityGranted starts reading
 * contacts, and it is hidden again whenever loading, empty or success states are shown. The view
 * fields are filled by the ButterKnife binding in onCreateView and cleared in onDestroyView, so
 * the UI callbacks assume they are called between those two.
 */
package refactor.business.contact.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.FZIntentCreator;
import refactor.business.contact.contract.FZContactContract;
import refactor.business.contact.model.FZContactsControl;
import refactor.business.contact.model.bean.FZContactInfo;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZSideBar;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshListView;
import refactor.common.utils.FZAuthorityUtils;

public class FZContactFriendFragment extends FZBaseFragment<FZContactContract.Presenter> implements FZContactContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreateView. refreshList and showResult dereference it without a check, so they
     * must not run before the view exists.
     */
    private FZContactAdapter adapter;
    /**
     * These fields are filled by FZContactFriendFragment_ViewBinding and set to null again on
     * unbind.
     */
    @BindView(2131296428)
    View mAuthorityView;
    @BindView(2131296744)
    FZSwipeRefreshListView mRefreshListView;
    @BindView(2131296835)
    TextView mDialog;
    @BindView(2131300225)
    FZSideBar mSideBar;
    @BindView(2131301588)
    TextView mTvGoSetting;
    private View rootView;
    Unbinder unbinder;

    /**
     * Each state change also hides the authority view, so a permission prompt never stays over
     * loading, empty or loaded content.
     */
    @Override
    public void showLoading() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29484, new Class[0], Void.TYPE).isSupported) {
            this.mRefreshListView.showLoading();
            this.mAuthorityView.setVisibility(View.GONE);
        }
    }

    public void onRefreshSucceeded() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29485, new Class[0], Void.TYPE).isSupported) {
            this.mRefreshListView.hideLoading();
            this.mAuthorityView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmpty() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29483, new Class[0], Void.TYPE).isSupported) {
            this.mRefreshListView.showEmpty();
            this.mAuthorityView.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshList() {
        // The adapter reads the presenter's list directly, so redrawing is all that is needed
        // after the presenter changes it.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29489, new Class[0], Void.TYPE).isSupported) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFollowAllFailed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29488, new Class[0], Void.TYPE).isSupported) {
            showToast(2131821236);
        }
    }

    /**
     * The presenter refreshes the list itself, so nothing more is shown on success.
     */
    @Override
    public void onFollowAllSuccess() {
    }

    /**
     * Only shows the view. The list state underneath is left as it is.
     */
    public void showAuthorityView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29486, new Class[0], Void.TYPE).isSupported) {
            this.mAuthorityView.setVisibility(View.VISIBLE);
        }
    }

    public void onAuthorityGranted() {
        // Does nothing while mPresenter is null. Otherwise it starts reading contacts through
        // FZContactsControl and switches to the loading state, and results come back later through
        // the presenter.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29491, new Class[0], Void.TYPE).isSupported && this.mPresenter != null) {
            FZContactsControl.getInstance().readContacts(this.mActivity);
            this.mAuthorityView.setVisibility(View.GONE);
            this.mRefreshListView.showLoading();
        }
    }

    public void sendSms(String str, String str2) {
        // The SMS screen opens only when PhoneNumberUtils accepts the number. Otherwise the call
        // does nothing, without any message. The number goes into an smsto: URI with the text in
        // the sms_body extra.
        if (!PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 29490, new Class[]{String.class, String.class}, Void.TYPE).isSupported && PhoneNumberUtils.isGlobalPhoneNumber(str)) {
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + str));
            intent.putExtra("sms_body", str2);
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 29479, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The binding must run before the adapter and listeners are set up, because they use the
        // bound views. mPresenter must already be set, since its sorted list backs the adapter.
        this.rootView = layoutInflater.inflate(2131493359, viewGroup, false);
        this.unbinder = ButterKnife.bind(this, this.rootView);
        this.adapter = new FZContactAdapter(this.mActivity, this.mPresenter.getSortedContacts());
        // Pull-to-refresh and load-more are both off, so new data arrives only through the
        // presenter's callbacks.
        this.mRefreshListView.setRefreshEnable(false);
        this.mRefreshListView.setLoadMoreEnable(false);
        this.mRefreshListView.hideDivider();
        final ListView listView = this.mRefreshListView.getListView();
        listView.setAdapter(this.adapter);
        this.adapter.setListener(new FZContactAdapter.FZContactListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onOpenProfile(FZContactInfo info) {
                // A null info is ignored. The uid is turned into a string and passed to the person
                // home screen.
                if (!PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 29492, new Class[]{FZContactInfo.class}, Void.TYPE).isSupported && info != null) {
                    FZContactFriendFragment fragment = FZContactFriendFragment.this;
                    fragment.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(FZContactFriendFragment.this.mActivity, "" + info.uid));
                }
            }

            @Override
            public void onInvite(FZContactInfo info) {
                // The invite text is a formatted resource filled with the current user's
                // user_number as a string, their nickname and an invite address, and it is sent to
                // the contact's mobile number through sendSms.
                if (!PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 29494, new Class[]{FZContactInfo.class}, Void.TYPE).isSupported) {
                    if (info != null) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("");
                        stringBuilder.append(FZContactFriendFragment.this.getUser().user_number);
                        FZContactFriendFragment.this.sendSms(info.mobile, FZContactFriendFragment.this.getString(2131821407, new Object[]{stringBuilder.toString(), FZContactFriendFragment.this.getUser().nickname, "http://invite.example/app"}));
                    }
                }
            }

            @Override
            public void onFollow(FZContactInfo info) {
                // A follow is requested only when is_following is 0, so tapping an already
                // followed contact does nothing.
                if (!PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 29493, new Class[]{FZContactInfo.class}, Void.TYPE).isSupported && info != null && info.is_following == 0) {
                    FZContactFriendFragment.this.mPresenter.follow(info);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                AdapterView<?> adapterView2 = adapterView;
                View view2 = view;
                int i2 = i;
                long j2 = j;
                Object[] args = new Object[4];
                args[0] = adapterView2;
                args[1] = view2;
                args[2] = new Integer(i2);
                args[3] = new Long(j2);
                if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 29495, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                    return;
                }
                // ListView positions include header rows, so the header count is subtracted before
                // indexing the adapter. Only type 1 contacts open a profile from a row tap.
                FZContactInfo info = (FZContactInfo) FZContactFriendFragment.this.adapter.getItem(i2 - listView.getHeaderViewsCount());
                if (info != null && info.type == 1) {
                    FZContactFriendFragment fragment = FZContactFriendFragment.this;
                    fragment.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(FZContactFriendFragment.this.mActivity, "" + info.uid));
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        this.mSideBar.setTextView(this.mDialog);
        this.mSideBar.setOnTouchingLetterChangedListener(new FZSideBar.OnTouchingLetterChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SuppressLint({"NewApi"})
            public void onTouchingLetterChanged(String str) {
                if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 29496, new Class[]{String.class}, Void.TYPE).isSupported) {
                    // One fixed side-bar label always scrolls to the top instead of being looked
                    // up as a section.
                    if (str.equals("\u914d")) {
                        listView.setSelection(0);
                        return;
                    }
                    // The first character of the touched letter is passed as its code. When no
                    // contact starts with it (-1), the list stays where it is.
                    int positionForSection = FZContactFriendFragment.this.adapter.getPositionForSection(str.charAt(0));
                    if (positionForSection != -1) {
                        listView.setSelection(positionForSection);
                    }
                }
            }
        });
        this.mTvGoSetting.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                View view2 = view;
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 29497, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view2);
                    return;
                }
                // Sends the user to the system settings, presumably to grant the permission shown
                // by the authority view.
                FZAuthorityUtils.openSettings(FZContactFriendFragment.this.mActivity);
                SensorsDataAutoTrackHelper.trackViewOnClick(view2);
            }
        });
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29480, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
            // Clears the bound fields after the superclass finishes. A second call without a new
            // binding throws from the binding's unbind.
            this.unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29481, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
        }
    }

    @Override
    public void showError() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29487, new Class[0], Void.TYPE).isSupported) {
            showToast(2131821237);
        }
    }

    @Override
    public void showResult(boolean z) {
        // The flag z is not read. Load-more is forced off and the list is redrawn either way.
        if (!PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29482, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            this.mRefreshListView.setLoadMoreEnabled(false);
            this.adapter.notifyDataSetChanged();
        }
    }
}
