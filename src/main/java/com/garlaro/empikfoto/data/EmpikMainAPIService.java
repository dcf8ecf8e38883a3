/*
 * Retrofit description of the main backend: accounts and social login, cloud albums, orders and
 * PayPal payment, collection points, cart pricing, promotions and calendar previews. Nearly every
 * path starts with language and API version segments. Paths with a leading slash resolve from the
 * host root instead of below the base URL's path, while the others are relative to it. Many calls
 * also repeat api_version as a query or form field and pass the session token and os as query
 * parameters. Single is used for one-shot results and Observable for the rest.
 */
package com.garlaro.empikfoto.data;

import com.garlaro.empikfoto.data.repository.app_endpoint.AppEndpointResponse;
import com.garlaro.empikfoto.data.repository.app_version.AppVersionResponse;
import com.garlaro.empikfoto.data.repository.empik.ConfigResponse;
import com.garlaro.empikfoto.data.repository.empik.EmpikAlbumResponse;
import com.garlaro.empikfoto.data.repository.empik.EmpikCreateAlbumResponse;
import com.garlaro.empikfoto.data.repository.empik.EmpikPhotosResponse;
import com.garlaro.empikfoto.data.repository.home.HomeCategoriesListResponse;
import com.garlaro.empikfoto.data.repository.home.HomePromotionsListResponse;
import com.garlaro.empikfoto.data.repository.products.ProductPricesResponse;
import com.garlaro.empikfoto.data.repository.user_account.LoginResponse;
import com.garlaro.empikfoto.data.repository.user_account.RegisterResponse;
import com.garlaro.empikfoto.data.requests.DiscountRequest;
import com.garlaro.empikfoto.domain.model.EmpikCollectionPoint;
import com.garlaro.empikfoto.domain.model.PolishPostCollectionPoint;
import com.garlaro.empikfoto.domain.model.PolishPostCollectionPointControllSum;
import com.garlaro.empikfoto.domain.model.ShippingMethodResponse;
import com.garlaro.empikfoto.domain.model.StaticPage;
import com.garlaro.empikfoto.domain.model.calendar.CalendarMaskContainer;
import com.garlaro.empikfoto.domain.model.order.CreateOrder;
import com.garlaro.empikfoto.domain.model.order.User;
import com.garlaro.empikfoto.domain.model.order_response.CreateOrderResponse;
import com.garlaro.empikfoto.ui.profile.orders.models.ResponseOrderMultiple;
import com.garlaro.empikfoto.ui.profile.orders.models.ResponseOrderSingle;
import com.garlaro.empikfoto.ui.profile.orders.models.ResponsePayPalOrderLink;

import java.math.BigDecimal;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.Single;

public interface EmpikMainAPIService {

    /**
     * Form-encoded sign-up carrying both password fields, optional Facebook and Google tokens and
     * a type. The lang and api_version path values sit near the end of the argument list, so
     * callers must match positions carefully.
     */
    @FormUrlEncoded
    @POST("/{lang}/{api_version}/register")
    Single<RegisterResponse> register(@Field("email") String email, @Field("password") String password, @Field("password_repeat") String passwordRepeat, @Field("fb_token") String facebookToken, @Field("google_token") String googleToken, @Field("type") String type, @Field("rules") Boolean rules, @Field("newsletter") Boolean newsletter, @Field("os") String os, @Path("lang") String lang, @Path("api_version") String api_version, @Field("phone_number") String phoneNumber);

    /**
     * Credentials go with the mc_token and device name in the form body; version is a form field
     * separate from the api_version path segment.
     */
    @FormUrlEncoded
    @POST("/{lang}/{api_version}/login")
    Single<LoginResponse> login(@Field("email") String email, @Field("password") String password, @Field("mc_token") String mc_token, @Field("device_name") String device_name, @Field("os") String os, @Field("rules") Boolean rules, @Field("version") String version, @Path("lang") String lang, @Path("api_version") String api_version);

    /**
     * Posts to social/connect; here api_version is the sixth argument and lang the last, unlike
     * most methods where lang comes first.
     */
    @FormUrlEncoded
    @POST("/{lang}/{api_version}/social/connect")
    Single<LoginResponse> register2(@Field("token") String token, @Field("type") String type,
                                    @Field("mc_token") String mc_token, @Field("device_name") String device_name,
                                    @Field("os") String os, @Path("api_version") String api_version,
                                    @Field("rules") Boolean rules, @Field("newsletter") Boolean newsletter, @Field("phone_number") String phoneNumber,
                                    @Field("telemarketing") Boolean telemarketing,
                                    @Path("lang") String lang);

