/*
 * Package-private class with no members, so it declares nothing to provide.
 */
package com.bralezo.nihongo.di.module;

class FragmentBuildersModule {
}
