/*
 * Binds FZGroupSearchActivity's search field and button and routes button clicks to the activity's
 * onClick through a debouncing listener. unbind clears those references and the listener and may
 * run only once.
 */
package refactor.business.group.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import refactor.common.baseUi.widget.FZClearEditText;

public class FZGroupSearchActivity_ViewBinding implements Unbinder {
	private FZGroupSearchActivity target;

	/**
	 * Keeps the clicked view so unbind can remove its listener after the target's fields are
	 * cleared.
	 */
	private View cancelView;

	public FZGroupSearchActivity_ViewBinding(final FZGroupSearchActivity target, View view) {
		this.target = target;

		View cancelButtonView;
		target.mEtSearch = Utils.findRequiredViewAsType(view, 2131296965, "field 'mEtSearch'", FZClearEditText.class);
		// One lookup serves both the button field and its click handler. The view is then cast to
		// Button.
		cancelButtonView = Utils.findRequiredView(view, 2131296533, "field 'mBtnCancel' and method 'onClick'");
		target.mBtnCancel = Utils.castView(cancelButtonView, 2131296533, "field 'mBtnCancel'", Button.class);
		cancelView = cancelButtonView;
		cancelButtonView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
			target.onClick(view);
			}
		});
	}

	@Override
	public void unbind() {
		FZGroupSearchActivity target = this.target;
		// A second unbind finds target already null and throws instead of clearing anything twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mEtSearch = null;
		target.mBtnCancel = null;

		cancelView.setOnClickListener(null);
		cancelView = null;
	}
}
