/*
 * Shows a fifteen-slot genealogy view for one root member, fetched from the server, starting with
 * the logged-in user's id taken from the session. onCreateView gathers the bound image views into
 * the nodes array in slot order and then calls loadTree. loadTree requests the tree under the
 * given root, and showNode fills each slot from the matching entry of the answer. Each filled
 * slot's click handler calls loadTree again with that member's id, so the same fragment redraws in
 * place, while empty slots lose their handler. A blocking progress dialog stays up until the
 * answer or the failure arrives.
 */
package com.shop.welcome.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.R;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's binary tree, four levels below a root (first the member); tapping a member makes it the root.
 */
public class TreeFragment extends Fragment {
    /**
     * Kept so that the offline Snackbar in loadTree has a view to attach to.
     */
    View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Slot order used when drawing: nodes[i] shows entry i of the server's tree array, so this
     * order must match the order in which the server lists members.
     */
    private ImageView[] nodes;

    @BindView(R.id.img_tree_one) ImageView imageViewOne;
    @BindView(R.id.img_tree_two) ImageView imageViewTwo;
    @BindView(R.id.img_tree_three) ImageView imageViewThree;
    @BindView(R.id.img_tree_Four) ImageView imageViewFour;
    @BindView(R.id.img_tree_Five) ImageView imageViewFive;
    @BindView(R.id.img_tree_Six) ImageView imageViewSix;
    @BindView(R.id.img_tree_Seven) ImageView imageViewSeven;
    @BindView(R.id.img_tree_eight) ImageView imageViewEight;
    @BindView(R.id.img_tree_nine) ImageView imageViewNine;
    @BindView(R.id.img_tree_ten) ImageView imageViewTen;
    @BindView(R.id.img_tree_eleven) ImageView imageViewEleven;
    @BindView(R.id.img_tree_twelve) ImageView imageViewTwelve;
    @BindView(R.id.img_tree_thirteen) ImageView imageViewThirteen;
    @BindView(R.id.img_tree_fourteen) ImageView imageViewFourteen;
    @BindView(R.id.img_tree_fifteen) ImageView imageViewFifteen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_tree, container, false);
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        // Built only after ButterKnife.bind, because the view fields are still null before it
        // runs.
        nodes = new ImageView[]{imageViewOne, imageViewTwo, imageViewThree, imageViewFour, imageViewFive,
                imageViewSix, imageViewSeven, imageViewEight, imageViewNine, imageViewTen, imageViewEleven,
                imageViewTwelve, imageViewThirteen, imageViewFourteen, imageViewFifteen};
        // The first load uses the logged-in user as root; later roots come only from taps on
        // filled nodes.
        loadTree(appSessionManager.getUserDetails().get("userid"));
        return mView;
    }

    /**
     * Offline, this shows a Snackbar and leaves the current slots untouched. The request sends
     * both the chosen root and the session's user id, so a root picked by a tap still goes with
     * the logged-in user.
     */
    private void loadTree(String rootId) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // Not cancelable, so no other node can be tapped until the request ends; both
            // callbacks dismiss it.
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getTreeData(rootId, appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                // A successful HTTP answer can still carry an application error.
                                // An error of 0 means the tree field is present; any other value
                                // comes with an error_report text shown as a toast, and the slots
                                // keep their old content.
                                if (response.body().get("error").getAsInt() == 0) {
                                    JsonArray tree = response.body().getAsJsonArray("tree");
                                    // Loops over the fifteen slots rather than over the array, so
                                    // the answer is expected to hold at least fifteen entries,
                                    // with JSON null for a vacant position.
                                    for (int i = 0; i < nodes.length; i++) {
                                        showNode(nodes[i], tree.get(i));
                                    }
                                } else {
                                    Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            // Dismissed after both the application-error branch and the HTTP-error
                            // branch.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            dialog.dismiss();
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * A JSON null entry resets the slot to the placeholder with no description and no click
     * handler, which also clears whatever an earlier root left there. Otherwise the slot shows the
     * genealogy image, uses the member's User field as its accessibility description, and reloads
     * the tree rooted at the member's Id when tapped.
     */
    private void showNode(ImageView node, JsonElement member) {
        if (member.isJsonNull()) {
            node.setImageResource(R.drawable.placeholder);
            node.setContentDescription(null);
            node.setOnClickListener(null);
            return;
        }
        final JsonObject memberObj = member.getAsJsonObject();
        node.setImageResource(R.drawable.genealogy);
        node.setContentDescription(memberObj.get("User").getAsString());
        // memberObj is captured separately for each slot, so a tap reloads with the Id of the
        // member drawn in that slot when the listener was set.
        node.setOnClickListener(v -> loadTree(memberObj.get("Id").getAsString()));
    }
}
