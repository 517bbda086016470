/*
 * Declares, for Retrofit, the HTTP requests the app sends to server scripts under the api/ and
 * update/ paths. They cover the shop catalogue and cart, login and profile, the mailbox, member
 * joining, location tracking, fund transfers and withdrawals, income and team reports, mobile
 * top-up and other member services. Retrofit generates the implementation at run time, and each
 * method only builds a Call; nothing goes over the network until the caller runs execute or
 * enqueue on it. Each reply becomes either a model class or a Gson JsonObject that the caller
 * reads key by key. The interface keeps no state, so credential fields such as user_name, password
 * and category are sent again with every request that needs them.
 */
package com.shop.welcome.Networks.Remote;

import com.google.gson.JsonObject;
import com.shop.welcome.Networks.Model.AccountExpenseDataModel;
import com.shop.welcome.Networks.Model.AccountIncomeDataModel;
import com.shop.welcome.Networks.Model.AddFundDataModel;
import com.shop.welcome.Networks.Model.AddFundHistoryDataModel;
import com.shop.welcome.Networks.Model.AutoClubDataModel;
import com.shop.welcome.Networks.Model.BloodRequstDataModel;
import com.shop.welcome.Networks.Model.ClubReportDataModel;
import com.shop.welcome.Networks.Model.ContactRestoreDataModel;
import com.shop.welcome.Networks.Model.ECOShoppingCategoryDetailModel;
import com.shop.welcome.Networks.Model.ECOShoppingCustomerInfoModel;
import com.shop.welcome.Networks.Model.ECOShoppingHomeCategoryModel;
import com.shop.welcome.Networks.Model.ECOShoppingProductDetailsModel;
import com.shop.welcome.Networks.Model.ECOShoppingProductModel;
import com.shop.welcome.Networks.Model.ECOShoppingProductSearchModel;
import com.shop.welcome.Networks.Model.ECOShoppingSlideDataModel;
import com.shop.welcome.Networks.Model.EmployeeDataModel;
import com.shop.welcome.Networks.Model.ForgetPasswordModel;
import com.shop.welcome.Networks.Model.FreeGameListDataModel;
import com.shop.welcome.Networks.Model.FundTransferReportDataModel;
import com.shop.welcome.Networks.Model.GameQuestDataModel;
import com.shop.welcome.Networks.Model.GenerationDataModel;
import com.shop.welcome.Networks.Model.GenerationDetailsDataModel;
import com.shop.welcome.Networks.Model.HomeSpecialOfferModel;
import com.shop.welcome.Networks.Model.InboxDataModel;
import com.shop.welcome.Networks.Model.IncomeBalaceReportDataModel;
import com.shop.welcome.Networks.Model.LiveLatLonRequest;
import com.shop.welcome.Networks.Model.LoginModel;
import com.shop.welcome.Networks.Model.MailDetailsModel;
import com.shop.welcome.Networks.Model.MatchingReportDataModel;
import com.shop.welcome.Networks.Model.MemberAdminDataModel;
import com.shop.welcome.Networks.Model.MigratePoductModel;
import com.shop.welcome.Networks.Model.NoticeDataModel;
import com.shop.welcome.Networks.Model.OTPMainModel;
import com.shop.welcome.Networks.Model.OutboxDataModel;
import com.shop.welcome.Networks.Model.PIPClubDataModel;
import com.shop.welcome.Networks.Model.PaymentMethodModel;
import com.shop.welcome.Networks.Model.ProductListDataModel;
import com.shop.welcome.Networks.Model.ProductSearchModel;
import com.shop.welcome.Networks.Model.ProfileInformationModel;
import com.shop.welcome.Networks.Model.PurchaseDetailsModel;
import com.shop.welcome.Networks.Model.PurchaseListDataModel;
import com.shop.welcome.Networks.Model.RePurchaseCommissionDataModel;
import com.shop.welcome.Networks.Model.SearchModel;
import com.shop.welcome.Networks.Model.SendToSearchModel;
import com.shop.welcome.Networks.Model.SpecialNoticeModel;
import com.shop.welcome.Networks.Model.TSNFCategoryDetailsModel;
import com.shop.welcome.Networks.Model.TeamInfoDataModel;
import com.shop.welcome.Networks.Model.TrainingServiceNewsDataModel;
import com.shop.welcome.Networks.Model.WithdrawReportDataModel;
import com.shop.welcome.model.AcceptedWithdrawModel;
import com.shop.welcome.model.AdModel;
import com.shop.welcome.model.IncomeDetailsModel;
import com.shop.welcome.model.InternetPakageModel;
import com.shop.welcome.model.OwnFundInfo;
import com.shop.welcome.model.ProfileModel;
import com.shop.welcome.model.RankDetailsModel;
import com.shop.welcome.model.RankGalleryModel;
import com.shop.welcome.model.SalesMainModel;
import com.shop.welcome.model.TopupRateModel;
import com.shop.welcome.model.TopupReportModel;
import com.shop.welcome.model.TopupUserInfo;
import com.shop.welcome.model.WithdrawAcceptModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Every path is relative, so Retrofit resolves it against the base URL of the instance that
 * creates this interface; a leading slash would replace the base URL's own path instead. A Call
 * runs at most once, so a retry needs clone(). Under FormUrlEncoded, each argument becomes one
 * name=value pair in parameter order, and Retrofit percent-encodes it. A null argument drops that
 * pair from the body rather than sending an empty value.
 */
public interface APIService {
    /**
     * A bare GET with no parameters carries only the path, with no body and no query string, so
     * the caller can vary nothing about the home-page request.
     */
    @GET("api/home_page.php")
    Call<ECOShoppingProductModel> getEcoHomeProducts();
    /**
     * Like the home-page call, this builds a parameterless GET; only the reply model differs.
     */
    @GET("api/slide.php")
    Call<ECOShoppingSlideDataModel> getEcoSlideList();
    /**
     * Another parameterless GET; its reply is read into the home-category model rather than the
     * product model used for the home page.
     */
    @GET("api/home_page_category.php")
    Call<ECOShoppingHomeCategoryModel> getEcoHomeCategories();

