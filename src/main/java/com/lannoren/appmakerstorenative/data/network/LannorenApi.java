/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Each method's annotations give
 * the verb, a relative path with {placeholders}, and the parameters that fill those placeholders
 * or become query, form or body data. A library-built implementation runs each call on the
 * caller's thread and converts the response into the declared return type. Most paths share the
 * prefix /native/api/v{api-version}/apps/{app-uid}, so callers nearly always pass the API version
 * and app uid first, then a gadget id for per-gadget resources. Cart, purchase and stamp calls
 * also pass a session token or session id.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.entity.AppCredentials;
import com.lannoren.appmakerstorenative.data.entity.CalendarDataModel;
import com.lannoren.appmakerstorenative.data.entity.Captcha;
import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.EventsAllAttendsResponse;
import com.lannoren.appmakerstorenative.data.entity.EventsCheckGuestStatusResponse;
import com.lannoren.appmakerstorenative.data.entity.EventsRefuseAttendResponse;
import com.lannoren.appmakerstorenative.data.entity.PromoCarts;
import com.lannoren.appmakerstorenative.data.entity.RequestAccessModel;
import com.lannoren.appmakerstorenative.data.entity.SearchItem;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartEntity;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartResponse;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrdersResponse;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayUpdateCartEntity;
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel;
import com.lannoren.appmakerstorenative.data.entity.login.SignUpModel;
import com.lannoren.appmakerstorenative.data.entity.login.SocialModel;
import com.lannoren.appmakerstorenative.data.entity.program.FormResult;
import com.lannoren.appmakerstorenative.data.entity.program.Participation;
import com.lannoren.appmakerstorenative.data.entity.program.Program;
import com.lannoren.appmakerstorenative.data.entity.rpc.JsonRpcRequest;
import com.lannoren.appmakerstorenative.data.entity.rpc.JsonRpcResponse;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmAparatItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.network.request.CreateEmailListItemRequest;
import com.lannoren.appmakerstorenative.data.realm.AppPublishData;
import com.lannoren.appmakerstorenative.data.realm.Country;
import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmPromoContent;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.gadgets.booking.BookingDayJson;
import com.lannoren.appmakerstorenative.gadgets.forecast.model.ForecastItem;
import com.lannoren.appmakerstorenative.gadgets.stamp.StampResponse;
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse;
import com.google.gson.JsonObject;

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.MultipartTypedOutput;

public interface LannorenApi {

    /**
     * Root address the relative paths below are meant to be joined to. Every path in this
     * interface begins with a slash, so with this root getCountryItems("2") would request the root
     * followed by /native/api/v2/countries.json. Being declared in an interface, the field is
     * implicitly public, static and final whether or not those modifiers are written.
     */
    public static final String BASE_URL = "https://mobile-backend.example";

