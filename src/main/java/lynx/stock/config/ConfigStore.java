package lynx.stock.config;

/**
 * Where the app's configs are read: the shared ConfigManager.
 */
public class ConfigStore {

    public ConfigManager.Config getConfig(String name) {
        return ConfigManager.getInstance().getConfig(name);
    }
}
