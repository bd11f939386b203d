/*
 * Renders one debate topic: its statement, total voters, end time, both claims, a status label and
 * a weighted two-sided support bar, and lets a logged-in user vote for one side. bindTopic stores
 * the FZTopicBaseInfo, and the click handlers mutate that same object, so updated counts and
 * support flags survive a rebind of the same item. Votes go to the supplied
 * FZITopicSupportPresenter, and then the holder updates its own icons and bar without a reload.
 */
package refactor.business.circle.topic.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.circle.topic.bean.FZTopicBaseInfo;
import refactor.business.circle.topic.presenter.FZITopicSupportPresenter;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;

/**
 * 话题模块辩论 ViewHolder
 */

public class FZTopicDebateVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(2131298160)
    ViewGroup layDebatePercent;//  正反方比例区域
    @BindView(2131301975)
    TextView tvPercentPositive;//  正方人数，按人数设权重
    @BindView(2131301974)
    TextView tvPercentNegative;//  反方人数，按人数设权重
    @BindView(2131297780)
    ImageView imgPositive;//正方立场(未辩论或 我持正方立场)
    @BindView(2131297726)
    ImageView imgNegative;//反方立场(未辩论或我持反方立场)
    private FZITopicSupportPresenter supportPresenter;
    /**
     * Set by bindTopic; the click handlers and the update helpers dereference it, so they must run
     * only after a bind.
     */
    private FZTopicBaseInfo topicInfo;

    public FZTopicDebateVH(FZITopicSupportPresenter supportPresenter) {
        this.supportPresenter = supportPresenter;
    }

    private void updatePercentBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28550, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Topics that are not debates leave the bar untouched.
        if (topicInfo.isDebateTopic()) {
            int p = topicInfo.claim_num;
            int n = topicInfo.counter_claim_num;
            // Zero counts are replaced only in the weights, never in the shown numbers, so an
            // empty side still gets a sliver. Claim 0 and counter 5 gives weights 1 and 99 while
            // the texts read 0 and 5. Both 0 gives an even 1:1 split. Claim 3 and counter 7 keeps
            // weights 3 and 7.
            if (p == 0 && n == 0) {
                p = n = 1;
            } else if (p == 0) {
                p = 1;
                n = 99;
            } else if (n == 0) {
                p = 99;
                n = 1;
            }

            // The cast requires both text views to sit directly in a LinearLayout; each weight
            // sets that side's share of the row width.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvPercentPositive.getLayoutParams();
            layoutParams.weight = p;
            tvPercentPositive.setLayoutParams(layoutParams);
            tvPercentPositive.setText(topicInfo.claim_num + "");

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) tvPercentNegative.getLayoutParams();
            layoutParams1.weight = n;
            tvPercentNegative.setLayoutParams(layoutParams1);
            tvPercentNegative.setText(topicInfo.counter_claim_num + "");

        }

    }

    private void updateDebatingIcons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28549, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both sides get the same icon, chosen by whether the debate is still open; this path is
        // taken only when the user has not voted.
        imgPositive.setBackgroundResource(topicInfo.isDebating() ? 2131233917 : 2131233908);
        imgNegative.setBackgroundResource(topicInfo.isDebating() ? 2131233917 : 2131233908);
    }

    private void showNegativeSupported() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28548, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Marks the negative side as chosen and disables both buttons, so this row cannot cast a
        // second vote.
        imgNegative.setBackgroundResource(2131233906);
        imgPositive.setBackgroundResource(2131233908);
        imgPositive.setEnabled(false);
        imgNegative.setEnabled(false);
    }

    private void showPositiveSupported() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28547, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Mirrors showNegativeSupported for the positive side.
        imgPositive.setBackgroundResource(2131233907);
        imgNegative.setBackgroundResource(2131233908);
        imgNegative.setEnabled(false);
        imgPositive.setEnabled(false);
    }

    private void showPercentLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28546, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        layDebatePercent.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 28551, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The untyped data is cast, so this holder must only receive FZTopicBaseInfo items.
        bindTopic((FZTopicBaseInfo) data, position);
    }

    @OnClick(2131297726)
    public void onNegativeClick(View view/*反方立场*/) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28544, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A guest is stopped before any vote is sent or any count changes.
        if (FZLoginManager.getInstance().checkGuestLogin()) {
            FZLoginManager.getInstance().checkGuestLogin();
            return;
        }

        // false selects the counter-claim side. The local count and flag are changed right after
        // this call, whatever its outcome.
        supportPresenter.supportDebate(topicInfo.id, false);

        topicInfo.counter_claim_num++;
        topicInfo.isCounterClaimSupport = true;
        showNegativeSupported();
        updatePercentBar();
        showPercentLayout();
    }

    @OnClick(2131297780)
    public void onPositiveClick(View view/*正方立场*/) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28543, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (FZLoginManager.getInstance().checkGuestLogin()) {
            FZLoginManager.getInstance().checkGuestLogin();
            return;
        }

        // true selects the claim side; the steps that follow match onNegativeClick.
        supportPresenter.supportDebate(topicInfo.id, true);

        topicInfo.claim_num++;
        topicInfo.isClaimSupport = true;
        showPositiveSupported();
        updatePercentBar();
        showPercentLayout();
    }

    public void bindTopic(FZTopicBaseInfo topicInfo, int position) {
        if (PatchProxy.proxy(new Object[]{topicInfo, new Integer(position)}, this, changeQuickRedirect, false, 28542, new Class[]{FZTopicBaseInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.topicInfo = topicInfo;

        setTextById(2131301421, this.topicInfo.debate);
        // The sum of both sides, e.g. 3 and 7 shows 10.
        setTextById(2131301368, (topicInfo.claim_num + topicInfo.counter_claim_num) + "");//  话题参与人数
        // end_time is taken as seconds and scaled to milliseconds; the HH pattern gives a 24-hour
        // clock.
        setTextById(2131302359, FZUtils.formatDate(topicInfo.end_time * 1000L, "yyyy-MM-dd HH:mm"));
        setTextById(2131302000, topicInfo.claim);
        setTextById(2131302256, topicInfo.isDebating() ? context.getResources().getString(2131821061) : context.getResources().getString(2131821060));
        setTextById(2131301860, topicInfo.counter_claim);

        // Voting is enabled only while the debate runs; the support branches below then disable
        // both buttons again if the user has already voted.
        imgPositive.setEnabled(topicInfo.isDebating());
        imgNegative.setEnabled(topicInfo.isDebating());

        // isClaimSupport is checked first, so if both flags are set the positive state wins.
        if (this.topicInfo.isClaimSupport) {//  	用户持正方观点
            showPositiveSupported();
            updatePercentBar();
            showPercentLayout();
        } else if (topicInfo.isCounterClaimSupport) {//  持反方观点
            showNegativeSupported();
            updatePercentBar();
            showPercentLayout();
        } else {//  未辩论
            layDebatePercent.setVisibility(View.VISIBLE);
            updateDebatingIcons();
            updatePercentBar();
        }

    }

    public void setHidden(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28545, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only hiding is handled: false leaves every visibility as it was, so a holder hidden once
        // stays hidden on later binds.
        if (hidden) {
            itemView.findViewById(2131298158).setVisibility(View.GONE);
            itemView.findViewById(2131301421).setVisibility(View.GONE);
            itemView.findViewById(2131298178).setVisibility(View.GONE);
            itemView.findViewById(2131302789).setVisibility(View.GONE);
            itemView.findViewById(2131296859).setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493732;
    }

}