    /**
     * The {api-version} placeholder follows a literal "v", so callers pass only the number:
     * apiVersion "1" with appUid "abc" requests /native/api/v1/apps/abc.json. Path values are
     * substituted URL-encoded and must not be null. The two query values may be null, and a null
     * value leaves that parameter out of the URL, so a call without a session id sends no
     * session_id key. addedWidgetIds is a single string, so combining several ids into one value
     * is the caller's job.
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}.json")
    RealmAppContent getAppContent(@Path("api-version")String apiVersion,
                                  @Path("app-uid")String appUid,
                                  @Query("session_id")String sessionId,
                                  @Query("added_widget_ids")String addedWidgetIds);

    /**
     * Uses the same path as getAppContent with /status appended, but sends no session id and no
     * widget ids. The request depends only on the version and app uid. The response is converted
     * into RealmAppStatus rather than the full content type, so the caller can read the app's
     * status without downloading its content.
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/status.json")
    RealmAppStatus getAppStatusRequest(@Path("api-version") String apiVersion,
                                       @Path("app-uid") String appUid);

    /**
     * Get Realm Gadget Item
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{gadget-id}.json")
    RealmGadget getRealmGadget(@Path("api-version") String apiVersion,
                               @Path("app-uid") String appUid,
                               @Path("gadget-id") long gadgetId);

    /**
     * Get Gadget
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{gadget-id}.json")
    RealmGadget getGadget(@Path("api-version") String apiVersion,
                          @Path("app-uid") String appUid,
                          @Path("gadget-id") long gadgetId);

    /**
     * Get Take Away tabs
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/take_away/tabs.json")
    TakeAwayTabsGadgetItems getTakeAwayTabsItems(@Path("api-version") String apiVersion,
                                                  @Path("app-uid") String appUid,
                                                  @Path("added-widget-id") long gadgetItemId);

    /**
     * Get Take Away Gadget items list
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/take_away/datas.json")
    RealmTakeAwayItem.TakeAwayGadgetItemWrapper getTakeAwayGadgetItems(
                                                  @Path("api-version") String apiVersion,
                                                  @Path("app-uid") String appUid,
                                                  @Path("added-widget-id") long gadgetItemId,
                                                  @Query("category_id") Long categoryId,
                                                  @Query("page") int page,
                                                  @Query("per_page") Integer perPage,
                                                  @Query("search[text]") String searchText,
                                                  @Query("scope") String scope,
                                                  @Query("load") String load);

    /**
     * Get Take Away Gadget items list from global search
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/ta_datas_search.json")
    RealmTakeAwayItem.TakeAwayGadgetItemWrapper getTakeAwayGadgetItems(
                                                  @Path("api-version") String apiVersion,
                                                  @Path("app-uid") String appUid,
                                                  @Query("page") int page,
                                                  @Query("per_page") int perPage,
                                                  @Query("search[text]") String searchText);

    /**
     * Steps from one take-away item to a neighbouring one. The nextOrPrev string becomes the last
     * path segment before .json, so gadget 7, item 42 and the value "next" produce
     * .../gadgets/7/take_away/datas/42/next.json. The String type does not limit which values can
     * be passed: any value is substituted after URL encoding, and only the server decides which
     * ones it answers. The gadget and item ids are primitive longs, so they are always present in
     * the path.
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/take_away/datas/{item-id}/{next-or-prev}.json")
    RealmTakeAwayItem getTakeAwayNextItem(@Path("api-version") String apiVersion,
                                          @Path("app-uid") String appUid,
                                          @Path("added-widget-id") long gadgetItemId,
                                          @Path("item-id") long ItemId,
                                          @Path("next-or-prev") String nextOrPrev);

    /**
     * Follows the same stepping scheme as getTakeAwayNextItem, but walks categories: with category
     * 5 and a direction value d the path ends in /take_away/categories/5/d.json. The response is
     * converted into RealmTakeAwayItem, the same type the item-stepping call returns. Code that
     * reads either response can therefore use one model class.
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/take_away/categories/{category-id}/{next-or-prev}.json")
    RealmTakeAwayItem getTakeAwayNextCategoryItems(@Path("api-version") String apiVersion,
                                                   @Path("app-uid") String appUid,
                                                   @Path("added-widget-id") long gadgetItemId,
                                                   @Path("category-id") long categoryId,
                                                   @Path("next-or-prev") String nextOrPrev);

    /**
     * Fetches one category directly instead of stepping: categoryId 5 gives a path ending in
     * /take_away/categories/5.json, with no direction segment. It returns RealmTakeAwayItem like
     * the two stepping calls above it. A screen can therefore load a category first and then move
     * to its neighbours without switching model types.
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/take_away/categories/{category-id}.json")
    RealmTakeAwayItem getTakeAwaCategoryById(@Path("api-version") String apiVersion,
                                             @Path("app-uid") String appUid,
                                             @Path("added-widget-id") long gadgetItemId,
                                             @Path("category-id") long categoryId);

    /**
     * Get TakeAway Single Realm Gadget Item
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/datas/{item-id}.json")
    RealmTakeAwayItem getTakeAwayGadgetItem(@Path("api-version") String apiVersion,
                                            @Path("app-uid") String appUid,
                                            @Path("added-widget-id") long gadgetItemId,
                                            @Path("item-id") long itemId);

    /**
     * Creates a new order from an existing one, identified by orderId in the path. The JsonObject
     * body is handed to the adapter's converter as built by the caller, so its keys are chosen
     * entirely by the calling code. The result is converted into TakeAwayOrder, the same type
     * takeAwayShowCartItems returns, so a reordered result can be read with the same model as the
     * cart.
     */
    @POST("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/take_away/orders/{order-id}/reorder.json")
    TakeAwayOrder takeAwayReorder(@Path("api-version") String apiVersion,
                                  @Path("app-uid") String appUid,
                                  @Path("added-widget-id") long gadgetItemId,
                                  @Path("order-id") long orderId,
                                  @Body JsonObject jsonObject);

