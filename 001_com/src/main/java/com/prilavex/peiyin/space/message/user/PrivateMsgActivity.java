/*
 * Hosts a private chat screen: it reads the conversation, an optional DubbingArt and a
 * back-to-main flag from the launching Intent, builds a two-line toolbar header, and embeds an
 * ImPrivateFragment that also receives activity results. onCreate must run initDataHolders before
 * setupHeader and before the fragment is built, since both read the conversation field. After the
 * header exists, a request for the peer's member data runs in the background and fills the
 * header's ID line on the main thread. Static factory methods write the same extra keys that
 * initDataHolders reads, and finish can start the main activity after closing this one.
 */
package com.prilavex.peiyin.space.message.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.im.ImConversation;
import com.prilavex.peiyin.im.view.ImPrivateFragment;
import com.prilavex.peiyin.space.message.data.IConversation;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.FZIntentCreator;
import refactor.business.main.activity.FZMainActivity;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.common.utils.FZScreenUtils;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;
import refactor.thirdParty.image.FZImageLoadHelper;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PrivateMsgActivity extends BaseActivity {

    /**
     * Static redirect consulted by every PatchProxy.proxy call in this class; when a call reports
     * isSupported, the method body is skipped and the redirected result, if any, is used instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in setupHeader and written only by the member request's response handler, so that
     * request must start after setupHeader has run.
     */
    private TextView idView;
    private IConversation conversation;
    /**
     * False when the extra is absent; finish reads it to decide whether to start the main
     * activity.
     */
    private boolean backToMain;
    /**
     * Null unless the Intent came from newIntentWithArt; it is handed to the fragment as it is.
     */
    private DubbingArt dubbingArt;
    /**
     * Assigned in onCreate; onActivityResult and the dialog callback both dereference it, so they
     * rely on onCreate having completed.
     */
    private ImPrivateFragment privateFragment;


    /**
     * Asks for the peer's member data with the conversation id on an IO thread and handles the
     * answer on the main thread, writing its user_number into idView as "ID:" followed by the
     * number. onError and onCompleted are empty, so on failure the ID line simply stays blank.
     */
    private void clearObservers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26457, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZNetManager.getInstance().getRequestApi().memberIndexFilter(conversation.getId(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public void onCompleted() {
                    }

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onError(Throwable th) {
                    }

                    // A response without data leaves idView untouched.
                    public void handleResponse(FZResponse<FZPersonSpace> fZResponse) {
                        if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 26460, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZPersonSpace d2 = fZResponse.data;
                        if (d2 == null) {
                            return;
                        }
                        idView.setText("ID:" + d2.user_number);
                    }

                    @Override
                    public void onNext(Object obj) {
                        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 26461, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        handleResponse((FZResponse) obj);
                    }
                });
    }

    /**
     * Hides the stock title and adds two TextViews to toolbarContainer: the conversation name
     * centred at the top and idView centred at the bottom. The right button becomes a 28 dp square
     * showing the conversation's head image, and tapping it opens the peer's home page by
     * conversation id.
     */
    private void setupHeader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26453, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleView.setText("");
        titleView.setMaxLines(2);
        titleView.setVisibility(View.GONE);
        TextView textView = new TextView(this);
        textView.setText(conversation.getName());
        textView.setTextSize(15f);
        textView.setTextColor(0xFF1B1B1B);
        // addView comes first because it gives the view its parent's default layout params, which
        // the next lines fetch, cast to RelativeLayout.LayoutParams and adjust; that cast holds
        // only while toolbarContainer is a RelativeLayout.
        toolbarContainer.addView(textView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        textView.setLayoutParams(layoutParams);
        idView = new TextView(this);
        idView.setTextSize(11f);
        idView.setTextColor(0xFF888888);
        // Same pattern as the name view, but pinned to the parent's bottom so the two lines stack
        // inside the toolbar.
        toolbarContainer.addView(idView);
        layoutParams = (RelativeLayout.LayoutParams) idView.getLayoutParams();
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        idView.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = rightButton.getLayoutParams();
        // Width and height are both converted from 28 dp, so the avatar stays square on any screen
        // density.
        layoutParams2.height = FZScreenUtils.dp2px(activity, 28);
        layoutParams2.width = FZScreenUtils.dp2px(activity, 28);
        rightButton.setLayoutParams(layoutParams2);
        rightButton.setVisibility(View.VISIBLE);
        FZImageLoadHelper.create().loadImage(activity, rightButton, conversation.getHeadUrl());
        rightButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The click is reported to SensorsData on both paths, whether the redirected call
                // handles it or the home-page Intent is started.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26458, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(activity, conversation.getId()));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Reads the three extras under the keys the factory methods use. The conversation is needed by
     * setupHeader, the fragment and the member request; the flag defaults to false and the art may
     * be null.
     */
    public void initDataHolders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26455, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        conversation = (IConversation) getIntent().getSerializableExtra("conversation");
        backToMain = getIntent().getBooleanExtra("is_back_to_main", false);
        dubbingArt = (DubbingArt) getIntent().getSerializableExtra("dubbing_art");
    }

    /**
     * The activity finishes first; only when backToMain is set is the main activity then started,
     * with the argument 2 passed to its createIntent.
     */
    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26454, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
        if (backToMain) {
            startActivity(FZMainActivity.createIntent(PrivateMsgActivity.this, 2));
        }
    }

    /**
     * Every result is forwarded to the fragment after the base handling, whatever its request
     * code.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, 26456, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(i, i2, intent);
        privateFragment.onActivityResult(i, i2, intent);
    }

    /**
     * Dialog callback. Only the confirm button does anything: it asks the fragment for its
     * forbid-end text.
     */
    private OnButtonClick buttonClick = new OnButtonClick() {
        public static ChangeQuickRedirect changeQuickRedirect;


        // Calls getForbidEndText on the fragment and does nothing with any value it returns.
        @Override
        public void onNegativeClick() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26459, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            privateFragment.getForbidEndText();
        }

        // Left empty, so this callback does nothing here.
        @Override
        public void onPositiveClick() {
        }
    };

    /**
     * Order matters: extras are read before the header and the fragment use conversation, and the
     * member request starts only after setupHeader has created idView. The fragment is added to
     * fragment_container with a plain commit. The SimpleAlertDialog is constructed with
     * buttonClick and a string resource but is not kept in a field.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 26452, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(2131492997);
        TextView titleTv = ((TextView) findViewById(R.id.title));
        initDataHolders();
        setupHeader();
        privateFragment = ImPrivateFragment.newInstanceWithArt(conversation, dubbingArt);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, privateFragment);
        transaction.commit();
        new SimpleAlertDialog(this, buttonClick, getString(2131824024));
        clearObservers();
    }

    /**
     * Built on the application context, so no Activity is needed. Only the conversation is set, so
     * on arrival backToMain is false and dubbingArt is null.
     */
    public static Intent newIntent(IConversation model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 26448, new Class[]{IConversation.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(IShowDubbingApplication.getInstance().getContext(), PrivateMsgActivity.class);
        intent.putExtra("conversation", model);
        return intent;
    }

    /**
     * Same as newIntent plus the is_back_to_main flag that finish reads.
     */
    public static Intent newIntentBackToMain(IConversation model, boolean isBackToMain) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model, new Byte(isBackToMain ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 26449, new Class[]{IConversation.class, Boolean.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(IShowDubbingApplication.getInstance().getContext(), PrivateMsgActivity.class);
        intent.putExtra("conversation", model);
        intent.putExtra("is_back_to_main", isBackToMain);
        return intent;
    }


    /**
     * Copies the three strings into a new ImConversation as headUrl, name and id, then delegates
     * to newIntent, so the result carries only the conversation extra.
     */
    public static Intent newIntentByUser(String headIconUrl, String name, String friendId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{headIconUrl, name, friendId}, null, changeQuickRedirect, true, 26450, new Class[]{String.class, String.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        ImConversation conversation = new ImConversation();
        conversation.headUrl = headIconUrl;
        conversation.id = friendId;
        conversation.name = name;
        return newIntent(conversation);
    }

    /**
     * Builds on newIntentByUser and adds the art under dubbing_art, which initDataHolders reads
     * back and the fragment receives.
     */
    public static Intent newIntentWithArt(String headIconUrl, String name, String friendId, DubbingArt dubbingArt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{headIconUrl, name, friendId, dubbingArt}, null, changeQuickRedirect, true, 26451, new Class[]{String.class, String.class, String.class, DubbingArt.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = newIntentByUser(headIconUrl, name, friendId);
        intent.putExtra("dubbing_art", dubbingArt);
        return intent;
    }

    /**
     * Returns a fixed layout resource ID for the base class; onCreate also calls setContentView
     * with its own resource ID.
     */
    @Override
    public int getLayoutId() {
        return 2131493220;
    }
}
