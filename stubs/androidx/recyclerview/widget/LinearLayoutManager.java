// Stand-in for androidx.recyclerview's LinearLayoutManager: the stand-in RecyclerView always lays
// its rows out in one vertical line.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Ignores its context; keeps no state.
     */
    public LinearLayoutManager(Context context) {
    }
}