    /**
     * Parameterless GET for the special-offer block; its reply model is separate from the three
     * home requests above.
     */
    @GET("api/home_special_category.php")
    Call<HomeSpecialOfferModel> getEcoHomeSpecialOfferProducts();

    /**
     * Both values go as text. Like every count in this interface, limit is a String, so the client
     * checks no numeric range. For example, category "5" with limit "20" produces the body
     * category=5&limit=20.
     */
    @FormUrlEncoded
    @POST("api/category_wise_prodict.php")
    Call<ECOShoppingCategoryDetailModel> getEcoProductsByCategory(@Field("category") String category, @Field("limit") String limit);
    /**
     * Sends one product_id field, and the reply is read into the details model, so nothing from
     * the list models carries over to this call.
     */
    @FormUrlEncoded
    @POST("api/product_details.php")
    Call<ECOShoppingProductDetailsModel> getEcoProductDetails(@Field("product_id") String product_id);
    /**
     * Posts twelve fields in the order listed. Quantity, point, special_price, money and ship_cost
     * are all Strings, so the caller formats them and nothing here checks that they are numbers.
     * The names unique_id, device_id and trans_id appear again in submitEcoCustomerInfo, so a
     * purchase flow has to keep those values for both calls. The reply stays a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("api/cart_insert.php")
    Call<JsonObject> submitEcoOrder(@Field("unique_id") String unique_id,
                                     @Field("product_id") String product_id,
                                     @Field("quantity") String quantity,
                                     @Field("point") String point,
                                     @Field("size") String size,
                                     @Field("color") String color,
                                     @Field("special_price") String special_price,
                                     @Field("money") String money,
                                     @Field("device_id") String device_id,
                                     @Field("user_id") String user_id,
                                     @Field("ship_cost") String ship_cost,
                                     @Field("trans_id") String trans_id);

    /**
     * Sends eight fields to a different script than the cart insert. It shares unique_id,
     * device_id and trans_id with submitEcoOrder, adds the buyer's contact details, and gets a
     * typed model back.
     */
    @FormUrlEncoded
    @POST("api/cart_submit.php")
    Call<ECOShoppingCustomerInfoModel> submitEcoCustomerInfo(@Field("unique_id") String unique_id,
                                                  @Field("payment_method") String payment_method,
                                                  @Field("trans_id") String trans_id,
                                                  @Field("device_id") String device_id,
                                                  @Field("user_name") String user_name,
                                                  @Field("name") String name,
                                                  @Field("mobile") String mobile,
                                                  @Field("address") String address);
    /**
     * Sends only the search text. Retrofit percent-encodes it, so spaces, ampersands and equals
     * signs in the query can't break the form body. Unlike getProductSearchList, no user_name or
     * category goes with it.
     */
    @FormUrlEncoded
    @POST("api/search_product.php")
    Call<ECOShoppingProductSearchModel> getEcoProductSearchList(@Field("search") String search);



    /**
     * Credentials travel in the form body, not the URL. For example, ("u1", "p1", "c") produces
     * user_name=u1&password=p1&category=c, parsed into LoginModel.
     */
    @FormUrlEncoded
    @POST("api/login.php")
    Call<LoginModel> getLoginData(@Field("user_name") String username, @Field("password") String password, @Field("category") String category);

    /**
     * Repeats the same three credential fields as the login call, because the interface holds no
     * session token that later requests could reuse.
     */
    @FormUrlEncoded
    @POST("api/profile.php")
    Call<ProfileInformationModel> getProfileData(@Field("user_name") String username, @Field("password") String password, @Field("category") String category);

    /**
     * Adds a limit to the three credential fields. The same four-field pattern recurs in the
     * outbox, inbox, matching, repurchase, withdraw, auto club and PIP club requests.
     */
    @FormUrlEncoded
    @POST("api/notice.php")
    Call<NoticeDataModel> getNoticeData(@Field("user_name") String username, @Field("password") String password, @Field("category") String category, @Field("limit") String limit);

    /**
     * Unlike the notice and mailbox calls, this sends no password field; only user_name, category
     * and limit identify the request.
     */
    @FormUrlEncoded
    @POST("api/purchase_list.php")
    Call<PurchaseListDataModel> getPurchaseList(@Field("user_name") String username, @Field("category") String category, @Field("limit") String limit);

    /**
     * Sends the same three fields as getPurchaseList to a different script, with a different reply
     * model.
     */
    @FormUrlEncoded
    @POST("api/product_list.php")
    Call<ProductListDataModel> getProductList(@Field("user_name") String username, @Field("category") String category, @Field("limit") String limit);

    /**
     * A search text replaces the limit field used by the list call. The reply model is separate
     * from the shop search in getEcoProductSearchList.
     */
    @FormUrlEncoded
    @POST("api/product_search.php")
    Call<ProductSearchModel> getProductSearchList(@Field("user_name") String username, @Field("category") String category, @Field("search") String search);

    /**
     * Each of ids, quantitys and prices is a single String field, so a multi-item order reaches
     * the server as three single values. How items are joined inside those strings is left to the
     * caller.
     */
    @FormUrlEncoded
    @POST("api/order_submit.php")
    Call<JsonObject> placeOrder(@Field("user_name") String username, @Field("category") String category, @Field("ids") String ids, @Field("quantitys") String quantitys, @Field("prices") String prices);
    /**
     * Same four-field credential-and-limit body as the inbox call, read into the outbox model.
     */
    @FormUrlEncoded
    @POST("api/outbox.php")
    Call<OutboxDataModel> getOutboxData(@Field("user_name") String username, @Field("password") String password, @Field("category") String category, @Field("limit") String limit);

