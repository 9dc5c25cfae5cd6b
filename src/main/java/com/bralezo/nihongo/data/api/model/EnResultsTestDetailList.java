/*
 * Wraps a list of EnResultsTestDetail in the field result_test; unlike the payload types here, it
 * does not implement IResponse.
 */
package com.bralezo.nihongo.data.api.model;

import java.util.List;

public class EnResultsTestDetailList {
    private List<EnResultsTestDetail> result_test;

    public List<EnResultsTestDetail> getResult_test() {
        return result_test;
    }

    public void setResult_test(List<EnResultsTestDetail> result_test) {
        this.result_test = result_test;
    }
}
