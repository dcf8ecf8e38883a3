/*
 * Declares the product catalogue contract. Category lists, promos and phone case producers are
 * returned directly, and prices are fetched through an Observable. A set of predicates classify a
 * single Product.
 */
package com.garlaro.empikfoto.domain.repository;

import com.garlaro.empikfoto.domain.model.CategoryPromo;
import com.garlaro.empikfoto.domain.model.PhoneCaseProducer;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface ProductsRepository {

    /**
     * These two return a concrete ArrayList, while the category getters return List.
     */
    ArrayList<CategoryPromo> getCategoryPromos();

    ArrayList<PhoneCaseProducer> getPhoneCaseProducerList();

    List<ProductCategory> getPhotoGiftFragmentCategories();

    List<ProductCategory> getShopCategories();

    List<ProductCategory> getShopTransitionalCategories();

    List<ProductCategory> getPhotogiftsCategories();

    List<ProductCategory> getPhotoPaintingPanelCategories();

    List<Product> getProductsWithoutPrices();

    /**
     * getProductPrices is the only asynchronous member. getProductWithPricesCache returns a List
     * directly, and getProductsWithoutPrices does the same.
     */
    Observable<List<Product>> getProductPrices();

    List<Product> getProductWithPricesCache();

    List<ProductType> getProductsTypes();

    Integer getPlaceholderPhoneCaseTypeId();

    /**
     * Each predicate takes one Product and answers a yes-or-no question about it.
     */
    boolean isCalendarOfficeType(Product product);

    boolean isTooMuchItemForRow(Product product);

    boolean isItemBook(Product product);

    boolean isProductForbiddenForPoint(Product product);

    boolean isItemRetroPrint(Product product);

    boolean isItemPrintHorizontal(Product product);

    boolean isItemPrint(Product product);

    boolean isCollageBlocked(Product product);

    boolean isProductPhotoImage(Product product);

    boolean isItemCalendar(Product product);
}