    /**
     * Identifies the message by message_id plus a type string, while the details request names its
     * key mail_id. The reply is kept as a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("api/read.php")
    Call<JsonObject> getReadMailData(@Field("user_name") String username, @Field("password") String password, @Field("category") String category, @Field("message_id") String message_id, @Field("type") String type);

    /**
     * Uses the field name mail_id, not the message_id that getReadMailData sends, so the two calls
     * are not interchangeable even when they point at the same message.
     */
    @FormUrlEncoded
    @POST("api/mail_details.php")
    Call<MailDetailsModel> getDetailsMail(@Field("user_name") String username, @Field("password") String password, @Field("category") String category, @Field("mail_id") String mail_id);

    /**
     * Credentials plus limit, with the reply parsed into the inbox model.
     */
    @FormUrlEncoded
    @POST("api/inbox.php")
    Call<InboxDataModel> getInboxData(@Field("user_name") String username, @Field("password") String password, @Field("category") String category, @Field("limit") String limit);

    /**
     * Sends only credentials to the institute script and returns an untyped JsonObject, so the
     * caller reads each key by name.
     */
    @FormUrlEncoded
    @POST("api/institute.php")
    Call<JsonObject> getConpanyInfo(@Field("user_name") String username, @Field("password") String password, @Field("category") String category);

    /**
     * Posts exactly the same two-field body to the same script as getAdminList. The only
     * difference is the model the reply is converted into, so choosing the method chooses how that
     * response is read.
     */
    @FormUrlEncoded
    @POST("api/teacher_list.php")
    Call<EmployeeDataModel> getAllEmployeeList(@Field("user_id") String user_id, @Field("category") String category);

    /**
     * Same endpoint and fields as getAllEmployeeList, with the reply mapped to the admin model.
     */
    @FormUrlEncoded
    @POST("api/teacher_list.php")
    Call<MemberAdminDataModel> getAdminList(@Field("user_id") String user_id, @Field("category") String category);

    /**
     * Credentials plus limit, read into the matching-report model.
     */
    @FormUrlEncoded
    @POST("api/matching_list.php")
    Call<MatchingReportDataModel> getMatchingList(@Field("user_name") String username, @Field("password") String password, @Field("category") String category, @Field("limit") String limit);

    /**
     * Sends seven fields, covering the sender's credentials, the receiver's id and category, and
     * the subject and message text. Retrofit encodes the free text, so line breaks and symbols in
     * it are preserved in the body.
     */
    @FormUrlEncoded
    @POST("api/mail.php")
    Call<JsonObject> getMailSendData(@Field("user_name") String username, @Field("password") String password, @Field("category") String category, @Field("receiver_id") String receiver_id, @Field("receiver_category") String receiver_category, @Field("subject") String subject, @Field("message") String message);


    /**
     * Sends user_id, title and limit in that order. For example, ("42", "t", "10") produces
     * user_id=42&title=t&limit=10, parsed into IncomeDetailsModel.
     */
    @FormUrlEncoded
    @POST("api/report.php")
    Call<IncomeDetailsModel> getIncomeDetails(@Field("user_id") String user_id, @Field("title") String title, @Field("limit") String limit);

    /**
     * Same three fields and same reply model as getIncomeDetails, sent to report2.php instead.
     */
    @FormUrlEncoded
    @POST("api/report2.php")
    Call<IncomeDetailsModel> getIncomeDetails2(@Field("user_id") String user_id, @Field("title") String title, @Field("limit") String limit);

    /**
     * Posts a rank and a limit to rank_gallerys.php. getRankGalleryList further down uses a GET to
     * rank_gallery.php instead, a different path.
     */
    @FormUrlEncoded
    @POST("api/rank_gallerys.php")
    Call<RankDetailsModel> getRankDetails(@Field("rank") String rank, @Field("limit") String limit);


    /**
     * Builds a multipart body in parameter order: user_name, password, image, category. The three
     * text parts get their names from the annotations, but the image part has none, so the
     * MultipartBody.Part must carry its own form-data name and filename, as
     * MultipartBody.Part.createFormData provides. Retrofit skips a null part.
     */
    @Multipart
    @POST("api/profile_update.php")
    Call<JsonObject> uploadProfileImage(@Part("user_name") RequestBody user_name, @Part("password") RequestBody password, @Part MultipartBody.Part image, @Part("category") RequestBody category);

    /**
     * email_check.php is reached by three methods. This one sends user and code; the other two
     * send a confirm_code set or a lone user_check.
     */
    @FormUrlEncoded
    @POST("api/email_check.php")
    Call<JsonObject> submitVerifyCode(@Field("user") String user, @Field("code") String code);

    /**
     * "new" is a Java keyword, so the parameter is called _new while the form field keeps the name
     * new. The four fields go in the order confirm_code, user, new, again.
     */
    @FormUrlEncoded
    @POST("api/email_check.php")
    Call<JsonObject> submitForgetPassword(@Field("confirm_code") String confirm_code, @Field("user") String user,
                                          @Field("new") String _new, @Field("again") String again);

    /**
     * Sends only user_check, and, unlike the two other email_check calls, parses the reply into
     * ForgetPasswordModel instead of a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("api/email_check.php")
    Call<ForgetPasswordModel> sendVerifyCode(@Field("user_check") String user_check);

    /**
     * check.php serves three methods. Each sends user plus one differently named flag field, here
     * user_check, so the flag's name is the only thing that tells the requests apart.
     */
    @FormUrlEncoded
    @POST("api/check.php")
    Call<JsonObject> checkExistinigUser(@Field("user_check") String user_check, @Field("user") String user);
    /**
     * Same script as checkExistinigUser, with refer_check in place of user_check.
     */
    @FormUrlEncoded
    @POST("api/check.php")
    Call<JsonObject> getRefferelID(@Field("refer_check") String refer_check, @Field("user") String user);

