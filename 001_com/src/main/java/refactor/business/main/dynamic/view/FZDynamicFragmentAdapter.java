/*
 * Serves a list of FZDynamicFragment pages to a view pager, one page per entry in list order. The
 * list is stored as passed in, so its size at each getCount call decides the page count, and
 * getItem indexes it directly.
 */
package refactor.business.main.dynamic.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class FZDynamicFragmentAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ArrayList<FZDynamicFragment> fragments;

    public FZDynamicFragmentAdapter(FragmentManager fm, ArrayList<FZDynamicFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 36164, new Class[]{Integer.TYPE}, Fragment.class);
        if (patchProxyResult.isSupported) {
            return (Fragment) patchProxyResult.result;
        }
        // Position must be within 0 to size - 1; the same fragment instance is returned every time
        // for a position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36165, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        return fragments.size();
    }
}
