/*
 * Binds a MasterInfo to one list row. initView attaches the four TextViews through ButterKnife.
 * bindData fills a title chosen by type and three formatted counts. initView must run before
 * bindData, or the TextView fields are still null.
 */
package com.fz.module.maincourse.studyReport;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * Generic in D, so a subclass of MasterInfo can be bound with the same holder.
 */
public class MasterInfoVH<D extends MasterInfo> extends BaseViewHolder<D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(com.fz.module.maincourse.R.id.tv_master_title)
    TextView mTvMasterTitle;
    @BindView(com.fz.module.maincourse.R.id.tv_master_count)
    TextView mTvMasterCount;
    @BindView(com.fz.module.maincourse.R.id.tv_learned_count)
    TextView mTvLearnedCount;
    @BindView(com.fz.module.maincourse.R.id.tv_total)
    TextView mTvTotal;

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 12347, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Binds the @BindView fields through MasterInfoVH_ViewBinding; a required id missing from
        // the layout fails here.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_report_master_info;
    }

    @Override
    public void bindData(D data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 12348, new Class[]{MasterInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Starts as an empty string, so a type other than the three constants shows a blank title.
        String str = "";
        switch (data.getType()) {
            case MasterInfo.TYPE_WORD:
                str = context.getString(R.string.module_maincourse_report_word_master);
                break;
            case MasterInfo.TYPE_SENTENCE:
                str = context.getString(R.string.module_maincourse_report_sentence_master);
                break;
            case MasterInfo.TYPE_PHONETIC:
                str = context.getString(R.string.module_maincourse_report_phonetic_master);
                break;
        }

        mTvMasterTitle.setText(str);
        // Each count is formatted into its string resource. For example, masterCount 12 is passed
        // as the argument of module_maincourse_d_master.
        mTvMasterCount.setText(context.getString(R.string.module_maincourse_d_master, data.getMasterCount()));
        mTvLearnedCount.setText(context.getString(R.string.module_maincourse_d_learned_count, data.getLearnedCount()));
        mTvTotal.setText(context.getString(R.string.module_maincourse_d_total, data.getTotal()));
    }
}
