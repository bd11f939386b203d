/*
 * Connects FZBindDetailFragment's four view fields to the inflated layout, and routes the unbind
 * button's clicks to the fragment's onClick through a debouncing listener. ButterKnife.bind in the
 * fragment creates it, and unbind, called from onDestroyView, undoes each assignment.
 */
package refactor.business.settings.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZBindDetailFragment_ViewBinding implements Unbinder {
	public static ChangeQuickRedirect changeQuickRedirect;

	private FZBindDetailFragment target;
	/**
	 * Kept so that unbind can remove the click listener after the fragment's field has been
	 * nulled.
	 */
	private View btnUnbindView;

	public FZBindDetailFragment_ViewBinding(final FZBindDetailFragment target, final View view) {
		this.target = target;
		target.ico = Utils.findRequiredViewAsType(view, R.id.ico, "field 'ico'", ImageView.class);
		target.tvBindText = Utils.findRequiredViewAsType(view, R.id.tv_bind_text, "field 'tvBindText'", TextView.class);
		target.tvBindInfo = Utils.findRequiredViewAsType(view, R.id.tv_bind_info, "field 'tvBindInfo'", TextView.class);
		// findRequiredView fails when the id is missing, and the description text names both the
		// field and onClick for that error.
		View btnUnbind = Utils.findRequiredView(view, R.id.btn_unbind, "field 'btnUnbind' and method 'onClick'");
		target.btnUnbind = Utils.castView(btnUnbind, R.id.btn_unbind, "field 'btnUnbind'", Button.class);
		this.btnUnbindView = btnUnbind;
		btnUnbind.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void doClick(View view) {
				if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 45246,
						new Class[]{View.class}, Void.TYPE).isSupported) {
					target.onClick(view);
				}
			}
		});
	}

	@Override
	public void unbind() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45245, new Class[0],
				Void.TYPE).isSupported) {
			FZBindDetailFragment target = this.target;
			// A second unbind finds target already null and throws, so each binding can be unbound
			// only once.
			if (target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			} else {
				this.target = null;
				target.ico = null;
				target.tvBindText = null;
				target.tvBindInfo = null;
				target.btnUnbind = null;
				// Clearing the listener drops its reference to the fragment.
				this.btnUnbindView.setOnClickListener(null);
				this.btnUnbindView = null;
			}
		}
	}
}
