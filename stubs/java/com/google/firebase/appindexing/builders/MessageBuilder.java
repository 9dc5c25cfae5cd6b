// Stand-in for Firebase App Indexing's MessageBuilder.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

public final class MessageBuilder extends IndexableBuilder<MessageBuilder> {
    MessageBuilder() {
        super("Message");
    }

    public MessageBuilder setSender(PersonBuilder sender) {
        return put("sender", sender.build());
    }

    public MessageBuilder setRecipient(PersonBuilder... recipients) {
        Indexable[] built = new Indexable[recipients.length];
        for (int i = 0; i < recipients.length; i++) built[i] = recipients[i].build();
        return put("recipient", built);
    }
}
