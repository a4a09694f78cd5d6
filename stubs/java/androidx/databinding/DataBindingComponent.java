// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), not served by Maven Central: only the members this app calls.
package androidx.databinding;

/** Holds the instance binding adapters of a build; this app's bindings use only static ones. */
public interface DataBindingComponent {
}
