/*
 * Renders one word row in a list. The adapter base asks for the layout id, calls initView to bind
 * the view fields through ButterKnife, then calls bindData for each item to fill the spelling and
 * the optional texts. Each overridden method first offers the call to PatchProxy and skips its own
 * body when that reports the call as supported.
 */
package com.fz.module.maincourse.master;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class MasterWordVH<D extends MasterList.MasterWord> extends BaseViewHolder<D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_word)
    TextView mTvWord;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_phonetic)
    TextView mTvPhonetic;
    @BindView(R.id.tv_translate)
    TextView mTvTranslate;

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_master_word;
    }

    @Override
    public void initView(View root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 12175, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, root);
    }

    @Override
    public void bindData(D data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 12176, new Class[]{MasterList.MasterWord.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The divider is hidden only on the first row (position 0), so it shows between rows and
        // never above the list.
        mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // Empty or null text hides the view instead of leaving a blank line. The else branch must
        // set VISIBLE again, because a reused holder may have been hidden for an earlier item.
        if (TextUtils.isEmpty(data.getMeaning())) {
            mTvPhonetic.setVisibility(View.GONE);
        } else {
            mTvPhonetic.setText(data.getMeaning());
            mTvPhonetic.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(data.getPronunciation())) {
            mTvTranslate.setVisibility(View.GONE);
        } else {
            mTvTranslate.setText(data.getPronunciation());
            mTvTranslate.setVisibility(View.VISIBLE);
        }
        mTvWord.setText(data.getSpelling());
    }
}
