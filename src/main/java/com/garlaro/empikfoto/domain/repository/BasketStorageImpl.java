/*
 * Keeps the basket in memory and mirrors it into LocalStorageRepository under keys that carry a
 * version suffix. The constructor loads all five values once, and reads afterwards come only from
 * the fields. List mutators change mBasketItems and then call save, which writes the whole list.
 * Each scalar setter writes or deletes its own key at once. Removal matches items by equals, and
 * index lookup matches them by id.
 */
package com.garlaro.empikfoto.domain.repository;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.calendar.CalendarDate;
import com.garlaro.empikfoto.receivers.NotificationsReceiver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BasketStorageImpl implements BasketStorage {

    private static final String STORAGE_KEY_ALBUM_ID = "storageBasketAlbumId";
    private static final String STORAGE_KEY_ALBUM_STORAGE = "storageBasketAlbumStorage";
    private static final String STORAGE_KEY_CODE = "storageBasketCode";
    private static final String STORAGE_KEY_LIST = "storageBasketList";
    private static final String STORAGE_KEY_ORDER_VALUE = "storageBasketOrderValue";
    /**
     * Appended to every key, so the list is stored under "storageBasketList16". Changing it makes
     * load read keys that earlier saves never wrote.
     */
    private static final int STORAGE_VERSION = 16;

    /**
     * Never null after construction, because load, setBasketStorage(null) and clearBasketStorage
     * each substitute an empty list. getBasketStorage returns this live list, so edits made
     * through it are persisted only when save runs.
     */
    private List<BasketItem> mBasketItems;
    private String mPromoCode;
    private String mAlbumId;
    private String mAlbumStorage;
    private BigDecimal mOrderValue;
    private LocalStorageRepository mLocalStorageRepository;

    @Inject
    public BasketStorageImpl(LocalStorageRepository localStorageRepository) {
        this.mLocalStorageRepository = localStorageRepository;

        // Runs after the repository field is set, because load reads every key through it.
        load();
    }

    @Override
    public void setBasketStorage(List<BasketItem> basketItems) {
        // A null argument swaps in a new empty list instead of clearing the current one, so lists
        // returned earlier by getBasketStorage keep their items.
        if (basketItems == null) {
            mBasketItems = new ArrayList<>();
        } else {
            // Items missing from the new list are removed, and items present in both lists are
            // removed too before all new items are appended, so each appears once.
            removeDifference(mBasketItems, basketItems);
            mBasketItems.removeAll(basketItems);
            mBasketItems.addAll(basketItems);
        }

        save();
    }

    @Override
    public void setPromoCode(String promoCode) {
        mPromoCode = promoCode;
        // A null code deletes the key rather than storing null. The album id, album storage and
        // order value setters follow the same rule.
        if (mPromoCode != null) {
            mLocalStorageRepository.saveObject(getStorageKeyCode(), mPromoCode);
        } else {
            mLocalStorageRepository.deleteObject(getStorageKeyCode());
        }
    }

    @Override
    public String getPromoCode() {
        return mPromoCode;
    }

    @Override
    public void setAlbumId(String albumId) {
        mAlbumId = albumId;
        if (mAlbumId != null) {
            mLocalStorageRepository.saveObject(getStorageKeyAlbumId(), mAlbumId);
        } else {
            mLocalStorageRepository.deleteObject(getStorageKeyAlbumId());
        }
    }

    @Override
    public void setAlbumStorage(String albumStorage) {
        mAlbumStorage = albumStorage;
        if (mAlbumStorage != null) {
            mLocalStorageRepository.saveObject(getStorageKeyAlbumStorage(), mAlbumStorage);
        } else {
            mLocalStorageRepository.deleteObject(getStorageKeyAlbumStorage());
        }
    }

    @Override
    public BigDecimal getOrderValue() {
        return mOrderValue;
    }

    @Override
    public void setOrderValue(BigDecimal orderValue) {
        mOrderValue = orderValue;
        if (mOrderValue != null) {
            mLocalStorageRepository.saveObject(getStorageKeyOrderValue(), mOrderValue);
        } else {
            mLocalStorageRepository.deleteObject(getStorageKeyOrderValue());
        }
    }

    @Override
    public String getAlbumId() {
        return mAlbumId;
    }

    @Override
    public void addToBasketStorage(BasketItem basketItem) {
        // Overwrites the value kept under the notification product key with null before adding.
        mLocalStorageRepository.saveObject(NotificationsReceiver.NOTIFICATION_PRODUCT_KEY, null);
        // A null item is skipped, but save still runs.
        addBasketItem(basketItem);
        save();
    }

    @Override
    public void removeFromBasketStorage(BasketItem basketItem) {
        removeBasketItem(basketItem);
        save();
    }

    @Override
    public void removeFromBasketStorage(int position) {
        // Uses the int overload, so this removes by index. The value -1, which getIndexOfItem
        // returns when no id matches, is ignored.
        removeBasketItem(position);
        save();
    }

    @Override
    public List<BasketItem> getBasketStorage() {
        return mBasketItems;
    }

    @Override
    public void removeOldItemsFromBasketStorage() {
        List<BasketItem> basketItems = getBasketStorage();
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, matching the month parsed from
        // the item.
        int currentMonth = cal.get(Calendar.MONTH) + 1;
        Iterator<BasketItem> iterator = basketItems.iterator();
        while (iterator.hasNext()) {
            CalendarDate calendarDate = iterator.next().product().calendarDate();
            // Items without a calendar date always stay. A month or year that is not a number
            // makes parseInt throw, and then save is never reached.
            if (calendarDate != null) {
                int calendarMonth = Integer.parseInt(calendarDate.month());
                int calendarYear = Integer.parseInt(calendarDate.year());
                // Removes items from an earlier year, or from an earlier month of the current
                // year. With the current month 3, an item for month 2 of the same year goes and
                // one for month 3 stays.
                if (currentYear > calendarYear || (currentYear == calendarYear && currentMonth > calendarMonth)) {
                    iterator.remove();
                }
            }
        }
        save();
    }

    @Override
    public void clearBasketStorage() {
        // Replaces the list object rather than clearing it, so a list obtained earlier from
        // getBasketStorage is left unchanged.
        mBasketItems = new ArrayList<>();
        save();
    }

    @Override
    public void save() {
        if (mBasketItems != null) {
            mLocalStorageRepository.saveObject(getStorageKeyList(), mBasketItems);
        } else {
            mLocalStorageRepository.deleteObject(getStorageKeyList());
        }
    }

    private void load() {
        // All five loads share one try, so an exception leaves that field and every later one
        // null. A failure on the list, which loads first, leaves all five null.
        try {
            mBasketItems = mLocalStorageRepository.loadGenericsObject(getStorageKeyList(), new TypeReference<List<BasketItem>>() {});
            mPromoCode = mLocalStorageRepository.loadObject(getStorageKeyCode(), String.class);
            mAlbumId = mLocalStorageRepository.loadObject(getStorageKeyAlbumId(), String.class);
            mAlbumStorage = mLocalStorageRepository.loadObject(getStorageKeyAlbumStorage(), String.class);
            mOrderValue = mLocalStorageRepository.loadObject(getStorageKeyOrderValue(), BigDecimal.class);
        } catch (Exception ignored) {}

        // Guarantees a non-null list whether the load returned null or threw.
        if (mBasketItems == null) {
            mBasketItems = new ArrayList<>();
        }
    }

    @Override
    public int getSize() {
        return mBasketItems.size();
    }

    @Override
    public long getLastItemId() {
        // An empty basket yields 1. Otherwise the result is the last item's id plus 1, so ids 3
        // then 7 give 8; it depends on position, not on the largest id.
        if (mBasketItems.isEmpty()) {
            return 1;
        }

        return 1 + mBasketItems.get(mBasketItems.size() - 1).id();
    }

    private void removeDifference(List<BasketItem> sourceBasketItems, List<BasketItem> toSubtract) {
        // Works on a copy because the source is mBasketItems itself when called from
        // setBasketStorage, and removing from a list while iterating it would throw.
        Collection<BasketItem> difference = new ArrayList<>();
        difference.addAll(sourceBasketItems);
        difference.removeAll(toSubtract);
        removeAllBasketItems(difference);
    }

    private void removeAllBasketItems(Collection<BasketItem> basketItems) {
        if (basketItems == null) {
            return;
        }
        for (BasketItem basketItem : basketItems) {
            removeBasketItem(basketItem);
        }
    }

    private void removeBasketItem(BasketItem basketItem) {
        if (basketItem == null) {
            return;
        }
        // List.remove(Object) drops only the first equal element, and later duplicates stay.
        mBasketItems.remove(basketItem);
    }

    private void removeBasketItem(int position) {
        if (position == -1) {
            return;
        }
        mBasketItems.remove(position);
    }

    private void addBasketItem(BasketItem basketItem) {
        if (basketItem == null) {
            return;
        }
        mBasketItems.add(basketItem);
    }

    @Override
    public void replaceInBasketStorage(int position, BasketItem basketItem) {
        replaceBasketItem(position, basketItem);
        save();
    }

    private void replaceBasketItem(int position, BasketItem basketItem) {
        // Unlike removal, -1 is not filtered here, and a null item is stored as given.
        mBasketItems.set(position, basketItem);
    }

    @Override
    public int getIndexOfItem(long basketItemId) {
        for (int index = 0; index < mBasketItems.size(); index++) {
            // Linear scan that returns the first index whose id equals the argument, or -1 when
            // none does. The long argument is boxed to Long for the equals call.
            if (mBasketItems.get(index).id().equals(basketItemId)) {
                return index;
            }
        }
        return -1;
    }

    private String getStorageKeyAlbumId() {
        // Each key builder joins a base name with STORAGE_VERSION, for example
        // "storageBasketAlbumId16".
        return STORAGE_KEY_ALBUM_ID + STORAGE_VERSION;
    }

    private String getStorageKeyAlbumStorage() {
        return STORAGE_KEY_ALBUM_STORAGE + STORAGE_VERSION;
    }

    private String getStorageKeyCode() {
        return STORAGE_KEY_CODE + STORAGE_VERSION;
    }

    private String getStorageKeyList() {
        return STORAGE_KEY_LIST + STORAGE_VERSION;
    }

    private String getStorageKeyOrderValue() {
        return STORAGE_KEY_ORDER_VALUE + STORAGE_VERSION;
    }

    @Override
    public void testReload() {
    }
}
