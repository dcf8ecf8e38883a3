/*
 * Empty view interface used to type the presenter; it declares no methods.
 */
package com.garlaro.empikfoto.ui.collage.collage_type;

interface CollageTypeView {
}
