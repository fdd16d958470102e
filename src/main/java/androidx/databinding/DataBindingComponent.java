package androidx.databinding;

/**
 * Provider of binding-adapter instances (what the data-binding compiler writes for an app); the
 * app's layouts use static adapters only, so it has no members.
 */
public interface DataBindingComponent {
}
