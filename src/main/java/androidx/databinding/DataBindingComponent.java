package androidx.databinding;

/**
 * The component handed to bindings, which the Android Gradle plugin generates. This app has no
 * instance binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