    /**
     * The first api_version argument goes into the form body and api_version2 fills the path, so
     * both must be passed to build the URL and the body.
     */
    @FormUrlEncoded
    @POST("{lang}/{api_version}/social/login")
    Single<LoginResponse> socialLogin(@Field("token") String token, @Field("type") String type, @Field("mc_token") String mc_token, @Field("device_name") String device_name, @Field("os") String os, @Field("api_version") String api_version, @Field("rules") Boolean rules, @Path("lang") String lang, @Path("api_version") String api_version2);

    /**
     * Credentials travel in the form body while token, os and a second api_version go in the query
     * string; Single<Void> means only success or error is reported.
     */
    @FormUrlEncoded
    @POST("{lang}/{api_version}/change/password")
    Single<Void> passwordChange(@Field("email")String email, @Field("old_password") String oldPassword, @Field("new_password") String newPassword, @Path("lang") String lang, @Path("api_version") String api_version, @Query("api_version") String api_version2, @Query("token") String token, @Query("os") String os);

    /**
     * Here api_version2 is the form field and api_version fills the path, the reverse of the
     * naming used by the query-based calls.
     */
    @FormUrlEncoded
    @POST("/{lang}/{api_version}/reset")
    Single<Void> passwordRecovery(@Field("email") String email, @Field("os") String os, @Field("api_version") String api_version2, @Path("lang") String lang, @Path("api_version") String api_version);

    @POST("{lang}/{api_version}/logout")
    Single<Void> logOut(@Path("lang") String lang, @Path("api_version") String api_version, @Query("token") String token, @Query("os") String os, @Query("api_version") String api_version2);

    /**
     * Fetches one cloud album's photos, selecting the album by id together with storage.
     */
    @GET("{lang}/{api_version}/cloud/albums/single")
    Observable<EmpikPhotosResponse> getEmpikPhotos(@Path("lang") String lang, @Path("api_version") String api_version, @Query("token") String token, @Query("id") String id, @Query("os") String os, @Query("storage") String storage, @Query("api_version") String api_version2);

    /**
     * createAlbum and createHiddenAlbum take identical arguments and differ only in the endpoint
     * path; title is the sole form field.
     */
    @FormUrlEncoded
    @POST("{lang}/{api_version}/cloud/albums/create")
    Single<EmpikCreateAlbumResponse> createAlbum(@Path("lang") String lang, @Path("api_version") String api_version, @Field("title") String title, @Query("token") String token, @Query("os") String os, @Query("api_version") String api_version2);

    @FormUrlEncoded
    @POST("{lang}/{api_version}/cloud/albums/create-hidden")
    Single<EmpikCreateAlbumResponse> createHiddenAlbum(@Path("lang") String lang, @Path("api_version") String api_version, @Field("title") String title, @Query("token") String token, @Query("os") String os, @Query("api_version") String api_version2);

    /**
     * Sends only lang, api_version and token, without the os parameter that most token-based calls
     * add.
     */
    @GET("{lang}/{api_version}/user")
    Observable<User> getUserData(@Path("lang") String lang, @Path("api_version") String api_version, @Query("token") String token);

    @GET("{lang}/{api_version}/cloud/albums")
    Observable<EmpikAlbumResponse> getEmpikAlbums(@Path("lang") String lang, @Path("api_version") String api_version, @Query("token") String token, @Query("os") String os, @Query("api_version") String api_version2);

    @GET("/{lang}/{api_version}/static")
    Single<StaticPage> getStaticPage(@Path("lang") String lang, @Path("api_version") String api_version, @Query("type") String type, @Query("os") String os, @Query("api_version") String api_version2);

    /**
     * Upload configuration is requested for one album, identified by album_id with album_storage.
     */
    @GET("/{lang}/{api_version}/cloud/config")
    Single<ConfigResponse> getUploadConfig(@Path("lang") String lang, @Path("api_version")String api_version,
                                        @Query("token")String token, @Query("os")String os,
                                        @Query("album_id")String album_id, @Query("album_storage")String album_storage);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null id yields a request
     * with no id parameter at all.
     */
    @GET("{lang}/{api_version}/orders/single")
    Single<ResponseOrderSingle> getOrder(@Path("lang") String lang, @Path("api_version") String api_version, @Query("token") String token, @Query("id") Integer id, @Query("os") String os, @Query("api_version") String api_version2);

    @GET("{lang}/{api_version}/orders")
    Single<ResponseOrderMultiple> getOrders(@Path("lang") String lang, @Path("api_version") String api_version, @Query("api_version") String api_version2, @Query("token") String token, @Query("os") String os);

    /**
     * Only order_id is form-encoded; token goes in the query string, and no os or second
     * api_version is sent.
     */
    @FormUrlEncoded
    @POST("{lang}/{api_version}/orders/payment/get_payment_link")
    Single<ResponsePayPalOrderLink> getOrderPayPalLink(@Path("lang") String lang, @Path("api_version") String api_version, @Field("order_id") Integer id, @Query("token") String token);

