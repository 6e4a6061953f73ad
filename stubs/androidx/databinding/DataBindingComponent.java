// Stand-in for the AndroidX Data Binding runtime (not served on Maven Central): the per-app binding component.
// The app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
