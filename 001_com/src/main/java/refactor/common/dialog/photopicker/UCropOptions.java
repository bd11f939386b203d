/*
 * UCrop settings plus ratio and size caps used by cropImage.
 */
package refactor.common.dialog.photopicker;

import com.yalantis.ucrop.UCrop;

public interface UCropOptions {
    UCrop.Options getOptions();

    int[] getAspectRatio();

    int[] getMaxSize();
}
