package com.bralezo.nihongo.remote;

/**
 * Path values shared by every backend call.
 */
public class RemoteUtils {

    /**
     * The first path segment of every endpoint; one segment, since Retrofit encodes a "/" in a path value.
     */
    public static String basePrefix() {
        return "api";
    }
}
