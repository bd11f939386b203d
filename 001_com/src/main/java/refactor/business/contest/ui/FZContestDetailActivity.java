/*
 * Shows the detail screen for one contest. newIntent puts the contest id into an intent extra, and
 * onCreate reads it back. onCreate also finds or creates the rank and news fragments, adds them to
 * the detail fragment, and gives each of the three fragments its own presenter with that id. A
 * broadcast receiver is registered in onCreate and unregistered in onDestroy. When it receives the
 * upload-success action, the rank and news presenters refresh and the detail fragment changes
 * page. Each method first offers the call to the Robust PatchProxy and skips its own body when the
 * proxy reports isSupported.
 */
package refactor.business.contest.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.contest.model.FZContestModel;
import refactor.business.contest.presenter.FZContestDetailPresenter;
import refactor.business.contest.presenter.FZContestNewsPresenter;
import refactor.business.contest.presenter.FZContestRankPresenter;
import refactor.business.contest.ui.fragment.FZContestDetailFragment;
import refactor.business.contest.ui.fragment.FZContestNewsFragment;
import refactor.business.contest.ui.fragment.FZContestRankFragment;
import refactor.common.base.FZBaseFragmentActivity;

@SensorsDataIgnoreTrackAppViewScreen
public class FZContestDetailActivity extends FZBaseFragmentActivity implements BroadCastReceiverUtil.OnReceiveBroadcast {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so that onDestroy can unregister the same receiver that onCreate registered.
     */
    private BroadcastReceiver receiver;
    /**
     * The news and rank presenters are kept as fields, unlike the detail presenter, so that
     * onReceive can refresh them after an upload.
     */
    private FZContestNewsPresenter newsPresenter;
    private FZContestRankPresenter rankPresenter;

    /**
     * The extra key must match the one onCreate reads; otherwise every presenter is built with a
     * null contest id.
     */
    public static Intent newIntent(Context activity, String contestId) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{activity, contestId}, null,
                        changeQuickRedirect, true, 29734, new Class[]{Context.class,
                                String.class}, Intent.class);

        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }

        Intent intent = new Intent(activity, FZContestDetailActivity.class);
        intent.putExtra("key_contest_id", contestId);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                        false, 29739, new Class[0], Fragment.class);

        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        // onCreate, the share click and onReceive all cast the base class's fragment field to
        // FZContestDetailFragment, so this must keep returning that type.
        return createDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                false, 29735, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);

        mImgRight.setVisibility(View.VISIBLE);
        mImgRight.setImageResource(2131233778);
        mImgRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                PatchProxyResult proxyResult =
                        PatchProxy.proxy(new Object[]{v}, this,
                                changeQuickRedirect, false, 29740, new Class[]{View.class},
                                Void.TYPE);

                // The click is reported to analytics on both the patched path and the normal path.
                if (proxyResult.isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                ((FZContestDetailFragment) fragment).share();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // This is null if the activity was started without the extra, and it is passed unchanged
        // to all three presenters.
        String contestId = getIntent().getStringExtra("key_contest_id");

        FZContestDetailFragment detailFragment = (FZContestDetailFragment) fragment;

        detailFragment.setFragmentManager(getSupportFragmentManager());

        // reuse fragments restored by the fragment manager, if any
        FZContestRankFragment rankFragment = null;
        FZContestNewsFragment newsFragment = null;
        // Guards against a null list before the scan. If more than one fragment of a type is
        // present, the last one found is used.
        if (getSupportFragmentManager().getFragments() != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FZContestRankFragment) {
                    rankFragment = (FZContestRankFragment) fragment;
                } else if (fragment instanceof FZContestNewsFragment) {
                    newsFragment = (FZContestNewsFragment) fragment;
                }
            }
        }


        // Rank and news fragments are created only when none was found. Either way, each one gets
        // a presenter below.
        if (rankFragment == null) {
            rankFragment = new FZContestRankFragment();
        }

        if (newsFragment == null) {
            newsFragment = new FZContestNewsFragment();
        }

        // Rank is added before news, so they are handed to the detail fragment in that order.
        detailFragment.addFragment(rankFragment);
        detailFragment.addFragment(newsFragment);

        // Each presenter gets its own FZContestModel. The reference to this one is dropped, while
        // rank and news are kept for refresh.
        new FZContestDetailPresenter(detailFragment, contestId);
        rankPresenter = new FZContestRankPresenter(rankFragment,
                new FZContestModel(), contestId);
        newsPresenter = new FZContestNewsPresenter(newsFragment,
                new FZContestModel(), contestId);

        // Registered only after rankPresenter and newsPresenter are assigned, since onReceive
        // calls both.
        receiver = BroadCastReceiverUtil.registerReceiver(this, new String[]{
                "com.prilavex.peiyin.intent.action.UPLOAD_ART_SUCCESS"}, this
        );

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29737,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Any exception thrown while unregistering is caught and ignored, so onDestroy ends
        // normally.
        try {
            BroadCastReceiverUtil.unregisterReceiver(this, receiver);
        } catch (Exception e) {
        }
    }

    public FZContestDetailFragment createDetailFragment() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29736,
                        new Class[0], FZContestDetailFragment.class);

        if (proxyResult.isSupported) {
            return (FZContestDetailFragment) proxyResult.result;
        }
        return new FZContestDetailFragment();
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false,
                29738, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }

        String action = intent.getAction();
        // Any other action is ignored. The three calls run in order inside one try block, so an
        // exception from an earlier call skips the later ones without any report.
        if ("com.prilavex.peiyin.intent.action.UPLOAD_ART_SUCCESS".equals(action)) {
            try {
                rankPresenter.refresh();
                newsPresenter.refresh();

                ((FZContestDetailFragment) fragment).setCurrentPage(1);

            } catch (Exception e) {
            }
        }
    }
}
