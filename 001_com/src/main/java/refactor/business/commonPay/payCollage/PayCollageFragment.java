/*
 * Group-buy payment fragment that reports its purchase type. newInstance stores the type in the
 * arguments Bundle. onCreate copies it into a field, and getPurchaseType returns that field.
 * Because the value is kept in the arguments, it is restored when Android re-creates the fragment.
 */
package refactor.business.commonPay.payCollage;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.commonPay.base.BasePayFragment;

public class PayCollageFragment extends BasePayFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String type;

    public static PayCollageFragment newInstance(String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, 29318, new Class[]{String.class}, PayCollageFragment.class);
        if (result.isSupported) {
            return (PayCollageFragment) result.result;
        }
        Bundle args = new Bundle();
        args.putString("type", type);
        PayCollageFragment fragment = new PayCollageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPurchaseType() {
        // Returns null until onCreate has read the arguments, and also when newInstance was given
        // a null type.
        return this.type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29319, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // An instance created without arguments throws NullPointerException here. newInstance
        // always sets them.
        this.type = getArguments().getString("type");
    }
}
