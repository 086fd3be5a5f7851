package android.databinding;

/**
 * The component that the binding classes are handed; the app binds with no custom adapters, so it
 * declares none.
 */
public interface DataBindingComponent {
}
