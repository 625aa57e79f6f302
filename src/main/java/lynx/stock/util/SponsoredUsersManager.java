package lynx.stock.util;

import kik.core.interfaces.GroupStore;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.UserStore;

import lynx.stock.config.ConfigStore;

/**
 * Knows the sponsored (promoted) accounts from the stores and configs it is built with; profile
 * screens and the app hold one for them.
 */
public class SponsoredUsersManager {

    private final LocalStorage localStorage;
    private final UserStore userStore;
    private final GroupStore groupStore;
    private final ConfigStore configs;
    private final GifWidgetResourceProvider resources;

    public SponsoredUsersManager(LocalStorage localStorage, UserStore userStore, GroupStore groupStore,
                                 ConfigStore configs, GifWidgetResourceProvider resources) {
        this.localStorage = localStorage;
        this.userStore = userStore;
        this.groupStore = groupStore;
        this.configs = configs;
        this.resources = resources;
    }
}
