/*
 * Wraps the resultInfo object of the test-result preview; its one field, resultId, stays null when
 * the key is absent.
 */
package com.seltavio.schoolmanagementsystem.Network.model.AdminSideTestResultPreview;

import com.google.gson.annotations.SerializedName;

public class ResultInfo {

    @SerializedName("resultId")
    private Long mResultId;

    public Long getResultId() {
        return mResultId;
    }

    public void setResultId(Long resultId) {
        mResultId = resultId;
    }
}
