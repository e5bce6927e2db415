package almero.connector.csv;

import org.pf4j.Plugin;
import org.pf4j.PluginWrapper;

/**
 * Plugin entry class; its constructor only hands the wrapper to the parent and logs creation.
 */
public class CsvPlugin extends Plugin {

    public CsvPlugin(PluginWrapper wrapper) {
        super(wrapper);
        log.debug("Plugin almero.connector.csv created");
    }
}
