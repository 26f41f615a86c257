package androidx.databinding;

// What the data-binding tools generate for the app: the app declares no binding adapters.
public interface DataBindingComponent {
}
