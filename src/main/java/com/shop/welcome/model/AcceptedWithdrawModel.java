/*
 * Wraps a whole answer: Gson turns its agent_result array into AcceptedWithdrawListModel rows and
 * reads an error code from the error key.
 */
package com.shop.welcome.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AcceptedWithdrawModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    /**
     * Stays null when the answer has no agent_result key, so callers must check it before
     * iterating.
     */
    @SerializedName("agent_result")
    @Expose
    private List<AcceptedWithdrawListModel> agentResult = null;

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public List<AcceptedWithdrawListModel> getAgentResult() {
        return agentResult;
    }

    public void setAgentResult(List<AcceptedWithdrawListModel> agentResult) {
        this.agentResult = agentResult;
    }

}
