/*
 * A delete bar for the collection screen. addTo inflates it and attaches it to a parent, and
 * showBar and hideBar toggle its visibility. setCount keeps the button label and enabled state in
 * step with a count, and a button tap calls OnDeleteListener.onDelete. bindData is empty.
 */
package refactor.business.collection.view.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.prilavex.peiyin.R;

import refactor.common.utils.FZResourceUtils;
import refactor.common.baseUi.BaseViewHolder;

public class FZCollectionDelVH extends BaseViewHolder {
    @Bind(R.id.btnDel)
    Button btnDel;

    OnDeleteListener listener;

    public FZCollectionDelVH(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(Object data, int position) {

    }

    public void setCount(int count) {
        // btnDel is null before binding, so calls made before then are ignored instead of failing.
        if (btnDel != null) {
            // For example, a count of 0 gives the plain delete label and a disabled button, while
            // a count of 3 formats 3 into the counted label and enables the button.
            if (count <= 0) {
                btnDel.setText(FZResourceUtils.getString(R.string.btn_text_delete));
                btnDel.setEnabled(false);
            } else {
                btnDel.setText(String.format(FZResourceUtils.getString(R.string.collection_del_num), count));
                btnDel.setEnabled(true);
            }
        }
    }

    public void addTo(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup, false);
        initView(view);
        viewGroup.addView(createView());
    }

    @OnClick(R.id.btnDel)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnDel:
                if (listener != null)
                    listener.onDelete();
                break;
        }
    }

    public void showBar() {
        // Resetting to 0 opens the bar with a disabled button until a real count arrives.
        setCount(0);
        bottomBar.setVisibility(View.VISIBLE);
    }

    public void hideBar() {
        bottomBar.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_collection_del;
    }

    public interface OnDeleteListener {
        void onDelete();
    }
}
