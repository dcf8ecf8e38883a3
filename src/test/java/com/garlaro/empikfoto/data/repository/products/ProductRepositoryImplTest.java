/*
 * Loads the app's bundled product catalogue through ProductRepositoryImpl and checks it against
 * fixed expectations. Whether a product counts as a print must follow from its type's category.
 * The test also checks the counts of prints, calendars and books, the order of the phone-case
 * producers, and that each product survives a Parcel round trip. Each collage must have items and
 * an image among the app's drawables.
 */
package com.garlaro.empikfoto.data.repository.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Parcel;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.empikfoto.config.APIModule;
import com.garlaro.empikfoto.data.repository.calendar.CollageRepositoryImpl;
import com.garlaro.empikfoto.domain.model.Collage;
import com.garlaro.empikfoto.domain.model.PhoneCaseProducer;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The plain Application is used, so none of the app's own startup runs before the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductRepositoryImplTest {

    @Test
    public void shippedCatalogueParsesAndFitsTheShopRules() {
        Context context = RuntimeEnvironment.getApplication();
        ObjectMapper mapper = APIModule.provideJSONObjectMapper();
        ProductRepositoryImpl repository = new ProductRepositoryImpl(null, mapper, context, "1", "android",
                null, null, null);

        List<ProductType> types = repository.getProductsTypes();
        int prints = 0, calendars = 0, books = 0;
        for (Product product : repository.getProductsWithoutPrices()) {
            ProductType type = null;
            // A linear search where the last matching type wins; if no type matches, type stays
            // null and the assertion below throws a NullPointerException.
            for (ProductType t : types) {
                if (t.id() == product.typeId()) {
                    type = t;
                }
            }
            // The product's name is the failure message, so a failure names the product that
            // breaks the rule.
            assertEquals(product.name(), type.categoryId() == ProductCategory.PRINT.getId(context),
                    repository.isItemPrint(product));
            calendars += repository.isItemCalendar(product) ? 1 : 0;
            books += repository.isItemBook(product) ? 1 : 0;
            prints += repository.isItemPrint(product) ? 1 : 0;

            // Products travel between screens as Parcelables.
            Parcel parcel = Parcel.obtain();
            parcel.writeParcelable(product, 0);
            // Rewinds so reading starts at the parcelable just written; the equality check relies
            // on Product's equals.
            parcel.setDataPosition(0);
            assertEquals(product, parcel.readParcelable(Product.class.getClassLoader()));
            parcel.recycle();
        }
        // These exact totals tie the test to the bundled catalogue, so changing the catalogue
        // means changing them.
        assertEquals(6, prints);
        assertEquals(1, calendars);
        assertEquals(1, books);

        List<PhoneCaseProducer> producers = repository.getPhoneCaseProducerList();
        // Order matters: the two producers must come back in this order.
        assertEquals(2, producers.size());
        assertEquals("Apple", producers.get(0).name());
        assertEquals("Samsung", producers.get(1).name());

        List<Collage> collages = new CollageRepositoryImpl(mapper, context).collages();
        assertEquals(2, collages.size());
        for (Collage collage : collages) {
            assertFalse(collage.items().isEmpty());
            // getIdentifier returns 0 when no drawable has that name, so each collage image must
            // be a drawable in the app's package.
            assertTrue(context.getResources().getIdentifier(collage.image(), "drawable", context.getPackageName()) != 0);
        }
    }
}
