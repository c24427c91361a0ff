package androidx.databinding;

/**
 * The app's binding component. No binding adapter of the app is an instance method, so it
 * provides nothing; bindings accept it and pass it on.
 */
public interface DataBindingComponent {
}
