/*
 * Shows the one or two people behind a dubbing work: the originator, and the partner unless the
 * work is an origin cooperation. Each person gets an avatar, a nickname, a role label and a follow
 * button, in a layout that inflateInto places inside a parent. bindData casts its item and
 * forwards it to bindDubbingArt, which keeps the DubbingArt so onViewClicked can read it later, so
 * a bind must come before any click. Avatar taps open that person's home page. Follow taps are
 * passed to the RoleInfoListener given to the constructor. Each handled tap also puts a
 * click_location into TrackHelper's params and sends the current track.
 */
package refactor.business.dub.view.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.ui.widget.AvatarView;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.FZIntentCreator;
import refactor.business.dub.presenter.TrackHelper;
import refactor.business.login.model.FZUser;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;

public class FZShowDubRoleInfoVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by bindDubbingArt and read by onViewClicked; it stays null until the first bind.
     */
    private DubbingArt dubbingArt;
    @BindView(2131297663)
    AvatarView mImgHeadA;
    @BindView(2131297664)
    AvatarView mImgHeadB;
    @BindView(2131298646)
    View mLayoutRoleB;
    @BindView(2131301466)
    TextView mTvDubNameA;
    @BindView(2131301467)
    TextView mTvDubNameB;
    @BindView(2131301552)
    TextView mTvFollowA;
    @BindView(2131301553)
    TextView mTvFollowB;
    @BindView(2131301852)
    TextView mTvNameA;
    @BindView(2131301854)
    TextView mTvNameB;
    /**
     * Receives follow taps; onViewClicked calls it without a null check, so the constructor
     * argument must not be null if follow buttons can be tapped.
     */
    private RoleInfoListener listener;

    /**
     * Gets the cooperator whose follow button was tapped; this holder never changes the follow
     * state or the button text itself.
     */
    public interface RoleInfoListener {
        void onFollow(DubbingArt.Cooperator cooperator);
    }

    public FZShowDubRoleInfoVH(RoleInfoListener roleInfoListener) {
        this.listener = roleInfoListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_show_dub_role_info;
    }

    @Override
    public void bindData(Object obj, int i) {
        // If a patch reports the call as supported, the bind is left to the patch and the views
        // are not touched.
        if (!PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 32034, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The item must be a DubbingArt; any other type fails the cast with a
            // ClassCastException.
            bindDubbingArt((DubbingArt) obj, i);
        }
    }

    public void bindDubbingArt(DubbingArt dubbingArt, int i) {
        if (!PatchProxy.proxy(new Object[]{dubbingArt, new Integer(i)}, this, changeQuickRedirect, false, 32029, new Class[]{DubbingArt.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.dubbingArt = dubbingArt;
            DubbingArt.Cooperator originator = dubbingArt.originator;
            DubbingArt.Cooperator partner = dubbingArt.partner;
            // The logged-in user is fetched once and used for both follow-button visibility
            // checks; its result is dereferenced without a null check.
            FZUser user = FZLoginManager.getInstance().getUser();
            // The follow button is hidden when the originator is the current user and shown
            // otherwise. The uid is compared as a string.
            this.mTvFollowA.setVisibility(user.getStringUid().equals(originator.uid) ? View.GONE : View.VISIBLE);
            TextView textView = this.mTvFollowA;
            // Text and visibility are set independently, so the label is updated even when the
            // button is hidden.
            textView.setText(originator.isFollowing() ? R.string.has_follow : R.string.follow);
            this.mTvNameA.setText(originator.nickname);
            TextView dubNameA = this.mTvDubNameA;
            Context context = this.context;
            // The role label is role_text filled with one argument: the assist_dubbing string when
            // show_role is 0, otherwise show_role_name. For example, show_role 0 shows role_text
            // around the assist_dubbing text, whatever show_role_name holds.
            dubNameA.setText(context.getString(R.string.role_text, new Object[]{originator.show_role == 0 ? context.getString(R.string.assist_dubbing) : originator.show_role_name}));
            this.mImgHeadA.loadImages(originator.avatar, originator.avatar_frame);
            // For an origin cooperation the whole second-person row is hidden and no partner field
            // is read, so partner may be absent in that case.
            if (dubbingArt.isOriginCooperation()) {
                this.mLayoutRoleB.setVisibility(View.GONE);
            } else {
                this.mLayoutRoleB.setVisibility(View.VISIBLE);
                // Unlike the originator's label, the partner's label always uses show_role_name
                // and has no show_role check.
                this.mTvDubNameB.setText(this.context.getString(R.string.role_text, new Object[]{partner.show_role_name}));
                this.mTvNameB.setText(partner.nickname);
                this.mTvFollowB.setVisibility(user.getStringUid().equals(partner.uid) ? View.GONE : View.VISIBLE);
                TextView followB = this.mTvFollowB;
                // The condition is written negated, but the mapping matches the originator's:
                // following gives has_follow, otherwise follow.
                followB.setText(!partner.isFollowing() ? R.string.follow : R.string.has_follow);
                this.mImgHeadB.loadImages(partner.avatar, partner.avatar_frame);
            }
        }
    }

    /**
     * The layout is inflated with attachToRoot false, so it gets the parent's layout params
     * without being attached. It then goes to initView and is added with addView, which attaches
     * it to the parent once.
     */
    public void inflateInto(ViewGroup viewGroup) {
        if (!PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 32031, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            initView(LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup, false));
            viewGroup.addView(getItemView());
        }
    }

    /**
     * The four ids are the two avatars and the two follow buttons; all of them arrive here and are
     * told apart by view id.
     */
    @OnClick({2131297663, 2131301552, 2131297664, 2131301553})
    public void onViewClicked(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32030, new Class[]{View.class}, Void.TYPE).isSupported) {
            switch (view.getId()) {
                case R.id.img_head_a /*2131297663*/:
                    // The originator's uid goes through String.valueOf to build the person-home
                    // intent; tracking is recorded only after the activity start is requested.
                    this.context.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(this.context, String.valueOf(this.dubbingArt.originator.uid)));
                    TrackHelper.getInstance().getParams().put("click_location", "发起人头像");
                    TrackHelper.getInstance().sendCurrentTrack();
                    return;
                case R.id.img_head_b /*2131297664*/:
                    // In an origin cooperation the partner row is hidden, so a tap on the second
                    // avatar does nothing, not even tracking.
                    if (!this.dubbingArt.isOriginCooperation()) {
                        this.context.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(this.context, String.valueOf(this.dubbingArt.partner.uid)));
                        TrackHelper.getInstance().getParams().put("click_location", "其他人头像");
                        TrackHelper.getInstance().sendCurrentTrack();
                        return;
                    }
                    return;
                case R.id.tv_follow_a /*2131301552*/:
                    // Both follow buttons record the same click_location value, so the track does
                    // not show which person was followed.
                    this.listener.onFollow(this.dubbingArt.originator);
                    TrackHelper.getInstance().getParams().put("click_location", "关注");
                    TrackHelper.getInstance().sendCurrentTrack();
                    return;
                case R.id.tv_follow_b /*2131301553*/:
                    this.listener.onFollow(this.dubbingArt.partner);
                    TrackHelper.getInstance().getParams().put("click_location", "关注");
                    TrackHelper.getInstance().sendCurrentTrack();
                    return;
                default:
                    return;
            }
        }
    }
}
