/*
 * Inflates a small popup with a reply row and a report row and remembers the comment handed to
 * showAt. On a tap it dismisses itself and passes that comment to the listener's onReply or
 * onReport. showAt has to run before any tap, since it is the only place the comment is set.
 */
package refactor.common.baseUi.comment.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.comment.model.bean.FZIComment;
import refactor.common.utils.FZScreenUtils;

/**
 * Popup over a tapped comment offering reply and report (layout popupwindow_comment_report_layout).
 */
public class FZReplyPopupWindow implements View.OnClickListener {

    private ReplyPopupWindowListener listener;
    private PopupWindow popupWindow;
    private Context context;
    /**
     * Replaced on every showAt, so a tap always reports the comment from the latest showAt call.
     */
    private FZIComment comment;

    public interface ReplyPopupWindowListener {
        void onReply(FZIComment comment);

        void onReport(FZIComment comment);
    }

    public FZReplyPopupWindow(Context context, ReplyPopupWindowListener listener) {
        this(context, listener, true);
    }

    /**
     * showReport false leaves only the reply row (a plain reply popup).
     */
    public FZReplyPopupWindow(Context context, ReplyPopupWindowListener listener, boolean showReport) {
        this.context = context;
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_comment_report_layout, null);
        View reply = view.findViewById(R.id.ll_comment);
        View report = view.findViewById(R.id.ll_report);
        // GONE rather than INVISIBLE so the popup shrinks to the reply row alone.
        report.setVisibility(showReport ? View.VISIBLE : View.GONE);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        // A background drawable is set together with outside-touchable so that touching outside
        // the popup dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        reply.setOnClickListener(this);
        report.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the callback, so the listener can open other UI without this popup
        // still showing.
        popupWindow.dismiss();
        if (v.getId() == R.id.ll_comment) {
            listener.onReply(comment);
        } else if (v.getId() == R.id.ll_report) {
            listener.onReport(comment);
        }
    }

    /**
     * Shows the popup centred above the anchor, 10 px clear of the screen edges.
     */
    public void showAt(View anchor, FZIComment comment) {
        this.comment = comment;
        // 140 × 38 dp is the assumed popup size used only for placement; the window itself wraps
        // its content.
        int width = FZScreenUtils.dp2px(context, 140);
        int height = FZScreenUtils.dp2px(context, 38);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Centres the popup over the anchor. For example, an anchor at x 0 that is 1080 wide, with
        // a 420-wide popup, gives x = 330.
        int x = location[0] + (anchor.getWidth() - width) / 2;
        int screenWidth = FZScreenUtils.getScreenWidth(context);
        // Right-edge clamp, for example: screen 1080, width 420, x 700 gives a gap of -40, so x
        // becomes 650. The left clamp runs after this one and wins on a screen narrower than the
        // popup.
        if (screenWidth - (x + width) <= 10) {
            x = screenWidth - 10 - width;
        }
        if (x <= 10) {
            x = 10;
        }
        // Screen coordinates from the top-left; y is the anchor's top minus the popup height, so
        // the popup sits directly above the anchor.
        popupWindow.showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, x, location[1] - height);
    }
}
