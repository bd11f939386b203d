// Stand-in for android.arch.lifecycle.ViewModelStore (android.arch.lifecycle:viewmodel, not served). The support
// library 28 creates and clears it; nothing in the app puts a support-library ViewModel in it, so it holds none.
package android.arch.lifecycle;

public class ViewModelStore {
    public final void clear() {
    }
}
