/*
 * Rule checks for the photo book and the basket, with no screen involved. product() finds an entry
 * of the bundled product list by id. The first test reads BookItemAdapter's row layout for a
 * 24-page book. The second fills a file-backed BasketStorageImpl with calendar items dated last
 * month, this month and next January, plus a book item with no date, then prunes old items and
 * checks what is left.
 */
package com.garlaro.empikfoto.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.config.APIModule;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.calendar.CalendarDate;
import com.garlaro.empikfoto.domain.repository.BasketStorageImpl;
import com.garlaro.empikfoto.infrastructure.FileBasedLocalStorageRepository;
import com.garlaro.empikfoto.ui.book.edit.BookItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The rules the book's screens rest on (its rows of pages), and the calendar months the basket keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A product of the app's list (res/raw/products.json), read as its repository reads it. */
    private Product product(int id) throws Exception {
        List<Product> products = APIModule.provideJSONObjectMapper().readValue(
                context.getResources().openRawResource(R.raw.products), new TypeReference<List<Product>>() {
                });
        for (Product product : products) {
            if (product.id() == id) {
                return product;
            }
        }
        // An id that is not in the list fails the test, with the id as the message, instead of
        // returning null.
        throw new AssertionError(id);
    }

    @Test
    public void aBookIsItsCoverRowsOfFourInnerPagesAndItsBackCover() throws Exception {
        Product book = product(5); // 24 pages: cover 0, pages 1 to 22, back cover 23
        BookItemAdapter rows = new BookItemAdapter(book, new ArrayList<>());

        // 22 inner pages / 4 = 5.5, rounded up to 6 rows, plus one row each for the front and back
        // cover gives 8.
        assertEquals(8, rows.getItemCount()); // the covers and ceil(22 / 4) rows
        // Rows 0 and 7 share the cover view type, and the inner rows 1 to 6 use another type.
        int cover = rows.getItemViewType(0);
        assertEquals(cover, rows.getItemViewType(7));
        assertNotEquals(cover, rows.getItemViewType(1));
        assertNotEquals(cover, rows.getItemViewType(6));

        // Inner page p sits in row (p - 1) / 4 + 1: page 4 gives 3 / 4 + 1 = 1, page 5 gives 2,
        // page 22 gives 21 / 4 + 1 = 6; page 0 and page 23 map to the cover rows.
        int[][] pageToRow = {{0, 0}, {1, 1}, {4, 1}, {5, 2}, {21, 6}, {22, 6}, {23, 7}};
        for (int[] pair : pageToRow) {
            assertEquals("page " + pair[0], pair[1], rows.getAdapterPositionForPage(pair[0]));
        }
    }

    @Test
    public void calendarsOfMonthsGoneByLeaveTheBasketTheMonthItselfAndOtherItemsStay() throws Exception {
        // The storage is built directly over a file repository rather than taken from an app
        // component, since the application here is a plain Application.
        BasketStorageImpl basket = new BasketStorageImpl(
                new FileBasedLocalStorageRepository(context, APIModule.provideJSONObjectMapper()));
        Calendar now = Calendar.getInstance();
        Calendar before = Calendar.getInstance();
        // Calendar.add also moves the year back, so in January this gives December of the year
        // before.
        before.add(Calendar.MONTH, -1);
        Product book = product(5);
        List<BasketItem> items = new ArrayList<>();
        items.add(item(1, Product.create(book, date(before))));
        items.add(item(2, Product.create(book, date(now))));
        // January of next year is in the future whatever the current month is.
        items.add(item(3, Product.create(book, CalendarDate.create(String.valueOf(now.get(Calendar.YEAR) + 1), "01"))));
        items.add(item(4, book));
        for (BasketItem item : items) {
            basket.addToBasketStorage(item);
        }

        // Only item 1, last month's calendar, should go; the current month still counts as
        // current, and the book with no date is kept.
        basket.removeOldItemsFromBasketStorage();

        // subList(1, 4) is items 2, 3 and 4 in the order they were added, so the storage must keep
        // insertion order.
        assertEquals(items.subList(1, 4), basket.getBasketStorage());
    }

    private static CalendarDate date(Calendar month) {
        // Calendar months start at 0, so 1 is added and the result is padded to two digits: March
        // is index 2 and becomes "03".
        return CalendarDate.create(String.valueOf(month.get(Calendar.YEAR)), String.format("%02d", month.get(Calendar.MONTH) + 1));
    }

    private static BasketItem item(long id, Product product) {
        return BasketItem.builder().id(id).count(1).product(product).photos(new ArrayList<>()).build();
    }
}
