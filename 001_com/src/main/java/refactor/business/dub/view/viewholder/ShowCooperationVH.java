/*
 * Binds one list item showing the originator and, when present, the partner of a dubbing work,
 * each with an avatar, a name, a role label and a follow button. The holder inflates the binding
 * in initView, and bindData forwards to bindCooperation, which stores the DubbingArt that onClick
 * later reads. Avatar clicks open that person's home page; follow-button clicks hand the matching
 * cooperator to the RoleInfoListener. Every handled click writes a click_location parameter to
 * TrackHelper and then sends the current track.
 */
package refactor.business.dub.view.viewholder;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import com.fz.lib.ui.helper.GradientSpan;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.databinding.ItemShowCooperationBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.FZIntentCreator;
import refactor.business.dub.presenter.TrackHelper;
import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;

/**
 * 配音秀作品的合作信息
 */
public class ShowCooperationVH<D extends ShowCooperationVH.ShowCooperation> extends BaseViewHolder implements View.OnClickListener {

    /**
     * Receives the cooperator whose follow button was tapped; this holder does not change any
     * follow state itself.
     */
    public interface RoleInfoListener {
        void onFollowClick(DubbingArt.Cooperator cooperator);
    }

    private ItemShowCooperationBinding binding;

    private RoleInfoListener listener;
    /**
     * Set by bindCooperation and read by onClick, so clicks only work once an item has been bound.
     */
    private DubbingArt dubbingArt;
    /**
     * Item type accepted by this holder; the generic D must extend it so bindCooperation can call
     * getDubbingArt.
     */
    public static class ShowCooperation{
        private DubbingArt dubbingArt;

        public DubbingArt getDubbingArt() {
            return dubbingArt;
        }

        public void setDubbingArt(DubbingArt dubbingArt) {
            this.dubbingArt = dubbingArt;
        }
    }

    public ShowCooperationVH(RoleInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_show_cooperation;
    }

    @Override
    public void bindData(Object item, int position) {
        // Unchecked cast: the adapter must pass a ShowCooperation (or subtype), or a
        // ClassCastException follows.
        bindCooperation((D)item, position);
    }

    @Override
    public void initView(View convertView) {
        binding = ItemShowCooperationBinding.bind(convertView);
    }

    @Override
    public void onClick(View v) {
        // Compares view references directly to find which child was clicked.
        if(binding.avatarOne == v) {
            context.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(context, String.valueOf(dubbingArt.originator.uid)));
            TrackHelper.getInstance().getParams().put("click_location", "发起人头像");
            TrackHelper.getInstance().sendCurrentTrack();
        } else if(binding.avatarTwo == v) {
            // Mirrors bindCooperation, which hides the partner group for origin cooperations, so a
            // tap there does nothing.
            if(!dubbingArt.isOriginCooperation()) {
                context.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(context, String.valueOf(dubbingArt.partner.uid)));
                TrackHelper.getInstance().getParams().put("click_location", "其他人头像");
                TrackHelper.getInstance().sendCurrentTrack();
            }
        } else if(binding.tvStatus == v) {
            listener.onFollowClick(dubbingArt.originator);
            TrackHelper.getInstance().getParams().put("click_location", "关注");
            TrackHelper.getInstance().sendCurrentTrack();
        } else if(binding.tvAction == v) {
            // tvAction is the partner's follow button, while tvStatus above belongs to the
            // originator.
            listener.onFollowClick(dubbingArt.partner);
            TrackHelper.getInstance().getParams().put("click_location", "关注");
            TrackHelper.getInstance().sendCurrentTrack();
        }
    }

    public void bindCooperation(D item, int position){
        binding.setListener(this);
        dubbingArt = item.getDubbingArt();
        DubbingArt.Cooperator one = dubbingArt.originator; // 发起人
        DubbingArt.Cooperator two = dubbingArt.partner; // 参与者
        FZUser user = FZLoginManager.getInstance().getUser();

        boolean isFollow = one.isFollowing();
        // Treats a partner with the same uid as the originator as the same person. Example: the
        // originator uid "5" is not followed and the partner uid "5" is followed, so the button
        // shows as followed.
        if (!isFollow && two != null && two.uid != null && two.uid.equals(one.uid)) {
            isFollow = two.isFollowing();
        }

        // Assumes a logged-in user; INVISIBLE hides your own follow button but keeps its layout
        // space.
        binding.tvStatus.setVisibility(user.getStringUid().equals(one.uid) ? View.INVISIBLE : View.VISIBLE);
        binding.tvStatus.setText(isFollow ? R.string.once_follow : R.string.follow);
        applyNameGradient(binding.tvStatus, isFollow);
        binding.tvTime.setText(one.nickname);
        if(dubbingArt.isNewCooperation()){
            binding.tvTitle.setText("角色A");
        } else {
            binding.tvTitle.setText(one.show_role == 0 ? context.getString(R.string.person_lead_role) : one.show_role_name);
        }
        binding.avatarOne.loadImages(one.avatar, one.avatar_frame);

        // The partner row, including its follow button, is dropped for origin cooperations or when
        // no partner uid exists.
        if(dubbingArt.isOriginCooperation() || two == null || two.uid == null){
            binding.group.setVisibility(View.GONE);
            binding.tvAction.setVisibility(View.GONE);
        } else {
            // && binds tighter than ||, so this is true if the partner is followed, or if the
            // partner shares the originator's uid and the originator is followed.
            boolean isFollowStatus2 = two.isFollowing() ||  two.uid.equals(one.uid) && one.isFollowing();
            binding.group.setVisibility(View.VISIBLE);
            if(dubbingArt.isNewCooperation()){
                binding.tvSubtitle.setText("角色B");
            } else {
                binding.tvSubtitle.setText(two.show_role_name);
            }
            binding.tvCount.setText(two.nickname);
            // GONE here, unlike INVISIBLE for the originator, removes the partner's button
            // entirely when it is the current user.
            binding.tvAction.setVisibility(user.getStringUid().equals(two.uid) ? View.GONE : View.VISIBLE);
            binding.tvAction.setText(isFollowStatus2 ? R.string.once_follow : R.string.follow);
            applyNameGradient(binding.tvAction, isFollowStatus2);
            binding.avatarTwo.loadImages(two.avatar, two.avatar_frame);
        }
    }
    /**
     * Styles a follow button with a gradient span (2dp stroke, 10dp padding) and an icon, choosing
     * the followed or follow-add palette and icon. It is called right after setText in both
     * places.
     */
    private void applyNameGradient(TextView textView, boolean isFollowed) {
        GradientSpan.Builder builder = new GradientSpan.Builder();
        builder.setStrokeWidth(FZUtils.dpToPx(context, 2));
        builder.setPadding(FZUtils.dpToPx(context, 10));
        builder.setTextView(textView);
        if (isFollowed) {
            builder.setStartColor(Color.parseColor("#C4D3D3"));
            builder.setEndColor(Color.parseColor("#ACC2C2"));
            builder.setIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_followed));
        } else {
            builder.setStartColor(Color.parseColor("#3CD7DA"));
            builder.setEndColor(Color.parseColor("#49D684"));
            builder.setIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_follow_add));
        }
        builder.build().apply();
    }
}
