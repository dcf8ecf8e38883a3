/*
 * Gives the app its product catalogue, category lists and per-item classification checks, and
 * keeps prices and category promos in local storage under keys built from the API language.
 * getProductPrices uses the stored prices while the session timestamp is under an hour old;
 * otherwise it asks the API service, merges the returned prices into the catalogue read from the
 * raw products resource, saves the result and the promos, and then reads the stored list back. The
 * catalogue and product types are parsed from raw resources on first use and then kept in memory.
 * The classification methods compare a product's id or typeId against the fixed arrays below.
 */
package com.garlaro.empikfoto.data.repository.products;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.domain.exceptions.NoInternetConnectionException;
import com.garlaro.empikfoto.domain.model.CategoryPromo;
import com.garlaro.empikfoto.domain.model.PhoneCaseProducer;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.functions.Func1;

public class ProductRepositoryImpl implements ProductsRepository {

    /**
     * One hour in milliseconds: 1000 * 3600 = 3,600,000. shouldLoadDataFromCache compares elapsed
     * time against it.
     */
    private static final int HOUR = 1000 * 3600;

    private static final String PRICES_KEY = "productsWithPrices";

    private static final String PROMOS_KEY = "promos";

    /**
     * Part of the price cache key. Changing it means entries saved under an earlier value are no
     * longer looked up.
     */
    public static final int PRICES_VERSION = 25;

    /**
     * Matched against Product.id() by isProductForbiddenForPoint. Every id here also appears in
     * PHOTO_IMAGE_IDS.
     */
    private static final Integer[] FORBIDDEN_ITEM_IDS = new Integer[]{45, 46, 49, 50};

    private static final Integer[] PHOTO_IMAGE_IDS = new Integer[]{40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 148,
            149, 150, 151, 152, 153, 154, 155, 156, 157, 158, 246, 247, 248, 249, 250, 251, 252, 253, 254, 255, 256,
            867, 868, 869, 870, 871, 872, 873, 874, 875, 876, 877};

    /**
     * Matched against Product.id(). It contains every id in CALENDAR_OFFICE_IDS, so an office
     * calendar is always also a calendar.
     */
    private static final Integer[] CALENDAR_IDS = new Integer[]{7, 108, 110, 111, 328, 329, 879, 880, 882, 883, 884,
            885, 783, 784, 881};

    private static final Integer[] CALENDAR_OFFICE_IDS = new Integer[]{879, 881, 880, 884, 885};

    private static final Integer[] BOOKS_IDS = new Integer[]{5, 112, 113, 194, 325, 327, 653, 654, 655, 657, 886, 887,
            718, 717, 889, 890};

    private static final Integer[] POSTER_TYPE_IDS = new Integer[]{80, 81, 82};

    /**
     * Matched against Product.typeId(), not id(). It holds 1 to 6 from
     * ITEM_PRINT_HORIZONTAL_TYPE_IDS plus 129 from ITEM_RETRO_PRINT_TYPE_ID, so a type-129 product
     * counts as a print and a retro print but not as a horizontal print.
     */
    private static final int[] ITEM_PRINT_TYPE_ID = new int[]{1, 2, 3, 4, 5, 6, 7, 129};

    private static final int[] ITEM_PRINT_HORIZONTAL_TYPE_IDS = new int[]{1, 2, 3, 4, 5, 6};

    private static final int[] ITEM_RETRO_PRINT_TYPE_ID = new int[]{129};

    private final EmpikMainAPIService mEmpikAPIService;

    private final ObjectMapper mJsonMapper;

    private final Context mContext;

    private final String mApiVersion;

    private final String mOperatingSystemName;

    private LocalStorageRepository mLocalStorageRepository;

    private UserSettings mUserSettings;

    private final UserSession mUserSession;

    /**
     * Catalogue parsed lazily from the raw products resource. It stays null if parsing failed, so
     * the next access tries again.
     */
    private List<Product> mProduct;

    /**
     * Product types parsed lazily from the raw product_types resource, with the same
     * null-and-retry behaviour as mProduct.
     */
    private List<ProductType> mProductTypes;

