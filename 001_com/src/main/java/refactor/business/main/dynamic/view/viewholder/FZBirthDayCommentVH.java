/*
 * Drives the comment panel of a birthday detail page: avatar and nickname taken from the detail, a
 * text field and a submit button. The panel is shown or hidden by changing the item view's
 * visibility. Each change also sets the title of the current activity when that activity is an
 * FZBaseActivity. Submitting an empty field shows a toast; any other text goes to the listener.
 * The field is cleared only when resetComment is called. attachTo inflates the layout and adds it
 * straight to a parent view.
 */
package refactor.business.main.dynamic.view.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;

import refactor.business.main.dynamic.model.bean.FZBirthDayDetail;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZToast;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZBirthDayCommentVH extends FZBaseViewHolder<FZBirthDayDetail> {

    public interface BirthDayCommentListener {

        /**
         * 提交生日评论回调
         *
         * @param comment -- 返回回来的评论
         */
        void onSubmit(String comment);
    }

    @BindView(R.id.img_avatar)
    ImageView imgAvatar;

    @BindView(R.id.text_name)
    TextView textName;

    @BindView(R.id.edit_comment)
    EditText editComment;

    BirthDayCommentListener listener;

    public FZBirthDayCommentVH(BirthDayCommentListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_birthday_comment;
    }

    @Override
    public void bindData(FZBirthDayDetail data, int position) {
        setDetail(data, position);
    }

    /**
     * 隐藏评论Panel <br>
     * 还原默认文案
     */
    public void hideCommentPanel() {
        // Does nothing before the view is attached. If the current activity is not an
        // FZBaseActivity, only the visibility changes and the title stays as it was.
        if (itemView != null) {
            itemView.setVisibility(View.GONE);

            if (IShowDubbingApplication.getInstance().getCurrentActivity()
                    instanceof FZBaseActivity) {
                FZBaseActivity activity = (FZBaseActivity) IShowDubbingApplication.getInstance()
                        .getCurrentActivity();

                activity.setTitle("生日");
            }
        }
    }

    /**
     * Panel是否正在显示
     */
    public boolean isPanelShowing() {
        // Returns false before the view is attached. A panel hidden with GONE or INVISIBLE also
        // counts as not showing.
        return itemView != null && itemView.getVisibility() == View.VISIBLE;

    }

    /**
     * 重置Panel中评论内容
     */
    public void resetComment() {
        if (editComment != null) {
            // Clears the field and shows the tip text as a hint. Calls made before the views are bound
            // are ignored.
            editComment.setText("");
            editComment.setHint(context.getString(R.string.tip_birthday_comment));
        }
    }

    /**
     * 显示评论Panel <br>
     * 修改默认文案
     */
    public void showCommentPanel() {
        if (itemView != null) {
            itemView.setVisibility(View.VISIBLE);

            if (IShowDubbingApplication.getInstance().getCurrentActivity()
                    instanceof FZBaseActivity) {
                FZBaseActivity activity = (FZBaseActivity) IShowDubbingApplication.getInstance()
                        .getCurrentActivity();

                activity.setTitle("送上生日祝福");
            }
        }
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // TextUtils.isEmpty rejects only zero-length text, so text made only of spaces
                // still reaches the listener. The field is not cleared on submit.
                String comment = editComment.getText().toString();
                if (TextUtils.isEmpty(comment)) {
                    FZToast.show(context, "生日祝福不能为空哦~");
                    break;
                }
                listener.onSubmit(comment);
                break;
        }
    }

    /**
     * Unlike the other holders, the detail is not stored here. A null argument leaves the avatar
     * and name as they were, and position is not read.
     */
    public void setDetail(FZBirthDayDetail data, int position) {
        if (data != null) {
            FZImageLoadHelper.create().loadImage(this, imgAvatar, data.avatar,
                    R.drawable.default_avatar, R.drawable.default_avatar);
            textName.setText(data.nickname);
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
