/*
 * Menu callbacks: one is told of a selection, the other asks whether a menu can be selected.
 */
package menu;

public interface MenuCallback {
    void onItemSelected(MenuModel menu, boolean item);

    boolean canSelect(MenuModel item);
}
