/*
 * Caches two derived strings, cityNormalised and postalCodeNormalised, on top of the value fields
 * passed to the superclass constructor. Each accessor computes its value once through the
 * superclass method and rejects a null result. A volatile field and a lock on the instance make
 * concurrent callers share one stored result.
 */
package com.garlaro.empikfoto.domain.model;

import java.util.ArrayList;

abstract class $AutoValue_PolishPostCollectionPointData extends $$AutoValue_PolishPostCollectionPointData {

  private transient volatile String cityNormalised;

  private transient volatile String postalCodeNormalised;

  $AutoValue_PolishPostCollectionPointData(
      final Integer id,
      final String name,
      final String street,
      final String city,
      final Double latitude,
      final Double longitude,
      final ArrayList<String> openingHours,
      final String postalCode,
      final String phone,
      final String note) {
    super(id, name, street, city, latitude, longitude, openingHours, postalCode, phone, note);

  }

  @Override
  public String cityNormalised() {
    // This is double-checked locking. Once the field is set, the unlocked read skips the lock. The
    // second read inside the lock stops two threads from both computing the value. A null result
    // throws and leaves the field null, so the next call tries again.
    if (cityNormalised == null) {
      synchronized(this) {
         if (cityNormalised == null) {
             cityNormalised = super.cityNormalised();
             if (cityNormalised == null) {
              throw new NullPointerException("cityNormalised() cannot return null");
             }
          }
       }
     }
   return cityNormalised;
 }

  @Override
  public String postalCodeNormalised() {
    if (postalCodeNormalised == null) {
      synchronized(this) {
         if (postalCodeNormalised == null) {
             postalCodeNormalised = super.postalCodeNormalised();
             if (postalCodeNormalised == null) {
              throw new NullPointerException("postalCodeNormalised() cannot return null");
             }
          }
       }
     }
   return postalCodeNormalised;
 }

}