    /**
     * userToken and token are separate query parameters, and PayerID keeps its capitalised name in
     * the query string.
     */
    @GET("{lang}/{api_version}/payment/paypal/execute")
    Single<String> getPayPalExecute(@Path("lang") String lang, @Path("api_version") String api_version, @Query("userToken") String userToken, @Query("paymentId") String paymentId, @Query("token") String token, @Query("PayerID") String PayerID);

    /**
     * The only path here without an api_version segment; lang, os and version are all it sends.
     */
    @GET("/{lang}/front/application")
    Observable<AppVersionResponse> checkAppVersion(@Path("lang") String lang, @Query("os") String os, @Query("version") String version);

    /**
     * A POST whose values are all in the path and query string, with device_id as the only query
     * parameter.
     */
    @POST("/{lang}/{api_version}/environment")
    Observable<AppEndpointResponse>getAppEndpoint(@Path("lang") String lang, @Path("api_version") String api_version, @Query("device_id") String device_id);

    @GET("{lang}/{api_version}/collection_points")
    Observable<EmpikCollectionPoint> getCollectionPoints(@Path("lang") String lang, @Path("api_version") String api_version, @Query("os") String os);

    /**
     * Polish Post points have a companion checksum endpoint below that takes the same lang,
     * api_version and os arguments.
     */
    @GET("{lang}/{api_version}/polish_post_collection_points")
    Observable<PolishPostCollectionPoint> getPolishPostCollectionPoints(@Path("lang") String lang, @Path("api_version") String api_version, @Query("os") String os);

    @GET("{lang}/{api_version}/polish_post_collection_points_checksum")
    Observable<PolishPostCollectionPointControllSum> getPolishPostCollectionPointsChecksum(@Path("lang") String lang, @Path("api_version") String api_version, @Query("os") String os);

    /**
     * The CreateOrder object is the request body, converted by the configured Retrofit converter;
     * uuid is sent next to token as a query parameter.
     */
    @POST("{lang}/{api_version}/orders/create")
    Single<CreateOrderResponse> createOrder(@Path("lang") String lang, @Path("api_version") String api_version, @Body CreateOrder createOrder, @Query("token") String token, @Query("uuid") String uuid, @Query("os") String os, @Query("api_version") String api_version2);

    /**
     * The country goes as countryCode here, while the cart calls below name it country_code.
     */
    @GET("/{lang}/{api_version}/front/shippingMethods")
    Single<ShippingMethodResponse> getShippingMethods(@Path("lang") String lang, @Path("api_version") String api_version, @Query("countryCode") String country_code);

    /**
     * The product_id[] and product_count[] arrays become one repeated form field per element, and
     * they pair by position. For example, ids {5, 7} with counts {2, 1} mean two of product 5 and
     * one of product 7.
     */
    @FormUrlEncoded
    @POST("{lang}/{api_version}/cart/summary")
    Observable<DiscountRequest> getSummaryCostInfo(@Path("lang") String lang, @Path("api_version") String api_version, @Field("total") BigDecimal total, @Field("promo_code") String promo_code, @Field("product_id[]") Integer[] product_id, @Field("product_count[]") Integer[] product_count, @Field("shipping_method_id") Integer shipping_method_id, @Query("country_code") String country_code, @Query("api_version") String api_version2, @Query("os") String os, @Query("token") String token);

    /**
     * Takes the same product arrays as getSummaryCostInfo, but without shipping_method_id or the
     * second api_version.
     */
    @FormUrlEncoded
    @POST("{lang}/{api_version}/orders/cart_promo")
    Observable<DiscountRequest>sendDiscountCode(@Path("lang") String lang, @Path("api_version") String api_version, @Field("total") BigDecimal total, @Field("promo_code") String promo_code, @Field("product_id[]") Integer[] product_id, @Field("product_count[]") Integer[] product_count, @Query("country_code") String country_code, @Query("os") String os, @Query("token") String token);

    @GET("{lang}/{api_version}/front/promos")
    Observable<HomePromotionsListResponse>getHomePromotions(@Path("lang") String lang, @Path("api_version") String api_version, @Query("os") String os);

    /**
     * Called by CalendarRepositoryImpl, which supplies the language, API version and the
     * CalendarDate's formatted start date.
     */
    @GET("{lang}/{api_version}/front/calendar/previews")
    Single<CalendarMaskContainer> getCalendarMasks(@Path("lang") String lang, @Path("api_version") String api_version, @Query("id") Integer id, @Query("calendar_begin_date") String calendarBeginDate);

    @GET("{lang}/{api_version}/products/prices")
    Observable<ProductPricesResponse> getProductPrices(@Path("lang") String lang, @Path("api_version") String api_version, @Query("os") String os);

    /**
     * Sends neither os nor any query parameter, only the two path segments.
     */
    @GET("{lang}/{api_version}/front/categories")
    Observable<HomeCategoriesListResponse> getHomeCategories(@Path("lang") String lang, @Path("api_version") String api_version);
}
