// Stand-in for androidx.recyclerview's item animator, under the obfuscated name the screens call;
// the stand-in RecyclerView does not animate.
package androidx.recyclerview.widget;

public class c {
}
