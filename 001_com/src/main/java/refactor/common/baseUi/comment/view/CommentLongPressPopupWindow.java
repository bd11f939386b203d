/*
 * Shows a small popup above a long-pressed comment with delete and report actions, and passes the
 * chosen action and that comment to a listener. The constructor builds the popup once, and the
 * flags passed in fix which actions are visible. show records the target comment and positions the
 * popup, so show must run before a click can hand the listener a non-null comment. Each click
 * dismisses the popup before calling the listener.
 */
package refactor.common.baseUi.comment.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;

import refactor.common.baseUi.comment.model.bean.FZIComment;
import refactor.common.utils.FZScreenUtils;

public class CommentLongPressPopupWindow implements View.OnClickListener {

    private CommentLongPressPopupWindowListener listener;
    private PopupWindow popupWindow;
    private Context context;
    /**
     * Read only once, by createPopup during construction, so changing this or hideReport later
     * does not change the visible rows.
     */
    private boolean canDelete;
    private boolean hideReport;
    /**
     * Set by each show call and handed to the listener on click; it keeps the last shown comment
     * between shows.
     */
    private FZIComment comment;

    public interface CommentLongPressPopupWindowListener {
        void onReport(FZIComment comment);

        void onDelete(FZIComment comment);
    }

    public CommentLongPressPopupWindow(Context context, CommentLongPressPopupWindowListener listener, boolean canDelete, boolean hideReport) {
        this.context = context;
        this.listener = listener;
        this.canDelete = canDelete;
        this.hideReport = hideReport;
        createPopup();
    }

    /**
     * The layout is inflated without a parent, so the popup's wrap-content size decides its
     * bounds. Calling this again replaces popupWindow with a new popup whose clicks come to this
     * same object.
     */
    public void createPopup() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_comment_pop, null);
        TextView deleteText = (TextView) view.findViewById(R.id.tv_pop_delete_tv);
        deleteText.setText("删除");
        View delete = view.findViewById(R.id.layout_pop_delete);
        View report = view.findViewById(R.id.layout_pop_report);

        delete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
        report.setVisibility(hideReport ? View.GONE : View.VISIBLE);

        this.popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.popupWindow.setFocusable(true);
        // On older platform versions a background drawable is needed for outside touches and back
        // to dismiss a focusable popup; together with setOutsideTouchable, a tap elsewhere closes
        // it.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setOutsideTouchable(true);

        delete.setOnClickListener(this);
        report.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_pop_delete:
                popupWindow.dismiss();
                // The popup is dismissed first, so anything the listener opens, such as a confirm
                // dialog, is not shown under it.
                listener.onDelete(comment);
                break;
            case R.id.layout_pop_report:
                popupWindow.dismiss();
                listener.onReport(comment);
                YouMengEvent.trackEventWithParam("works_interface", "click", "report");
                break;
        }
    }

    public void show(View anchorView, FZIComment comment) {
        this.comment = comment;
        // These fixed dp sizes, not the popup's measured size, are used to centre the popup and
        // lift it above the anchor.
        int width = FZScreenUtils.dp2px(context, 140);
        int height = FZScreenUtils.dp2px(context, 38);
        int[] anchorLocation = new int[2];
        int[] location = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);
        // Centres over the anchor: with the anchor at x=100, anchor width 400 and popup width 280,
        // x = 100 + (400 - 280) / 2 = 160.
        location[0] = anchorLocation[0] + (anchorView.getWidth() - width) / 2;
        location[1] = anchorLocation[1];
        int screenWidth = FZScreenUtils.getScreenWidth(context);

        // Keeps a 10 px gap from the right edge and then from the left edge. The left clamp runs
        // second, so it wins when the screen is narrower than width + 20.
        if (screenWidth - (location[0] + width) <= 10) {
            location[0] = screenWidth - 10 - width;
        }
        if (location[0] <= 10) {
            location[0] = 10;
        }
        // Subtracting the height places the popup's bottom at the anchor's top edge.
        this.popupWindow.showAtLocation(anchorView, Gravity.LEFT | Gravity.TOP,
                location[0], location[1] - height);
    }
}
