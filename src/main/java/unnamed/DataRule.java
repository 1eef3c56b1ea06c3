/*
 * Parses a JSON object of named rules into one static list, then deletes cached user data entries
 * whose names match no rule. loadRules clears the list, parses, then prunes. Pruning reads
 * UserDataCache.internalUserData, removes stale names and persists the remaining map as a string.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DataRule {
    static {
        DataRule.class.getCanonicalName();
    }

    /**
     * Static and shared by all callers; getRules hands out copies, but parseRules appends here
     * directly.
     */
    public static List<DataRule> rules = new ArrayList();
    public String name;
    public String value;
    public List<String> keys;

    /**
     * Stale names are found on a copy of the cache, then removed from the live map, so the scan
     * never iterates the map it changes.
     */
    public static void pruneStaleUserData() {
        if (!UserDataCache.initialized.get()) {
            UserDataCache.initialize();
        }
        Map<String, String> map = new HashMap<>(UserDataCache.internalUserData);
        // With nothing cached, nothing can be stale, and nothing is persisted.
        if (map.isEmpty()) {
            return;
        }
        Set<String> validRuleNames = new HashSet<>();
        for (DataRule rule : rules) {
            validRuleNames.add(rule.name);
        }
        List<String> namesToRemove = new ArrayList<>();
        for (String storedName : map.keySet()) {
            if (!validRuleNames.contains(storedName)) {
                namesToRemove.add(storedName);
            }
        }
        // Skips the persist write when every stored name still has a rule.
        if (namesToRemove.isEmpty()) {
            return;
        }
        if (!UserDataCache.initialized.get()) {
            UserDataCache.initialize();
        }
        for (String name : namesToRemove) {
            if (UserDataCache.internalUserData.containsKey(name)) {
                UserDataCache.internalUserData.remove(name);
            }
        }
        UserDataCache.persist("com.facebook.appevents.UserDataStore.internalUserData", MapUtils.mapToString(UserDataCache.internalUserData));
    }

    public DataRule(String name, List<String> keys, String value) {
        this.name = name;
        this.keys = keys;
        this.value = value;
    }

    /**
     * Only entries whose value is an object with non-empty "k" and "v" strings become rules, and
     * "k" is split on commas: "k":"em,ph" gives keys [em, ph]. A JSONException ends parsing but
     * keeps the rules already added.
     */
    public static void parseRules(JSONObject json) {
        try {
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String next = it.next();
                if (json.get(next) instanceof JSONObject) {
                    JSONObject ruleJson = json.getJSONObject(next);
                    String keysField = "k";
                    if (ruleJson.has(keysField)) {
                        String valueField = "v";
                        if (ruleJson.has(valueField) && !ruleJson.getString(keysField).isEmpty() && !ruleJson.getString(valueField).isEmpty()) {
                            rules.add(new DataRule(next, Arrays.asList(ruleJson.getString(keysField).split(",")), ruleJson.getString(valueField)));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // malformed rules are ignored
        }
    }

    public static void loadRules(String rules) {
        try {
            // Clearing comes before parsing, so malformed input leaves the list empty and skips
            // pruning.
            DataRule.rules.clear();
            JSONObject json = new JSONObject(rules);
            parseRules(json);
            pruneStaleUserData();
        } catch (JSONException e) {
            // malformed rules are ignored
        }
    }

    public static List<DataRule> getRules() {
        return new ArrayList(rules);
    }
}
