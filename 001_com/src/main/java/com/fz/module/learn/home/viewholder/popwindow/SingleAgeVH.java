/*
 * Binds one age option of a popup list to a single text view. The item's title is shown, its
 * choose flag picks between a highlight and a default text color, and tapping the text hands the
 * item's value and title to the PopClickLiestener given at construction. initView must run before
 * bindAge, because it looks up textView in the item layout.
 */
package com.fz.module.learn.home.viewholder.popwindow;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fz.module.learn.R;
import com.fz.module.learn.home.bean.LearnAge;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class SingleAgeVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView textView;
    private PopClickLiestener listener;

    public SingleAgeVH(PopClickLiestener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View convertView) {
        // When the patch proxy reports isSupported, a patched body has already handled the call
        // and the body below is skipped; the other methods here that open with this check work the
        // same way.
        if(PatchProxy.proxy(new Object[]{convertView},this,changeQuickRedirect,false,7089,new Class[]{View.class},Void.TYPE).isSupported){
            return;
        }
        textView = (TextView) convertView.findViewById(R.id.tv_age);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_single_age;
    }

    @Override
    public void bindData(Object object, int position) {
        if(PatchProxy.proxy(new Object[]{object, new Integer(position)},this,changeQuickRedirect,false,7091,new Class[]{Object.class, Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        // The adapter passes items as Object, so this cast assumes every item bound to this holder
        // is a LearnAge.
        bindAge((LearnAge) object, position);
    }

    public void bindAge(LearnAge object, int position) {
        if(PatchProxy.proxy(new Object[]{object, new Integer(position)},this,changeQuickRedirect,false,7090,new Class[]{LearnAge.class, Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        textView.setText(object.title);
        // Only the exact string "1" selects the highlight color; any other value gets the default
        // color.
        if(object.choose.equals("1")){
            textView.setTextColor(Color.parseColor("#FF2DC22A"));
        }else {
            textView.setTextColor(Color.parseColor("#FF6D7278"));
        }
        // These are copied into finals so the click closure reports the values of the item bound
        // in this call. Each bind replaces the listener, so a recycled view never reports an
        // earlier item.
        final String value = object.value;
        final String title = object.title;
        textView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,7092,new Class[]{View.class},Void.TYPE).isSupported){
                    // The click is reported to the analytics tracker on the patched path too, so
                    // it is counted whichever body ran.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                listener.onAgeSelected(value, title);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Receives the chosen age's value together with its display title.
     */
    public interface PopClickLiestener{
        void onAgeSelected(String age, String title);
    }
}
