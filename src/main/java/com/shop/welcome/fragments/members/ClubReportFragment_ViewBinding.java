/*
 * Connects the single report RecyclerView of a ClubReportFragment to the view found by id under
 * the given root, and sets it back to null in unbind(). The lookup throws if the id is missing or
 * the view has the wrong type, and unbind() may run only once.
 */
package com.shop.welcome.fragments.members;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class ClubReportFragment_ViewBinding implements Unbinder {
    private ClubReportFragment target;

    public ClubReportFragment_ViewBinding(ClubReportFragment target, View source) {
        this.target = target;

        target.recyclerViewWithdrawReport = Utils.findRequiredViewAsType(source, R.id.rv_WithdrawReport, "field 'recyclerViewWithdrawReport'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClubReportFragment target = this.target;
        // A null target means this binding has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewWithdrawReport = null;
    }
}
