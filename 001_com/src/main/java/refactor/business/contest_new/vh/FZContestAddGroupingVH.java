/*
 * Binds one contest group onto an editable page: a group name field, summary rows for course
 * videos, prize and certificate rank, and a delete button. Row and delete taps pass through
 * onClick to the OnClickListener, and each edit of the name is sent to the Callback as the whole
 * current text. Both listeners are read when the event happens, so they may be set before or after
 * bindData. getGroupName reads the field directly, giving what the user typed rather than the
 * bound title.
 */
package refactor.business.contest_new.vh;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;

import refactor.FZApplicationGlobalData;
import refactor.business.contest_new.javabean.FZContestGroup;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZContestAddGroupingVH extends FZBaseViewHolder<FZContestGroup> {
    @BindView(R.id.mEtGroupName)
    EditText mEtGroupName;
    @BindView(R.id.mLayoutVideo)
    ViewGroup mLayoutVideo;
    @BindView(R.id.mTvVideo)
    TextView mTvVideo;
    @BindView(R.id.mLayoutPrize)
    ViewGroup mLayoutPrize;
    @BindView(R.id.mTvPrize)
    TextView mTvPrize;
    @BindView(R.id.mLayoutCertificate)
    ViewGroup mLayoutCertificate;
    @BindView(R.id.mTvCertificate)
    TextView mTvCertificate;
    @BindView(R.id.mTvDelete)
    TextView mTvDelete;
    private OnClickListener onClickListener;
    private Callback callback;

    @Override
    public void bindData(FZContestGroup element, int position) {
        mEtGroupName.setText(element.title);
        mEtGroupName.clearFocus();
        // A rank of 0 means unset and shows the to_set string; otherwise, for example, a rank of 3
        // shows "前3名".
        mTvCertificate.setText(element.certificate_rank == 0 ? context.getResources().getString(R.string.to_set) : "前" + element.certificate_rank + "名");
        mTvPrize.setText(TextUtils.isEmpty(element.prize) ? context.getResources().getString(R.string.to_set) : element.prize);
        // Shows the count over the global limit, for example 2 videos with a limit of 5 shows
        // "2/5"; a count of 0 shows to_set instead.
        mTvVideo.setText(element.getCourseVideoCount() == 0 ? context.getResources().getString(R.string.to_set) : element.getCourseVideoCount() + "/" + FZApplicationGlobalData.getInstance().getLimit());
        mEtGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The callback is checked at each change, so edits made before setCallback is
                // called are simply not reported.
                if (callback != null) {
                    callback.onNameChanged(mEtGroupName.getText().toString());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_vh_contest_add_group;
    }

    @OnClick({R.id.mLayoutVideo, R.id.mLayoutPrize, R.id.mLayoutCertificate, R.id.mTvDelete})
    public void onClick(View v) {
        // All four views arrive here and are told apart by id; each branch does nothing while no
        // listener is set.
        switch (v.getId()) {
            case R.id.mLayoutVideo:
                if (onClickListener != null)
                    onClickListener.onVideoClick(v);
                break;
            case R.id.mLayoutPrize:
                if (onClickListener != null)
                    onClickListener.onPrizeClick(v);
                break;
            case R.id.mLayoutCertificate:
                if (onClickListener != null)
                    onClickListener.onCertificateClick(v);
                break;
            case R.id.mTvDelete:
                if (onClickListener != null)
                    onClickListener.onDeleteClick(v);
                break;
        }
    }

    public String getGroupName() {
        return mEtGroupName.getText().toString();
    }

    /**
     * Only the alpha changes (1.0 when enabled, 0.5 when not); the delete view keeps its click
     * handling either way.
     */
    public void setDeleteEnabled(boolean isEnabled) {
        mTvDelete.setAlpha(isEnabled ? 1.0F : 0.5F);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface OnClickListener {
        void onVideoClick(View v);

        void onPrizeClick(View v);

        void onCertificateClick(View v);

        void onDeleteClick(View v);
    }

    /**
     * onNameChanged receives the full text after every edit, not just the changed part.
     */
    public interface Callback {
        void onNameChanged(String title);
    }
}
