package com.garlaro.empikfoto.ui.summary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.garlaro.empikfoto.EmpikApplication;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.config.APIModule;
import com.garlaro.empikfoto.domain.exceptions.SummaryRestrictionValidationException;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.order.Croping;
import com.garlaro.empikfoto.domain.model.order.Operation;
import com.garlaro.empikfoto.domain.model.order.PhotoOrder;
import com.garlaro.empikfoto.domain.model.order.ProductOrder;
import com.garlaro.empikfoto.domain.model.order.Rotation;
import com.garlaro.empikfoto.domain.usecases.SummaryUseCase;
import com.garlaro.empikfoto.ui.summary.collect_home.SummaryHomePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The rules the order request is built by and the pickup restriction it is checked against. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    private final BaseSummaryPresenter<?> presenter = new SummaryHomePresenter();

    public OrderRulesTest() {
        ((EmpikApplication) RuntimeEnvironment.getApplication()).inject((SummaryHomePresenter) presenter);
    }

    /** The app's product {@code id}, under the id {@code asId}. */
    private static Product product(int id, int asId) throws Exception {
        ObjectMapper mapper = APIModule.provideJSONObjectMapper();
        for (JsonNode p : mapper.readTree(RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.products))) {
            if (p.get("id").asInt() == id) return mapper.treeToValue(((ObjectNode) p).put("id", asId), Product.class);
        }
        throw new AssertionError(id);
    }

    private static BasketItem item(int productId, Operation operation) throws Exception {
        return item(productId, productId, operation);
    }

    /** A 200 wide, 300 high photo in a basket item of the product. */
    private static BasketItem item(int productId, int asId, Operation operation) throws Exception {
        Photo photo = Photo.builder().id("7").url("u").thumbnailUrl("u").dateModified(0).height(300).width(200).source("local").count(3)
                .operation(operation).build();
        return BasketItem.builder().id(1L).product(product(productId, asId)).count(2)
                .photos(new ArrayList<>(Collections.singletonList(photo))).build();
    }

    private static float[] box(Croping c) {
        return new float[]{c.leftTop().x(), c.leftTop().y(), c.rightBottom().x(), c.rightBottom().y()};
    }

    @Test
    public void photosAreCroppedToTheCentreOfThePrintAndTurnedForLandscapePrints() throws Exception {
        // a 10x15 print (1795x1205) lies landscape: the portrait photo is turned 90 degrees, then
        // cropped to the print's shape across its 300x200
        List<Operation> print = presenter.getPhotoOrders(item(1, null)).get(0).operations();
        assertEquals(90, (int) print.get(0).rotation().degrees());
        assertArrayEquals(new float[]{1.037f, 0, 298.963f, 200}, box(print.get(1).croping()), 0.01f);

        // a canvas 30x20 (3543x2362) is not turned: the crop takes the photo's middle band
        PhotoOrder canvas = presenter.getPhotoOrders(item(40, null)).get(0);
        assertEquals(1, canvas.operations().size());
        assertArrayEquals(new float[]{0, 83.333f, 200, 216.667f}, box(canvas.operations().get(0).croping()), 0.01f);
        assertEquals("7", canvas.id());
        assertEquals(3, (int) canvas.count());

        // a photo the user turned a quarter is cropped as its turned shape, the turn sent first
        List<Operation> turned = presenter.getPhotoOrders(item(40, Operation.create(null, null, Rotation.create(90, "CW"), null))).get(0).operations();
        assertEquals(90, (int) turned.get(0).rotation().degrees());
        assertArrayEquals(new float[]{0, 0, 300, 200}, box(turned.get(1).croping()), 0.01f);

        // the order line, written as the request sends it and read back, keeps its photos
        ProductOrder line = ProductOrder.builder().productId(40).count(1).itemPrice(BigDecimal.ONE)
                .photos(Collections.singletonList(canvas)).build();
        ObjectMapper mapper = APIModule.provideJSONObjectMapper();
        assertEquals(line.photos(), mapper.readValue(mapper.writeValueAsString(line), ProductOrder.class).photos());
    }

    @Test
    public void pickupPointsRefuseSomeProductsAndOrdersOver299_99() throws Exception {
        SummaryUseCase restriction = new SummaryUseCase(presenter.mProductsRepository);
        List<BasketItem> prints = Collections.singletonList(item(1, null));
        assertNull(restriction.checkIfSummaryRestrictionOccurs(prints, new BigDecimal("299.99")).toBlocking().value());
        SummaryRestrictionValidationException e = refusal(restriction, prints, new BigDecimal("300.00"));
        assertTrue(e.isInvalidPrice() && !e.isInvalidProduct());
        // canvas 45 is not sent to a pickup point, whatever the amount
        e = refusal(restriction, Collections.singletonList(item(40, 45, null)), BigDecimal.ONE);
        assertTrue(e.isInvalidProduct() && !e.isInvalidPrice());
    }

    private static SummaryRestrictionValidationException refusal(SummaryUseCase restriction, List<BasketItem> items, BigDecimal total) {
        try {
            restriction.checkIfSummaryRestrictionOccurs(items, total).toBlocking().value();
        } catch (RuntimeException e) {
            return (SummaryRestrictionValidationException) e.getCause();
        }
        throw new AssertionError("not refused");
    }
}
