// Stand-in for androidx.recyclerview's DefaultItemAnimator; the stand-in RecyclerView does not
// animate.
package androidx.recyclerview.widget;

public class DefaultItemAnimator {
}
