/*
 * Process-wide holder for a picture selection: a list of pictures, a list of paths, a count limit
 * and an enabled flag. getInstance creates the single instance lazily. The list setters replace
 * the contents of the instance's own lists rather than keeping the caller's list, while the
 * getters hand out those same live lists. clear empties both lists and resets the limit to 0 but
 * leaves enabled unchanged, and nothing in the class links the two lists or enforces the limit.
 */
package refactor.business.me.report.pickPicture;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import refactor.common.picturePicker.FZPicture;

public class PickPictureManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PickPictureManager instance;
    private List<FZPicture> selectedPictures = new ArrayList<>();
    private List<String> selectedPaths = new ArrayList<>();
    private int limit = 0;
    private boolean enabled = true;

    private PickPictureManager() {
    }

    public static PickPictureManager getInstance() {
        // When the patch hook reports the call as supported, its result is returned as the
        // instance.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41447, new Class[0],
                PickPictureManager.class);
        if (result.isSupported) {
            return (PickPictureManager) result.result;
        }
        // The first test avoids locking once the instance exists. The second test, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (PickPictureManager.class) {
                if (instance == null)
                    instance = new PickPictureManager();
            }
        }
        return instance;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Returns the live list, so changes made by the caller change the shared state.
     */
    public List<FZPicture> getSelectedPictures() {
        return selectedPictures;
    }

    public void setSelectedPictures(List<FZPicture> selectedPictures) {
        if (PatchProxy.proxy(new Object[]{selectedPictures}, this, changeQuickRedirect, false, 41448,
                new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The elements are copied in, so later changes to the argument list are not seen here. A
        // null argument makes addAll throw.
        this.selectedPictures.clear();
        this.selectedPictures.addAll(selectedPictures);
    }

    public int getLimit() {
        return limit;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41449, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        selectedPictures.clear();
        selectedPaths.clear();
        limit = 0;
    }

    public List<String> getSelectedPaths() {
        return selectedPaths;
    }

    public void setSelectedPaths(List<String> selectedPaths) {
        if (PatchProxy.proxy(new Object[]{selectedPaths}, this, changeQuickRedirect, false, 41450,
                new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.selectedPaths.clear();
        this.selectedPaths.addAll(selectedPaths);
    }
}
