/*
 * Keeps a process-wide cache of advert beans keyed by an int and reached through a lazily created
 * singleton. putAdvert stores or replaces the bean for a key. getAdvert returns that bean, or null
 * when nothing was put under that key.
 */
package refactor.business.advert;

import android.util.SparseArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.advert.model.FZAdvertBean;

public class VipAdHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static VipAdHelper instance;
    /**
     * SparseArray maps int keys without boxing; a second put with the same key overwrites the
     * earlier bean.
     */
    private SparseArray<FZAdvertBean> beanCache = new SparseArray<>();

    private VipAdHelper() {
    }

    public static VipAdHelper getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27963, new Class[0], VipAdHelper.class);
        if (proxyResult.isSupported) {
            return (VipAdHelper) proxyResult.result;
        }
        // The instance is created on the first call and reused on every later call.
        if (instance == null) {
            instance = new VipAdHelper();
        }
        return instance;
    }

    public void putAdvert(int i, FZAdvertBean fZAdvertBean) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), fZAdvertBean}, this, changeQuickRedirect, false, 27964, new Class[]{Integer.TYPE, FZAdvertBean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.beanCache.put(i, fZAdvertBean);
    }

    public FZAdvertBean getAdvert(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 27965, new Class[]{Integer.TYPE}, FZAdvertBean.class);
        if (proxyResult.isSupported) {
            return (FZAdvertBean) proxyResult.result;
        }
        // Returns null for a key that was never stored.
        return this.beanCache.get(i);
    }
}
