// Stand-in for androidx.databinding.DataBindingComponent, which the databinding compiler generates per app (the
// served runtime only refers to it). The app has no instance @BindingAdapter methods, so it declares no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