    /**
     * Reads the current cart with a GET. The session token goes in the query string because a GET
     * request carries no body. A null token leaves out the api_session_token parameter, and the
     * request is then sent without it. The response is a TakeAwayOrder, the same type
     * takeAwayReorder returns.
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/take_away/cart.json")
    TakeAwayOrder takeAwayShowCartItems(@Path("api-version") String apiVersion,
                                        @Path("app-uid") String appUid,
                                        @Path("added-widget-id") long gadgetItemId,
                                        @Query("api_session_token") String apiSessionToken);

    /**
     * Adds an item by posting a TakeAwayAddToCartEntity to cart/items.json, with no product id in
     * the path. The entity is converted into the request body, and the fixed headers declare that
     * JSON is both sent and expected. Compare takeAwayAddToCartFast, which carries the product id
     * in the path instead. Both calls return TakeAwayAddToCartResponse, so their outcomes can be
     * handled the same way.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/take_away/cart/items.json")
    TakeAwayAddToCartResponse takeAwayAddToCart(@Path("api-version") String apiVersion,
                                            @Path("app-uid") String appUid,
                                            @Path("added-widget-id") long gadgetItemId,
                                            @Body TakeAwayAddToCartEntity addToCartEntity);

    /**
     * The "fast" variant puts the product id in the path, e.g. productId 12 gives
     * .../take_away/cart/products/12/add.json, and still sends an entity body. Unlike
     * takeAwayAddToCart, it declares no Accept or Content-type headers. Its counterpart
     * takeAwayRemoveFromCartFast uses the same path shape ending in /remove.json.
     */
    @POST("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/take_away/cart/products/{product-id}/add.json")
    TakeAwayAddToCartResponse takeAwayAddToCartFast(@Path("api-version") String apiVersion,
                                                    @Path("app-uid") String appUid,
                                                    @Path("added-widget-id") long gadgetItemId,
                                                    @Path("product-id") long productId,
                                                    @Body TakeAwayAddToCartEntity addToCartEntity);

    /**
     * Replaces cart contents with a PUT to the same cart.json path that takeAwayShowCartItems
     * reads with a GET. The Void return type carries no data. The caller learns that the update
     * succeeded only because the method returns without throwing, and must fetch the cart again to
     * see its new state.
     */
    @PUT("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/take_away/cart.json")
    Void takeAwayUpdateCartItems(@Path("api-version") String apiVersion,
                                 @Path("app-uid") String appUid,
                                 @Path("added-widget-id") long gadgetItemId,
                                 @Body TakeAwayUpdateCartEntity updateCartEntity);

    /**
     * Mirrors takeAwayAddToCartFast with DELETE and /remove.json in place of POST and /add.json. A
     * DELETE here has no body, so the session token travels as a query parameter, and a null token
     * leaves the parameter out. The response type is the same as for the fast add, so both
     * directions of a quantity change can be parsed alike.
     */
    @DELETE("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/take_away/cart/products/{product-id}/remove.json")
    TakeAwayAddToCartResponse takeAwayRemoveFromCartFast(@Path("api-version") String apiVersion,
                                                         @Path("app-uid") String appUid,
                                                         @Path("added-widget-id") long gadgetItemId,
                                                         @Path("product-id") long productId,
                                                         @Query("api_session_token") String apiSessionToken);

    /**
     * Removes one cart entry of a given kind. The type string is substituted as its own path
     * segment before the id, so type t and itemId 9 produce .../take_away/cart/t/9.json. The body
     * of every response, successful or not, is converted into ErrorResponse, so callers inspect
     * that object to tell the outcome. The session token is sent as a query parameter.
     */
    @DELETE("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/take_away/cart/{item-type}/{item-id}.json")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    ErrorResponse takeAwayRemoveItemFromCart(@Path("api-version") String apiVersion,
                                             @Path("app-uid") String appUid,
                                             @Path("added-widget-id") long gadgetItemId,
                                             @Path("item-type") String type,
                                             @Path("item-id") long itemId,
                                             @Query("api_session_token") String apiSessionToken);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/take_away/cart/process.json")
    ErrorResponse takeAwayProcessOrder(@Path("api-version") String apiVersion,
                                       @Path("app-uid") String appUid,
                                       @Path("added-widget-id") long gadgetItemId,
                                       @Field("cart[payment_solution]") String paymentSolution,
                                       @Field("api_session_token") String apiSessionToken,
                                       @Field("cart[delivery_location][address]") String deliveryAddress,
                                       @Field("cart[delivery_location][city]") String deliveryCity,
                                       @Field("cart[delivery_location][country]") String deliveryCountry,
                                       @Field("cart[delivery_location][latitude]") String deliveryLatitude,
                                       @Field("cart[delivery_location][longitude]") String deliveryLongitude);

