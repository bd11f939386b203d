/*
 * Class selection screen of the test. createJump packs age and mIsShort into the intent, and
 * onCreate reads them back. loadClasses fills classList with the grade names for that age band,
 * which a RecyclerView shows. A tap leaves only that entry selected, refreshes the list and opens
 * SelectLevelActivity.
 */
package refactor.testReady;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import refactor.common.baseBean.jump.FZOriginJump;
import refactor.testReady.data.SelectClassEntity;
import refactor.testReady.viewholder.SelectClassViewHolder;

/**
 * Class step of the test: lists the classes of the age stage picked on the guide screen; a tap
 * goes on to the level step, which closes this screen when the flow ends.
 */
@Route(path = "/AppRouter/select_class_activity")
public class SelectClassActivity extends BaseSelectActivity {

    /**
     * Read from the mAge extra; it stays 0 when the extra is missing, which lands in the lowest
     * band.
     */
    double mAge;
    boolean mIsShort = false;

    /**
     * Kept in a field because the click callback built inside the adapter refreshes it through
     * this reference.
     */
    private CommonRecyclerAdapter<SelectClassEntity> adapter;
    private List<SelectClassEntity> classList = new ArrayList<>();

    /**
     * These extra keys must match the ones onCreate reads, mAge and mIsShort, or the defaults are
     * used.
     */
    public static FZOriginJump createJump(Context context, double age, boolean isShort) {
        FZOriginJump jump = new FZOriginJump(context, SelectClassActivity.class);
        jump.putDouble("mAge", age);
        jump.putBoolean("mIsShort", isShort);
        return jump;
    }

    /**
     * The stages follow EvaluateGuideItem: 7-9, 10-12, 13-15, 16-18, then university.
     */
    private void loadClasses() {
        String[] names;
        // Bands are upper-inclusive and tested in order. An age of 9.5 fails <= 9 and passes <=
        // 12, so it gets the fourth to sixth grades; any age over 18 gets four university years
        // instead of three.
        if (mAge <= 9) {
            names = new String[]{"一年级", "二年级", "三年级"};
        } else if (mAge <= 12) {
            names = new String[]{"四年级", "五年级", "六年级"};
        } else if (mAge <= 15) {
            names = new String[]{"初一", "初二", "初三"};
        } else if (mAge <= 18) {
            names = new String[]{"高一", "高二", "高三"};
        } else {
            names = new String[]{"大一", "大二", "大三", "大四"};
        }
        // classList is a fresh list per instance, and onCreate calls this once, so appending does
        // not duplicate entries.
        for (String name : names) {
            classList.add(new SelectClassEntity(name));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_class_activity);
        mAge = getIntent().getDoubleExtra("mAge", mAge);
        mIsShort = getIntent().getBooleanExtra("mIsShort", mIsShort);
        // Classes are loaded before the adapter is built, since the adapter is given classList
        // itself.
        loadClasses();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonRecyclerAdapter<SelectClassEntity>(classList) {
            @Override
            public BaseViewHolder<SelectClassEntity> createItemViewHolder(int viewType) {
                return new SelectClassViewHolder(new SelectClassViewHolder.Callback() {
                    @Override
                    public void onClick(int position) {
                        // Clearing every flag first leaves exactly one entry selected after the
                        // tap.
                        for (SelectClassEntity entity : classList) {
                            entity.setSelected(false);
                        }
                        classList.get(position).setSelected(true);
                        adapter.notifyDataSetChanged();
                        // Only mIsShort goes on this jump; the chosen class and the age are not
                        // passed along.
                        new FZOriginJump(SelectClassActivity.this, SelectLevelActivity.class).putBoolean("mIsShort", mIsShort).start();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }
}
