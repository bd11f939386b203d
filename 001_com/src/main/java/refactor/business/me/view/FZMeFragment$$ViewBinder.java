/*
 * Attaches the views of the me-page layout to an FZMeFragment. bind looks up each required view by
 * resource id inside the source and casts it to the type of the field it fills. Some ids are both
 * stored and clickable, and others are only clickable. Each clickable id gets a
 * DebouncingOnClickListener that forwards to the target's one onClick(View). unbind clears every
 * field that bind assigned, so the two calls pair up around the life of one inflated view tree.
 * The text passed with each lookup names the field or method involved, and ButterKnife puts it in
 * the exception raised when an id is missing or has the wrong type.
 */
package refactor.business.me.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.widget.FZObservableScrollView;

/**
 * Generic over T so that FZMeFragment or any subclass can be bound. Every castView call below is
 * typed by the field it fills.
 */
@SuppressWarnings("unchecked")
public class FZMeFragment$$ViewBinder<T extends FZMeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so a layout missing any of these ids makes the whole bind throw
     * instead of leaving a field null. The fragment passes the view it inflates in onCreateView as
     * source.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener captures target, not this local, and
        // receives the tapped view as its argument, so reusing the local does not change which
        // view a click reports.
        View view;
        view = finder.findRequiredView(source, R.id.img_cover, "field 'mImgCover'");
        target.mImgCover = finder.<ImageView>castView(view, R.id.img_cover, "field 'mImgCover'");
        // The description names both the field and onClick because this id is stored and also made
        // clickable, so a failed lookup reports both uses.
        view = finder.findRequiredView(source, R.id.img_head, "field 'mImgHead' and method 'onClick'");
        target.mImgHead = finder.<ImageView>castView(view, R.id.img_head, "field 'mImgHead'");
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread re-enables them. A quick double tap therefore reaches target.onClick once, which
        // then switches on the tapped view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The four count fields are filled later through setCountText, which formats large
        // numbers.
        view = finder.findRequiredView(source, R.id.tv_count_fans, "field 'mTvCountFans'");
        target.mTvCountFans = finder.<TextView>castView(view, R.id.tv_count_fans, "field 'mTvCountFans'");
        view = finder.findRequiredView(source, R.id.tv_count_follow, "field 'mTvCountFollow'");
        target.mTvCountFollow = finder.<TextView>castView(view, R.id.tv_count_follow, "field 'mTvCountFollow'");
        view = finder.findRequiredView(source, R.id.tv_count_album, "field 'mTvCountAlbum'");
        target.mTvCountAlbum = finder.<TextView>castView(view, R.id.tv_count_album, "field 'mTvCountAlbum'");
        view = finder.findRequiredView(source, R.id.tv_count_dub, "field 'mTvCountDub'");
        target.mTvCountDub = finder.<TextView>castView(view, R.id.tv_count_dub, "field 'mTvCountDub'");
        // The cast goes to FZObservableScrollView because the fragment registers a scroll listener
        // on it. A plain ScrollView under this id would fail castView.
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
        target.mScrollView = finder.<FZObservableScrollView>castView(view, R.id.scroll_view, "field 'mScrollView'");
        // mLayoutTitle is declared as a plain View, so it is assigned without a cast. mLayoutId,
        // mLayoutShop, mViewMsgPoint, mViewVipHold and mLayoutVip are handled the same way.
        view = finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
        target.mLayoutTitle = view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'mTvTitle'");
        // The name is both shown and clickable. Tapping it tracks a login event and asks
        // LoginManager to prompt for login.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onClick'");
        target.mTvName = finder.<TextView>castView(view, R.id.tv_name, "field 'mTvName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
        target.mTvId = finder.<TextView>castView(view, R.id.tv_id, "field 'mTvId'");
        view = finder.findRequiredView(source, R.id.layout_id, "field 'mLayoutId'");
        target.mLayoutId = view;
        view = finder.findRequiredView(source, R.id.img_title_bg, "field 'mImgTitleBg'");
        target.mImgTitleBg = finder.<ImageView>castView(view, R.id.img_title_bg, "field 'mImgTitleBg'");
        view = finder.findRequiredView(source, R.id.img_title_bg_mark, "field 'mImgTitleBgMark'");
        target.mImgTitleBgMark = finder.<ImageView>castView(view, R.id.img_title_bg_mark, "field 'mImgTitleBgMark'");
        view = finder.findRequiredView(source, R.id.img_head_medal, "field 'mImgHeadMedal'");
        target.mImgHeadMedal = finder.<ImageView>castView(view, R.id.img_head_medal, "field 'mImgHeadMedal'");
        view = finder.findRequiredView(source, R.id.img_gender, "field 'mImgGender'");
        target.mImgGender = finder.<ImageView>castView(view, R.id.img_gender, "field 'mImgGender'");
        // The medal icon is clickable so a tap opens the medal popup. showPersonSpace hides it for
        // medal codes outside 1 to 5, and a hidden view receives no taps.
        view = finder.findRequiredView(source, R.id.img_medal, "field 'mImgMedal' and method 'onClick'");
        target.mImgMedal = finder.<ImageView>castView(view, R.id.img_medal, "field 'mImgMedal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_talent, "field 'mImgTalent'");
        target.mImgTalent = finder.<ImageView>castView(view, R.id.img_talent, "field 'mImgTalent'");
        view = finder.findRequiredView(source, R.id.tv_talent, "field 'mTvTalent' and method 'onClick'");
        target.mTvTalent = finder.<TextView>castView(view, R.id.tv_talent, "field 'mTvTalent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_edit, "field 'mImgEdit' and method 'onClick'");
        target.mImgEdit = finder.<ImageView>castView(view, R.id.img_edit, "field 'mImgEdit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // layout_my_shop is stored so that showShopUrl can show or hide it. It is also clickable
        // and opens the shop web page.
        view = finder.findRequiredView(source, R.id.layout_my_shop, "field 'mLayoutShop' and method 'onClick'");
        target.mLayoutShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.view_msg_point, "field 'mViewMsgPoint'");
        target.mViewMsgPoint = view;
        view = finder.findRequiredView(source, R.id.tv_my_visitor_point, "field 'mViewVisitorPoint'");
        target.mViewVisitorPoint = finder.<TextView>castView(view, R.id.tv_my_visitor_point, "field 'mViewVisitorPoint'");
        view = finder.findRequiredView(source, R.id.tv_expire_time, "field 'mTvExpireTime'");
        target.mTvExpireTime = finder.<TextView>castView(view, R.id.tv_expire_time, "field 'mTvExpireTime'");
        view = finder.findRequiredView(source, R.id.img_vip, "field 'mImgVip'");
        target.mImgVip = finder.<ImageView>castView(view, R.id.img_vip, "field 'mImgVip'");
        view = finder.findRequiredView(source, R.id.view_vip_hold, "field 'mViewVipHold'");
        target.mViewVipHold = view;
        // mLayoutVip is stored and clickable. A tap reaches the VIP case of the fragment's
        // handleClick.
        view = finder.findRequiredView(source, R.id.layout_my_vip, "field 'mLayoutVip' and method 'onClick'");
        target.mLayoutVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_my_vip, "field 'mTvVip'");
        target.mTvVip = finder.<TextView>castView(view, R.id.tv_my_vip, "field 'mTvVip'");
        // layout_my_account_manage is cast to RelativeLayout, so the layout must declare this id
        // on a RelativeLayout or a subclass, or castView fails.
        view = finder.findRequiredView(source, R.id.layout_my_account_manage, "field 'layout_my_account_manage' and method 'onClick'");
        target.layout_my_account_manage = finder.<RelativeLayout>castView(view, R.id.layout_my_account_manage, "field 'layout_my_account_manage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_game_new, "field 'mTvGameNew'");
        target.mTvGameNew = finder.<TextView>castView(view, R.id.tv_game_new, "field 'mTvGameNew'");
        // The invite row gets no listener here. updateInvitale in the fragment sets or clears one
        // depending on the invite state.
        view = finder.findRequiredView(source, R.id.layout_my_invitale, "field 'layout_my_invitale'");
        target.layout_my_invitale = finder.<RelativeLayout>castView(view, R.id.layout_my_invitale, "field 'layout_my_invitale'");
        view = finder.findRequiredView(source, R.id.tv_my_invitale, "field 'tv_my_invitale'");
        target.tv_my_invitale = finder.<TextView>castView(view, R.id.tv_my_invitale, "field 'tv_my_invitale'");
        view = finder.findRequiredView(source, R.id.tv_my_invitale_code, "field 'tv_my_invitale_code'");
        target.tv_my_invitale_code = finder.<TextView>castView(view, R.id.tv_my_invitale_code, "field 'tv_my_invitale_code'");
        view = finder.findRequiredView(source, R.id.img_my_invite_arrow, "field 'img_my_invite_arrow'");
        target.img_my_invite_arrow = finder.<ImageView>castView(view, R.id.img_my_invite_arrow, "field 'img_my_invite_arrow'");
        // From here on the ids are only clickable and nothing is stored on the target. unbind has
        // nothing to clear for them, and the fragment sees them only as the view passed to
        // onClick.
        view = finder.findRequiredView(source, R.id.layout_my_message, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_my_wallet, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_my_visitor, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_my_collection, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_my_book, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_my_course, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_my_family, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_my_subtitle, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_my_tell_friend, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_my_setting, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // img_msg has no field. Its only role is the click that opens customer service.
        view = finder.findRequiredView(source, R.id.img_msg, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_my_fans, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_my_follow, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_my_album, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_my_dub, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_my_about_us, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_my_game, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // layout_shop is a different id from layout_my_shop bound above. Both go to the same
        // onClick, which tells them apart by id.
        view = finder.findRequiredView(source, R.id.layout_shop, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Sets each field assigned in bind back to null, so the fragment keeps no reference into a
     * destroyed view tree. The fragment reaches this through ButterKnife.unbind in onDestroyView.
     * Click listeners stay on the views themselves; only the fragment's references are dropped.
     * Reading one of these fields after this and before the next bind gives null.
     */
    @Override public void unbind(T target) {
        target.mImgCover = null;
        target.mImgHead = null;
        target.mTvCountFans = null;
        target.mTvCountFollow = null;
        target.mTvCountAlbum = null;
        target.mTvCountDub = null;
        target.mScrollView = null;
        target.mLayoutTitle = null;
        target.mTvTitle = null;
        target.mTvName = null;
        target.mTvId = null;
        target.mLayoutId = null;
        target.mImgTitleBg = null;
        target.mImgTitleBgMark = null;
        target.mImgHeadMedal = null;
        target.mImgGender = null;
        target.mImgMedal = null;
        target.mImgTalent = null;
        target.mTvTalent = null;
        target.mImgEdit = null;
        target.mLayoutShop = null;
        target.mViewMsgPoint = null;
        target.mViewVisitorPoint = null;
        target.mTvExpireTime = null;
        target.mImgVip = null;
        target.mViewVipHold = null;
        target.mLayoutVip = null;
        target.mTvVip = null;
        target.layout_my_account_manage = null;
        target.mTvGameNew = null;
        target.layout_my_invitale = null;
        target.tv_my_invitale = null;
        target.tv_my_invitale_code = null;
        target.img_my_invite_arrow = null;
    }
}
