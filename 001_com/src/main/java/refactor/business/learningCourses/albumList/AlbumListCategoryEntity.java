/*
 * Holds one album category's name and id, which from builds from the network form.
 * AlbumListActivity uses the name as the tab text and the id to create each page fragment.
 */
package refactor.business.learningCourses.albumList;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AlbumListCategoryEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String name;
    private String id;

    public static AlbumListCategoryEntity from(AlbumListCategoryNetEntity netEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{netEntity}, null, changeQuickRedirect, true, 34988, new Class[]{AlbumListCategoryNetEntity.class}, AlbumListCategoryEntity.class);
        if (result.isSupported) {
            return (AlbumListCategoryEntity) result.result;
        }
        // Copies both fields unchanged, so null fields stay null. A null netEntity throws
        // NullPointerException.
        return new AlbumListCategoryEntity(netEntity.name, netEntity.id);
    }

    public AlbumListCategoryEntity(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
