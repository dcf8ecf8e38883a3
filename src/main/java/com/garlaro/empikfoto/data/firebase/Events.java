/*
 * Holds only public static final String constants, none of them computed, so the class has no
 * state, no methods and no call order. Most values are lowercase snake_case words, but several
 * begin or end with an underscore and form a full value only when joined to another string. Some
 * values repeat: FILTER_NORMAL and HOME_BANNER_NORMAL are both "normal", so code comparing strings
 * cannot tell which constant supplied one. Each field is a compile-time constant, so javac copies
 * its value into every class that reads it, and changing a value means recompiling those classes
 * too.
 */
package com.garlaro.empikfoto.data.firebase;

/**
 * Not final and left with the implicit public constructor, so it can be instantiated or
 * subclassed, although every member is static and an instance carries nothing.
 */
public class Events {
    //    --------------------------------shop tab------------------------------------------------
    public static final String SHOP_SCREEN_SHOP = "screen_shop";

    /**
     * The six push values form three pairs, for order, basket and project, that share a
     * push_<subject>_ prefix and differ only in the send or open ending; PUSH_HOURS_DELAY shares
     * the prefix but has no partner.
     */
    public static final String PUSH_ORDER_SEND = "push_order_send";
    public static final String PUSH_ORDER_OPEN = "push_order_open";
    public static final String PUSH_BASKET_SEND = "push_basket_send";
    public static final String PUSH_BASKET_OPEN = "push_basket_open";
    public static final String PUSH_PROJECT_SEND = "push_project_send";
    public static final String PUSH_PROJECT_OPEN = "push_project_open";
    public static final String PUSH_HOURS_DELAY = "push_hours_delay";

    public static final String BUSINESS_ERROR = "business_error";

    /**
     * NOT_CHECKED's value, "not_checked_yet", holds a word its name lacks, so look for the value
     * rather than the name when tracing where it appears.
     */
    public static final String FILLED = "filled";
    public static final String NOT_CHECKED = "not_checked_yet";

    //    -------------------------------cart tab-------------------------------------------------
    public static final String SHOP_SCREEN_CART = "screen_cart";
    /**
     * Both values end in "_request", like LOGIN_REQUEST and SIGN_UP_REQUEST further down, whose
     * counterparts LOGIN and SIGN_UP are the same words without that ending.
     */
    public static final String CREATE_ORDER_REQUEST = "create_order_request";
    public static final String SEND_PAYMENT_REQUEST = "send_payment_request";
    public static final String PURCHASED_ITEM = "purchased_item";
    public static final String GADGET_BOUGHT = "gadget_bought";
    public static final String PRINTS_BOUGHT = "prints_bought";
    /**
     * The two purchase-request values are these plain words followed by "_send_purchase_request",
     * so "pickup" + "_send_purchase_request" gives exactly PICKUP_SEND_PURCHASE_REQUEST's value.
     */
    public static final String DELIVERY = "delivery";
    public static final String PICKUP = "pickup";
    public static final String DELIVERY_SEND_PURCHASE_REQUEST = "delivery_send_purchase_request";
    public static final String PICKUP_SEND_PURCHASE_REQUEST = "pickup_send_purchase_request";
    //    -------------------------------predefined-------------------------------------------------
    public static final String ECOMMERCE_PURCHASE = "_ecommerce_purchase";
    public static final String BEGIN_CHECKOUT = "begin_checkout";

