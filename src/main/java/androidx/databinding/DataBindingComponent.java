package androidx.databinding;

/**
 * The binding component that the data binding compiler would generate. This app declares no
 * binding adapters that need an instance, so it is empty; ViewDataBinding's constructors take it.
 */
public interface DataBindingComponent {
}
