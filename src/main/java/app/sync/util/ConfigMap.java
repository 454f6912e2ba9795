package app.sync.util;

import java.util.HashMap;

/** The map of report table entries, keyed by entry name. */
public class ConfigMap<K, V> extends HashMap<K, V> {
}
