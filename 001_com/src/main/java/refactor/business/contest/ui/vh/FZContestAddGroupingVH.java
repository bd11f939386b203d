/*
 * Shows one editable contest group row: a name field, summaries of its videos, prize and
 * certificate, and a delete button. bindGroup fills these views from an FZContestGroup and
 * attaches a watcher that reports every name edit to the Callback. onClick routes taps on the four
 * clickable views to the OnClickListener. Both listeners are optional and are set from outside;
 * while one is unset, its events are dropped. FZContestAddGroupingVH_ViewBinding assigns the view
 * fields and wires the clicks.
 */
package refactor.business.contest.ui.vh;

import com.prilavex.peiyin.R;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import refactor.FZApplicationGlobalData;
import refactor.business.contest.data.javabean.FZContestGroup;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZContestAddGroupingVH extends FZBaseViewHolder {

    @BindView(R.id.edtGroupName)
    EditText mEtGroupName;

    @BindView(R.id.layoutVideo)
    ViewGroup mLayoutVideo;
    @BindView(R.id.tvVideo)
    TextView mTvVideo;

    @BindView(R.id.layoutPrize)
    ViewGroup mLayoutPrize;
    @BindView(R.id.tvPrize)
    TextView mTvPrize;

    @BindView(R.id.layoutCertificate)
    ViewGroup mLayoutCertificate;
    @BindView(R.id.tvCertificate)
    TextView mTvCertificate;

    @BindView(R.id.tvDelete)
    TextView mTvDelete;

    private Callback callback;
    private OnClickListener clickListener;

    /**
     * Reads the live field text, not the bound group's title, so it includes edits made since
     * binding.
     */
    public String getGroupName() {
        return mEtGroupName.getText().toString();
    }

    /**
     * The binding class gives each of these four ids a debounced listener that calls this method,
     * so the switch must cover the same ids.
     */
    @OnClick({R.id.tvDelete, R.id.layoutVideo, R.id.layoutPrize, R.id.layoutCertificate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDelete:
                if (clickListener != null) {
                    clickListener.onDeleteClicked(view);
                }
                break;
            case R.id.layoutVideo:
                if (clickListener != null) {
                    clickListener.onVideoClicked(view);
                }
                break;
            case R.id.layoutPrize:
                if (clickListener != null) {
                    clickListener.onPrizeClicked(view);
                }
                break;
            case R.id.layoutCertificate:
                if (clickListener != null) {
                    clickListener.onCertificateClicked(view);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void bindData(Object o, int position) {
        FZContestGroup group = (FZContestGroup) o;
        bindGroup(group, position);
    }

    public void bindGroup(FZContestGroup group, int position) {
        mEtGroupName.setText(group.title);
        mEtGroupName.clearFocus();

        // A certificate_rank of 0 means unset; a rank of 3 shows "前3名".
        mTvCertificate.setText(group.certificate_rank == 0 ? context.getResources().getString(R.string.fz_contest_group_unset) : "前" + group.certificate_rank + "名");
        // Any non-empty prize_json counts as set; its content is not parsed here.
        mTvPrize.setText(TextUtils.isEmpty(group.prize_json) ? context.getResources().getString(R.string.fz_contest_group_unset) : "已设置");
        // With 2 course videos and a global limit of 5, this shows "2/5".
        mTvVideo.setText(group.getCourseVideoCount() == 0
                ? context.getResources().getString(R.string.fz_contest_group_unset)
                : group.getCourseVideoCount() + "/" + FZApplicationGlobalData.getInstance().getLimit());

        // The watcher is added after setText above, so filling in the title does not trigger
        // onNameChanged through this watcher.
        mEtGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (callback != null) {
                    // Sends the whole current text on each change, not just the edited part.
                    callback.onNameChanged(mEtGroupName.getText().toString());
                }
            }
        });
    }

    /**
     * Only dims the button. Clicks still reach onDeleteClicked, so the listener decides whether to
     * act.
     */
    public void setDeleteEnabled(boolean enabled) {
        mTvDelete.setAlpha(enabled ? 1f : 0.5f);
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface Callback {
        void onNameChanged(String name);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_layout_add_grouping_vh;
    }

    /**
     * Each method receives the view that was tapped.
     */
    public interface OnClickListener {
        void onDeleteClicked(View view);

        void onVideoClicked(View view);

        void onPrizeClicked(View view);

        void onCertificateClicked(View view);
    }

}
