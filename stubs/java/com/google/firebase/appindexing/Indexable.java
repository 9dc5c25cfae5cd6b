// Stand-in for Firebase App Indexing's Indexable: a typed set of properties (name, url, ...).
package com.google.firebase.appindexing;

import java.util.Map;

public final class Indexable {
    public final String type;
    public final Map<String, Object> properties;

    public Indexable(String type, Map<String, Object> properties) {
        this.type = type;
        this.properties = properties;
    }
}
