/*
 * A Spinner adapter for payment methods. The closed view and the dropdown rows are built the same
 * way by rowView: each row shows the method's icon resource and its name, and a row view is
 * inflated only when there is none to reuse.
 */
package com.shop.welcome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.shop.welcome.R;
import com.shop.welcome.model.PaymentMethod;

import java.util.ArrayList;

/**
 * Spinner rows of payment methods: icon and name, closed and dropped down alike.
 */
public class PaymentMethodAdapter extends ArrayAdapter<PaymentMethod> {

    public PaymentMethodAdapter(Context context, ArrayList<PaymentMethod> paymentMethods) {
        // The resource id 0 is never inflated by ArrayAdapter, because both view methods are
        // overridden to build rows in rowView.
        super(context, 0, paymentMethods);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return rowView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return rowView(position, convertView, parent);
    }

    private View rowView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, and only its image and text are reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_payment_method, parent, false);
        }
        // getItem reads from the list given to the constructor. The name and image resource id
        // come from the model.
        PaymentMethod paymentMethod = getItem(position);
        ((ImageView) convertView.findViewById(R.id.paymentMethodImage)).setImageResource(paymentMethod.getImage());
        ((TextView) convertView.findViewById(R.id.paymentMethodName)).setText(paymentMethod.getName());
        return convertView;
    }
}
