/*
 * Renders the bottom action bar of a birthday detail page: share, comment and like buttons whose
 * clicks go to a BirthDayActionListener, plus a label showing the like state and count. setDetail,
 * which bindData also calls, keeps the last non-null detail and redraws the label from it. A like
 * click calls the listener first and then redraws the label, so the label picks up any change the
 * listener made to the detail or to the stored like records. attachTo inflates the layout and adds
 * it straight to a parent view, with no list adapter.
 */
package refactor.business.main.dynamic.view.viewholder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;

import refactor.business.main.dynamic.model.bean.FZBirthDayDetail;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.service.db.dao.FZCommentLikeRecordDao;

/**
 * function: 生日圈详情 生日圈底部操作条ViewHolder
 */
public class FZBirthDayActionVH extends FZBaseViewHolder<FZBirthDayDetail> {

    public interface BirthDayActionListener {

        /**
         * 分享按钮点击回调
         */
        void onShare();

        /**
         *  评论按钮点击回调
         */
        void onComment();

        /**
         *  点赞按钮点击回调
         */
        void onSupport();
    }

    @BindView(R.id.text_supports)
    TextView textSuports;

    FZBirthDayDetail detail;
    BirthDayActionListener listener;

    public FZBirthDayActionVH(BirthDayActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_birthday_action_bar;
    }

    @Override
    public void bindData(FZBirthDayDetail data, int position) {
        setDetail(data, position);
    }

    /**
     * Counts below 10000 are shown as they are. From 10000 up, the count is divided by 10000 and
     * shown with two decimals plus the 万 suffix. For example, 9999 gives "9999" and 12345 gives
     * "1.23万".
     */
    String formatSupports(int supports) {
        if (supports < 10000) {
            return "" + supports;
        }
        return String.format("%.2f万", (float)supports / 10000);
    }

    /**
     * Needs a non-null detail and a bound textSuports. A count of zero or less shows the bare
     * label with no number. Otherwise the prefix depends on whether a local like record exists for
     * this detail's uid, under the "birthday" type, for the logged-in user's uid.
     */
    void refreshSupports() {
        if (detail.supports <= 0) {
            textSuports.setText("点赞");
        } else {
            String uid = "" + FZLoginManager.getInstance().getUser().uid;
            boolean isExist = FZCommentLikeRecordDao.getInstance().isExist(
                    "" + detail.uid, "birthday", uid);
            if (isExist) {
                String strSupports = "已点赞 " + formatSupports(detail.supports);
                SpannableString spannableSupports = new SpannableString(strSupports);

                // Offset 3 is the space after the three-character "已点赞" prefix, so only the space
                // and the number are drawn at 10dp in grey. The other branch uses offset 2 for the
                // two-character "点赞".
                spannableSupports.setSpan(new AbsoluteSizeSpan(10, true), 3,
                        strSupports.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableSupports.setSpan(new ForegroundColorSpan(Color.parseColor("#828282")),
                        3, strSupports.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textSuports.setText(spannableSupports);
            } else {
                String strSupports = "点赞 " + formatSupports(detail.supports);
                SpannableString spannableSupports = new SpannableString(strSupports);

                spannableSupports.setSpan(new AbsoluteSizeSpan(10, true), 2,
                        strSupports.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableSupports.setSpan(new ForegroundColorSpan(Color.parseColor("#828282")),
                        2, strSupports.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textSuports.setText(spannableSupports);
            }
        }
    }

    @OnClick({R.id.btn_share, R.id.btn_comment, R.id.btn_supports})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share:
                listener.onShare();
                break;
            case R.id.btn_comment:
                listener.onComment();
                break;
            case R.id.btn_supports:
                // The listener runs before the redraw, so the label shows the state after the like
                // has been handled.
                listener.onSupport();
                refreshSupports();
                break;
        }
    }

    /**
     * A null argument keeps the previous detail, so setDetail(null, ...) just redraws the label.
     * Before any detail has arrived, nothing happens.
     */
    public void setDetail(FZBirthDayDetail data, int postion) {
        if (data != null) {
            this.detail = data;
        }
        if (this.detail != null) {
            refreshSupports();
        }
    }

    /**
     * 把当前视图添加到父布局中
     */
    public void attachTo(ViewGroup parent) {
        // Inflated with attachToRoot false, so the view can go through the base class's attach
        // before it is added to the parent as the item view.
        View v = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        attach(v);
        parent.addView(getItemView());
    }
}
