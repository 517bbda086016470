/*
 * Connects the logo image, the company name and date text views, and the bonus list of an
 * AutoClubFragment to views found by id under the given root, and nulls them all again in
 * unbind(). Each lookup throws if the id is missing or the view has the wrong type, and unbind()
 * throws if it is called a second time.
 */
package com.shop.welcome.fragments.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class AutoClubFragment_ViewBinding implements Unbinder {
    private AutoClubFragment target;

    public AutoClubFragment_ViewBinding(AutoClubFragment target, View source) {
        this.target = target;

        target.imageViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_AutoClubLogo, "field 'imageViewCompanyLogo'", ImageView.class);
        target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_AutoClubCompanyName, "field 'textViewCompanyName'", TextView.class);
        target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_AutoClubDate, "field 'textViewDate'", TextView.class);
        target.recyclerViewAutoClubList = Utils.findRequiredViewAsType(source, R.id.rv_autoClubList, "field 'recyclerViewAutoClubList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AutoClubFragment target = this.target;
        // A null target means unbind() has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewCompanyLogo = null;
        target.textViewCompanyName = null;
        target.textViewDate = null;
        target.recyclerViewAutoClubList = null;
    }
}
