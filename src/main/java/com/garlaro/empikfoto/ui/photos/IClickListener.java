package com.garlaro.empikfoto.ui.photos;

/*
 * Listener for click and long click on recycler items.
 */
public interface IClickListener {

    /**
     * Click on item
     *
     * @param position Item position in recycler view
     */
    void onClick(int position);

    /**
     * Long click on item
     *
     * @param position Item position in recycler view
     */
    void onLongClick(int position);

}
