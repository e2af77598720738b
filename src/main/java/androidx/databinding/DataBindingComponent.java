package androidx.databinding;

/**
 * The component interface the data-binding compiler generates per app. The app's layouts use no
 * binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
