package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the holder of binding-adapter instances.
 * The app declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
