/*
 * Response payload wrapping a list of EnStreaming items; the list is stored and returned as the
 * same reference.
 */
package com.bralezo.nihongo.data.api.model;

import java.util.List;

public class EnStreamingModel implements IResponse {
    private List<EnStreaming> streaming;

    public List<EnStreaming> getStreaming() {
        return streaming;
    }

    public void setStreaming(List<EnStreaming> streaming) {
        this.streaming = streaming;
    }
}
