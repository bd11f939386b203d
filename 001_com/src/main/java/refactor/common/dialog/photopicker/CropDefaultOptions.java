/*
 * Settings passed to the system crop intent: ratio, size and flags.
 */
package refactor.common.dialog.photopicker;

public interface CropDefaultOptions {
    int[] getAspectRatio();

    int[] getOutputSize();

    boolean isScale();

    boolean isNoFaceDetection();
}
