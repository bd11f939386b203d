/*
 * Shows three audio cards side by side in one row, each a nested FZNewFmMultiVH built in initView,
 * and binds them from a wrapper's audio list. Tapping a card opens the course detail screen and
 * logs a click. When the wrapper's selected flag is set, binding clears it. After a 100 ms delay
 * it reports the row as exposed through the constructor's listener, if at least 80% of the row is
 * on screen.
 */
package refactor.business.newFm.view.viewholder;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.sylanix.library.R;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.newFm.model.bean.FZMultiFmWrapper;
import refactor.business.newFm.model.bean.FZNewFmAudio;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZNewFmMultiVH3<D extends FZMultiFmWrapper> extends BaseViewHolder {
    @BindView(R.id.layout_root)
    LinearLayout mLayoutRoot;

    private FZMultiFmWrapper mWrapper;
    /**
     * Holds exactly three holders after initView. A holder's list index is both its column and its
     * index into the wrapper's audio list.
     */
    private List<FZNewFmMultiVH> mItemHolders = new ArrayList<>();
    /**
     * Notified with the row's adapter position when the row passes the 80% visibility check.
     */
    private OnItemExposeListener mExposeListener;

    public FZNewFmMultiVH3(OnItemExposeListener exposeListener) {
        mExposeListener = exposeListener;
    }

    /* 判断itemView是否有超过80%出现在屏幕中 */
    private void checkVisibleExpose(int position) {
        // Both the visible height and the visible width must exceed 80% of the measured size. A
        // row measured 300 px tall with 250 px on screen passes (250 > 240), but with 200 px it
        // fails and nothing is reported.
        Rect rect = new Rect();
        itemView.getGlobalVisibleRect(rect);
        boolean isVisibleHeight = rect.height() > itemView.getMeasuredHeight() * 0.8;
        boolean isVisibleWidth = rect.width() > itemView.getMeasuredWidth() * 0.8;
        boolean visible = isVisibleHeight && isVisibleWidth;

        if (visible) {
            mExposeListener.onItemVisibleChanged(true, position);
        }
    }

    @Override
    public void initView(View v) {
        ButterKnife.bind(this, v);

        // Each card is inflated without attaching, then added with MATCH_PARENT width,
        // WRAP_CONTENT height and weight 1, so all three get an equal share of the row.
        for (int i = 0; i < 3; i++) {
            FZNewFmMultiVH vh = new FZNewFmMultiVH();
            View v1 = LayoutInflater.from(context).inflate(vh.getLayoutId(), mLayoutRoot, false);
            vh.attach(v1);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.weight = 1;
            mLayoutRoot.addView(vh.getItemView(), layoutParams);
            mItemHolders.add(vh);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493585;
    }

    @Override
    public void bindData(Object data, int position) {
        // Unchecked cast: data must be the wrapper type or this throws ClassCastException.
        bindWrapper((D) data, position);
    }

    public void bindWrapper(D wrapper, int position) {
        mWrapper = wrapper;
        itemView.setVisibility(View.VISIBLE);

        for (FZNewFmMultiVH vh : mItemHolders) {
            int indexOf = mItemHolders.indexOf(vh);
            // The wrapper's audio list must hold at least three entries, or get throws
            // IndexOutOfBoundsException; entries past the third are not shown.
            FZNewFmAudio.AudioBean bean = mWrapper.audioList.get(indexOf);

            // The listener captures this card's bean, so each tap opens that card's own item. It
            // is set again on every bind to follow recycled data.
            vh.getItemView().setOnClickListener(view -> {
                context.startActivity(AptIntent.create(FZIntentCreator.class)
                        .fmCourseDetailActivity(context, bean.id, "列表", bean.title));
                trackAudioClick(bean, mWrapper.title);
            });

            // Passes the column index, not the row position, so the padding follows the card's
            // place in the row.
            vh.bindAudio(bean, indexOf);
        }

        if (mWrapper.selected) {//已经进行过检测了，不再检测
            mWrapper.selected = false;
            // The check runs 100 ms after the bind returns rather than during binding, and it uses
            // the row position captured here.
            itemView.postDelayed(() -> {
                checkVisibleExpose(position);
            }, 100);
        }
    }

    /**
     * Logs the tapped audio's id and title as a click under the listening tab module.
     */
    private void trackAudioClick(FZNewFmAudio.AudioBean audioBean, String title) {
        Map<String, Object> map = new HashMap<>();
        //首页-听力单课
        map.put("audio_id", audioBean.id);
        map.put("audio_title", audioBean.title);
        map.put("module_name", "听力_tab");
        map.put("nterbehavior", "点击");//事件类型
        FZSensorsTrack.trackEventMap("home_page_course_album", map);
    }
}
