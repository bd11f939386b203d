/*
 * Renders a header row in the video-question answer list: the item's index picks the icon and
 * label for the user's own answers or for other users' answers, or hides the row. The adapter
 * calls initView once to look up the two views, then bindData for each item, which casts the item
 * and passes it to renderTitle.
 */
package com.fz.module.maincourse.videoQuestion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * D bounds the item type, but bindData casts the untyped item to D without a check, so only
 * VideoQuestionAnswerTitle items may be bound here.
 */
public class VideoQuestionAnswerTitleVH<D extends VideoQuestionAnswerTitle> extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView icon;
    private TextView titleText;

    @Override
    public void bindData(Object item, int position) {
        // Each method first offers its call to PatchProxy; when the result is supported, the
        // method returns without running its own body.
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 12450, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        renderTitle((D) item, position);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 12448, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        icon = (ImageView) itemView.findViewById(R.id.img_icon);
        titleText = (TextView) itemView.findViewById(R.id.tv_answer_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_video_question_answer_title;
    }

    public void renderTitle(D item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 12449, new Class[]{VideoQuestionAnswerTitle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Visibility is restored first because a row hidden by an unknown index would otherwise
        // stay GONE if this holder is later bound to index 1 or 2.
        itemView.setVisibility(View.VISIBLE);
        switch (item.getIndex()) {
            case 1:
                icon.setImageResource(R.drawable.module_maincourse_icon_my_answer);
                titleText.setText(R.string.module_maincourse_my_answer);
                break;

            case 2:
                icon.setImageResource(R.drawable.module_maincourse_icon_other_answer);
                titleText.setText(R.string.module_maincourse_other_answer);
                break;

            // Any other index, such as 0, collapses the row and leaves the icon and text as they
            // were.
            default:
                itemView.setVisibility(View.GONE);
                break;
        }
    }
}
