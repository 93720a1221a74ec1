// Stand-in for what Android's data-binding compiler generates in the app (no such compiler runs in this
// build): the component binding adapters' instances come from. Nothing here binds through instance
// adapters, so it holds nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
