/*
 * Submenu that finds its root by walking parent links upward; parentMenu must be set before that
 * call.
 */
package menu;

public class NestedMenu extends MenuModel {
    public MenuModel parentMenu;
    public Object menuItem;

    @Override
    public MenuModel getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