    /**
     * Posts two form fields, identifier and api_session_token, to cart/confirm.json. As in every
     * form-encoded call here, a null value drops that field from the body instead of sending an
     * empty one. The response body is converted into ErrorResponse, the same type the process and
     * purchase calls return, so one handler can read the outcome of each checkout step.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/take_away/cart/confirm.json")
    ErrorResponse takeAwayConfirmPaypalOrder(@Path("api-version") String apiVersion,
                                             @Path("app-uid") String appUid,
                                             @Path("added-widget-id") long gadgetItemId,
                                             @Field("identifier") String identifier,
                                             @Field("api_session_token") String apiSessionToken);

    /**
     * Purchase calls share the path shape cart/purchase/<method>.json. This one posts the value
     * passed as stripeToken under the form key stripe_token, together with the session token. The
     * Accept header asks for JSON, and the response is read as ErrorResponse like the other
     * checkout calls.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/take_away/cart/purchase/stripe.json")
    ErrorResponse takeAwayStripePurchase(@Path("api-version") String apiVersion,
                                         @Path("app-uid") String appUid,
                                         @Path("added-widget-id") long gadgetItemId,
                                         @Field("stripe_token") String stripeToken,
                                         @Field("api_session_token") String apiSessionToken);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/take_away/cart/purchase/points.json")
    ErrorResponse takeAwayPointsPurchase(@Path("api-version") String apiVersion,
                                         @Path("app-uid") String appUid,
                                         @Path("added-widget-id") long gadgetItemId,
                                         @Field("api_session_token") String apiSessionToken);

    /**
     * The parameter is named gadgetId here rather than gadgetItemId, but it fills the same
     * {added-widget-id} placeholder as in the neighbouring cart calls, so the same gadget id value
     * applies. Like the purchase calls, it posts only the session token as a form field and reads
     * the reply as ErrorResponse.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/take_away/cart/request_invoice.json")
    ErrorResponse takeAwayRequestInvoice(@Path("api-version") String apiVersion,
                                         @Path("app-uid") String appUid,
                                         @Path("added-widget-id") long gadgetId,
                                         @Field("api_session_token") String apiSessionToken);

    /**
     * Uses a path outside the versioned app prefix, so it takes neither an API version nor an app
     * uid. Both arguments become query parameters grouped under twitter_api: path p and screen
     * name s give ?twitter_api[path]=p&twitter_api[params][screen_name]=s, with the values
     * URL-encoded. A null screen name leaves out that parameter.
     */
    @GET("/proxy/twitter")
    TwitterResponse.TwitterResponseList getTwitterItemResponseList(@Query("twitter_api[path]")String path,
                                                                   @Query("twitter_api[params][screen_name]")String screenName);

    /**
     * Get Events Program Gadget items list
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/program/datas.json")
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    Program.ProgramsList getPrograms(@Path("api-version") String apiVersion,
                                     @Path("app-uid") String appUid,
                                     @Path("added-widget-id") long gadgetItemId);

    /**
     * Get Events Program Gadget items list with User filters
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/program/datas/my_list.json")
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    Program.ProgramsList getUserPrograms(@Path("api-version") String apiVersion,
                                         @Path("app-uid") String appUid,
                                         @Path("added-widget-id") long gadgetItemId);

    /**
     * Get Events Program data details
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/program/datas/{program_data_id}.json")
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    Program getProgramDetails(@Path("api-version") String apiVersion,
                              @Path("app-uid") String appUid,
                              @Path("added-widget-id") long gadgetItemId,
                              @Path("program_data_id") long programId,
                              @Query("code") String code);

    /**
     * Get Events Program data by code
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/program/datas/by_code.json")
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    Program getProgramByCode(@Path("api-version") String apiVersion,
                              @Path("app-uid") String appUid,
                              @Path("added-widget-id") long gadgetItemId,
                              @Query("code") String code);


    /**
     * Get Events Program participations
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/program/participations.json")
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    Participation.ParticipationsList getProgramParticipations(@Path("api-version") String apiVersion,
                                                              @Path("app-uid") String appUid,
                                                              @Path("added-widget-id") long gadgetItemId);

    /**
     * Get Events Program participation details
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/program/participations/{participation_id}.json")
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    Participation getProgramParticipation(@Path("api-version") String apiVersion,
                                          @Path("app-uid") String appUid,
                                          @Path("added-widget-id") long gadgetItemId,
                                          @Path("participation_id") Long participationId);

    /**
     * Save Events Program Step
     */
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    @PUT("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/program/participations/{participation_id}/steps/{step_id}/save_form.json")
     FormResult saveProgramStep(@Path("api-version") String apiVersion,
                                @Path("app-uid") String appUid,
                                @Path("added-widget-id") long gadgetItemId,
                                @Path("participation_id") long participationId,
                                @Path("step_id") long stepId,
                                @Body JsonObject jsonObject);

