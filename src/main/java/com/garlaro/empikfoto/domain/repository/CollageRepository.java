/*
 * Supplies the available Collage entries synchronously as an ArrayList.
 */
package com.garlaro.empikfoto.domain.repository;

import com.garlaro.empikfoto.domain.model.Collage;

import java.util.ArrayList;

public interface CollageRepository {

    ArrayList<Collage> collages();
}
