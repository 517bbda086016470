/*
 * Shows the items of one purchase as rows with serial, product name, quantity and a line total.
 * The constructor receives the list and a Context. onBindViewHolder reads the model at the
 * position and computes the total from the model's unit amount and quantity strings.
 * PurchaseViewHolder finds its four views once when it is created.
 */
package com.shop.welcome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.Networks.Model.PurchaseDetailsListModel;
import com.shop.welcome.R;

import java.util.List;

public class PurchaseDetailsAdapter extends RecyclerView.Adapter<PurchaseDetailsAdapter.PurchaseViewHolder>{
    private Context context;
    private List<PurchaseDetailsListModel> purchaseDetailsList;

    public PurchaseDetailsAdapter(Context context, List<PurchaseDetailsListModel> purchaseDetailsList) {
        this.context = context;
        this.purchaseDetailsList = purchaseDetailsList;
    }
    @NonNull
    @Override
    public PurchaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_purchase_details, parent, false);
        return new PurchaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseViewHolder holder, int position) {
        // The position must be within purchaseDetailsList, whose size getItemCount returns.
        PurchaseDetailsListModel purchaseListModel = purchaseDetailsList.get(position);
        holder.purchaseSL.setText(purchaseListModel.getSerial());
        holder.purchaseProductName.setText(purchaseListModel.getName());
        holder.purchaseQty.setText(purchaseListModel.getQnt());
        // Commas are stripped before parsing, so an amount of "1,250" with quantity "3" gives 1250
        // * 3 = 3750. Both strings must be whole numbers after that, or parseInt throws
        // NumberFormatException. The product is an int and wraps past about 2.1 billion.
        int amount = (Integer.parseInt(purchaseListModel.getAmount().replace(",", "")) * Integer.parseInt(purchaseListModel.getQnt()));
        // String.valueOf passes the total as text; an int handed directly to setText would be
        // treated as a resource id.
        holder.purchasePrice.setText(String.valueOf(amount));
    }

    @Override
    public int getItemCount() {
        return purchaseDetailsList.size();
    }

    public class PurchaseViewHolder extends RecyclerView.ViewHolder{
        private TextView purchaseSL, purchaseProductName, purchaseQty, purchasePrice;
        public PurchaseViewHolder(@NonNull View itemView) {
            super(itemView);
            purchaseSL = itemView.findViewById(R.id.purchaseSL);
            purchaseProductName = itemView.findViewById(R.id.purchaseProductName);
            purchaseQty = itemView.findViewById(R.id.purchaseQty);
            purchasePrice = itemView.findViewById(R.id.purchasePrice);
        }
    }
}