    /**
     * Same script again, with the flag field named placement_hand.
     */
    @FormUrlEncoded
    @POST("api/check.php")
    Call<JsonObject> getPlacementHand(@Field("placement_hand") String placement_hand, @Field("user") String user);

    /**
     * rbp_list.php serves four location lookups. Each step down adds one parent id, starting here
     * with just the country_check flag.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getCountryList(@Field("country_check") String country_check);

    /**
     * Adds Country_ID to the division_check flag. Field names are sent exactly as written, capital
     * letters included.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getDivisionList(@Field("division_check") String division_check, @Field("Country_ID") String country_id);

    /**
     * Sends the district_check flag with both parent ids, Division_ID first and then Country_ID.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getDistrictList(@Field("district_check") String district_check, @Field("Division_ID") String division_id, @Field("Country_ID") String country_id);
    /**
     * The deepest lookup: the thana_check flag plus District_ID, Division_ID and Country_ID, so
     * the caller must already hold all three ids from the earlier lookups.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getThanaList(@Field("thana_check") String thana_check,
                                  @Field("District_ID") String district_id,
                                  @Field("Division_ID") String division_id,
                                  @Field("Country_ID") String country_id);

    /**
     * Multipart form of the join request with twenty-three parts, one of them the unnamed image
     * part, which must carry its own name and filename. Part names go out exactly as written,
     * including distict. submitJoiningFormTwo posts to the same join.php as plain form fields,
     * with image as text and two extra fields.
     */
    @Multipart
    @POST("api/join.php")
    Call<JsonObject> submitJoiningForm(
            @Part("user_name") RequestBody user_name,
            @Part("password") RequestBody  password,
            @Part("category") RequestBody  category,
            @Part("user") RequestBody  user,
            @Part("email") RequestBody  email,
            @Part("name") RequestBody name,
            @Part("mobile") RequestBody mobile,
            @Part("gender") RequestBody gender,
            @Part("agent") RequestBody  agent,
            @Part("country") RequestBody  country,
            @Part("division") RequestBody  division,
            @Part("distict")  RequestBody distict,
            @Part("thana") RequestBody  thana,
            @Part("nid") RequestBody  nid,
            @Part("referral_id") RequestBody  referral_id,
            @Part("product") RequestBody  product,
            @Part("placement_id") RequestBody  placement_id,
            @Part("placement_hand") RequestBody  placement_hand,
            @Part MultipartBody.Part image,
            @Part("first_password") RequestBody  first_password,
            @Part("re_password") RequestBody  re_password,
            @Part("type") RequestBody  type,
            @Part("euser") RequestBody  euser
    );


    /**
     * Posts ten fields to join2.php, including both password and cpassword, and reads the reply
     * into OTPMainModel, the same model getOTPCode uses.
     */
    @FormUrlEncoded
    @POST("api/join2.php")
    Call<OTPMainModel> freeregistration(
            @Field("type") String type,
            @Field("name") String name,
            @Field("address") String address,
            @Field("mobile") String mobile,
            @Field("gender") String gender,
            @Field("placement_id") String placement_id,
            @Field("placement_hand") String placement_hand,
            @Field("password") String password,
            @Field("cpassword") String cpassword,
            @Field("referral_id") String referral_id
    );

    /**
     * Sends type and euser, the same two names that both join submissions carry, and returns an
     * untyped JsonObject describing the form.
     */
    @FormUrlEncoded
    @POST("api/join_form.php")
    Call<JsonObject> getJoiningFormFields(@Field("type") String type, @Field("euser") String euser);

    /**
     * Form-encoded variant of the join request with twenty-five fields. Here image is a plain
     * String rather than a file part, and package_type and placement are sent in addition to the
     * multipart fields.
     */
    @FormUrlEncoded
    @POST("api/join.php")
    Call<JsonObject> submitJoiningFormTwo(@Field("user_name") String user_name,
                                            @Field("password") String  password,
                                            @Field("category") String  category,
                                            @Field("user") String  user,
                                            @Field("email") String  email,
                                            @Field("name") String name,
                                            @Field("mobile") String mobile,
                                            @Field("gender") String gender,
                                            @Field("agent") String  agent,
                                            @Field("country") String  country,
                                            @Field("division") String  division,
                                            @Field("distict")  String distict,
                                            @Field("thana") String  thana,
                                            @Field("nid") String  nid,
                                            @Field("referral_id") String  referral_id,
                                            @Field("product") String  product,
                                            @Field("placement_id") String  placement_id,
                                            @Field("placement_hand") String  placement_hand,
                                            @Field("image") String  image,
                                            @Field("first_password") String  first_password,
                                            @Field("re_password") String  re_password,
                                            @Field("type") String  type,
                                            @Field("package_type") String  package_type,
                                            @Field("placement") String  placement,
                                            @Field("euser") String  euser
    );

    /**
     * online_payment.php is also used by getPaymentMethodList with the same member_id body. This
     * variant leaves the reply as a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("api/online_payment.php")
    Call<JsonObject> getPaymentMethod(@Field("member_id") String member_id);


    /**
     * The first argument, named categoryID, goes out as the type field, and the second, named
     * type, goes out as category. Callers must pass values by position, not by parameter name.
     */
    @FormUrlEncoded
    @POST("api/training_service.php")
    Call<TSNFCategoryDetailsModel> getTSNFCategoryDetails(@Field("type") String categoryID, @Field("category") String type, @Field("limit") String limit);

    /**
     * Sends type and limit to the category script, with a reply model separate from the details
     * call above.
     */
    @FormUrlEncoded
    @POST("api/training_service_category.php")
    Call<TrainingServiceNewsDataModel> getTrainingServiceNews(@Field("type") String type, @Field("limit") String limit);

