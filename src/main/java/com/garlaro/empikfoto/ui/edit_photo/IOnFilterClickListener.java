/*
 * Callback a filter tile uses to report which filter the user tapped.
 */
package com.garlaro.empikfoto.ui.edit_photo;

import com.garlaro.empikfoto.domain.model.Filters;

public interface IOnFilterClickListener {
    void onFilterClick(Filters filter);
}
