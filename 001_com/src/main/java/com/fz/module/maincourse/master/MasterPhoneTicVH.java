/*
 * Binds one phonetic row. It puts the symbol in the word view and the example word and audio url
 * text in the phonetic and translate views, hiding each of those two when its value is empty. It
 * reuses the word row layout.
 */
package com.fz.module.maincourse.master;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.module.maincourse.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class MasterPhoneTicVH<D extends MasterList.MasterPhoneTic> extends BaseViewHolder<D> {


    @BindView(R.id.tv_phonetic)
    TextView mTvPhonetic;
    @BindView(R.id.tv_translate)
    TextView mTvTranslate;
    @BindView(R.id.tv_word)
    TextView mTvWord;
    @BindView(R.id.view_line)
    View mViewLine;

    @Override
    public void initView(View view) {

        ButterKnife.bind(this, view);

    }

    @Override
    public int getLayoutId() {
        // Because the word layout is shared, that layout must contain tv_word, tv_phonetic,
        // tv_translate and view_line.
        return R.layout.module_maincourse_item_master_word;
    }

    @Override
    public void bindData(D phonetic, int position) {


        // The divider is hidden only for the first row, so lines appear only between rows.
        mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        // A null or empty value hides the view rather than showing blank text.
        if (TextUtils.isEmpty(phonetic.getExampleWord())) {
            mTvPhonetic.setVisibility(View.GONE);
        } else {
            mTvPhonetic.setText(phonetic.getExampleWord());
            mTvPhonetic.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(phonetic.getAudioUrl())) {
            mTvTranslate.setVisibility(View.GONE);
        } else {
            mTvTranslate.setText(phonetic.getAudioUrl());
            mTvTranslate.setVisibility(View.VISIBLE);
        }

        // The symbol is always set, with no emptiness check.
        mTvWord.setText(phonetic.getSymbol());


    }
}
