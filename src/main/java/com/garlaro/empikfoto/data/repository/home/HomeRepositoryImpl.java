/*
 * Supplies the home screen's promotion and category lists as Observables. Each list is fetched
 * from EmpikMainAPIService, enriched with event names and key/value parameters by the matching
 * fillWithFaEvents overload, then cached in LocalStorageRepository under a key built from the
 * user's language. When a request fails, the cached list for that language is emitted instead, and
 * NoInternetConnectionException is raised only when nothing is cached. Unresolvable ids drop
 * single entries rather than failing the whole list.
 */
package com.garlaro.empikfoto.data.repository.home;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.domain.exceptions.NoInternetConnectionException;
import com.garlaro.empikfoto.domain.model.HomeCategory;
import com.garlaro.empikfoto.domain.model.HomePromotion;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.domain.model.StringPair;
import com.garlaro.empikfoto.domain.repository.HomeRepository;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

import timber.log.Timber;

public class HomeRepositoryImpl implements HomeRepository {
    /**
     * Cache keys combine a prefix, the language and a version, so changing a version constant
     * leaves earlier saved lists under keys that are no longer read.
     */
    private static final String CATEGORIES_KEY = "categoriesCache_v2";
    private static final String PROMOTIONS_KEY = "promotionsCache";
    private static final int CATEGORIES_VERSION = 2;
    private static final int PROMOTIONS_VERSION = 2;
    private final EmpikMainAPIService mEmpikAPIService;
    private final String mApiVersion;
    private final String mPlatform;
    private final UserSettings mUserSettings;

    private final LocalStorageRepository mLocalStorageRepository;
    private final ProductsRepository mProductsRepository;
    private final Context mContext;

    @Inject
    public HomeRepositoryImpl(EmpikMainAPIService empikService,
                              @Named("apiVersion") String apiVersion,
                              @Named("operatingSystemName") String platform,
                              UserSettings userRepository,
                              LocalStorageRepository localStorageRepository,
                              ProductsRepository productsRepository,
                              Context context) {
        mEmpikAPIService = empikService;
        mApiVersion = apiVersion;
        mPlatform = platform;
        mUserSettings = userRepository;
        mLocalStorageRepository = localStorageRepository;
        mProductsRepository = productsRepository;
        mContext = context;
    }

    /**
     * Emits the enriched server list on success, else the cached one. Any error, not only a
     * connectivity failure, becomes a null response via onErrorReturn and is handled in the
     * flatMap. The request uses getApiLanguage while the cache key uses getLanguage, so the two
     * settings are read separately.
     */
    @Override
    public Observable<List<HomePromotion>> frontPromotions() {
        // On a failed request fall back to the cached list for the current language
        return mEmpikAPIService.getHomePromotions(mUserSettings.getApiLanguage(), mApiVersion, mPlatform)
                .onErrorReturn(throwable -> null)
                .flatMap(response -> {
                    if (response == null) {
                        List<HomePromotion> lastResponse = getSavePromotions(mUserSettings.getLanguage());
                        // Only a missing cache entry produces the error; an empty cached list is
                        // still emitted as a normal result.
                        if (lastResponse == null) {
                            return Observable.error(new NoInternetConnectionException());
                        } else {
                            return Observable.just(lastResponse);
                        }
                    } else {
                        final HomePromotionsListResponse fillResponse = fillWithFaEvents(response);
                        // The cache stores the enriched list, so a later fallback emits the same
                        // event data without re-resolving ids; each success overwrites the entry
                        // for that language.
                        savePromotions(fillResponse.promotions(), mUserSettings.getLanguage());
                        return Observable.just(fillResponse.promotions());
                    }
                });
    }

    private void savePromotions(List<HomePromotion> categories, String storefront) {
        if (categories != null) {
            mLocalStorageRepository.saveObject(getPromotionsKey(storefront), categories);
        }
    }

    private List<HomePromotion> getSavePromotions(String storefront) {
        return mLocalStorageRepository.loadGenericsObject(getPromotionsKey(storefront), new TypeReference<List<HomePromotion>>() {
        });
    }

    /**
     * For example, a language value of "en" gives the key "promotionsCacheen2".
     */
    private String getPromotionsKey(String storefront) {
        return PROMOTIONS_KEY + storefront + PROMOTIONS_VERSION;
    }

