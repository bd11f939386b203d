/*
 * Lets a user publish a post to a topic, optionally with one dubbing work attached. The topic
 * comes from the intent built by newIntent and is read in onCreate before the presenter starts;
 * debate topics also get a panel built with FZTopicDebateVH. A work arrives as a DubbingArt event
 * on the main thread, is kept in a field and shown as a cover, and the delete button removes it.
 * The right-hand click sends the text, topic id, work and debate flags to the presenter, and
 * onPushSuccess posts a success action string and closes the screen.
 */
package refactor.business.circle.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.space.dubbingart.DubbingListChoiceActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.circle.topic.bean.FZTopicBaseInfo;
import refactor.business.circle.topic.contract.FZPushWorksContract;
import refactor.business.circle.topic.presenter.FZPushWorksPresenter;
import refactor.business.circle.topic.vh.FZTopicDebateVH;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZPushWorksActivity extends FZBaseActivity implements FZPushWorksContract.View {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131296939)
    EditText etContent;
    @BindView(2131297614)
    ImageView imgCover;
    @BindView(2131297624)
    ImageView imgDelete;
    @BindView(2131297755)
    ImageView imgPlay;
    @BindView(2131302159)
    TextView tvSelected;
    @BindView(2131302276)
    TextView tvSubTitle;

    @BindView(2131296859)
    View dividerDebate;
    @BindView(2131298159)
    ViewGroup layDebate;

    /**
     * The attached work, or null when there is none; onLayWorksClick picks or plays depending on
     * which.
     */
    private DubbingArt dubbingArt;
    private FZPushWorksPresenter presenter;
    private String topicId;
    private String topicTitle;
    private FZTopicBaseInfo topicInfo;

    /**
     * Needs topicInfo and presenter to be set and the views to be bound, so it is called only from
     * onCreate after those steps. The holder's view is inflated without being attached to
     * layDebate, bound at position 0, and then added to it by hand.
     */
    private void showDebateView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28401, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        layDebate.setVisibility(View.VISIBLE);
        dividerDebate.setVisibility(View.VISIBLE);
        FZTopicDebateVH topicDebateVH = new FZTopicDebateVH(this.presenter);
        topicDebateVH.attach(LayoutInflater.from(this).inflate(topicDebateVH.getLayoutId(), this.layDebate, false));
        topicDebateVH.bindTopic(this.topicInfo, 0);
        topicDebateVH.setHidden(true);
        this.layDebate.addView(topicDebateVH.getItemView());
    }

    /**
     * Reads the parcelable stored under the same key that newIntent writes; no default is supplied
     * if the extra is absent.
     */
    private FZTopicBaseInfo getTopicInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28392, new Class[0], FZTopicBaseInfo.class);
        return proxy.isSupported ? (FZTopicBaseInfo) proxy.result : (FZTopicBaseInfo) getIntent().getParcelableExtra("extra_topic_baseinfo");
    }

    public static Intent newIntent(Context context, FZTopicBaseInfo fZTopicBaseInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, fZTopicBaseInfo}, null, changeQuickRedirect, true, 28390, new Class[]{Context.class, FZTopicBaseInfo.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(context, FZPushWorksActivity.class);
        intent.putExtra("extra_topic_baseinfo", fZTopicBaseInfo);
        return intent;
    }

    /**
     * Fills topicInfo, topicId and topicTitle in one place. The id and title are copied out for
     * the presenter call and for the subtitle.
     */
    private void parseIntent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28393, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.topicInfo = getTopicInfo();
        FZTopicBaseInfo fZTopicBaseInfo = this.topicInfo;
        this.topicId = fZTopicBaseInfo.id;
        this.topicTitle = fZTopicBaseInfo.title;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 28391, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // parseIntent runs first because the presenter and the views below read the topic fields.
        parseIntent();
        this.presenter = new FZPushWorksPresenter(this, this);
        this.presenter.start();
        setContentView(2131493276);
        hideTitleBar();
        ButterKnife.bind(this);
        // Registers for DubbingArt events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        this.tvSubTitle.setText(this.topicTitle);
        // Only debate topics get the panel; for any other topic just the divider is hidden.
        if (this.topicInfo.isDebateTopic()) {
            showDebateView();
        } else {
            this.dividerDebate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28394, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Releases the presenter and the event registration made in onCreate.
        this.presenter.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceivered(DubbingArt dubbingArt) {
        if (PatchProxy.proxy(new Object[]{dubbingArt}, this, changeQuickRedirect, false, 28395, new Class[]{DubbingArt.class}, Void.TYPE).isSupported) {
            return;
        }
        if (dubbingArt != null) {
            this.dubbingArt = dubbingArt;
            this.tvSelected.setVisibility(View.GONE);
            this.imgDelete.setVisibility(View.VISIBLE);
            this.imgPlay.setVisibility(View.VISIBLE);
            FZImageLoadHelper.create().loadImage(this, this.imgCover, dubbingArt.pic);
        }
    }

    @OnClick({2131297624})
    public void onImgDeleteClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28399, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Undoes each view change made by onEventReceivered, returning to the state with no work.
        this.dubbingArt = null;
        this.imgDelete.setVisibility(View.GONE);
        this.tvSelected.setVisibility(View.VISIBLE);
        this.imgCover.setImageDrawable(null);
        this.imgPlay.setVisibility(View.GONE);
    }

    @OnClick({2131298182})
    public void onLayWorksClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28398, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no work attached, opens the chooser for the logged-in user's uid, passing 2; with a
        // work attached, opens it by id.
        if (this.dubbingArt == null) {
            startActivity(DubbingListChoiceActivity.createIntent(this, FZLoginManager.getInstance().getUser().uid, 2));
        } else {
            startActivity(FZShowDubActivity.newIntent(this.dubbingArt.id));
        }
    }

    @OnClick({2131302593})
    public void onLeftClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28396, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        onBackPressed();
    }

    @OnClick({2131302597})
    public void onRightClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28397, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The last argument is true when either claim-support flag is set. The text may be empty,
        // and a null dubbingArt is passed as it is.
        this.presenter.publishWorks(this.etContent.getText().toString(), this.topicId, this.dubbingArt, this.topicInfo.isDebating(), this.topicInfo.isClaimSupport || this.topicInfo.isCounterClaimSupport);
    }

    @Override
    public void onPushError(String str) {
    }

    @Override
    public void onPushSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28400, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posts the action string on EventBus to any subscriber of String events, then closes the
        // screen.
        FZToast.show(this, 2131823888);
        EventBus.getDefault().post("com.prilavex.peiyin.ACTION_WORKS_PUSH_SUC");
        finish();
    }
}
