/*
 * Parses a sample basket cost reply with the app's shared JSON mapper and checks that the
 * snake_case updated_products and realization_dates arrays arrive as value objects.
 */
package com.garlaro.empikfoto.data.requests;

import static org.junit.Assert.assertEquals;

import com.garlaro.empikfoto.config.APIModule;

import org.junit.Test;

public class DiscountRequestTest {

    /**
     * The basket cost reply names products whose price changed and their realization dates; both
     * lists are read through their builders.
     */
    @Test
    public void costReplyWithUpdatedProductsAndDatesParses() throws Exception {
        DiscountRequest reply = APIModule.provideJSONObjectMapper().readValue(
                "{\"msg\":\"ok\",\"total\":12.50,\"discount\":0,"
                        + "\"products\":[{\"id\":1,\"regular_price\":1.25}],"
                        + "\"updated_products\":[{\"id\":1}],"
                        + "\"realization_dates\":[{\"id\":1,\"date\":\"2026-12-18\"}]}",
                DiscountRequest.class);
        // Equality with objects made by the factories shows these types compare by value, so every
        // field the factory sets must be read from the JSON.
        assertEquals(UpdatedProduct.create(1), reply.updatedProducts().get(0));
        assertEquals(RealizationDate.create(1, "2026-12-18"), reply.realizationDates().get(0));
    }
}