    /**
     * Ten fields, all Strings, including charge, seat and target_date, so the caller chooses their
     * text format and nothing here parses a number or a date.
     */
    @FormUrlEncoded
    @POST("api/trainer_apply.php")
    Call<JsonObject> submitTrainerRequest(@Field("user_id") String user_id,
                                          @Field("training_category") String training_category,
                                          @Field("title") String title,
                                          @Field("details") String details,
                                          @Field("trainer") String trainer,
                                          @Field("charge") String charge,
                                          @Field("duration") String duration,
                                          @Field("venue") String venue,
                                          @Field("seat") String seat,
                                          @Field("target_date") String target_date
    );
    /**
     * Sends the push token and device id along with the three credential fields, so the token can
     * be matched to the logged-in account in the same request.
     */
    @FormUrlEncoded
    @POST("api/push_notification.php")
    Call<JsonObject> sendFirebaseToken(
                                          @Field("user_name") String user_name,
                                          @Field("password") String password,
                                          @Field("category") String category,
                                          @Field("token") String token,
                                          @Field("device_id") String device_id
    );

    /**
     * Parameterless GET whose reply is kept as a raw JsonObject for the caller to walk.
     */
    @GET("api/menu.php")
    Call<JsonObject> getMenuData();

    /**
     * Seven fields: the credentials, the chosen payment method id, and the account name, bank and
     * number.
     */
    @FormUrlEncoded
    @POST("api/online_payment_submit.php")
    Call<JsonObject> submitOnlinePayment(@Field("user_name") String user_name,
                                          @Field("password") String password,
                                          @Field("category") String category,
                                          @Field("id") String id, //Payment Method id
                                          @Field("account_name") String account_name,
                                          @Field("bank") String bank,
                                          @Field("account_number") String account_number
    );

    /**
     * Eleven fields, the credentials followed by the editable profile values. Field names go out
     * as written, including profesasion.
     */
    @FormUrlEncoded
    @POST("api/profile_edit.php")
    Call<JsonObject> submitProfileInfo(@Field("user_name") String user_name,
                                         @Field("password") String password,
                                         @Field("category") String category,
                                         @Field("id") String id, //user id
                                         @Field("name") String name,
                                         @Field("birth") String birth,
                                         @Field("address") String address,
                                         @Field("profesasion") String profesasion,
                                         @Field("nid") String nid,
                                         @Field("father_name") String father_name,
                                         @Field("mother_name") String mother_name
    );

    /**
     * The password field carries the login credential alongside old_password, new_password and
     * again_password, so the request holds four password values in total.
     */
    @FormUrlEncoded
    @POST("api/password.php")
    Call<JsonObject> changePassword(@Field("user_name") String user_name,
                                    @Field("password") String password,
                                    @Field("category") String category,
                                    @Field("old_password") String old_password,
                                    @Field("new_password") String new_password,
                                    @Field("again_password") String again_password
    );

    /**
     * Sends only credentials; the reply stays an untyped JsonObject.
     */
    @FormUrlEncoded
    @POST("api/get_geo.php")
    Call<JsonObject> getGeoLatLong(@Field("user_name") String user_name, @Field("password") String password,  @Field("category") String category);

    /**
     * Adds date and status as free Strings to the credentials. Their format is whatever the caller
     * builds.
     */
    @FormUrlEncoded
    @POST("api/send_geo_notify.php")
    Call<JsonObject> sendEnterExitData(@Field("user_name") String user_name, @Field("password") String password,  @Field("category") String category,
                                       @Field("date") String date,  @Field("status") String status);

    /**
     * "for" is a Java keyword, so the parameter is named for_ while the form field keeps the name
     * for. Six fields are sent in all.
     */
    @FormUrlEncoded
    @POST("api/live_request.php")
    Call<LiveLatLonRequest> getLiveLatLongListEmployee(@Field("user_name") String user_name, @Field("password") String password,  @Field("category") String category,
                                                       @Field("whom") String whom, @Field("whom_id") String whom_id, @Field("for") String for_);

    /**
     * Carries no credential fields, only whom, whom_id and two strings. Any set of coordinates
     * must be serialized by the caller into the single geodata value.
     */
    @FormUrlEncoded
    @POST("api/geofence.php")
    Call<JsonObject> sendGeoLatLong(@Field("whom") String whom, @Field("whom_id") String whom_id, @Field("geo") String geo, @Field("geodata") String geodata);

    /**
     * Sends one user_id and returns an untyped JsonObject.
     */
    @FormUrlEncoded
    @POST("api/construction.php")
    Call<JsonObject> getMaintenanceStatus(@Field("user_id") String user_id);

    /**
     * Sends member_id and type to fund_transfer_info.php. getSendToList calls a separate
     * fund_transfer_info1.php with an extra receiver field.
     */
    @FormUrlEncoded
    @POST("api/fund_transfer_info.php")
    Call<JsonObject> getFundTransferInfo(@Field("member_id") String member_id, @Field("type") String type);

    /**
     * Parameterless GET listing transfer methods as a raw JsonObject.
     */
    @GET("api/fund_transfer_method.php")
    Call<JsonObject> getFundTransferMethods();


    /**
     * Sends a search string with whom and reads the reply into SearchModel.
     */
    @FormUrlEncoded
    @POST("api/search.php")
    Call<SearchModel> searchUser(@Field("search") String search, @Field("whom") String whom);

    /**
     * Eight fields, the credentials, transfer type, receiver, amount, charge and a note, with
     * amount and payment_charge as Strings. The note's field name is commend, as written.
     */
    @FormUrlEncoded
    @POST("api/fund_transfer.php")
    Call<JsonObject> submitFundTransfer(@Field("user_name") String user_name,
                                        @Field("password") String password,
                                        @Field("category") String category,
                                        @Field("type") String type,
                                        @Field("receiver_id") String receiver_id,
                                        @Field("amount") String amount,
                                        @Field("payment_charge") String payment_charge,
                                        @Field("commend") String commend
    );