    @Inject
    ProductRepositoryImpl(EmpikMainAPIService empikAPIService, @Named("json") ObjectMapper jsonMapper,
                          Context context, @Named("apiVersion") String apiVersion,
                          @Named("operatingSystemName") String operatingSystemName,
                          LocalStorageRepository localStorageRepository, UserSession userSession,
                          UserSettings userSettings) {
        mEmpikAPIService = empikAPIService;
        mJsonMapper = jsonMapper;
        mContext = context;
        mApiVersion = apiVersion;
        mOperatingSystemName = operatingSystemName;
        mLocalStorageRepository = localStorageRepository;
        mUserSettings = userSettings;
        mUserSession = userSession;
    }

    /**
     * Returns the stored price list straight away when the session timestamp is fresh and a list
     * exists for the current language. A fresh timestamp with nothing stored still falls through
     * to the server path.
     */
    @Override
    public Observable<List<Product>> getProductPrices() {
        if (shouldLoadDataFromCache(mUserSession.getProductTime())) {
            List<Product> productWithPricesCache = getProductWithPricesCache(mUserSettings.getApiLanguage());
            if (productWithPricesCache != null) {
                return Observable.just(productWithPricesCache);
            }
        }
        // After the server step the list is always re-read from storage. If the request failed, an
        // older stored list is returned whatever its age, and only a missing list produces
        // NoInternetConnectionException.
        return getProductInfoFromServer().flatMap(new Func1<Void, Observable<List<Product>>>() {

            @Override
            public Observable<List<Product>> call(Void aVoid) {
                List<Product> products = getProductWithPricesCache(mUserSettings.getApiLanguage());
                if (products == null) {
                    return Observable.error(new NoInternetConnectionException());
                }
                return Observable.just(products);
            }
        });
    }