    /**
     * Move Events Program to next step
     */
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    @PUT("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/program/datas/{program_data_id}/next_step.json")
    Participation moveProgramToNextStep(@Path("api-version") String apiVersion,
                                        @Path("app-uid") String appUid,
                                        @Path("added-widget-id") long gadgetItemId,
                                        @Path("program_data_id") long participationId,
                                        @Body JsonObject jsonObject);

    /**
     * Send Events Program form results to user
     */
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    @POST("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/program/participations/{participation_id}/steps/{step_id}/send_form.json")
    Void sendProgramFormResultsToUser(@Path("api-version") String apiVersion,
                                      @Path("app-uid") String appUid,
                                      @Path("added-widget-id") long gadgetItemId,
                                      @Path("participation_id") long participationId,
                                      @Path("step_id") long stepId,
                                      @Body JsonObject jsonObject);

    /**
     * Get Captcha Image
     */
    @GET("/api_captcha/new.json")
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    Captcha getCaptcha(@Query("api_session_token") String sessionToken);

    /**
     * Events get all guests
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/events/{eventId}/attends.json")
    EventsAllAttendsResponse eventsAllAttends(@Path("api-version") String apiVersion,
                                              @Path("app-uid") String appUid,
                                              @Path("added-widget-id") long gadgetItemId,
                                              @Path("eventId") long eventId,
                                              @Query("uuid") String uuid);


    /**
     * Events create guest attend
     */
    @FormUrlEncoded
    @POST("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/events/create")
    Void eventsCreateAttendee(@Path("api-version") String apiVersion,
                              @Path("app-uid") String appUid,
                              @Path("added-widget-id") long gadgetItemId,
                              @FieldMap Map<String, String> stringMap);

    /**
     * Form Editor send form results
     */
    @FormUrlEncoded
    @POST("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/form_editor/create_result.json")
    Void formEditorSendRequest(@Path("api-version") String apiVersion,
                                     @Path("app-uid") String appUid,
                                     @Path("added-widget-id") long gadgetItemId,
                                     @FieldMap Map<String, String> stringMap);

    /**
     * Events check guest status
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/events/check_status.json")
    EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList eventsCheckGuestStatus(@Path("api-version") String apiVersion,
                                                                                             @Path("app-uid") String appUid,
                                                                                             @Path("added-widget-id") long gadgetItemId,
                                                                                             @Query("id") long participationId,
                                                                                             @Query("uuid") String uuid);

    /**
     * Events refuse guest
     */
    @FormUrlEncoded
    @POST("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/events/refuse.json")
    EventsRefuseAttendResponse eventsRefusedAttend(@Path("api-version") String apiVersion,
                                                  @Path("app-uid") String appUid,
                                                  @Path("added-widget-id") long gadgetItemId,
                                                  @Field("id") long participationId,
                                                  @Field("uuid") String uuid);

    /**
     * End users log in
     */
    @POST("/native/api/v{api-version}/apps/{app-uid}/end_users/signin.json")
    RealmUser endUserLogin(@Path("api-version") String apiVersion,
                           @Path("app-uid") String appUid,
                           @Body LoginModel loginModel);

    /**
     * Get current end user
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/end_users/me.json")
    RealmUser getLoginUserItem(@Path("api-version") String apiVersion,
                              @Path("app-uid") String appUid);

    /**
     * Check current end user
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/end_users/me/check.json")
    JsonObject isUserExists(@Path("api-version") String apiVersion,
                            @Path("app-uid") String appUid);

    /**
     * End users signUp
     */
    @POST("/native/api/v{api-version}/apps/{app-uid}/end_users/signup.json")
    RealmUser endUserSignUp(@Path("api-version") String apiVersion,
                            @Path("app-uid") String appUid,
                            @Body SignUpModel endUserSignUp);

    /**
     * End User Request Change Password
     */
    @POST("/native/api/v{api-version}/apps/{app-uid}/end_users/forgot_password.json")
    Void restorePassword(@Path("api-version") String apiVersion,
                         @Path("app-uid") String appUid,
                         @Body JsonObject userObject);

    /**
     * Changes the password of the user addressed by the me path segment. The method takes no user
     * id or token, so identifying the user depends on whatever the adapter adds to every request.
     * The JsonObject body is passed as the caller built it. Unlike restorePassword, this is a PUT
     * under /me rather than a POST to forgot_password. Void means success is known only by the
     * absence of an exception.
     */
    @PUT("/native/api/v{api-version}/apps/{app-uid}/end_users/me/change_password.json")
    Void changePassword(@Path("api-version") String apiVersion,
                        @Path("app-uid") String appUid,
                        @Body JsonObject userObject);

