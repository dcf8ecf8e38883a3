/*
 * Saves and restores the fragment's state-annotated fields to and from a Bundle, so the product
 * lists, the chosen producer, type and product, and the shop-path flag survive when the fragment
 * is recreated. save writes each field under a key equal to its field name, and restore reads the
 * same keys back. The two key lists must match each other and the fields in the fragment.
 */
package com.garlaro.empikfoto.ui.shop.product.phone_case;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.PhoneCaseProducer;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductType;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Generated code from Icepick. Do not modify!
public class PhoneCaseFragment$$Icepick<T extends PhoneCaseFragment> extends Injector.Object<T> {
  /**
   * One static map is shared by every instance and is handed to the helper along with the key
   * prefix.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.shop.product.phone_case.PhoneCaseFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state, the fields keep whatever create put in them, such as currentProduct and
    // isFromShopPath.
    if (state == null) {
      return;
    }
    target.products = H.getParcelableArrayList(state, "products");
    target.shippingMethods = H.getParcelableArrayList(state, "shippingMethods");
    target.productTypes = H.getParcelableArrayList(state, "productTypes");
    target.currentProduct = H.getParcelable(state, "currentProduct");
    target.currentProductType = H.getParcelable(state, "currentProductType");
    target.currentPhoneCaseProducer = H.getParcelable(state, "currentPhoneCaseProducer");
    target.filteredProducts = H.getParcelableArrayList(state, "filteredProducts");
    target.phoneCaseProducerList = H.getParcelableArrayList(state, "phoneCaseProducerList");
    // isFromShopPath is a boxed Boolean, so it goes through the boxed-boolean getter and putter.
    target.isFromShopPath = H.getBoxedBoolean(state, "isFromShopPath");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Super saves first here, while restore calls super last, after this class's fields.
    super.save(target, state);
    H.putParcelableArrayList(state, "products", target.products);
    H.putParcelableArrayList(state, "shippingMethods", target.shippingMethods);
    H.putParcelableArrayList(state, "productTypes", target.productTypes);
    H.putParcelable(state, "currentProduct", target.currentProduct);
    H.putParcelable(state, "currentProductType", target.currentProductType);
    H.putParcelable(state, "currentPhoneCaseProducer", target.currentPhoneCaseProducer);
    H.putParcelableArrayList(state, "filteredProducts", target.filteredProducts);
    H.putParcelableArrayList(state, "phoneCaseProducerList", target.phoneCaseProducerList);
    H.putBoxedBoolean(state, "isFromShopPath", target.isFromShopPath);
  }
}
