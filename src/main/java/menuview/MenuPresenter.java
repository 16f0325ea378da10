/*
 * Pairs a menu model with the callback that handles its events.
 */
package menuview;

import menu.MenuCallback;
import menu.MenuModel;

public class MenuPresenter {
    public MenuCallback callback;
    public MenuModel menu;
}
