// Stand-in for a library's dismissable UI element (what ClickDispatcher kind 0 dismisses).
package support;

/** Something shown that a click can dismiss. */
public interface Dismissable {
    void dismiss();
}