    /**
     * Sends one id to trees.php, while getTreeData posts to tree.php with an extra user_id.
     */
    @FormUrlEncoded
    @POST("api/trees.php")
    Call<JsonObject> getTreesData(@Field("id") String id);

    /**
     * Both id and user_id are sent, in that order, to the single-tree script.
     */
    @FormUrlEncoded
    @POST("api/tree.php")
    Call<JsonObject> getTreeData(@Field("id") String id, @Field("user_id") String user_id);
    /**
     * Sends one id and parses the reply into the team-info model.
     */
    @FormUrlEncoded
    @POST("api/team_info.php")
    Call<TeamInfoDataModel> getTeamInfoData(@Field("id") String id);

    /**
     * Credentials plus limit, read into the repurchase model.
     */
    @FormUrlEncoded
    @POST("api/repurchase_income.php")
    Call<RePurchaseCommissionDataModel> getRepurchaseCommisionList(@Field("user_name") String user_name,
                                                                              @Field("password") String password,
                                                                              @Field("category") String category,
                                                                              @Field("limit") String limit);

    /**
     * Same four-field body shape as the repurchase call, sent to the withdraw report script.
     */
    @FormUrlEncoded
    @POST("api/withdraw_report.php")
    Call<WithdrawReportDataModel> getWithdrawReport(@Field("user_name") String user_name,
                                                                              @Field("password") String password,
                                                                              @Field("category") String category,
                                                                              @Field("limit") String limit);

    /**
     * Seven fields, with amounts and charges as Strings. submitAgentWithdraw sends the same seven
     * plus an agent field to a different script.
     */
    @FormUrlEncoded
    @POST("api/withdraw.php")
    Call<JsonObject> submitWithdraw(@Field("user_name") String user_name,
                                    @Field("password") String password,
                                    @Field("category") String category,
                                    @Field("payment_id") String payment_id,
                                    @Field("withdraw_charge") String withdraw_charge,
                                    @Field("amount") String amount,
                                    @Field("payment_charge") String payment_charge

    );

    /**
     * Sends only member_id; the reply is a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("api/withdraw_info.php")
    Call<JsonObject> getWithdrawInfo(@Field("member_id") String member_id);


    /**
     * Five fields: the credential-and-limit set with a type appended last.
     */
    @FormUrlEncoded
    @POST("api/transfer_report.php")
    Call<FundTransferReportDataModel> getFundTransferReport(@Field("user_name") String user_name,
                                                          @Field("password") String password,
                                                          @Field("category") String category,
                                                          @Field("limit") String limit,
                                                          @Field("type") String type
                                                          );
    /**
     * Sends member_id, type and receiver, and parses the reply into SendToSearchModel.
     */
    @FormUrlEncoded
    @POST("api/fund_transfer_info1.php")
    Call<SendToSearchModel> getSendToList(@Field("member_id") String member_id,
                                                            @Field("type") String type,
                                                            @Field("receiver") String receiver);


    /**
     * Parameterless GET. getMigrateProductList2 calls joining_product2.php and parses the reply
     * into the same model.
     */
    @GET("api/joining_product.php")
    Call<MigratePoductModel> getMigrateProductList();

    /**
     * Same reply model as getMigrateProductList, from the second script.
     */
    @GET("api/joining_product2.php")
    Call<MigratePoductModel> getMigrateProductList2();

    /**
     * Sends user_id and id, the product chosen from the migrate list, with a raw JsonObject reply.
     */
    @FormUrlEncoded
    @POST("api/migration.php")
    Call<JsonObject> submitMigration(@Field("user_id") String user_id, @Field("id") String id);

    /**
     * Same two fields as submitMigration, posted to migration2.php.
     */
    @FormUrlEncoded
    @POST("api/migration2.php")
    Call<JsonObject> submitMigration2(@Field("user_id") String user_id, @Field("id") String id);


    /**
     * Same endpoint and member_id body as getPaymentMethod, with the reply parsed into
     * PaymentMethodModel instead of a JsonObject.
     */
    @FormUrlEncoded
    @POST("api/online_payment.php")
    Call<PaymentMethodModel> getPaymentMethodList(@Field("member_id") String member_id);

    /**
     * Posts under update/ rather than api/, and sends a url field. Each call carries one value per
     * field, so several contacts need several calls or values packed by the caller.
     */
    @FormUrlEncoded
    @POST("update/mobile_number_upload.php")
    Call<JsonObject> backupContacts(@Field("user_name") String user_name,
                                    @Field("category") String category,
                                    @Field("name") String name,
                                    @Field("mobile") String mobile,
                                    @Field("email") String email,
                                    @Field("url") String url);

    /**
     * Sends last_number with the user fields and url, and reads the reply into
     * ContactRestoreDataModel.
     */
    @FormUrlEncoded
    @POST("update/mobile_number_download.php")
    Call<ContactRestoreDataModel> restoreContactList(@Field("user_name") String user_name,
                                                     @Field("category") String category,
                                                     @Field("last_number") String last_number,
                                                     @Field("url") String url);

    /**
     * Identical path and four fields to restoreContactList; the only difference is that the reply
     * stays a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("update/mobile_number_download.php")
    Call<JsonObject> restoreAllContacts(@Field("user_name") String user_name,
                                                     @Field("category") String category,
                                                     @Field("last_number") String last_number,
                                                     @Field("url") String url);

    /**
     * Sends one id to the generation script.
     */
    @FormUrlEncoded
    @POST("api/generation.php")
    Call<GenerationDataModel> getGeneration(@Field("id") String id);

    /**
     * Sends serial, member_id and limit in that order, with limit as text.
     */
    @FormUrlEncoded
    @POST("api/generation_details.php")
    Call<GenerationDetailsDataModel> getGenerationDetailsList(@Field("serial") String serial,
                                                              @Field("member_id") String member_id,
                                                @Field("limit") String limit);


