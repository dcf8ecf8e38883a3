/*
 * Holds screen-label string constants, most of them PascalCase words, while the photobook entries
 * use lowercase snake_case such as "fill_photobook_view". WAS_AUTO and PHOTOBOOK_SIZE are not
 * labels but connectors wrapped in underscores, meant to sit between two other strings. Several
 * values differ from their constant names, so searches should go by value. Being compile-time
 * constants, the values are copied into every class that reads them, so renaming one needs those
 * classes recompiled.
 */
package com.garlaro.empikfoto.data.firebase;

public class ScreenName {

    /**
     * The plain source values name the photo sets, while the Select... variants further down put
     * "Select" in front of the same words, e.g. "SelectPhoneTimelinePhotos" for
     * PHONE_TIMELINE_PHOTO's value.
     */
    public static final String PHONE_TIMELINE_PHOTO = "PhoneTimelinePhotos";
    /**
     * The value says "PhoneAlbumPhotos", singular Album, although the constant name has ALBUMS,
     * and SELECT_PHONE_ALBUMS_PHOTO follows the same value spelling.
     */
    public static final String PHONE_ALBUMS_PHOTO = "PhoneAlbumPhotos";
    public static final String INSTAGRAM_PHOTOS = "InstagramPhotos";
    public static final String GOOGLE_PHOTOS = "GooglePhotos";
    public static final String FACEBOOK_PHOTOS = "FacebookPhotos";
    public static final String EMPIK_PHOTOS = "EmpikPhotos";
    public static final String LIST_SELECTED_PHOTOS = "ListSelectedPhoto";
    public static final String CHOOSE_UPLOAD_ALBUM = "ChooseUploadAlbum";
    public static final String CREATE_NEW_ALBUM = "CreateNewAlbum";
    /**
     * Underscores at both ends let it join two other strings without extra separators:
     * CALENDAR_PREVIEW + WAS_AUTO + Events.YES gives "CalendarPreview_was_automatically_yes".
     */
    public static final String WAS_AUTO = "_was_automatically_";
    public static final String UPLOAD_PHOTOS = "UploadPhotos";
    public static final String SELECT_PRODUCT = "SelectProduct";
    public static final String SELECT_GADGET = "SelectGadget";
    public static final String SELECT_PRINTS_TYPE = "SelectPrintsType";
    public static final String SELECT_PRINTS_SUB_TYPE = "SelectPrintsSubType";
    public static final String PRESENT_PRINTS_SUB_TYPE = "PresentPrintsSubType";
    public static final String SELECT_GADGET_TYPE = "SelectGadgetType";
    public static final String SELECT_GADGET_SUB_TYPE = "SelectGadgetSubType";
    public static final String PRESENT_GADGET_SUB_TYPE = "PresentGadgetSubType";
    public static final String SELECT_PHOTO_PAINTING_TYPE = "SelectPhotoPaintingType";
    public static final String SELECT_PHOTO_PAINTING_POSTER = "SelectPhotoPaintingPoster";
    public static final String SELECT_PHOTO_POSTER_TYPE = "SelectPhotoPosterType";
    public static final String SELECT_PHOTO_LAYOUT = "SelectPhotoLayout";
    public static final String EDIT_PHOTO_LAYOUT = "EditPhotoLayout";
    /**
     * These two values equal Events.VIEW + "photobook" + Events._LIST and Events.VIEW +
     * "photobook" + Events._ITEM, so they share the snake_case form of the Events values instead
     * of the PascalCase used here.
     */
    public static final String SELECT_PHOTO_BOOK = "view_photobook_list";
    public static final String SELECT_PHOTO_SUB_BOOK = "view_photobook_item";
    /**
     * The calendar values stay PascalCase and drop the "Photo" found in their names, unlike the
     * photobook entries just above.
     */
    public static final String SELECT_PHOTO_CALENDAR = "SelectCalendarType";
    public static final String SELECT_PHOTO_SUB_CALENDAR = "SelectCalendarSubType";
    public static final String PHOTO_EDIT = "PhotoEdit";
    public static final String SELECT_CALENDAR_PHOTOS = "SelectCalendarPhotos";
    public static final String CALENDAR_PREVIEW = "CalendarPreview";
    public static final String CALENDAR_PHOTO_FILL = "CalendarPhotoFill";
    /**
     * Both photobook fill values are snake_case, as is SELECT_BOOK_PHOTOS, whereas
     * BOOK_CHANGE_ORDER keeps PascalCase.
     */
    public static final String BOOK_PHOTO_FILL = "fill_photobook_view";
    public static final String BOOK_PREVIEW = "fill_photobook_completed_view";
    public static final String CART = "Cart";
    public static final String SHOP = "Shop";
    /**
     * The value reads "CartDeliverOrder", so it matches neither the constant name nor the
     * "Delivery" spelling of CART_DELIVERY_INFO.
     */
    public static final String CART_DELIVERY_ORDER = "CartDeliverOrder";
    public static final String CART_PHOTOS_EDIT = "CartPhotosEdit";
    public static final String CART_PICKUP_ORDER = "CartPickupOrder";
    public static final String CART_PICKUP_PLACES_MAP = "CartPickupPlacesMap";
    public static final String CART_PICKUP_PLACES_LIST = "CartPickupPlacesList";
    public static final String CART_PREVIOUS_PICKUP_PLACES = "CartPreviousPickupPlaces";
    public static final String CART_PREVIOUS_DELIVERY_ADDRESS = "CartPreviousDeliveryAddresses";
    public static final String CART_DELIVERY_INFO = "CartDeliveryInfo";
    public static final String CART_PICKUP_INFO = "CartPickupInfo";
    public static final String CART_ORDER_CONFIRMATION = "CartOrderConfirmation";
    public static final String SELECT_EMPIK_PHOTOS = "SelectEmpikPhotos";
    public static final String SELECT_BOOK_PHOTOS = "fill_photobook_decision_view";
    public static final String BOOK_CHANGE_ORDER = "BookChangeOrder";
    public static final String SELECT_FACEBOOK_PHOTOS = "SelectFacebookPhotos";
    public static final String SELECT_INSTAGRAM_PHOTOS = "SelectInstagramPhotos";
    public static final String SELECT_PHONE_ALBUMS_PHOTO = "SelectPhoneAlbumPhotos";
    public static final String SELECT_PHONE_TIMELINE_PHOTOS = "SelectPhoneTimelinePhotos";
    public static final String SELECT_GOOGLE_PHOTOS = "SelectGooglePhotos";
    public static final String CART_GADGET_EDIT = "CartGadgetEdit";
    public static final String USER_MOBILE_ORDERS = "UserMobileOrders";
    public static final String USER_MOBILE_ORDER_DETAILS = "UserMobileOrderDetails";
    public static final String USER_DESKTOP_ORDERS = "UserDesktopOrders";
    public static final String USER_LOGIN = "UserLogin";
    public static final String USER_SIGNUP = "UserSignup";
    public static final String USER_PASSWORD_RECOVERY = "UserPasswordRecovery";
    public static final String USER_PASSWORD_CHANGE = "UserPasswordChange";
    public static final String USER_PROFILE = "UserProfile";
    public static final String USER_SETTINGS = "UserSettings";
    public static final String USER_LANGUAGE_SETTINGS = "UserLanguageSettings";
    public static final String USER_SOCIAL_ACCOUNTS = "UserSocialAccounts";
    public static final String TUTORIAL = "Tutorial";
    /**
     * Wrapped in underscores like WAS_AUTO, so it goes between two strings: BOOK_PREVIEW +
     * PHOTOBOOK_SIZE + a size label yields "fill_photobook_completed_view_photobook_size_"
     * followed by that label.
     */
    public static final String PHOTOBOOK_SIZE = "_photobook_size_";
}
