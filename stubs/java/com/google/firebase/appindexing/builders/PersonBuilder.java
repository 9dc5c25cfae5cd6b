// Stand-in for Firebase App Indexing's PersonBuilder.
package com.google.firebase.appindexing.builders;

public final class PersonBuilder extends IndexableBuilder<PersonBuilder> {
    PersonBuilder() {
        super("Person");
    }

    public PersonBuilder setIsSelf(boolean isSelf) {
        return put("isSelf", isSelf);
    }
}
