// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which is not served:
// the fragment side of its API, as far as this app uses it.
package me.yokeyword.fragmentation;

/**
 * A fragment that is told when it becomes visible to the user and when it stops being visible.
 */
public interface ISupportFragment {

    void onSupportVisible();

    void onSupportInvisible();
}
