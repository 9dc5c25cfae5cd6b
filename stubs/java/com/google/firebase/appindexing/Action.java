// Stand-in for Firebase App Indexing's Action: a user action on an object (name, url).
package com.google.firebase.appindexing;

public final class Action {
    public final String type;
    public final String objectName;
    public final String objectUrl;
    public final boolean upload;

    private Action(String type, String objectName, String objectUrl, boolean upload) {
        this.type = type;
        this.objectName = objectName;
        this.objectUrl = objectUrl;
        this.upload = upload;
    }

    public static class Builder {
        public static final String VIEW_ACTION = "ViewAction";

        private final String type;
        private String objectName;
        private String objectUrl;
        private boolean upload = true;

        public Builder(String actionType) {
            type = actionType;
        }

        public Builder setObject(String name, String url) {
            objectName = name;
            objectUrl = url;
            return this;
        }

        public Builder setMetadata(Metadata.Builder metadata) {
            upload = metadata.upload;
            return this;
        }

        public Action build() {
            return new Action(type, objectName, objectUrl, upload);
        }
    }

    public static final class Metadata {
        private Metadata() {
        }

        public static class Builder {
            private boolean upload = true;

            public Builder setUpload(boolean upload) {
                this.upload = upload;
                return this;
            }
        }
    }
}
