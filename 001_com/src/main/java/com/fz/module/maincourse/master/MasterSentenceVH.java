/*
 * Binds one sentence row: the English text is always set, the Chinese translation is hidden when
 * empty, and a divider shows above every row except the first.
 */
package com.fz.module.maincourse.master;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.module.maincourse.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class MasterSentenceVH<D extends MasterList.MasterSentence> extends BaseViewHolder<D> {


    @BindView(R.id.tv_sentence)
    TextView mTvSentence;
    @BindView(R.id.tv_translate)
    TextView mTvTranslate;
    @BindView(R.id.view_line)
    View mViewLine;

    @Override
    public void initView(View view) {

        ButterKnife.bind(this, view);

    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_master_sentence;
    }

    @Override
    public void bindData(D sentence, int position) {

        // Position 0 hides the divider, so lines appear only between rows.
        mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        mTvSentence.setText(sentence.getEnglish());

        // A null or empty translation hides the view rather than leaving a blank gap.
        if (TextUtils.isEmpty(sentence.getChinese())) {
            mTvTranslate.setVisibility(View.GONE);
        } else {
            mTvTranslate.setVisibility(View.VISIBLE);
            mTvTranslate.setText(sentence.getChinese());
        }


    }
}
