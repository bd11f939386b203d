/*
 * A deprecated dialog that lists a person's medals and offers links to that person's home page and
 * to the medal wall. Callers set the package-private fields before the dialog is shown. onCreate
 * then inflates the layout, binds views through ButterKnife and fills a RecyclerView with one
 * FZPersonMedalDetailVH per medal. Clicks reach onClick through the debounced listeners in the
 * generated binding.
 */
package refactor.business.me.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.me.view.viewholder.FZPersonMedalDetailVH;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

@Deprecated
public class FZPersonMedalDetailDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * None of these four fields is assigned inside this class. onCreate reads medals and
     * showPersonHome, and onClick reads uid and fromSource.
     */
    List<FZPersonSpace.MedalsBean> medals;
    String uid;
    boolean showPersonHome;
    String fromSource;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_go_person_home)
    TextView tvGoPersonHome;
    @BindView(R.id.tv_go_my_medalwall)
    TextView tvGoMyMedalwall;
    @BindView(R.id.refresh_view)
    RecyclerView refreshView;

    protected FZPersonMedalDetailDialog() {
        super(null);
    }

    @SensorsDataInstrumented
    @OnClick({R.id.tv_go_person_home, R.id.tv_go_my_medalwall, R.id.close})
    public void onClick(View view) {
        // Even when a patch takes over, the click is still reported to the Sensors auto-track
        // helper before returning, just as on the normal path.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 41827, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.tv_go_person_home:
                // Guests are not navigated anywhere; for them this branch only lets the click be
                // tracked.
                if (!FZLoginManager.getInstance().isGuest()) {
                    getContext().startActivity(AptIntent.create(FZIntentCreator.class)
                            .personHomeActivity(getContext(), uid));
                }
                break;
            case R.id.tv_go_my_medalwall:
                if (!FZLoginManager.getInstance().isGuest()) {
                    getContext().startActivity(AptIntent.create(FZIntentCreator.class)
                            .fzMedalWallActivity(getContext()));
                }
                // The Medal_Wall event is sent whether or not the user is a guest, tagged with
                // fromSource. Any exception from the tracker is swallowed so the click still
                // finishes.
                try {
                    FZSensorsTrack.trackEventWithPairs("Medal_Wall", "from", fromSource);
                } catch (Exception e) {
                    // tracking failures are ignored
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 41826,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_person_medal_detail);
        // Binding must come after setContentView, because ButterKnife looks the views up in the
        // content just set.
        ButterKnife.bind(this);
        // GONE rather than INVISIBLE, so the hidden link takes no space in the layout.
        if (showPersonHome)
            tvGoPersonHome.setVisibility(View.VISIBLE);
        else
            tvGoPersonHome.setVisibility(View.GONE);
        // The adapter wraps the medals list passed in by the caller, and every row uses the same
        // holder type.
        CommonRecyclerAdapter<FZPersonSpace.MedalsBean> adapter = new CommonRecyclerAdapter<FZPersonSpace.MedalsBean>(medals) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZPersonSpace.MedalsBean> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this,
                        changeQuickRedirect, false, 41828, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZPersonMedalDetailVH();
            }
        };
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshView.setNestedScrollingEnabled(false);
        refreshView.setAdapter(adapter);
        // Forces a full redraw once the adapter is attached, so all medals present at this point
        // are shown.
        adapter.notifyDataSetChanged();
    }
}
