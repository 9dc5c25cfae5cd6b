// Stand-in for Firebase App Indexing's Indexables: builder factories.
package com.google.firebase.appindexing.builders;

public final class Indexables {
    private Indexables() {
    }

    public static PersonBuilder personBuilder() {
        return new PersonBuilder();
    }

    public static MessageBuilder messageBuilder() {
        return new MessageBuilder();
    }
}