    /**
     * End User Create a request
     */
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    @POST("/native/api/v{api-version}/apps/{app-uid}/end_users/request_access.json")
    ErrorResponse requestAccess(@Path("api-version") String apiVersion,
                                @Path("app-uid") String appUid,
                                @Body RequestAccessModel requestAccessModel);

    /**
     * Get User Orders History
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/end_users/orders/period/{period}.json")
    TakeAwayOrdersResponse getOrderHistory(@Path("api-version")String apiVersion,
                                           @Path("app-uid")String appUid,
                                           @Path("period")String period);

    /**
     * End User social linked
     */
    @PUT("/native/api/v{api-version}/apps/{app-uid}/end_users/authentications/link/{provider}.json")
    SocialModel linkEndUserAuthentication(@Path("api-version") String apiVersion,
                                          @Path("app-uid") String appUid,
                                          @Path("provider") String provider,
                                          @Body SocialModel socialModel);

    /**
     * End User social unlinked
     */
    @DELETE("/native/api/v{api-version}/apps/{app-uid}/end_users/authentications/unlink/{provider}.json")
    SocialModel unlinkEndUserAuthentication(@Path("api-version") String apiVersion,
                                            @Path("app-uid") String appUid,
                                            @Path("provider") String provider);

    /**
     * Email Gadget create list item
     */
    @FormUrlEncoded
    @POST("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/email/datas.json")
    CreateEmailListItemRequest createEmailListItem(@Path("api-version") String apiVersion,
                              @Path("app-uid") String appUid,
                              @Path("added-widget-id") long gadgetItemId,
                              @Field("email_data[email]") String emailAddress);

    /**
     * End users update
     */
    @PUT("/native/api/v{api-version}/apps/{app-uid}/end_users/me/update.json")
    RealmUser endUserUpdate(@Path("api-version") String apiVersion,
                            @Path("app-uid") String appUid,
                            @Body SignUpModel endUserSignUp);

    /**
     * Get Section Search List
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/datas_search.json")
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    SearchItem.SearchItemsList getSearchItems(@Path("api-version") String apiVersion,
                                              @Path("app-uid") String appUid,
                                              @Query("q[text]") String queryText);

    /**
     * Information Gadget create list item
     */
    @POST("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/information.json")
    RealmInformationItem createInformationItem(@Path("api-version") String apiVersion,
                                         @Path("app-uid") String appUid,
                                         @Path("added-widget-id") long gadgetItemId,
                                         @Body JsonObject jsonObject);


    /**
     * Information Gadget update list item with image
     */
    @POST("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/information/{item-id}/update.json")
    RealmInformationItem updateInformationItemImage(@Path("api-version") String apiVersion,
                                                    @Path("app-uid") String appUid,
                                                    @Path("added-widget-id") long gadgetItemId,
                                                    @Path("item-id") long itemId,
                                                    @Body MultipartTypedOutput multipartBody);
    /**
     * Information Gadget update list item
     */
    @POST("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/information/{item-id}/update.json")
    RealmInformationItem updateInformationItem(@Path("api-version") String apiVersion,
                                               @Path("app-uid") String appUid,
                                               @Path("added-widget-id") long gadgetItemId,
                                               @Path("item-id") long itemId,
                                               @Body JsonObject jsonObject);

    /**
     * Information Gadget create rating
     */
    @POST("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/information/{item-id}/ratings/create.json")
    InfoRating createRating(@Path("api-version") String apiVersion,
                            @Path("app-uid") String appUid,
                            @Path("added-widget-id") long gadgetItemId,
                            @Path("item-id") long itemId,
                            @Body JsonObject jsonObject);

    /**
     * Aparat Gadget get channel videos
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/aparat/channel/{id}.json")
    RealmAparatItem.RealmAparatItemsWrapper getAparatVideos(@Path("api-version") String apiVersion,
                                                            @Path("app-uid") String appUid,
                                                            @Path("added-widget-id") long gadgetItemId,
                                                            @Path("id") long id);

    /**
     * Guest list Gadget create item
     */
    @POST("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/guestlist.json")
    RealmEventsItem createEventsItem(@Path("api-version") String apiVersion,
                                     @Path("app-uid") String appUid,
                                     @Path("added-widget-id") long gadgetItemId,
                                     @Body JsonObject jsonObject);

