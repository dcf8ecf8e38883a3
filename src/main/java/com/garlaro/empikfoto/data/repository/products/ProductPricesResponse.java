/*
 * Abstract value type for the full price lookup response: shipping options, per-product
 * PriceResponse entries and category promo codes. Jackson deserializes it through the builder
 * named in @JsonDeserialize, mapping the "promo_codes" key to promoCodes. The shippings and
 * products lists must be present, while promoCodes may be null.
 */
package com.garlaro.empikfoto.data.repository.products;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.garlaro.empikfoto.domain.model.CategoryPromo;

import java.util.List;

@JsonDeserialize(builder = AutoValue_ProductPricesResponse.Builder.class)
public abstract class ProductPricesResponse {

	/**
	 * Throws NullPointerException if shippings or products is null, because the builder setters
	 * reject null; a null promoCodes is accepted.
	 */
	public static ProductPricesResponse create(final List<Shippings> shippings,
	                                           final List<PriceResponse> products,
	                                           final List<CategoryPromo> promoCodes) {
		return builder()
				.shippings(shippings)
				.products(products)
				.promoCodes(promoCodes)
				.build();
	}

	public static Builder builder() {
		return new AutoValue_ProductPricesResponse.Builder();
	}

	@JsonProperty("shippings")
	public abstract List<Shippings> shippings();

	@JsonProperty("products")
	public abstract List<PriceResponse> products();

	@JsonProperty("promo_codes")
	public abstract List<CategoryPromo> promoCodes();

	/**
	 * If the JSON lacks "shippings" or "products", that setter is never called and build() throws
	 * IllegalStateException.
	 */
	public abstract static class Builder {

		@JsonProperty("shippings")
		public abstract Builder shippings(List<Shippings> shippings);

		@JsonProperty("products")
		public abstract Builder products(List<PriceResponse> products);

		@JsonProperty("promo_codes")
		public abstract Builder promoCodes(List<CategoryPromo> promoCodes);

		public abstract ProductPricesResponse build();

	}

}
