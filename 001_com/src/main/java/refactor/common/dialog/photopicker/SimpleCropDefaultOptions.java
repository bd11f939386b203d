/*
 * Default system crop settings: a 1:1 ratio, no fixed output size, scaling on and face detection
 * off.
 */
package refactor.common.dialog.photopicker;

public class SimpleCropDefaultOptions implements CropDefaultOptions {
    @Override
    public int[] getAspectRatio() {
        return new int[]{1, 1};
    }

    @Override
    public int[] getOutputSize() {
        return null;
    }

    @Override
    public boolean isScale() {
        return true;
    }

    @Override
    public boolean isNoFaceDetection() {
        return true;
    }
}
