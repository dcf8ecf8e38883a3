/*
 * Resolves a free-text address string into an Android Address, delivered as a Single.
 */
package com.garlaro.empikfoto.domain.repository;

import android.location.Address;

import rx.Single;

public interface GeocodeRepository {

    Single<Address> getAddress(String addressString);
}
