package android.databinding;

/**
 * The component a binding is built with. The app declares no binding adapters, so it offers
 * nothing; bindings take it and pass it on.
 */
public interface DataBindingComponent {
}
