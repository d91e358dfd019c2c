// Stand-in for androidx.recyclerview's LinearLayoutManager: the stand-in RecyclerView always lays
// its rows out in one vertical line.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
}
