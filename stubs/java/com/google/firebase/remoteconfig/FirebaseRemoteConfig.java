// Stand-in for Firebase Remote Config (firebase-config is not served here). fetchAndActivate reads
// the key values from a local file, <filesDir>/remote_config.json, which a run or a test supplies:
// one JSON object, key -> value; a nested object or array stands for its JSON text. The App must
// call init(context) first. Getters return the active value, else the default, else "", false, 0.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String CONFIG_FILE = "remote_config.json";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static volatile File configFile;

    private volatile Map<String, String> defaults = Collections.emptyMap();
    private volatile Map<String, String> active = Collections.emptyMap();

    /** Points fetches at CONFIG_FILE in the app's files dir; the App calls this in onCreate. */
    public static void init(Context context) {
        configFile = new File(context.getApplicationContext().getFilesDir(), CONFIG_FILE);
    }

    /**
     * Gives the one instance even before init or any Firebase setup; Firebase's getInstance throws
     * IllegalStateException when the default FirebaseApp is not initialized.
     */
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Accepted for the caller; every fetch reads the file again. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            values.put(e.getKey(), String.valueOf(e.getValue()));
        }
        this.defaults = values;
        return Tasks.forResult(null);
    }

    /**
     * Reads the config file and makes its values active. Succeeds with true when the active values
     * changed; fails when the file is missing or is not a JSON object. Listeners run on the main thread.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        try {
            Map<String, String> fetched = read();
            boolean changed = !fetched.equals(active);
            active = fetched;
            return Tasks.forResult(changed);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private static Map<String, String> read() throws Exception {
        File file = configFile;
        if (file == null) {
            throw new IllegalStateException("FirebaseRemoteConfig.init(context) was not called");
        }
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        Map<String, String> values = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, String.valueOf(json.get(key)));
        }
        return Collections.unmodifiableMap(values);
    }

    public String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        Boolean value = toBoolean(active.get(key));
        if (value == null) {
            value = toBoolean(defaults.get(key));
        }
        return value != null && value;
    }

    public long getLong(String key) {
        Long value = toLong(active.get(key));
        if (value == null) {
            value = toLong(defaults.get(key));
        }
        return value != null ? value : 0L;
    }

    private static Boolean toBoolean(String value) {
        if (value == null) {
            return null;
        }
        switch (value.trim().toLowerCase(java.util.Locale.ROOT)) {
            case "1": case "true": case "t": case "yes": case "y": case "on":
                return true;
            case "0": case "false": case "f": case "no": case "n": case "off": case "":
                return false;
            default:
                return null;
        }
    }

    private static Long toLong(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
