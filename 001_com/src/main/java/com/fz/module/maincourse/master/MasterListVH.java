/*
 * Binds one mastery block: a title, a progress count and a nested list of words, sentences or
 * phonetics, chosen by the block's id. Only ids 2, 4 and 6 get a title and a visible count. Ids 1
 * to 6 fill the nested list, with each odd id and the even id after it sharing one item type. The
 * nested adapter is kept across binds and rebuilt only when the id differs from the one it was
 * built for, and each bind replaces all of its items.
 */
package com.fz.module.maincourse.master;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.module.maincourse.R;
import com.fz.module.maincourse.common.ui.ErrorViewHolder;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MasterListVH<D extends MasterList> extends BaseViewHolder<D> {

    @BindView(R.id.tv_master_title)
    TextView mTvMasterTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_count)
    TextView mTvCount;

    @Override
    public void initView(View view) {

        ButterKnife.bind(this, view);

    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_master_list;
    }

    /**
     * This is reused between binds, and adapterId records the block id it was built for.
     */
    private CommonRecyclerAdapter<Object> adapter;

    private int adapterId;

    @Override
    public void bindData(D masterList, int position) {

        // Starting empty means any id other than 2, 4 or 6 hides the title.
        String title = "";

        switch (masterList.getId()) {
            case 2:
                title = context.getString(R.string.module_maincourse_learn_word);
                break;
            case 4:
                title = context.getString(R.string.module_maincourse_learn_sentence);
                break;
            case 6:
                title = context.getString(R.string.module_maincourse_learn_phonetic);
                break;
        }

        if (TextUtils.isEmpty(title)) {
            mTvMasterTitle.setVisibility(View.GONE);
        } else {
            mTvMasterTitle.setVisibility(View.VISIBLE);
            mTvMasterTitle.setText(title);
        }

        // The count shows only for the same three ids that get a title.
        mTvCount.setVisibility(masterList.getId() == 4 ||
                masterList.getId() == 2 ||
                masterList.getId() == 6 ?
                View.VISIBLE : View.GONE);

        String count = masterList.getProgress() + "";
        // The count's text length sets its size. For example, progress 100 gives "100", three
        // characters, so f4 is used, while 99 gives "99", so f2 is used.
        if (count.length() >= 3) {
            mTvCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.f4));
        } else {
            mTvCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.f2));
        }
        mTvCount.setText(count);

        // The adapter is built again whenever the block id changes, so its factory always matches
        // the id being shown.
        if (adapter == null || adapterId != masterList.getId()) {
            adapterId = masterList.getId();
            adapter = new CommonRecyclerAdapter<Object>() {
                @Override
                public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                    // The factory reads the id of the masterList that was captured when the
                    // adapter was built, and it ignores viewType. So every row in one list gets
                    // the same holder type, and ids outside 1 to 6 get an ErrorViewHolder.
                    switch (masterList.getId()) {
                        case 1:
                        case 2:
                            return new MasterWordVH();
                        case 3:
                        case 4:
                            return new MasterSentenceVH();
                        case 5:
                        case 6:
                            return new MasterPhoneTicVH();
                        default:
                            return new ErrorViewHolder<>();
                    }
                }
            };
        }

        // A new list is built on each bind. For an id outside 1 to 6 it stays empty, so the nested
        // list shows no rows.
        List<Object> temp = new ArrayList<>();
        switch (masterList.getId()) {
            case 1:
            case 2:
                temp.addAll(masterList.getWords());
                break;
            case 3:
            case 4:
                temp.addAll(masterList.getSentences());
                break;
            case 5:
            case 6:
                temp.addAll(masterList.getPhonetics());
                break;
        }

        adapter.setItems(temp);
        mRvList.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, the outer scrolling container handles scrolling; turning off
        // focus keeps the nested list from taking focus.
        mRvList.setNestedScrollingEnabled(false);
        mRvList.setAdapter(adapter);
        mRvList.setFocusableInTouchMode(false);
        mRvList.setFocusable(false);
    }
}