    /**
     * Guest list Gadget update item
     */
    @PUT("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/guestlist/{item-id}.json")
    RealmEventsItem updateEventsItem(@Path("api-version") String apiVersion,
                                     @Path("app-uid") String appUid,
                                     @Path("added-widget-id") long gadgetItemId,
                                     @Path("item-id") long itemId,
                                     @Body JsonObject jsonObject);


    /**
     * Guest list Gadget update item with image
     */
    @PUT("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/guestlist/{item-id}.json")
    RealmEventsItem updateEventsItemImage(@Path("api-version") String apiVersion,
                                          @Path("app-uid") String appUid,
                                          @Path("added-widget-id") long gadgetItemId,
                                          @Path("item-id") long itemId,
                                          @Body MultipartTypedOutput multipartBody);

    /**
     * Calendar Gadget create data
     */
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    @POST("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/calendar/datas.json")
    CalendarDataModel.CalendarData calendarCreateData(@Path("api-version") String apiVersion,
                                                      @Path("app-uid") String appUid,
                                                      @Path("added-widget-id") long gadgetItemId,
                                                      @Body CalendarDataModel calendarDataModel);

    /**
     * Calendar Gadget get list method
     */
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/calendar/datas.json")
    CalendarDataModel.CalendarDataList calendarListData(@Path("api-version") String apiVersion,
                                                        @Path("app-uid") String appUid,
                                                        @Path("added-widget-id") long gadgetItemId,
                                                        @Query("search[start_at]") String dateStart,
                                                        @Query("search[end_at]") String dateEnd);

    /**
     * Calendar Gadget remove data
     */
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    @DELETE("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/calendar/datas/{calendar-data-id}.json")
    Void calendarRemoveData(@Path("api-version") String apiVersion,
                            @Path("app-uid") String appUid,
                            @Path("added-widget-id") long gadgetItemId,
                            @Path("calendar-data-id") String itemId);

    /**
     * Calendar Gadget edit data
     */
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    @PUT("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/calendar/datas/{calendar-data-id}.json")
    CalendarDataModel.CalendarData calendarEditData(@Path("api-version") String apiVersion,
                                                    @Path("app-uid") String appUid,
                                                    @Path("added-widget-id") long gadgetItemId,
                                                    @Body CalendarDataModel calendarDataModel,
                                                    @Path("calendar-data-id") String itemId);

    /**
     * Calendar Gadget get data
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/calendar/datas/{calendar-data-id}.json")
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    CalendarDataModel.CalendarData calendarGetData(@Path("api-version") String apiVersion,
                                                   @Path("app-uid") String appUid,
                                                   @Path("added-widget-id") long gadgetItemId,
                                                   @Path("calendar-data-id") long itemId);

    /**
     * Booking Gateway get data
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/booking/day.json")
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })

    BookingDayJson getBooking(@Path("api-version") String apiVersion,
                              @Path("app-uid") String appUid,
                              @Path("added-widget-id") long gadgetItemId,
                              @Query("year") int year,
                              @Query("month") int month,
                              @Query("day") int day);

    /**
     * Booking Gateway create booking
     */
     @POST("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/booking/create.json")
     @Headers({
            "Accept: application/json",
            "Content-type: application/json"
     })
    Void createBooking(@Path("api-version") String apiVersion,
                       @Path("app-uid") String appUid,
                       @Path("added-widget-id") long gadgetItemId,
                       @Body JsonObject jsonObject);


    /**
     * Stamp Gateway create stamp
     */
    @POST("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/stamp/create.json")
    StampResponse.StampCreate createStamp(@Path("api-version") String apiVersion,
                                            @Path("app-uid") String appUid,
                                            @Path("added-widget-id") long gadgetItemId,
                                            @Query("stamp_data_id") long stampDataId,
                                            @Query("session_id") String itemId,
                                            @Body JsonObject jsonObject);



    /**
     * Stamp Gateway clear stamps
     */
    @POST("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/stamp/clear.json")
    StampResponse.StampCreate clearStamp(@Path("api-version") String apiVersion,
                                          @Path("app-uid") String appUid,
                                          @Path("added-widget-id") long gadgetItemId,
                                          @Query("stamp_data_id") long stampDataId,
                                          @Query("session_id") String itemId,
                                          @Body JsonObject jsonObject);