    /**
     * accounts.php and accounts2.php take the same single id and return the same model, so callers
     * can switch between the two without changing how they read the result.
     */
    @FormUrlEncoded
    @POST("api/accounts.php")
    Call<IncomeBalaceReportDataModel> getIncomeStatus(@Field("id") String id);

    /**
     * Same id field and model as getIncomeStatus, from accounts2.php.
     */
    @FormUrlEncoded
    @POST("api/accounts2.php")
    Call<IncomeBalaceReportDataModel> getIncomeStatus2(@Field("id") String id);


    /**
     * Income report: one id, read into AccountIncomeDataModel. The numbered variant below posts to
     * accounts_income2.php.
     */
    @FormUrlEncoded
    @POST("api/accounts_income.php")
    Call<AccountIncomeDataModel> getIncomeBalanceReportStatus(@Field("id") String id);

    /**
     * Same body and model as the call above, sent to the second income script.
     */
    @FormUrlEncoded
    @POST("api/accounts_income2.php")
    Call<AccountIncomeDataModel> getIncomeBalanceReportStatus2(@Field("id") String id);

    /**
     * Expense counterpart of the income report, with one id and the expense model.
     */
    @FormUrlEncoded
    @POST("api/accounts_expense.php")
    Call<AccountExpenseDataModel> getExpenseBalanceReportStatus(@Field("id") String id);

    /**
     * Second expense script, with the same id field and model.
     */
    @FormUrlEncoded
    @POST("api/accounts_expense2.php")
    Call<AccountExpenseDataModel> getExpenseBalanceReportStatus2(@Field("id") String id);

    /**
     * Looks up by voucher alone and reads the reply into the purchase-details model.
     */
    @FormUrlEncoded
    @POST("api/voucher_report.php")
    Call<PurchaseDetailsModel> getVoucherReport(@Field("voucher") String voucher);

    /**
     * Sends user_id plus a fund_transfer string, and reads the reply into OTPMainModel, shared
     * with freeregistration.
     */
    @FormUrlEncoded
    @POST("api/otp.php")
    Call<OTPMainModel> getOTPCode(@Field("user_id") String user_id, @Field("fund_transfer") String fund_transfer);


    // special notice
    @FormUrlEncoded
    @POST("api/special-notice.php")
    Call<SpecialNoticeModel> getSpecialNotice(@Field("user_id") String user_id);

    // auto club
    @FormUrlEncoded
    @POST("api/auto_club.php")
    Call<AutoClubDataModel> getAutoClubBonusList(@Field("user_name") String user_name,
                                                 @Field("password") String password,
                                                 @Field("category") String category,
                                                 @Field("limit") String limit);

    // club chart
    @FormUrlEncoded
    @POST("api/club_chart.php")
    Call<ClubReportDataModel> clubReport(@Field("user_id") String user_id);

    // pip Club
    @FormUrlEncoded
    @POST("api/pip_club.php")
    Call<PIPClubDataModel> getPIPClubReportList(@Field("user_name") String user_name,
                                                @Field("password") String password,
                                                @Field("category") String category,
                                                @Field("limit") String limit);

    // Rank gallery
    @GET("api/rank_gallery.php")
    Call<RankGalleryModel> getRankGalleryList();

    /**
     * Sends user_id and limit, read into the game-list model.
     */
    @FormUrlEncoded
    @POST("api/game_selection.php")
    Call<FreeGameListDataModel> getFreeGameList(@Field("user_id") String user_id, @Field("limit") String limit);

    /**
     * Sends only game_id, so the questions come for one game at a time.
     */
    @FormUrlEncoded
    @POST("api/game_list.php")
    Call<GameQuestDataModel> getFreeGameQuestions(@Field("game_id") String game_id);

    /**
     * The parameter named user_name goes out as the user_id field, so callers must pass a user id
     * here despite the name.
     */
    @FormUrlEncoded
    @POST("api/load_permission.php")
    Call<TopupUserInfo> getTopupInfo(@Field("user_id") String user_name, @Field("category") String category);

    /**
     * Same body and model as getTopupInfo, posted to load_permission2.php.
     */
    @FormUrlEncoded
    @POST("api/load_permission2.php")
    Call<TopupUserInfo> getTopupInfo2(@Field("user_id") String user_name, @Field("category") String category);

    /**
     * Four fields, with amount as text. For example, ("7", "c", "op", "50") produces
     * user_id=7&country=c&operator=op&amount=50.
     */
    @FormUrlEncoded
    @POST("api/load_rate.php")
    Call<TopupRateModel> getLoadRate(@Field("user_id") String user_id, @Field("country") String country,
                                     @Field("operator") String operator, @Field("amount") String amount
    );

    /**
     * Sends user_id and operator, read into the package model.
     */
    @FormUrlEncoded
    @POST("api/load_package.php")
    Call<InternetPakageModel> getInternetPakage(@Field("user_id") String user_id, @Field("operator") String operator);


    /**
     * Eight fields, including the account password, a phone number and the amount, all as Strings.
     */
    @FormUrlEncoded
    @POST("api/load_request.php")
    Call<JsonObject> submitFlaxiload(@Field("user_id") String user_id,
                                     @Field("password") String password,
                                     @Field("number") String number,
                                     @Field("amount") String amount,
                                     @Field("type") String type,
                                     @Field("operator") String operator,
                                     @Field("category") String category,
                                     @Field("country") String country
    );

    /**
     * Eleven fields to load_request2.php. It adds name, bank, branch and account to the top-up set
     * and sends no category.
     */
    @FormUrlEncoded
    @POST("api/load_request2.php")
    Call<JsonObject> submitBankingOtherCountry(@Field("user_id") String user_id,
                                     @Field("name") String name,
                                     @Field("bank") String bank,
                                     @Field("branch") String branch,
                                     @Field("password") String password,
                                     @Field("number") String number,
                                     @Field("amount") String amount,
                                     @Field("type") String type,
                                     @Field("operator") String operator,
                                     @Field("account") String account,
                                     @Field("country") String country
    );

