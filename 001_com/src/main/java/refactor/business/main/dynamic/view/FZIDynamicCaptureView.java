/*
 * Declares the callback that FZDynamicCaptureView runs after a short tap has removed it.
 */
package refactor.business.main.dynamic.view;

public interface FZIDynamicCaptureView {
    void onCaptureTapped();
}
