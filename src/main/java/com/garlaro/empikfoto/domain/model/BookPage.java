/*
 * Package-private enum of five kinds of book page, from cover to back cover.
 */
package com.garlaro.empikfoto.domain.model;

enum BookPage {
  COVER,
  FIRST_PAGE,
  PAGE,
  LAST_PAGE,
  BACK_COVER
}
