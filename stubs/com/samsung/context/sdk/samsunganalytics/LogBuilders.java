// Stands in for the analytics SDK's LogBuilders (not served): each build() gives the log as a map.
package com.samsung.context.sdk.samsunganalytics;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keys: "t" log type (ev, pv, st), "pn" screen, "en" event, "ev" value, "cd" custom dimensions, "sti" statuses. */
public class LogBuilders {
    private static String join(Map<String, String> values) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : values.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    public static class EventBuilder {
        private final Map<String, String> log = new LinkedHashMap<>();

        public EventBuilder() {
            log.put("t", "ev");
        }

        public EventBuilder setScreenView(String screen) {
            log.put("pn", screen);
            return this;
        }

        public EventBuilder setEventName(String event) {
            log.put("en", event);
            return this;
        }

        public EventBuilder setEventValue(long value) {
            log.put("ev", String.valueOf(value));
            return this;
        }

        public EventBuilder setDimension(Map<String, String> dimensions) {
            log.put("cd", join(dimensions));
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(log);
        }
    }

    public static class ScreenViewBuilder {
        private final Map<String, String> log = new LinkedHashMap<>();

        public ScreenViewBuilder() {
            log.put("t", "pv");
        }

        public ScreenViewBuilder setScreenView(String screen) {
            log.put("pn", screen);
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(log);
        }
    }

    public static class QuickSettingBuilder {
        private final Map<String, String> statuses = new LinkedHashMap<>();

        public QuickSettingBuilder set(String name, int value) {
            return set(name, String.valueOf(value));
        }

        public QuickSettingBuilder set(String name, String value) {
            statuses.put(name, value);
            return this;
        }

        public Map<String, String> build() {
            Map<String, String> log = new LinkedHashMap<>();
            log.put("t", "st");
            log.put("sti", join(statuses));
            return log;
        }
    }
}
