package lynx.stock.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's named client configs. A config that no one has set reads as off (false).
 */
public final class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private final Map<String, Config> configs = new HashMap<>();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public synchronized Config getConfig(String name) {
        Config config = configs.get(name);
        if (config == null) {
            config = new Config(name, Boolean.FALSE);
            configs.put(name, config);
        }
        return config;
    }

    /** One named config and its current value. */
    public static final class Config {
        private final String name;
        private volatile Object value;

        Config(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }
}
