/*
 * Lists grades taken from a string array resource and lets the user pick one before moving on to a
 * publisher chooser. Tapping a row marks that entry as chosen, enables the right-hand button and
 * stores a one-based selectedPosition; the button starts the publisher chooser for a result,
 * passing that position and the is_collation flag. A RESULT_OK coming back is passed on to this
 * activity's own caller and the screen closes, so success further along unwinds the whole chain.
 */
package refactor.business.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.main.model.bean.FZChooseGrade;
import refactor.business.main.view.viewholder.FZChooseGradeVH;
import refactor.common.base.FZBaseActivity;

public class FZChooseGradeActivity extends FZBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by ButterKnife.bind in onCreate through FZChooseGradeActivity_ViewBinding.
     */
    @BindView(R.id.rv_grade)
    RecyclerView mRvGrade;

    /**
     * One-based index of the chosen grade, 0 until a row is tapped.
     */
    private int selectedPosition;
    /**
     * One entry per string of the resource array, in the same order as the list rows, so a row's
     * position indexes this list.
     */
    private List<FZChooseGrade> grades = new ArrayList<>();

    /**
     * Set from the is_collation extra by AptIntent.bind and forwarded unchanged to the publisher
     * chooser.
     */
    boolean isCollation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35602, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35602, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or mRvGrade cannot be found in it.
        setContentView(2131493224);
        AptIntent.bind(this);
        ButterKnife.bind(this);

        mTvTitle.setText(2131820817);
        mTvRight.setText(2131820739);
        mTvRight.setVisibility(View.VISIBLE);
        // Starts disabled, so the click handler cannot run while selectedPosition is still 0.
        mTvRight.setEnabled(false);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 35604, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 35604, new Class[]{View.class}, Void.TYPE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Request code 0; onActivityResult looks only at the result code, not at this
                // value.
                startActivityForResult(AptIntent.create(FZIntentCreator.class).choosePublisherActivity(activity, selectedPosition, isCollation), 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Each string becomes one FZChooseGrade with only its grade text set.
        String[] stringArray = getResources().getStringArray(2130903053);
        for (String s : stringArray) {
            FZChooseGrade g = new FZChooseGrade();
            g.grade = s;
            grades.add(g);
        }

        // Declared final so the item click listener below can refresh it.
        final CommonRecyclerAdapter<FZChooseGrade> adapter = new CommonRecyclerAdapter<FZChooseGrade>(grades) {
            @Override
            public BaseViewHolder<FZChooseGrade> createItemViewHolder(int viewType) {
                if (PatchProxy.isSupport(new Object[]{viewType}, this, changeQuickRedirect, false, 35605, new Class[]{int.class}, BaseViewHolder.class)) {
                    return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{viewType}, this, changeQuickRedirect, false, 35605, new Class[]{int.class}, BaseViewHolder.class);
                }

                return new FZChooseGradeVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (PatchProxy.isSupport(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 35606, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 35606, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                mTvRight.setEnabled(true);
                // Stored zero-based here, then overwritten with position + 1 after the refresh;
                // only the one-based value is read by the button.
                selectedPosition = position;
                for (FZChooseGrade g : grades) {
                    // The tapped entry is marked chosen and the others cleared; for example
                    // position 2 sets isChose on the third entry.
                    g.isChose = grades.indexOf(g) == position;
                }
                // A full refresh, so the previously chosen row is redrawn as well as the new one.
                adapter.notifyDataSetChanged();
                // Example: tapping the first row, position 0, leaves selectedPosition at 1.
                selectedPosition = position + 1;
            }
        });

        mRvGrade.setLayoutManager(new LinearLayoutManager(activity));
        mRvGrade.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 35603, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 35603, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is passed back; a cancelled publisher chooser keeps this screen open for
        // another pick.
        if (resultCode == RESULT_OK) {
            activity.setResult(RESULT_OK);
            finish();
        }
    }
}
