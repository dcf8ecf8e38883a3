/*
 * Immutable record for one collection point: an id, a name, address fields, coordinates, a picked
 * flag, contact details and its WorkingHours. Jackson fills it through the generated builder from
 * snake_case keys, and working_hours becomes a nested WorkingHours value. Parcelable lets the
 * record be handed between components.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_EmpikCollectionPointData.Builder.class)
public abstract class EmpikCollectionPointData implements Parcelable {

  /**
   * The argument order differs from the accessor order, with working hours last here. This is
   * harmless, since each value goes to a named setter.
   */
  public static EmpikCollectionPointData create(Integer id, String name, String street, String city, String province, String lat, String lon, Boolean picked, String phone, String email, String postalCode, WorkingHours workingHours) {
    return builder().id(id).name(name).street(street).city(city).province(province).lat(lat).lon(lon).picked(picked).phone(phone).email(email).postalCode(postalCode).workingHours(workingHours).build();
  }

  public static Builder builder() {
    return new $AutoValue_EmpikCollectionPointData.Builder();
  }

  @JsonProperty("id") public abstract Integer id();

  @JsonProperty("name") public abstract String name();

  @JsonProperty("street") public abstract String street();

  @JsonProperty("city") public abstract String city();

  @JsonProperty("province") public abstract String province();

  /**
   * Coordinates are kept as the strings received, so callers must parse them before doing any
   * arithmetic.
   */
  @JsonProperty("lat") public abstract String lat();

  @JsonProperty("lon") public abstract String lon();

  @JsonProperty("picked") public abstract Boolean picked();

  @JsonProperty("working_hours") public abstract WorkingHours workingHours();

  @JsonProperty("phone") public abstract String phone();

  @JsonProperty("email") public abstract String email();

  @JsonProperty("postal_code") public abstract String postalCode();

  @AutoValue.Builder
  public abstract static class Builder {

    @JsonProperty("id") public abstract Builder id(Integer id);

    @JsonProperty("name") public abstract Builder name(String name);

    @JsonProperty("street") public abstract Builder street(String street);

    @JsonProperty("city") public abstract Builder city(String city);

    @JsonProperty("province") public abstract Builder province(String province);

    @JsonProperty("lat") public abstract Builder lat(String lat);

    @JsonProperty("lon") public abstract Builder lon(String lon);

    @JsonProperty("picked") public abstract Builder picked(Boolean picked);

    @JsonProperty("working_hours") public abstract Builder workingHours(WorkingHours workingHours);

    @JsonProperty("phone") public abstract Builder phone(String phone);

    @JsonProperty("email") public abstract Builder email(String email);

    @JsonProperty("postal_code") public abstract Builder postalCode(String postalCode);

    @JsonCreator public abstract EmpikCollectionPointData build();
  }
}
