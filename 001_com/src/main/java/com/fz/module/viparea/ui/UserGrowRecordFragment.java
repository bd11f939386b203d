/*
 * Shows a user's growth-value history as a list topped by a header row. initView injects the
 * routed services and reads the total growth value from the host activity's "grow" extra. It then
 * adds a header that displays that total. createViewHolder supplies the row holder that formats
 * each UserGrowRecordBean as a description, a time and a signed amount. refreshGrowRecord only
 * redraws what the adapter already holds. Each method first offers the call to a Robust patch and
 * returns early when a patch handles it.
 */
package com.fz.module.viparea.ui;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.mvp.ListDataFragment;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.viparea.R;
import com.fz.module.viparea.contract.UserGrowRecordContract;
import com.fz.module.viparea.data.javabean.UserGrowRecordBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 成长值记录
 */
public class UserGrowRecordFragment extends ListDataFragment<UserGrowRecordContract.Presenter, UserGrowRecordBean> implements UserGrowRecordContract.View {
    /**
     * Robust patch hook shared by every method of this class; while no patch is set, the original
     * method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    /**
     * Total growth value shown in the header; it is 0 when the intent has no "grow" extra.
     */
    private int growValue;
    /**
     * Formats record times with this pattern in the device's default time zone; one instance is
     * shared by every row.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void refreshGrowRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16221, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Rebinds the header and all rows from the adapter's current data; nothing is reloaded
        // here.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16219, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        // Fills mCompatService and mTrackService through the router's injector.
        Router.getInstance().inject(this);
        // Reads the extra from the host activity's intent, so the fragment must already be
        // attached here.
        growValue = getActivity().getIntent().getIntExtra("grow", 0);

        // Header row: bindData ignores its arguments and always shows growValue as it was read in
        // initView.
        adapter.addHeader(new BaseViewHolder() {
            public static ChangeQuickRedirect changeQuickRedirect;
            TextView growValueView;

            @Override
            public void bindData(Object obj, int i) {
                if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 16224, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // growValue is read from the enclosing fragment at each bind, so the header shows
                // the value current at that moment.
                growValueView.setText(String.valueOf(growValue));
            }

            @Override
            public void initView(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16223, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // This must run before bindData, which writes to growValueView.
                growValueView = (TextView) view.findViewById(R.id.tv_grow_value);
            }

            @Override
            public int getLayoutId() {
                return R.layout.module_viparea_vh_user_grow_record_top;
            }
        });
    }

    @Override
    public void onItemClick(View view, int i) {

    }

    @Override
    public boolean onItemLongClick(View view, int i) {
        return false;
    }

    /**
     * Row holder for one record. initView finds the three text views, and bindData casts the item
     * to UserGrowRecordBean and hands it to bindRecord.
     */
    @Override
    public BaseViewHolder<UserGrowRecordBean> createViewHolder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16220, new Class[0], BaseViewHolder.class);
        if (proxy.isSupported) {
            return (BaseViewHolder) proxy.result;
        }
        return new BaseViewHolder() {
            public static ChangeQuickRedirect changeQuickRedirect;
            TextView nameView;
            TextView timeView;
            TextView numView;

            @Override
            public void bindData(Object obj, int i) {
                if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 16227, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The cast throws if the adapter passes any item that is not a UserGrowRecordBean.
                bindRecord((UserGrowRecordBean) obj, i);
            }

            @Override
            public void initView(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16225, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                nameView = (TextView) view.findViewById(R.id.tv_name);
                timeView = (TextView) view.findViewById(R.id.tv_time);
                numView = (TextView) view.findViewById(R.id.tv_num);
            }

            @Override
            public int getLayoutId() {
                return R.layout.module_viparea_vh_user_grow_record_item;
            }

            public void bindRecord(UserGrowRecordBean userGrowRecordBean, int i) {
                if (PatchProxy.proxy(new Object[]{userGrowRecordBean, new Integer(i)}, this, changeQuickRedirect, false, 16226, new Class[]{UserGrowRecordBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                nameView.setText(userGrowRecordBean.description);
                // create_time is treated as seconds, and multiplying by 1000L in long arithmetic
                // converts it to milliseconds for Date. For example, 1500 becomes 1500000 ms after
                // the epoch.
                timeView.setText(dateFormat.format(new Date(userGrowRecordBean.create_time * 1000L)));
                // Type 1 shows a plus sign and any other type shows a minus. For example, num 20
                // shows as "+20" for type 1 and "-20" for type 2.
                numView.setText((userGrowRecordBean.type == 1 ? "+" : "-") + userGrowRecordBean.num);
            }
        };
    }
}