    public static final String BUTTON = "button";
    /**
     * VIEW, SELECT, SAVE_ and ADD end with an underscore and _PHOTOS, INFO, _LIST, _ITEM and _FILL
     * start with one, so a word placed between or after them needs no separator of its own: VIEW +
     * BOOK + _LIST gives "view_book_list".
     */
    public static final String VIEW = "view_";
    public static final String SELECT = "select_";
    public static final String SAVE_ = "save_";
    public static final String _PHOTOS = "_photos";
    public static final String PHOTO_COUNT = "photo_count";
    public static final String ERROR_TYPE = "error_type";
    public static final String NETWORK_ERROR = "network_error";
    public static final String SERVER_ERROR = "server_error";
    /**
     * EMPIKFOTO differs from EMPIK only by the added "foto", so a startsWith test on "empik"
     * matches both values.
     */
    public static final String EMPIKFOTO = "empikfoto";
    public static final String EMPIK = "empik";
    public static final String SEARCH_TERM = "search_term";
    public static final String SEARCH_PLACE = "search_place";
    public static final String NETWORK_TYPE = "network_type";
    public static final String SCREEN_NAME = "screen_name";
    public static final String CONNECTION_ERROR = "connection_error";
    public static final String CHANGE_GIFTS_LAYOUT = "change_gifts_layout";
    public static final String SELECT_GIFTS_LAYOUT = "select_gifts_layout";
    public static final String SAVE_GIFTS_LAYOUT = "save_gifts_layout";
    public static final String FILTERED_GIFTS_PHOTO = "filtered_gifts_photo";
    /**
     * The gift value strings use "gifts" although the names say GIFT, and SAVE_PHOTO_GIFT's value
     * is "save_gifts_photo" with the words in a different order, so search by value rather than by
     * a fragment of a name.
     */
    public static final String SELECT_GIFT_PHOTO = "select_gifts_photo";
    public static final String DESELECT_GIFT_PHOTO = "deselect_gifts_photo";
    public static final String CHANGE_GIFT_PHOTO = "change_gifts_photo";
    public static final String EDIT_GIFT_PHOTO = "edit_gifts_photo";
    public static final String SAVE_PHOTO_GIFT = "save_gifts_photo";
    public static final String ADD_GIFT_TO_CART = "add_gifts_to_cart";
    /**
     * Ends with an underscore like VIEW, so PHOTOS_VIEW + BOOK gives "photos_view_book".
     */
    public static final String PHOTOS_VIEW = "photos_view_";
    public static final String PHOTOS_ADD_GIFT_TO_CART = "photos_add_gifts_to_cart";
    public static final String PHOTOS_ADD_PRINTS_TO_CART = "photos_add_prints_to_cart";
    public static final String SWITCH_ITEM = "switch_item";
    public static final String VALUE = "value";
    public static final String SWITCH_LANGUAGE = "switch_language";
    public static final String PASSWORD_CHANGE = "password_change";
    public static final String USER = "user";
    public static final String TYPE = "type";
    public static final String PASSWORD_RECOVERY = "password_recovery";
    public static final String LOGIN_REQUEST = "login_request";
    public static final String LOGIN = "login";
    public static final String SIGN_UP_REQUEST = "sign_up_request";
    public static final String SIGN_UP = "sign_up";
    public static final String LANGUAGE = "language";
    public static final String TOOLBAR = "toolbar";
    public static final String FROM = "from";
    public static final String UPLOAD_PHOTOS = "upload_photos";
    public static final String CREATED_ALBUM = "created_album";
    public static final String COUNT = "count";
    public static final String SELECT_ALBUM = "select_album";
    public static final String CREATE_ALBUM = "create_album";
    public static final String LIST = "list";
    public static final String BOOK = "book";
    public static final String CALENDAR = "calendar";
    /**
     * The four language values are lowercase and unaccented, so CESKY and SLOVENSKY stay plain
     * ASCII like POLISH and ENGLISH.
     */
    public static final String POLISH = "polish";
    public static final String ENGLISH = "english";
    public static final String CESKY = "cesky";
    public static final String SLOVENSKY = "slovensky";
    public static final String GOOGLE = "google";
    public static final String FACEBOOK = "facebook";
    public static final String INSTAGRAM = "instagram";
    public static final String MANUAL = "manual";
    public static final String AUTOMATIC = "automatic";
    /**
     * These three start with an underscore, like INFO further down, so they attach directly after
     * another word: MOBILE + ADD_CUSTOMER_INFO gives "mobile_add_customer_info".
     */
    public static final String ADD_CUSTOMER_INFO = "_add_customer_info";
    public static final String ADD_INVOICE_INFO = "_add_invoice_info";
    public static final String SHOW_PRICE_DETAILS = "_show_price_details";
    /**
     * NO and YES are lowercase words distinct from UserProperty's "true" and "false", so a flag
     * written with one set never equals a flag written with the other.
     */
    public static final String NO = "no";
    public static final String YES = "yes";
    public static final String ACCOUNT_TYPE = "account_type";
    public static final String ACCEPTED = "accepted";
    public static final String UPLOAD_STARTED = "upload_started";
    public static final String UPLOAD_ENDED = "upload_ended";
    public static final String UPLOAD_PAUSED = "upload_paused";
    public static final String UPLOAD_CANCELED = "upload_cancelled";
    public static final String ADD = "add_";
    public static final String FILTER_NORMAL = "normal";
    public static final String HOME_BANNER_REMOTE = "remote_url";
    public static final String HOME_BANNER_PRESENT_OFFER = "present_offer";
    public static final String HOME_BANNER_SPECIAL = "special";
    public static final String HOME_BANNER_NORMAL = "normal";
    public static final String HOME_BANNER_PROMO_TYPE = "promo_type";
    public static final String EDIT_PHOTO = "edit_photo";
    public static final String LAYOUT_NUMBER = "layout_number";
    public static final String SAVE_ITEM = "save_item";
    public static final String SHOP_CITY = "shop_city";
    public static final String SHOP_NAME = "shop_name";
    public static final String SHOP_ID = "shop_id";
    public static final String QUANTITY_BEFORE = "quantity_before";
    public static final String QUANTITY_AFTER = "quantity_after";
    public static final String SHOP_STREET = "shop_street";
    public static final String PRODUCT_CONTENT_TYPE = "content_type";
    public static final String PRODUCT_CATEGORY_TYPE = "category_type";
    public static final String PRODUCT_NAME_TYPE = "name_type";
    public static final String CURRENCY = "currency";
    public static final String ORDER_TYPE = "order_type";
    public static final String PRODUCT_QUANTITY = "quantity";
    public static final String BOOK_SIZE = "photobook_size";
    public static final String FILTER_TYPE = "filter_type";
    public static final String PRODUCT_ITEM_ID = "item_id";
    public static final String EVENT_TYPE = "event_type";
    public static final String INCREASE_QUANTITY = "increase_quantity";
    public static final String DECREASE_QUANTITY = "decrease_quantity";
    public static final String PREVIOUS_PLACE_SKIPPED = "previous_place_skiped";
    public static final String PREVIOUS_PLACE_CHOSEN = "previous_place_chosen";
    public static final String PREVIOUS_ADDRESS_SKIPPED = "previous_address_skipped";
    public static final String PREVIOUS_ADDRESS_CHOSEN = "previous_address_chosen";
    public static final String PRODUCT_ITEM_NAME = "item_name";
    public static final String PRODUCT_ITEM_CATEGORY = "item_category";
    public static final String MOBILE = "mobile";
    public static final String SCREEN_LOGIN = "screen_login";
    public static final String PASSWORD = "password";
    public static final String TUTORIAL_COMPLETE = "tutorial_complete";
    /**
     * Unlike TUTORIAL_COMPLETE and TUTORIAL_SKIP, this value ends with an underscore, so it is a
     * prefix that needs a suffix appended to form a full value.
     */
    public static final String TUTORIAL_SHOWN = "tutorial_shown_";
    public static final String TUTORIAL_SKIP = "tutorial_skip";
    public static final String AUTOLOCATE_USER = "autolocate_user";
    public static final String PHONE_ALBUM = "phone_album";
    public static final String PHONE_TIMELINE = "phone_timeline";
    public static final String SAVED_INFO = "saved_info";
    public static final String LOGIN_METHOD = "login_method";
    public static final String SIGN_UP_METHOD = "sign_up_method";
    public static final String GEOLOCATION_ACCEPTANCE = "geolocation_acceptance";
    public static final String WIFI = "wifi";
    public static final String COUPON = "coupon";
    public static final String COUPON_NAME = "coupon_name";
    public static final String TRANSACTION_ID = "transaction_id";
    public static final String CITY = "city";
    public static final String COUPON_CLAIM = "coupon_claim";
    public static final String INFO = "_info";
    public static final String _LIST = "_list";
    public static final String _ITEM = "_item";
    public static final String _FILL = "_fill";
    public static final String FILL_TYPE = "fill_type";
    public static final String CREATE_PRODUCT = "create_product";
    public static final String ADD_PRINTS_TO_CART = "add_prints_to_cart";
    public static final String SHIPPING = "shipping";
    public static final String SHOP_SCREEN_PROFILE = "screen_profile";
    public static final String SHOP_SCREEN_PHOTOS = "screen_photos";
    public static final String CONNECT_SOCIAL_ACCOUNT = "connect_social_account";
    public static final String DISCONNECT_SOCIAL_ACCOUNT = "disconnect_social_account";
    public static final String EDIT_PRINTS_PHOTO = "edit_prints_photo";
    public static final String SELECT_PRINTS_PHOTO_GROUP = "select_prints_photo_group";
    public static final String DESELECT_PRINTS_PHOTO_GROUP = "deselect_prints_photo_group";
    public static final String SELECT_PHOTO = "select_photo";
    public static final String DESELECT_PHOTO = "deselect_photo";
    public static final String SELECT_PRINTS_PHOTO = "select_prints_photo";
    public static final String BOOK_ADD_TO_CART = "book_add_to_cart";
    public static final String CALENDAR_ADD_TO_CART = "calendar_add_to_cart";
    /**
     * The photobook values do not follow their names: BOOK_CLICK is
     * "select_photobook_photos_click" and BOOK_FILL_DONE is "fill_photobook_click", and all five
     * say "photobook" rather than "book", matching the snake_case photobook values in ScreenName.
     */
    public static final String BOOK_CLICK = "select_photobook_photos_click";
    public static final String BOOK_CLICK_PHOTOS = "selected_photobook_photos_click";
    public static final String BOOK_FILL_AUTO = "fill_photobook_automatically";
    public static final String BOOK_FILL_MANUAL = "fill_photobook_manually";
    public static final String BOOK_FILL_DONE = "fill_photobook_click";
    public static final String DESELECT_PRINTS_PHOTO = "deselect_prints_photo";
    /**
     * Events.WAS_AUTO has no underscores at either end, while ScreenName.WAS_AUTO wraps the same
     * words in underscores, so the two constants are not interchangeable.
     */
    public static final String SOURCE = "source";
    public static final String WAS_AUTO = "was_automatically";
    public static final String CART_EDIT_ITEM = "cart_edit_item";
    /**
     * Both share a "cart_" start but are complete values, not prefixes like ADD, since neither
     * ends with an underscore.
     */
    public static final String CART_REMOVE_ITEM = "cart_remove_item";
}
