/*
 * Shows a private-chat notice row with no bound content. The whole click area is forwarded to a
 * caller-supplied Callback; the click is wired through the generated ButterKnife binding.
 */
package com.prilavex.peiyin.im.view.viewholder;

import android.view.View;

import butterknife.OnClick;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZNoticeIMPrivateVH extends FZBaseViewHolder {
    private Callback callback;

    public FZNoticeIMPrivateVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void bindData(Object object, int position) {
        bindContent((String) object, position);
    }

    /**
     * Deliberately empty: the row shows no data, so content and position are ignored.
     */
    public void bindContent(String content, int position) {
    }

    @Override
    public int getLayoutId() {
        return 2131493884;
    }

    @OnClick(R.id.mClickView)
    public void onClick(View v) {
        // Checks the id and skips the call when no callback was given, so a null callback is
        // tolerated.
        if (v.getId() == R.id.mClickView && callback != null) {
            callback.onViewClick(v);
        }
    }

    public interface Callback {
        void onViewClick(View view);
    }
}
