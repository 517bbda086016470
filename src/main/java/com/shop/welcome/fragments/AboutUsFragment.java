/*
 * Shows the app's version name, plus a company logo, name, description and product list fetched
 * from the about-us service. onCreateView binds the views, reads the version from the package
 * manager, sets up the session and connectivity helpers, then calls downLoadAboutUsData. On a
 * successful reply with error 0, the callback copies the products into a new list, loads the logo
 * and sets the texts. Only then does it call initializedField to attach an adapter over that list.
 * Any other reply, or a failure, shows a toast, and the progress dialog is dismissed on every path
 * that finds the fragment attached.
 */
package com.shop.welcome.fragments;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.AboutUsModel;
import com.shop.welcome.Networks.Model.AboutUsProductListModel;
import com.shop.welcome.Networks.Remote.AnotherRetroService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.AboutUsProductsAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutUsFragment extends Fragment {

  @BindView(R.id.txt_AboutUS_VersionName)
  TextView textViewVersionName;

  @BindView(R.id.img_AboutUS_ArtificialLogo)
  ImageView imageViewCompanyLogo;

  @BindView(R.id.txt_AboutUS_CompanyName)
  TextView textViewCompanyName;

  @BindView(R.id.txt_AboutUS_CompanyDescription)
  TextView textViewCompanyDescription;

  @BindView(R.id.productList_recyclerview)
  RecyclerView recyclerView;

  /**
   * Created again in initializedField on each successful load, always over plModel.
   */
  private AboutUsProductsAdapter plAdapter;

  AppSessionManager appSessionManager;
  CheckInternetConnection checkInternetConnection;
  /**
   * The root layout, returned from onCreateView and used as the snackbar anchor.
   */
  private View mView;

  /**
   * Replaced by a new list on each successful response, before the adapter is built from it.
   */
  private List<AboutUsProductListModel> plModel;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    // Inflate the layout for this fragment
    mView = inflater.inflate(R.layout.fragment_about_us, container, false);
    // Must come before any use of the annotated fields, since the next steps set
    // textViewVersionName.
    ButterKnife.bind(this,mView);

    PackageManager manager = getActivity().getPackageManager();

    try {
      // Flag 0 asks only for basic package data. versionName comes from the app's manifest.
      PackageInfo info = manager.getPackageInfo(
          getActivity().getPackageName(), 0);
      textViewVersionName.setText(info.versionName);
    } catch (PackageManager.NameNotFoundException e) {
      // If the package lookup fails, the version text keeps whatever the layout gave it.
      e.printStackTrace();
    }

    appSessionManager = new AppSessionManager(getActivity());
    checkInternetConnection = new CheckInternetConnection();

    downLoadAboutUsData();

    return mView;
  }

  void downLoadAboutUsData() {

    if (checkInternetConnection.isInternetAvailable(getActivity())){

      final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
          .title(getResources().getString(R.string.loading))
          .content(getResources().getString(R.string.pleaseWait))
          .progress(true, 0)
          .cancelable(false)
          .show();
      // This service is built without the stored base URL. Only the user category is sent.
      AnotherRetroService mApiService = ApiUtils.getAboutUsService();
      mApiService.aboutUs(appSessionManager.getUserDetails().get("UserCategory"))
          .enqueue(new Callback<AboutUsModel>() {
            @Override
            public void onResponse(Call<AboutUsModel> call, Response<AboutUsModel> response) {
              if (!isAdded()) return;
              if(response.isSuccessful()){
                // A nonzero error shows a toast and leaves the logo, texts and list as they were.
                if(response.body().getError() == 0) {

                  // A new list each time, so a repeated load does not add to the earlier products.
                  plModel = new ArrayList<>();
                  // Set-up ArrayList
                  plModel.addAll(response.body().getProducts());

                  // The bundled logo shows while the image loads and stays if the URL fails to
                  // load.
                  Glide.with(getActivity()).load(response.body().getLogo())
                      .apply(new RequestOptions()
                          .error(R.drawable.artificial_soft_logo)
                          .placeholder(R.drawable.artificial_soft_logo))
                      .into(imageViewCompanyLogo);

                  textViewCompanyName.setText(response.body().getCompanyName());
                  textViewCompanyDescription.setText(response.body().getAboutUs());

                  // Called last, because the adapter is built over plModel, which is filled just
                  // above.
                  initializedField();
                }else{
                  Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();

                }

              }else{
                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
              }

              dialog.dismiss();

            }

            @Override
            public void onFailure(Call<AboutUsModel> call, Throwable t) {
              if (!isAdded()) return;
              dialog.dismiss();
              Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();

              Log.d("ABOUTUS", "onFailure: "+t.getMessage());
            }
          });

    }else {
      // getView() is still null while onCreateView runs
      Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
    }
  }

  /**
   * Called only after a successful load, so plModel is already filled. Sets up a vertical list
   * with dividers and hands plModel to a new adapter.
   */
  void initializedField(){
    plAdapter = new AboutUsProductsAdapter(plModel, getActivity());
    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(mLayoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayout.VERTICAL));
    recyclerView.setAdapter(plAdapter);
  }
}// Main Class
