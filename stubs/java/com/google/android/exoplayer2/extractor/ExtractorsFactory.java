// Stand-in for ExoPlayer 2's ExtractorsFactory (no extraction is done).
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
