// Stand-in for androidx.databinding's DataBindingComponent (Google-hosted, not served here).
package androidx.databinding;

public interface DataBindingComponent {
}