    /**
     * Emits exactly one null item whether or not the request succeeds, so the caller's flatMap
     * always runs. Prices and promos are saved as a side effect only when a response arrives.
     */
    private Observable<Void> getProductInfoFromServer() {
        return mEmpikAPIService.getProductPrices(mUserSettings.getApiLanguage(), mApiVersion, mOperatingSystemName)
                .onErrorReturn(new Func1<Throwable, ProductPricesResponse>() {
                    @Override
                    public ProductPricesResponse call(Throwable throwable) {
                        // Any request error is turned into a null response, which the next step
                        // treats as "nothing to save".
                        return null;
                    }
                }).flatMap(new Func1<ProductPricesResponse, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(ProductPricesResponse productPricesResponse) {
                        if (productPricesResponse != null) {
                            fillProductPrices(productPricesResponse, mUserSettings.getApiLanguage());
                            saveCategoryPromos(productPricesResponse.promoCodes(), mUserSettings.getApiLanguage());
                            // The timestamp is set only after a successful save, so a failed
                            // request leaves the old time in place and does not restart the
                            // one-hour window.
                            mUserSession.setProductTime(System.currentTimeMillis());
                        }
                        return Observable.just(null);
                    }
                });
    }

    @Override
    public ArrayList<CategoryPromo> getCategoryPromos() {
        return getCategoryPromosCache(mUserSettings.getApiLanguage());
    }

    /**
     * Builds the priced list in catalogue order by searching the response for each catalogue
     * product's id. For example, with catalogue ids [1, 2] and a response holding only id 2,
     * product 1 gets price zero and product 2 gets its returned prices. Response entries whose id
     * is not in the catalogue are dropped. The search is linear per product, so the cost is
     * catalogue size times response size.
     */
    private void fillProductPrices(ProductPricesResponse productPricesResponse, String language) {
        loadProductListIfNeeded();
        boolean found;
        List<Product> productsWithPrices = new ArrayList<>();
        for (Product products : mProduct) {
            found = false;
            for (PriceResponse priceResponse : productPricesResponse.products()) {
                if (priceResponse.id() == products.id()) {
                    productsWithPrices.add(Product.create(products,
                            priceResponse.price(), priceResponse.discountedPrice(),
                            priceResponse.packets(), priceResponse.promoCode()));
                    found = true;
                    break;
                }
            }
            if (!found) {
                // A product without a server price is still stored, with price BigDecimal.ZERO and
                // no discount, packets or promo code.
                productsWithPrices.add(Product.create(products, BigDecimal.ZERO, null, null, null));
            }
        }
        saveProductsWithPrices(productsWithPrices, language);
    }

    private void loadProductListIfNeeded() {
        if (mProduct == null) {
            loadProductList();
        }
    }

    private void loadProductList() {
        InputStream baseJsonString = mContext.getResources().openRawResource(R.raw.products);
        List<Product> objects = null;
        try {
            objects = mJsonMapper.readValue(baseJsonString, new TypeReference<List<Product>>() {
            });
        } catch (IOException e) {
            // On a parse error the stack trace is printed and the field is left null.
            e.printStackTrace();
        }
        mProduct = objects;
    }

    private void loadTypesList() {
        InputStream baseJsonString = mContext.getResources().openRawResource(R.raw.product_types);
        List<ProductType> objects = null;
        try {
            objects = mJsonMapper.readValue(baseJsonString, new TypeReference<List<ProductType>>() {
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        mProductTypes = objects;
    }

    @Override
    public List<ProductType> getProductsTypes() {
        if (mProductTypes == null) {
            loadTypesList();
        }
        return mProductTypes;
    }

    @Override
    public List<ProductCategory> getPhotogiftsCategories() {
        List<ProductCategory> photogiftsCategories = new ArrayList<>();
        photogiftsCategories.add(ProductCategory.PHOTO_GIFT_MUG);
        photogiftsCategories.add(ProductCategory.PHOTO_GIFT_CASE);
        photogiftsCategories.add(ProductCategory.PHOTO_GIFT_PUZZLE);
        photogiftsCategories.add(ProductCategory.PHOTO_GIFT_BAG);
        photogiftsCategories.add(ProductCategory.PHOTO_GIFT_PILLOW);
        photogiftsCategories.add(ProductCategory.PHOTO_GIFT_PANEL);
        photogiftsCategories.add(ProductCategory.SHIRT);
        photogiftsCategories.add(ProductCategory.PHOTO_BOX);
        photogiftsCategories.add(ProductCategory.MAGNET);
        photogiftsCategories.add(ProductCategory.LAPTOP_CASE);
        photogiftsCategories.add(ProductCategory.BACKPACK);
        photogiftsCategories.add(ProductCategory.NOTEBOOK);
        photogiftsCategories.add(ProductCategory.KEY_RING);
        return photogiftsCategories;
    }

    @Override
    public List<ProductCategory> getPhotoPaintingPanelCategories() {
        List<ProductCategory> photoObrazyPanelCategories = new ArrayList<>();
        photoObrazyPanelCategories.add(ProductCategory.PHOTO_IMAGE);
        photoObrazyPanelCategories.add(ProductCategory.PHOTO_POSTER);
        return photoObrazyPanelCategories;
    }

    @Override
    public List<ProductCategory> getShopCategories() {
        List<ProductCategory> categories = new ArrayList<>();
        categories.add(ProductCategory.PRINT);
        categories.add(ProductCategory.PHOTO_GIFT);
        categories.add(ProductCategory.PAINTINGS);
        categories.add(ProductCategory.PHOTO_BOOK);
        categories.add(ProductCategory.PHOTO_CALENDAR);
        return categories;
    }

    @Override
    public List<ProductCategory> getShopTransitionalCategories() {
        List<ProductCategory> categories = new ArrayList<>();
        categories.add(ProductCategory.PRINT);
        categories.add(ProductCategory.PHOTO_IMAGE);
        categories.add(ProductCategory.PHOTO_POSTER);
        categories.add(ProductCategory.PHOTO_GIFT_MUG);
        categories.add(ProductCategory.PHOTO_GIFT_CASE);
        categories.add(ProductCategory.PHOTO_GIFT_PUZZLE);
        categories.add(ProductCategory.PHOTO_GIFT_BAG);
        categories.add(ProductCategory.PHOTO_GIFT_PILLOW);
        categories.add(ProductCategory.PHOTO_GIFT_PANEL);
        categories.add(ProductCategory.SHIRT);
        categories.add(ProductCategory.PHOTO_BOX);
        categories.add(ProductCategory.MAGNET);
        categories.add(ProductCategory.LAPTOP_CASE);
        categories.add(ProductCategory.PHOTO_CALENDAR);
        categories.add(ProductCategory.PHOTO_BOOK);
        categories.add(ProductCategory.BACKPACK);
        categories.add(ProductCategory.NOTEBOOK);
        categories.add(ProductCategory.KEY_RING);
        return categories;
    }

    @Override
    public List<ProductCategory> getPhotoGiftFragmentCategories() {
        List<ProductCategory> categories = new ArrayList<>();
        categories.add(ProductCategory.PRINT);
        categories.add(ProductCategory.PHOTO_IMAGE);
        categories.add(ProductCategory.PHOTO_POSTER);
        categories.add(ProductCategory.PHOTO_GIFT_MUG);
        categories.add(ProductCategory.PHOTO_GIFT_CASE);
        categories.add(ProductCategory.PHOTO_GIFT_PUZZLE);
        categories.add(ProductCategory.PHOTO_GIFT_BAG);
        categories.add(ProductCategory.PHOTO_GIFT_PILLOW);
        categories.add(ProductCategory.PHOTO_GIFT_PANEL);
        categories.add(ProductCategory.SHIRT);
        categories.add(ProductCategory.PHOTO_BOX);
        categories.add(ProductCategory.MAGNET);
        categories.add(ProductCategory.LAPTOP_CASE);
        categories.add(ProductCategory.PHOTO_CALENDAR);
        categories.add(ProductCategory.PHOTO_BOOK);
        categories.add(ProductCategory.BACKPACK);
        categories.add(ProductCategory.NOTEBOOK);
        categories.add(ProductCategory.KEY_RING);
        return categories;
    }

    @Override
    public List<Product> getProductsWithoutPrices() {
        loadProductListIfNeeded();
        return mProduct;
    }

    @Override
    public ArrayList<PhoneCaseProducer> getPhoneCaseProducerList() {
        // Groups product types in the phone-case category into producers, ordered by ascending
        // sortID. The producer name is the brandName of the first type met with that sortID.
        List<ProductType> productPhonesCaseList = getProductsTypes();
        List<ProductType> productPhonesFixedList = new ArrayList<>();
        HashMap<Integer, ProductType> sortIdsHashMap = new HashMap<Integer, ProductType>();
        for (ProductType type : productPhonesCaseList) {
            if (type.categoryId() == ProductCategory.PHOTO_GIFT_CASE.getId(mContext)) {
                productPhonesFixedList.add(type);
                // Only the first type per sortID is kept, so later types with the same sortID
                // never supply the brand name.
                if (!sortIdsHashMap.containsKey(type.sortID())) {
                    sortIdsHashMap.put(type.sortID(), type);
                }
            }
        }

        ArrayList<PhoneCaseProducer> sortedPhoneCaseList = new ArrayList<>();
        boolean isSortIdPresent = true;

        // Each pass finds the smallest remaining sortID, moves every type with that sortID into
        // one group and removes the group from the list. For example, with sortIDs [3, 1, 3] the
        // first pass yields the group for 1, the second the two types for 3, and the third finds
        // nothing and stops.
        while (isSortIdPresent) {
            isSortIdPresent = false;
            int minimalSortId = Integer.MAX_VALUE;
            for (ProductType productPhones : productPhonesFixedList) {
                if (productPhones.sortID() < minimalSortId) {
                    minimalSortId = productPhones.sortID();
                    isSortIdPresent = true;
                }
            }
            if (isSortIdPresent) {
                ArrayList<ProductType> productsFixedCaseList = new ArrayList<>();
                for (ProductType productPhones : productPhonesFixedList) {
                    if (productPhones.sortID() == minimalSortId) {
                        productsFixedCaseList.add(productPhones);
                    }
                }
                // Removing the group shrinks the working list, which is what lets the loop end.
                productPhonesFixedList.removeAll(productsFixedCaseList);
                PhoneCaseProducer producer = PhoneCaseProducer.create(sortIdsHashMap.get(minimalSortId).brandName(),
                        productsFixedCaseList);
                sortedPhoneCaseList.add(producer);
            }
        }
        return sortedPhoneCaseList;
    }

    /**
     * A null list deletes the stored entry instead of saving, and saveCategoryPromos does the same
     * for promos.
     */
    private void saveProductsWithPrices(List<Product> products, String language) {
        if (products != null) {
            mLocalStorageRepository.saveObject(getPricesKey(language), products);
        } else {
            mLocalStorageRepository.deleteObject(getPricesKey(language));
        }
    }

    /**
     * For example, language "en" gives the key "productsWithPricesen25", so each language keeps
     * its own cache.
     */
    private String getPricesKey(String language) {
        return PRICES_KEY + language + PRICES_VERSION;
    }

    @Override
    public List<Product> getProductWithPricesCache() {
        return getProductWithPricesCache(mUserSettings.getApiLanguage());
    }

    private List<Product> getProductWithPricesCache(String language) {
        return mLocalStorageRepository.loadGenericsObject(getPricesKey(language),
                new TypeReference<List<Product>>() {
                });
    }

    private void saveCategoryPromos(List<CategoryPromo> categoryPromos, String apiLanguage) {
        if (categoryPromos != null) {
            mLocalStorageRepository.saveObject(getCategoryPromosKey(apiLanguage), categoryPromos);
        } else {
            mLocalStorageRepository.deleteObject(getCategoryPromosKey(apiLanguage));
        }
    }

    /**
     * Unlike the prices key, this one has no version suffix, for example "promosen".
     */
    private String getCategoryPromosKey(String apiLanguage) {
        return PROMOS_KEY + apiLanguage;
    }

    /**
     * Returns whatever local storage holds for the current language. getCategoryPromos reads only
     * this and never triggers a fetch.
     */
    private ArrayList<CategoryPromo> getCategoryPromosCache(String language) {
        return mLocalStorageRepository.loadGenericsObject(getCategoryPromosKey(language),
                new TypeReference<ArrayList<CategoryPromo>>() {
                });
    }

    /**
     * A null timestamp means no successful fetch has been recorded, so the result is false. For
     * example, a fetch 30 minutes ago gives a difference of 1,800,000, which is below HOUR, so the
     * result is true. At exactly 3,600,000 the result is false.
     */
    private boolean shouldLoadDataFromCache(Long productTime) {
        boolean loadFromCache = false;
        if (productTime != null) {
            long diff = System.currentTimeMillis() - productTime;
            if (diff < HOUR) {
                loadFromCache = true;
            }
        }
        return loadFromCache;
    }

    @Override
    public boolean isItemPrint(Product item) {
        // Every classification check below returns false for null input instead of throwing.
        if (item == null) {
            return false;
        }
        for (int id : ITEM_PRINT_TYPE_ID) {
            if (item.typeId() == id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isItemPrintHorizontal(Product item) {
        if (item == null) {
            return false;
        }
        for (int id : ITEM_PRINT_HORIZONTAL_TYPE_IDS) {
            if (item.typeId() == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares Product.id(), as do the photo image, calendar, book and office-calendar checks. The
     * print checks and isTooMuchItemForRow compare typeId() instead.
     */
    @Override
    public boolean isProductForbiddenForPoint(Product product) {
        if (product == null) {
            return false;
        }
        for (Integer id : FORBIDDEN_ITEM_IDS) {
            if (product.id() == id.intValue()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isProductPhotoImage(Product product) {
        if (product == null) {
            return false;
        }
        for (Integer id : PHOTO_IMAGE_IDS) {
            if (product.id() == id.intValue()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isItemCalendar(Product product) {
        if (product == null) {
            return false;
        }
        for (Integer id : CALENDAR_IDS) {
            if (product.id() == id.intValue()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isItemBook(Product product) {
        if (product == null) {
            return false;
        }
        for (Integer id : BOOKS_IDS) {
            if (product.id() == id.intValue()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isTooMuchItemForRow(Product product) {
        if (product == null) {
            return false;
        }
        // Checks typeId() against POSTER_TYPE_IDS, not id().
        for (Integer id : POSTER_TYPE_IDS) {
            if (product.typeId() == id.intValue()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isCalendarOfficeType(Product product) {
        if (product == null) {
            return false;
        }
        for (Integer id : CALENDAR_OFFICE_IDS) {
            if (product.id() == id.intValue()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isCollageBlocked(Product product) {
        if (product == null) {
            return false;
        }
        // Blocked when collageType is missing or equal to 4. Any other value, including 0, is not
        // blocked.
        Integer collageType = product.collageType();
        return (collageType == null || (collageType == 4));
    }

    @Override
    public Integer getPlaceholderPhoneCaseTypeId() {
        return 85;
    }

    @Override
    public boolean isItemRetroPrint(Product item) {
        if (item == null) {
            return false;
        }
        for (int id : ITEM_RETRO_PRINT_TYPE_ID) {
            if (item.typeId() == id) {
                return true;
            }
        }
        return false;
    }

}
