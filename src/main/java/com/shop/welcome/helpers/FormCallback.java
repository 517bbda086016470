package com.shop.welcome.helpers;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.shop.welcome.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer of one call of the member forms: "Error!" on an HTTP error, "Something went wrong!" on a failure.
 */
public abstract class FormCallback<T> implements Callback<T> {

    private final Context context;
    private MaterialDialog dialog;

    public FormCallback(Context context) {
        this.context = context;
    }

    public abstract void onAnswer(T body);

    /** Sends the call behind a progress dialog, or shows "Internet Problem!" when offline. */
    public void send(Call<T> call) {
        if (!new CheckInternetConnection().isInternetAvailable(context)) {
            toast("Internet Problem!");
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

    public void toast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
