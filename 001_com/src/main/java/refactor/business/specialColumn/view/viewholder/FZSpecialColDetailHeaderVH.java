package refactor.business.specialColumn.view.viewholder;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.peiyin.R;

import java.util.List;

import refactor.business.login.model.FZUser;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * Header of the special column detail list: title, author with follow button, date and views,
 * the article page, and the reward button with the avatars of the users who rewarded.
 */
public class FZSpecialColDetailHeaderVH extends FZBaseViewHolder<FZSpecialCol> {

    public interface SpecialColDetailHeaderListener {
        void onFollowClick(FZSpecialCol item);

        void onRewardClick(FZSpecialCol item);
    }

    private TextView tvTitle;
    private ImageView imgAvatar;
    private TextView tvNickname;
    private TextView tvFollow;
    private TextView tvTime;
    private TextView tvViews;
    private WebView webView;
    private View layoutReward;
    private TextView tvReward;
    private LinearLayout layoutAvatars;

    private SpecialColDetailHeaderListener listener;
    private FZSpecialCol specialCol;
    private List<FZUser> rewardUsers;

    public FZSpecialColDetailHeaderVH(SpecialColDetailHeaderListener listener) {
        this.listener = listener;
    }

    public void bindSpecialCol(FZSpecialCol col, int position) {
        // The column may come before the list has made the header's views; the list's own bind
        // shows it then.
        specialCol = col;
        if (tvTitle != null) {
            bindData(col, position);
        }
    }

    @Override
    public void bindData(FZSpecialCol col, int position) {
        // The list binds its header with no item: the column handed over is shown.
        if (col == null) {
            col = specialCol;
        }
        if (col == null) {
            return;
        }
        specialCol = col;
        tvTitle.setText(col.title);
        FZImageLoadHelper.create().loadCircleImage(context, imgAvatar, col.avatar);
        tvNickname.setText(col.nickname);
        tvTime.setText(col.getCreateTime());
        tvViews.setText(String.valueOf(col.views));
        tvFollow.setVisibility(col.isFollowing() ? View.GONE : View.VISIBLE);
        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The column is marked followed first: the presenter passes its follow state as the one to set.
                specialCol.is_following = 1;
                tvFollow.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onFollowClick(specialCol);
                }
            }
        });
        if (col.html_url != null) {
            webView.loadUrl(col.html_url);
        }
        layoutReward.setVisibility(col.canReward() ? View.VISIBLE : View.GONE);
        tvReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRewardClick(specialCol);
                }
            }
        });
        if (rewardUsers != null) {
            bindRewardUsers(rewardUsers);
        }
    }

    public void bindRewardUsers(List<FZUser> users) {
        // The users may come before the list has made the header's views; bindData shows them then.
        rewardUsers = users;
        if (layoutAvatars == null) {
            return;
        }
        layoutAvatars.removeAllViews();
        int size = FZScreenUtils.dp2px(context, 30);
        for (FZUser user : users) {
            ImageView avatar = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = FZScreenUtils.dp2px(context, 5);
            layoutAvatars.addView(avatar, params);
            FZImageLoadHelper.create().loadCircleImage(context, avatar, user.avatar);
        }
        layoutAvatars.setVisibility(users.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        imgAvatar = view.findViewById(R.id.img_avatar);
        tvNickname = view.findViewById(R.id.tv_nickname);
        tvFollow = view.findViewById(R.id.tv_follow);
        tvTime = view.findViewById(R.id.tv_time);
        tvViews = view.findViewById(R.id.tv_views);
        webView = view.findViewById(R.id.web_view);
        layoutReward = view.findViewById(R.id.layout_reward);
        tvReward = view.findViewById(R.id.tv_reward);
        layoutAvatars = view.findViewById(R.id.layout_avatars);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_specialcol_detail_header;
    }
}
