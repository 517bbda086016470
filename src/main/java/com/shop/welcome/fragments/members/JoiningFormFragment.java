/*
 * Drives a registration form whose visible fields are chosen by the server: loadForm asks for the
 * form by user type and member id, shows or hides each group of views by its flag, and fills the
 * agent and product spinners. Spinners are filled from name and id arrays whose ids are kept per
 * spinner, and country, division and district selections each load the next list down. User name,
 * referral and placement are checked as typed. Submit posts every field, as multipart when a photo
 * was picked, and closes the activity on success.
 */
package com.shop.welcome.fragments.members;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.welcome.CallBack.DataProviderFromActivity;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.helpers.FormCallback;
import com.shop.welcome.helpers.TextChange;
import com.shop.welcome.store.AppSessionManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;
import retrofit2.Call;

/**
 * Register: joins a new member (user type "0"), a new position for the existing member USERID ("1") or a member at
 * the placement given by the tree ("2"). The server tells which fields the form shows; user name, referral and
 * placement are checked while typed; the joining package is paid by the logged-in member.
 */
public class JoiningFormFragment extends Fragment {
    @BindView(R.id.lnr_userImageSection)
    LinearLayout linearLayoutImageSection;
    @BindView(R.id.lnr_userImageUploadBtnSection)
    LinearLayout linearLayoutImageUploadSection;
    @BindView(R.id.et_Join_User)
    EditText editTextUser;
    @BindView(R.id.tv_Join_UserSuggest)
    TextView textViewJoinSuggest;
    @BindView(R.id.et_Join_UserEmail)
    EditText editTextUserEmail;
    @BindView(R.id.et_Join_UserFullName)
    EditText editTextFullName;
    @BindView(R.id.et_Join_UserPhoneNumber)
    EditText editTextPhoneNumber;
    @BindView(R.id.spnr_Join_userGender)
    Spinner spinnerGender;
    @BindView(R.id.spnr_Join_Agent)
    Spinner spinnerAgent;
    @BindView(R.id.spnr_Join_Country)
    Spinner spinnerCountry;
    @BindView(R.id.spnr_Join_Division)
    Spinner spinnerDivision;
    @BindView(R.id.spnr_Join_District)
    Spinner spinnerDistrict;
    @BindView(R.id.spnr_Join_Thana)
    Spinner spinnerThana;
    @BindView(R.id.spnr_Join_Union)
    Spinner spinnerUnion;
    @BindView(R.id.et_Join_UserNID)
    EditText editTextNID;
    @BindView(R.id.et_Join_RefferalID)
    EditText editTextRefferalID;
    @BindView(R.id.tv_Join_RefferalIDSuggest)
    TextView textViewRefferalIDSugg;
    @BindView(R.id.spnr_Join_ProductList)
    Spinner spinnerProductList;
    @BindView(R.id.et_Join_PlacementUserID)
    EditText editTextPlacementUserID;
    @BindView(R.id.tv_Join_PlacementUserSuggest)
    TextView textViewPlacementSuggest;
    @BindView(R.id.spnr_Join_PlacementHand)
    Spinner spinnerPlacementHand;
    @BindView(R.id.et_Join_UserPassword)
    EditText editTextUserPassword;
    @BindView(R.id.et_Join_RePassword)
    EditText editTextRepassword;
    @BindView(R.id.btn_Join_Submit)
    Button buttonSubmit;
    @BindView(R.id.spnr_packageType)
    Spinner packageType;
    @BindView(R.id.tv_palcement)
    EditText tv_palcement;
    @BindView(R.id.spnr_placementHandType)
    Spinner placementHandType;
    @BindView(R.id.fl_Join_User)
    FrameLayout frameLayoutUser;
    @BindView(R.id.fl_Join_UserEmail)
    FrameLayout frameLayoutUserEmail;
    @BindView(R.id.fl_Join_UserFullName)
    FrameLayout frameLayoutFullName;
    @BindView(R.id.fl_Join_UserPhoneNumber)
    FrameLayout frameLayoutPhoneNumber;
    @BindView(R.id.lnr_Join_userGender)
    LinearLayout linearLayoutGender;
    @BindView(R.id.lnr_Join_Agent)
    LinearLayout linearLayoutAgent;
    @BindView(R.id.lnr_Join_Country)
    LinearLayout linearLayoutCountry;
    @BindView(R.id.lnr_Join_Division)
    LinearLayout linearLayoutDivision;
    @BindView(R.id.lnr_Join_District)
    LinearLayout linearLayoutDistrict;
    @BindView(R.id.lnr_Join_Thana)
    LinearLayout linearLayoutThana;
    @BindView(R.id.lnr_Join_Union)
    LinearLayout linearLayoutUnion;
    @BindView(R.id.fl_Join_UserNID)
    FrameLayout frameLayoutNID;
    @BindView(R.id.fl_Join_RefferalID)
    FrameLayout frameLayoutRefferalID;
    @BindView(R.id.lnr_Join_ProductList)
    LinearLayout linearLayoutProductList;
    @BindView(R.id.fl_Join_PlacementUserID)
    FrameLayout frameLayoutPlacementUserID;
    @BindView(R.id.lnr_Join_PlacementHand)
    LinearLayout linearLayoutPlacementHand;
    @BindView(R.id.fl_Join_UserPassword)
    FrameLayout frameLayoutUserPassword;
    @BindView(R.id.fl_Join_RePassword)
    FrameLayout frameLayoutRepassword;
    @BindView(R.id.chose_image)
    Button buttonChoseImage;
    @BindView(R.id.user_newProfile_image)
    CircleImageView profileImage;

