/*
 * Serializable contract for loading picture data and reporting it through a callback that declares
 * no methods.
 */
package refactor.common.pictureView;

import java.io.Serializable;

public interface FZIPictureLoader extends Serializable{

    /**
     * 加载数据
     */
    void loadData(PhotoCallback callback);

    interface  PhotoCallback {
    }

}
