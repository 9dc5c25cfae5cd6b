// Stand-in for Firebase App Indexing's IndexableBuilder: collects the properties of an Indexable.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class IndexableBuilder<T extends IndexableBuilder<?>> {
    private final String type;
    private final Map<String, Object> properties = new LinkedHashMap<>();

    IndexableBuilder(String type) {
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    T put(String key, Object value) {
        properties.put(key, value);
        return (T) this;
    }

    public T setName(String name) {
        return put("name", name);
    }

    public T setUrl(String url) {
        return put("url", url);
    }

    public Indexable build() {
        return new Indexable(type, new LinkedHashMap<>(properties));
    }
}
