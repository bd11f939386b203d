package refactor.common.pictureView;

import android.app.Activity;

import java.io.Serializable;

/**
 * Serializable so it can be passed in the Intent extras under "operation".
 */
public interface FZIOperation extends Serializable {

    /**
     * 展示可执行的操作
     * @param context 上下文环境
     * @param path 当前页面的图片 Path
     */
    void showOperation(Activity context, String path);

}
