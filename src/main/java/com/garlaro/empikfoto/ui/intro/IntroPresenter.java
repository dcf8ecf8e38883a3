/*
 * Empty presenter that IntroActivity names in its RequiresPresenter annotation.
 */
package com.garlaro.empikfoto.ui.intro;

import com.garlaro.empikfoto.ui.base.BasePresenter;

public class IntroPresenter extends BasePresenter {

}
