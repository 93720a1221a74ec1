// Stand-in for the data binding compiler's output: the component interface it generates for the
// app. The app declares no binding adapters, so the interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
