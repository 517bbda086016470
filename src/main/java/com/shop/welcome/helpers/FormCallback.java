package com.shop.welcome.helpers;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.shop.welcome.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer of one call of the member forms and reports: "Error!" on an HTTP error, "Something went wrong!" on a
 * failure.
 */
public abstract class FormCallback<T> implements Callback<T> {

    private final Context context;
    private final View view;
    private final String offline;
    private MaterialDialog dialog;

    public FormCallback(Context context) {
        this.context = context;
        this.view = null;
        this.offline = "Internet Problem!";
    }

    /**
     * For the reports: offline, "(*_*) Internet connection problem!" shows in a Snackbar on the view, or in a toast
     * when there is no view.
     */
    public FormCallback(Context context, View view) {
        this.context = context;
        this.view = view;
        this.offline = "(*_*) Internet connection problem!";
    }

    public abstract void onAnswer(T body);

    /** Sends the call behind a progress dialog, or shows the offline text. */
    public void send(Call<T> call) {
        if (!new CheckInternetConnection().isInternetAvailable(context)) {
            if (view != null) {
                Snackbar.make(view, offline, Snackbar.LENGTH_SHORT).show();
            } else {
                toast(offline);
            }
            return;
        }
        dialog = new MaterialDialog.Builder(context)
                .title(context.getString(R.string.loading))
                .content(context.getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (response.isSuccessful() && response.body() != null) {
            onAnswer(response.body());
        } else {
            Log.e("FORM", "Error :" + response.code());
            toast("Error!");
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Log.d("FORM", "onFailure: " + t.getMessage());
        toast("Something went wrong!");
    }

    /** With error 0 the rows join the list and the adapter shows them; else the other text shows. */
    public <E> void addRows(int error, List<E> rows, List<E> list, RecyclerView.Adapter<?> adapter, String otherwise) {
        if (error == 0) {
            list.addAll(rows);
            adapter.notifyDataSetChanged();
        } else {
            toast(otherwise);
        }
    }

    /** As addRows, the rows taking the place of the list's old ones. */
    public <E> void setRows(int error, List<E> rows, List<E> list, RecyclerView.Adapter<?> adapter, String otherwise) {
        if (error == 0) {
            list.clear();
        }
        addRows(error, rows, list, adapter, otherwise);
    }

    public void toast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
