/*
 * Declares one boolean check of whether the phone is compatible.
 */
package com.garlaro.empikfoto.domain.repository;

public interface RajawaliHelperRepository {
    boolean isPhoneCompatible();
}