    /**
     * Sends user_id, type and limit, read into TopupReportModel.
     */
    @FormUrlEncoded
    @POST("api/load_report.php")
    Call<TopupReportModel> getTopupReport(@Field("user_id") String user_id,
                                          @Field("type") String type,
                                     @Field("limit") String limit
    );


    /**
     * Ten fields, covering the service, the applicant's location from division down to thana,
     * name, address, license and category.
     */
    @FormUrlEncoded
    @POST("api/apply.php")
    Call<JsonObject> submitFranchiseApplication(@Field("service_id") String service_id,
                                                @Field("user_id") String user_id,
                                                @Field("type") String type,
                                                @Field("division") String division,
                                                @Field("district") String district,
                                                @Field("thana") String thana,
                                                @Field("name") String name,
                                                @Field("address") String address,
                                                @Field("license") String license,
                                                @Field("category") String category
    );

    /**
     * Five fields, with money and both phone-number values as Strings.
     */
    @FormUrlEncoded
    @POST("api/fund_add.php")
    Call<JsonObject> submitAddFund(@Field("user_id") String user_id,
                                     @Field("payment_method") String payment_method,
                                     @Field("money") String money,
                                     @Field("your_number") String your_number,
                                     @Field("trans_number") String trans_number
    );

    /**
     * Parameterless GET that returns the accounts for adding funds.
     */
    @GET("api/fund_info.php")
    Call<AddFundDataModel> getAddFundAccList();

    /**
     * Sends user_id and limit, read into the fund-history model.
     */
    @FormUrlEncoded
    @POST("api/fund_add_list.php")
    Call<AddFundHistoryDataModel> getFundHistroy(@Field("user_id") String user_id,
                                                          @Field("limit") String limit
    );

    /**
     * Posts user_id and id to uni_tree.php and reads the reply into SalesMainModel.
     */
    @FormUrlEncoded
    @POST("api/uni_tree.php")
    Call<SalesMainModel> getSalesReport(@Field("user_id") String user_id, @Field("id") String id);

    /**
     * The parameter named user_id is sent under the field name user_name, along with category and
     * the blood value.
     */
    @FormUrlEncoded
    @POST("api/blood.php")
    Call<JsonObject> submitBloodRequest(@Field("user_name") String user_id, @Field("category") String category, @Field("blood") String blood);

    /**
     * Same field mapping as submitBloodRequest, with no blood field and a typed list reply.
     */
    @FormUrlEncoded
    @POST("api/bloods.php")
    Call<BloodRequstDataModel> bloodRequestList(@Field("user_name") String user_id, @Field("category") String category);

    /**
     * Sends one user_id; the reply shares AdModel with submitAd.
     */
    @FormUrlEncoded
    @POST("api/adslist.php")
    Call<AdModel> getAdList(@Field("user_id") String user_id);

    /**
     * Sends user_id, work_id and money, and reads the reply into the same AdModel as the list
     * call.
     */
    @FormUrlEncoded
    @POST("api/worksubmit.php")
    Call<AdModel> submitAd(
            @Field("user_id") String user_id,
            @Field("work_id") String work_id,
            @Field("money") String money
    );

    /**
     * Needs only user_id, unlike getProfileData, which sends the full credential set to a
     * different script and uses another model.
     */
    @FormUrlEncoded
    @POST("api/myprofile.php")
    Call<ProfileModel> getProfileInfo(@Field("user_id") String user_id);

    /**
     * Same seven fields as submitWithdraw plus agent, posted to the agent script.
     */
    @FormUrlEncoded
    @POST("api/agent_withdraw.php")
    Call<JsonObject> submitAgentWithdraw(@Field("user_name") String user_name,
                                                 @Field("password") String password,
                                                 @Field("category") String category,
                                                 @Field("payment_id") String payment_id,
                                                 @Field("withdraw_charge") String withdraw_charge,
                                                 @Field("amount") String amount,
                                                 @Field("payment_charge") String payment_charge,
                                                 @Field("agent") String agent

    );

    /**
     * Posts to agent_withdraw_accepts.php and reads AcceptedWithdrawModel. The next method's path
     * differs by a single letter and returns a different model.
     */
    @FormUrlEncoded
    @POST("api/agent_withdraw_accepts.php")
    Call<AcceptedWithdrawModel> getAcceptedAgentWithdraw(@Field("user_id") String user_id,
                                                         @Field("limit") String limit
    );

    /**
     * Posts to agent_withdraw_accept.php, without the trailing s, and reads WithdrawAcceptModel.
     */
    @FormUrlEncoded
    @POST("api/agent_withdraw_accept.php")
    Call<WithdrawAcceptModel> getWithdrawAcceptList(@Field("user_id") String user_id,
                                                         @Field("limit") String limit
    );

    /**
     * Sends condition and id with user_id to the third accept script; the reply stays raw.
     */
    @FormUrlEncoded
    @POST("api/agent_withdraw_accept2.php")
    Call<JsonObject> submitWithdrawAccept(@Field("user_id") String user_id, @Field("condition") String condition, @Field("id") String id);

    /**
     * Sends one user_id, read into OwnFundInfo.
     */
    @FormUrlEncoded
    @POST("api/own_fund_transfer_info.php")
    Call<OwnFundInfo> getOwnFundInfo(@Field("user_id") String user_id);

    /**
     * Sends the credentials and an amount String only; no receiver field is sent.
     */
    @FormUrlEncoded
    @POST("api/own_fund_transfer.php")
    Call<JsonObject> submitWonTransfer(@Field("user_name") String user_name,
                                    @Field("password") String password,
                                    @Field("category") String category,
                                    @Field("amount") String amount

    );

}
