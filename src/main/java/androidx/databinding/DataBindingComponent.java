package androidx.databinding;

/**
 * The component that the data-binding compiler would generate. The app's binding adapters are all
 * static, so it has no members.
 */
public interface DataBindingComponent {
}
