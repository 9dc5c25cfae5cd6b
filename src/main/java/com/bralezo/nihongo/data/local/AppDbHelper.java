/*
 * Empty DbHelper implementation whose @Inject constructor lets Dagger create it with no
 * dependencies.
 */
package com.bralezo.nihongo.data.local;

import javax.inject.Inject;

public class AppDbHelper implements DbHelper {

    @Inject
    public AppDbHelper() {

    }
}
