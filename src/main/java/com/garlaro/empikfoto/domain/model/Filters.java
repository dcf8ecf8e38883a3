/*
 * Enum of image filters, where each constant carries a name string returned by getName().
 */
package com.garlaro.empikfoto.domain.model;

public enum Filters {
  ORIGINAL(""),
  SEPIATONE("sepiatone"),
  GRAYSCALE("grayscale"),
  SUNSHINE("sunshine"),
  VINTAGE("vintage");

  Filters(String name) {
    mName = name;
  }

  private String mName;

  public String getName() {
    return mName;
  }
}