    /**
     * Lists stamp items for the session given as sessionId. It sends that value under the same
     * session_id query key that createStamp and clearStamp fill from their parameter named itemId.
     * Passing the same session value to all three keeps the listing consistent with what was
     * created or cleared. A null sessionId leaves out the parameter.
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/stamp/items.json")
    StampResponse getStampItems(@Path("api-version") String apiVersion,
                                @Path("app-uid") String appUid,
                                @Path("added-widget-id") long gadgetItemId,
                                @Query("session_id") String sessionId);


    /**
     * Delivery Location get all
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/end_users/locations.json")
    DeliveryLocation.DeliveryLocationList getDeliveryLocations(@Path("api-version") String apiVersion,
                                                               @Path("app-uid") String appUid);


    /**
     * Delivery Location remove one
     */
    @DELETE("/native/api/v{api-version}/apps/{app-uid}/end_users/locations/{id}.json")
    DeliveryLocation removeDeliveryLocation(@Path("api-version") String apiVersion,
                                            @Path("app-uid") String appUid,
                                            @Path("id") long id);

    /**
     * Delivery Location create one
     */
    @POST("/native/api/v{api-version}/apps/{app-uid}/end_users/locations.json")
    DeliveryLocation createDeliveryLocation(@Path("api-version") String apiVersion,
                                                 @Path("app-uid") String appUid,
                                                 @Body JsonObject jsonObject);

    /**
     * Delivery Location update one
     */
    @PUT("/native/api/v{api-version}/apps/{app-uid}/end_users/locations/{id}.json")
    DeliveryLocation updateDeliveryLocation(@Path("api-version") String apiVersion,
                                            @Path("app-uid") String appUid,
                                            @Path("id") long id,
                                            @Body JsonObject jsonObject);


    /**
     * End user request new SMS code
     */
    @POST("/native/api/v{api-version}/apps/{app-uid}/end_users/me/confirm.json")
    Void requestNewSmsCode(@Path("api-version") String apiVersion,
                               @Path("app-uid") String appUid,
                               @Body JsonObject jsonObject);


    /**
     * End user reset password
     */
    @POST("/native/api/v{api-version}/apps/{app-uid}/end_users/reset_password.json")
    Void resetPassword(@Path("api-version") String apiVersion,
                           @Path("app-uid") String appUid,
                           @Body JsonObject resetPasswordJson);


    /**
     * End user confirm by SMS
     */
    @POST("/native/api/v{api-version}/apps/{app-uid}/end_users/me/confirm/sms.json")
    Void confirmUserSms(@Path("api-version") String apiVersion,
                           @Path("app-uid") String appUid,
                           @Body JsonObject resetPasswordJson);

    /**
     * App Gateway get promoContentResponse method
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/promo/datas.json")
    RealmPromoContent getPromoContent(@Path("api-version") String apiVersion,
                                       @Path("app-uid") String appUid,
                                       @Path("added-widget-id") long gadgetItemId);

    /**
     * Promo Gadget get cart items
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/gadgets/{added-widget-id}/promo/carts.json")
    PromoCarts promoShowCartItems(@Path("api-version") String apiVersion,
                                  @Path("app-uid") String appUid,
                                  @Path("added-widget-id") long gadgetItemId,
                                  @Query("api_session_token") String apiSessionToken);

    /**
     * App Gateway get app credentials
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/credentials.json")
    AppCredentials getAppCredentials(@Path("api-version")String apiVersion,
                                     @Path("app-uid")String appUid);

    /**
     * Countries get all request item
     */

    @GET("/native/api/v{api-version}/countries.json")
    Country.CountryList getCountryItems(@Path("api-version") String apiVersion);

    /**
     * Weather forecast request item
     */

    @GET("/native/api/v{api-version}/forecast/ten_days.json")
    ForecastItem getForecastItem(@Path("api-version") String apiVersion,
                                 @Query("latitude") String latitude,
                                 @Query("longitude") String longitude,
                                 @Query("locale") String locale);

    /**
     * Posts to /pm_api/gcm_registration, a path outside the versioned app prefix, so no API
     * version or app uid is sent. The whole request, including any app or device identifiers, must
     * be inside the JsonRpcRequest body. The reply is converted into JsonRpcResponse, so
     * registration results or errors are read from that object's fields rather than inferred from
     * the HTTP call alone.
     */
    @POST("/pm_api/gcm_registration")
    JsonRpcResponse registerForPushes(@Body JsonRpcRequest jsonRpcRequest);

    /**
     * The platform segment is fixed to android in the path, so this method only fetches the
     * Android publish data. The parameter is spelled appUId, but it fills the same {app-uid}
     * placeholder as appUid in every other method. The reply is converted into AppPublishData.
     */
    @GET("/native/api/v{api-version}/apps/{app-uid}/publish_datas/android.json")
    AppPublishData getAppPublishData(@Path("api-version")String apiVersion,
                                     @Path("app-uid")String appUId);
}