    /**
     * Builds a new list in server order with one enriched copy per promotion whose action type is
     * CATEGORY, PRODUCT or URL. The switch has no default branch, so any other type is left out
     * silently. An exception while handling one promotion, such as a NullPointerException from an
     * unresolved id or a null action, drops just that promotion after logging it.
     */
    private HomePromotionsListResponse fillWithFaEvents(HomePromotionsListResponse response) {

        List<HomePromotion> tmp = new ArrayList<>();
        // Both lists are read once per response and outside the per-item try, so a failure here
        // propagates out of the method instead of dropping single entries.
        List<Product> apiProducts = mProductsRepository.getProductsWithoutPrices();
        List<ProductType> apiProductsTypes = mProductsRepository.getProductsTypes();
        for (HomePromotion promotion : response.promotions()) {
            try {
                switch (promotion.action().type()) {
                    case "CATEGORY":
                        // getCategoryById returns null for an unknown id, which makes the next
                        // line throw and the catch discard this promotion.
                        ProductCategory category = getCategoryById(promotion.action().itemId());
                        ArrayList<StringPair> cat = new ArrayList<>();
                        cat.add(StringPair.create("category_type", category.getFaItemCategoryType()));
                        cat.add(StringPair.create("item_category", category.getFaItemCategory()));
                        cat.add(StringPair.create("promo_type", "special"));
                        tmp.add(HomePromotion.create(promotion, cat, "view_" + category.getFaItemCategory() + "_list"));
                        break;
                    case "PRODUCT":
                        // A product promotion needs three lookups in sequence: the product by item
                        // id, its type by typeId, and the category by the type's categoryId. A
                        // miss at any step yields null and ends in the catch.
                        Product product = getProductById(apiProducts, promotion.action().itemId());
                        ProductType productType = getProductTypeById(apiProductsTypes, product.typeId());
                        ProductCategory type = getCategoryById(productType.categoryId());
                        ArrayList<StringPair> item = new ArrayList<>();
                        item.add(StringPair.create("category_type", type.getFaItemCategoryType()));
                        item.add(StringPair.create("promo_type", "special"));
                        item.add(StringPair.create("item_id", String.valueOf(product.id())));
                        item.add(StringPair.create("item_name", productType.itemName()));
                        item.add(StringPair.create("name_type", product.nameType()));
                        tmp.add(HomePromotion.create(promotion, item, "view_" + type.getFaItemCategory() + "_item"));
                        break;
                    // URL promotions need no lookup and carry the action URL as their only
                    // parameter, with the fixed event name "present_offer".
                    case "URL":
                        ArrayList<StringPair> url = new ArrayList<>();
                        url.add(StringPair.create("remote_url", promotion.action().url()));
                        tmp.add(HomePromotion.create(promotion, url, "present_offer"));
                }
            } catch (Exception e) {
                Timber.e("HomeCategory: " + promotion.toString());
                e.printStackTrace();
            }
        }

        return HomePromotionsListResponse.create(tmp);
    }

    /**
     * Linear scan comparing each ProductCategory value's context-dependent id; the first match
     * wins and null means no match.
     */
    private ProductCategory getCategoryById(int categoryId) {
        for (ProductCategory productCategory: ProductCategory.values()) {
            if (productCategory.getId(mContext) == categoryId) {
                return productCategory;
            }
        }
        return null;
    }

    /**
     * First type with the given id, or null; callers rely on the catch to handle that null.
     */
    private ProductType getProductTypeById(List<ProductType> apiProductsTypes, int typeId) {
        for (ProductType productType: apiProductsTypes) {
            if (productType.id() == typeId) {
                return productType;
            }
        }
        return null;
    }

    /**
     * Same first-match, null-on-miss search over the product list.
     */
    private Product getProductById(List<Product> apiProducts, int itemId) {
        for (Product product: apiProducts) {
            if (product.id() == itemId) {
                return product;
            }
        }
        return null;
    }

    /**
     * Same fetch, fallback and caching flow as frontPromotions, except that the categories request
     * takes no platform argument.
     */
    @Override
    public Observable<List<HomeCategory>> frontCategories() {
        return mEmpikAPIService.getHomeCategories(mUserSettings.getApiLanguage(), mApiVersion)
                .onErrorReturn(throwable -> null)
                .flatMap(response -> {
                    if (response == null) {
                        List<HomeCategory> lastResponse = getSavedCategories(mUserSettings.getLanguage());
                        if (lastResponse == null) {
                            return Observable.error(new NoInternetConnectionException());
                        } else {
                            return Observable.just(lastResponse);
                        }
                    } else {
                        final HomeCategoriesListResponse fillResponse = fillWithFaEvents(response);
                        saveCategories(fillResponse.homeCategories(), mUserSettings.getLanguage());
                        return Observable.just(fillResponse.homeCategories());
                    }
                });
    }

    private void saveCategories(List<HomeCategory> categories, String storefront) {
        if (categories != null) {
            mLocalStorageRepository.saveObject(getCategoriesKey(storefront), categories);
        }
    }

    private List<HomeCategory> getSavedCategories(String storefront) {
        return mLocalStorageRepository.loadGenericsObject(getCategoriesKey(storefront), new TypeReference<List<HomeCategory>>() {
        });
    }

    /**
     * For example, a language value of "en" gives "categoriesCache_v2en2"; the version appears
     * both in the prefix and as the suffix.
     */
    private String getCategoriesKey(String storefront) {
        return CATEGORIES_KEY + storefront + CATEGORIES_VERSION;
    }

    /**
     * Every category gets the "normal" promo type and a "view_<category>_list" event. A category
     * whose id matches no ProductCategory throws on the first dereference and is dropped after
     * logging, so the result may be shorter than the response.
     */
    private HomeCategoriesListResponse fillWithFaEvents(HomeCategoriesListResponse response) {

        List<HomeCategory> tmp = new ArrayList<>();
        for (HomeCategory homeCategory : response.homeCategories()) {
            try {
                ProductCategory productCategory = getCategoryById(homeCategory.id());
                ArrayList<StringPair> pairs = new ArrayList<>();
                pairs.add(StringPair.create("category_type", productCategory.getFaItemCategoryType()));
                pairs.add(StringPair.create("item_category", productCategory.getFaItemCategory()));
                pairs.add(StringPair.create("promo_type", "normal"));
                tmp.add(HomeCategory.create(homeCategory, "view_" + productCategory.getFaItemCategory() + "_list", pairs));
            } catch (Exception e) {
                Timber.e("HomeCategory: " + homeCategory.toString());
                e.printStackTrace();
            }
        }

        return HomeCategoriesListResponse.create(tmp);
    }
}
