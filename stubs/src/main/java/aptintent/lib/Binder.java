// Stand-in for aptintent.lib.Binder (the app's relocated intent library, not served): the shape of the generated
// <Target>_Binder classes, which copy the extras of the target's Intent into its fields.
package aptintent.lib;

public interface Binder<T> {
    void bind(T target);
}