    /**
     * Session details; baseURL builds the service, and UserName, UserPass and UserCategory go with
     * every submit.
     */
    private Map<String, String> user;
    private APIService mApiService;
    /**
     * User type and member id read from the host activity; both go to the form request and to
     * submit.
     */
    private String type, euser;
    /**
     * Photo picked by the user; while null, submit uses the plain-form request.
     */
    private Uri imageUri;
    /**
     * Ids of each filled spinner, at the same positions as its shown names; id() reads from it.
     */
    private final Map<Spinner, List<String>> spinnerIds = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_joining_form, container, false);
        // Binding must come first, since every annotated view is used below.
        ButterKnife.bind(this, view);
        user = new AppSessionManager(getActivity()).getUserDetails();
        mApiService = ApiUtils.getApiService(user.get("baseURL"));
        // The host activity must implement DataProviderFromActivity, or this cast throws
        // ClassCastException.
        DataProviderFromActivity provider = (DataProviderFromActivity) getActivity();
        type = provider.getUserType();
        euser = provider.getUserID();
        if ("2".equals(type)) {
            // For a placement from the tree, its id is shown as given and the hand spinner holds
            // only the given hand.
            tv_palcement.setText(provider.getUserPlacementID());
            placementHandType.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, new String[]{provider.getUserPlacementHand()}));
        }
        // Up to two characters, check gets null and only clears the suggestion; from the third,
        // each change sends a check, so "ab" clears and "abc" asks.
        editTextUser.addTextChangedListener((TextChange) text -> check(text.length() > 2 ? mApiService.checkExistinigUser("1", text.toString()) : null, textViewJoinSuggest, null));
        editTextRefferalID.addTextChangedListener((TextChange) text -> check(text.length() > 2 ? mApiService.getRefferelID("1", text.toString()) : null, textViewRefferalIDSugg, null));
        // Only the placement check passes a spinner, which it fills with that placement's hands.
        editTextPlacementUserID.addTextChangedListener((TextChange) text -> check(text.length() > 2 ? mApiService.getPlacementHand("1", text.toString()) : null, textViewPlacementSuggest, spinnerPlacementHand));
        // Cascade: a chosen country loads divisions, a division loads districts with its country,
        // and a district loads thanas with both parents; each load fills the next spinner, whose
        // own first selection then loads the level below.
        onSelect(spinnerCountry, () -> loadList(mApiService.getDivisionList("1", id(spinnerCountry)), spinnerDivision));
        onSelect(spinnerDivision, () -> loadList(mApiService.getDistrictList("1", id(spinnerDivision), id(spinnerCountry)), spinnerDistrict));
        onSelect(spinnerDistrict, () -> loadList(mApiService.getThanaList("1", id(spinnerDistrict), id(spinnerDivision), id(spinnerCountry)), spinnerThana));
        // Request code 7 is the one onActivityResult matches.
        buttonChoseImage.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 7));
        buttonSubmit.setOnClickListener(v -> submit());
        loadForm();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with data keeps the uri; Glide shows it in the round profile
        // image as a preview.
        if (requestCode == 7 && resultCode == Activity.RESULT_OK && data != null) {
            imageUri = data.getData();
            Glide.with(this).load(imageUri).into(profileImage);
        }
    }

    private void loadForm() {
        new FormCallback<JsonObject>(getActivity()) {
            @Override
            public void onAnswer(JsonObject body) {
                // On a non-zero error the message is shown and the form keeps its layout as
                // inflated.
                if (body.get("error").getAsInt() != 0) {
                    toast(body.get("error_report").getAsString());
                    return;
                }
                JsonObject fields = body.getAsJsonObject("fields");
                // Each row is a field key from the answer followed by the views that show or hide
                // together with it; keys such as distict are matched as written.
                Object[][] views = {{"user", frameLayoutUser, textViewJoinSuggest}, {"email", frameLayoutUserEmail},
                        {"name", frameLayoutFullName}, {"mobile", frameLayoutPhoneNumber}, {"gender", linearLayoutGender},
                        {"agent", linearLayoutAgent}, {"country", linearLayoutCountry}, {"division", linearLayoutDivision},
                        {"distict", linearLayoutDistrict}, {"thana", linearLayoutThana}, {"union", linearLayoutUnion},
                        {"nid", frameLayoutNID}, {"referral_id", frameLayoutRefferalID, textViewRefferalIDSugg},
                        {"product", linearLayoutProductList}, {"placement_id", frameLayoutPlacementUserID, textViewPlacementSuggest},
                        {"placement_hand", linearLayoutPlacementHand}, {"first_password", frameLayoutUserPassword},
                        {"re_password", frameLayoutRepassword}, {"package_type", packageType},
                        {"placement", tv_palcement, placementHandType},
                        {"image", linearLayoutImageSection, linearLayoutImageUploadSection}};
                for (Object[] field : views) {
                    // A view is shown only when its key exists and its value is "1"; a missing key
                    // or any other value hides it.
                    boolean shown = fields.has((String) field[0]) && fields.get((String) field[0]).getAsString().equals("1");
                    for (int i = 1; i < field.length; i++) {
                        ((View) field[i]).setVisibility(shown ? View.VISIBLE : View.GONE);
                    }
                }
                // Agents and products are filled whether or not their groups are visible.
                fill(spinnerAgent, body.getAsJsonArray("agents"), "Name", "Id");
                fill(spinnerProductList, body.getAsJsonArray("products"), "Name", "Id");
                // Countries load only when the country group is visible, and that load starts the
                // cascade.
                if (linearLayoutCountry.getVisibility() == View.VISIBLE) {
                    loadList(mApiService.getCountryList("1"), spinnerCountry);
                }
            }
        }.send(mApiService.getJoiningFormFields(type, euser));
    }

    private void check(Call<JsonObject> call, TextView suggest, Spinner hands) {
        // "..." marks a pending check; a null call clears the suggestion and sends nothing.
        suggest.setText(call == null ? "" : "...");
        if (call == null) {
            return;
        }
        call.enqueue(new FormCallback<JsonObject>(getActivity()) {
            @Override
            public void onAnswer(JsonObject body) {
                boolean ok = body.get("error").getAsInt() == 0;
                suggest.setText(body.get("error_report").getAsString());
                // The server's message is shown in green on success and in red on error.
                suggest.setTextColor(Color.parseColor(ok ? "#009432" : "#EA2027"));
                if (hands != null) {
                    // On error the hand spinner is emptied, so id() then returns "" for it.
                    fill(hands, ok ? body.getAsJsonArray("hands") : new JsonArray(), "Hand", "Hand_ID");
                }
            }
        });
    }

    private void loadList(Call<JsonObject> call, Spinner spinner) {
        call.enqueue(new FormCallback<JsonObject>(getActivity()) {
            @Override
            public void onAnswer(JsonObject body) {
                // An error answer gives the spinner an empty list instead of keeping its earlier
                // entries.
                fill(spinner, body.get("error").getAsInt() == 0 ? body.getAsJsonArray("report") : new JsonArray(), "Name", "Id");
            }
        });
    }

    private void fill(Spinner spinner, JsonArray rows, String name, String id) {
        List<String> names = new ArrayList<>(), ids = new ArrayList<>();
        // Names and ids are collected in step, so rows [{Name: A, Id: 5}] show A and map it to 5.
        for (JsonElement row : rows) {
            names.add(row.getAsJsonObject().get(name).getAsString());
            ids.add(row.getAsJsonObject().get(id).getAsString());
        }
        // Replaces any earlier ids for this spinner, keeping them aligned with the new adapter.
        spinnerIds.put(spinner, ids);
        spinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, names));
    }

    private String id(Spinner spinner) {
        List<String> ids = spinnerIds.get(spinner);
        int position = spinner.getSelectedItemPosition();
        // Returns "" for a spinner never filled, with no selection (position -1), or with a
        // position past its ids.
        return ids == null || position < 0 || position >= ids.size() ? "" : ids.get(position);
    }

    /**
     * Runs the action on every selection; clearing the selection does nothing.
     */
    private static void onSelect(Spinner spinner, Runnable action) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                action.run();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private static String text(TextView view) {
        return view.getText().toString().trim();
    }

    private void submit() {
        // Type "2" takes the placement id and hand from the tree fields; otherwise they come from
        // the typed placement and its checked hands.
        boolean tree = "2".equals(type);
        String placementId = tree ? text(tv_palcement) : text(editTextPlacementUserID);
        // For the tree the hand is the spinner's shown text, not an id.
        String hand = tree ? String.valueOf(placementHandType.getSelectedItem()) : id(spinnerPlacementHand);
        // Position 0 of the gender spinner counts as no choice and sends "".
        String gender = spinnerGender.getSelectedItemPosition() > 0 ? spinnerGender.getSelectedItem().toString() : "";
        // An empty package spinner sends "".
        String packageName = packageType.getSelectedItem() == null ? "" : packageType.getSelectedItem().toString();
        // One answer serves both requests: it shows the server's message and closes the host
        // activity on success.
        FormCallback<JsonObject> answer = new FormCallback<JsonObject>(getActivity()) {
            @Override
            public void onAnswer(JsonObject body) {
                toast(body.get("error_report").getAsString());
                if (body.get("error").getAsInt() == 0) {
                    getActivity().finish();
                }
            }
        };
        // Without a photo all fields go as plain parameters; passwords are sent untrimmed, unlike
        // the other text fields.
        if (imageUri == null) {
            answer.send(mApiService.submitJoiningFormTwo(user.get("UserName"), user.get("UserPass"), user.get("UserCategory"),
                    text(editTextUser), text(editTextUserEmail), text(editTextFullName), text(editTextPhoneNumber), gender,
                    id(spinnerAgent), id(spinnerCountry), id(spinnerDivision), id(spinnerDistrict), id(spinnerThana),
                    text(editTextNID), text(editTextRefferalID), id(spinnerProductList), placementId, hand, "",
                    editTextUserPassword.getText().toString(), editTextRepassword.getText().toString(), type, packageName,
                    text(tv_palcement), euser));
            return;
        }
        byte[] photo;
        // The whole photo is read into memory before the request; try-with-resources closes the
        // stream.
        try (InputStream in = getActivity().getContentResolver().openInputStream(imageUri)) {
            photo = Okio.buffer(Okio.source(in)).readByteArray();
        } catch (IOException e) {
            // A read failure shows a toast and sends nothing.
            answer.toast("The photo can't be read.");
            return;
        }
        // Every text value becomes its own text/plain part; the photo goes as the part named image
        // with the file name photo.jpg.
        answer.send(mApiService.submitJoiningForm(part(user.get("UserName")), part(user.get("UserPass")), part(user.get("UserCategory")),
                part(text(editTextUser)), part(text(editTextUserEmail)), part(text(editTextFullName)), part(text(editTextPhoneNumber)),
                part(gender), part(id(spinnerAgent)), part(id(spinnerCountry)), part(id(spinnerDivision)), part(id(spinnerDistrict)),
                part(id(spinnerThana)), part(text(editTextNID)), part(text(editTextRefferalID)), part(id(spinnerProductList)),
                part(placementId), part(hand),
                MultipartBody.Part.createFormData("image", "photo.jpg", RequestBody.create(MediaType.parse("image/*"), photo)),
                part(editTextUserPassword.getText().toString()), part(editTextRepassword.getText().toString()), part(type), part(euser)));
    }

    /**
     * Wraps a string as a text/plain request body for the multipart call.
     */
    private static RequestBody part(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
