/*
 * Runs a search bar: the user types into editSearch, and pressing the keyboard action key passes
 * the text to the listener's onSearch. Tapping the cancel label clears the field and calls
 * onCancel. The holder is built with a hint and a listener and placed in a parent with
 * inflateInto. bindData then applies the hint and installs the editor-action handler. View binding
 * fills editSearch and textCancle; hideKeyboard, showCancel and hideCancel check them for null.
 * The searching flag, shared by the action handler and a delayed runnable, allows at most one
 * search per half second.
 */
package refactor.business.me.collection.view.viewHolder;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.WeakHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.widget.FZClearEditText;

public class FZSearchVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.editSearch)
    FZClearEditText editSearch;
    /**
     * Applied in bindData only when non-empty, so a null or empty hint keeps the layout's own
     * hint.
     */
    String hint;
    /**
     * Must be non-null, because resetSearch and the action handler call it without a check.
     */
    SearchListener listener;
    // Blocks repeated search actions until shortly after the last one
    boolean searching = true;
    @BindView(R.id.textCancle)
    TextView textCancle;

    public interface SearchListener {
        void onCancel();

        void onSearch(String keyword);
    }

    public FZSearchVH(String hint, SearchListener listener) {
        this.hint = hint;
        this.listener = listener;
    }

    /**
     * One handler serves both ids; the binding class routes clicks on each view here, and the id
     * decides the branch.
     */
    @OnClick({R.id.imgSearch, R.id.textCancle})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40468, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The tap is still reported to the analytics tracker when a patch takes over, so every
            // click is recorded either way.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        // The search icon only opens the keyboard on editSearch; the search itself runs from the
        // keyboard action in bindData.
        if (id != R.id.imgSearch) {
            if (id == R.id.textCancle) {
                resetSearch();
            }
        } else {
            AppUtils.showKeyboard(this.context, this.editSearch);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void resetSearch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40469, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The cancel label is hidden, the keyboard closed and the listener told before the text is
        // cleared, so onCancel runs while the old keyword is still in the field.
        this.textCancle.setVisibility(View.GONE);
        hideCancel();
        hideKeyboard();
        this.listener.onCancel();
        this.editSearch.setText("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_search;
    }

    @Override
    public void bindData(Object obj, int i) {
        // Returns without changes when binding has not filled editSearch, so neither the hint nor
        // the action handler is set.
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 40465, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported || this.editSearch == null) {
            return;
        }
        if (!TextUtils.isEmpty(this.hint)) {
            this.editSearch.setHint(this.hint);
        }
        // Each bindData call replaces the previous action listener rather than adding a second
        // one.
        this.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{textView, new Integer(actionId), keyEvent}, this, changeQuickRedirect, false, 40472, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                FZSearchVH holder = FZSearchVH.this;
                // Example: an action at 0 ms searches and clears the flag; a second action at 300
                // ms is ignored; after 500 ms the runnable sets the flag back, and the next action
                // searches again.
                if (holder.searching) {
                    holder.searching = false;
                    YouMengEvent.onEvent("me_my_collect", "Tap", "search");
                    AppUtils.hideKeyboard(FZSearchVH.this.context, FZSearchVH.this.editSearch);
                    FZSearchVH holder1 = FZSearchVH.this;
                    // Passes the raw field text, untrimmed and possibly empty; the listener must
                    // handle an empty keyword.
                    holder1.listener.onSearch(holder1.editSearch.getText().toString());
                    new WeakHandler().postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            FZSearchVH.this.searching = true;
                        }
                    }, 500L);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // for it also runs.
                return false;
            }
        });
    }

    public void hideKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40466, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZClearEditText view = this.editSearch;
        // Skipped when editSearch is not bound, so the keyboard is left as it is.
        if (view != null) {
            AppUtils.hideKeyboard(this.context, view);
        }
    }

    public void showCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40470, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TextView textView = this.textCancle;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
    }

    public void hideCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40471, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TextView textView = this.textCancle;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
    }

    public void inflateInto(ViewGroup viewGroup) {
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 40467, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same pattern as the empty holder: inflate without attaching, hand the view to
        // attachItemView, then add it to the parent.
        attachItemView(LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup, false));
        viewGroup.addView(getItemView());
    }

    public void show() {
        // Unlike the methods above, show and hide skip PatchProxy and do not null-check itemView,
        // so inflateInto must have run first.
        itemView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        itemView.setVisibility(View.GONE);
    }
}
