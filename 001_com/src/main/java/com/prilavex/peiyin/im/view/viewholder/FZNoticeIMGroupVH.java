/*
 * Shows a group notice card with an edit button. ButterKnife fills mBtnEdit and mTvContent through
 * the generated binding. The group id is fixed at construction, and bindContent records the latest
 * text. onEditClick then opens the notice edit screen with that group id and the currently bound
 * text. Callers decide, through setEditVisible, whether the edit button appears.
 */
package com.prilavex.peiyin.im.view.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;

import refactor.business.FZIntentCreator;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZNoticeIMGroupVH extends FZBaseViewHolder {
    @BindView(R.id.mBtnEdit)
    Button mBtnEdit;
    @BindView(R.id.mTvContent)
    TextView mTvContent;
    String groupId;
    String content;

    public FZNoticeIMGroupVH(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void bindData(Object object, int position) {
        bindContent((String) object, position);
    }

    public void bindContent(String content, int position) {
        // Stores the text so onEditClick passes what this row shows now, not text from an earlier
        // bind.
        this.content = content;
        mTvContent.setText(content);
    }

    @Override
    public int getLayoutId() {
        return 2131493883;
    }

    @OnClick(R.id.mBtnEdit)
    public void onEditClick() {
        // Uses the inherited context to start the edit screen built by the intent creator.
        context.startActivity(AptIntent.create(FZIntentCreator.class).fzNoticeEditActivity(context, groupId, content));
    }

    public void setEditVisible(boolean visible) {
        // GONE, not INVISIBLE, so a hidden button takes no layout space.
        mBtnEdit.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
