/*
 * Turns a place name into an Address, preferring results whose country code is "PL". When nothing
 * is found, the Single emits null rather than an error. The platform Geocoder is asked first,
 * inside a fixed latitude/longitude box; its results are filtered by country code and the first
 * match wins. If that gives nothing or fails with IOException, the Site Kit text search is used
 * instead, but only when the device's mobile services are reported as HUAWEI; otherwise the result
 * is null.
 */
package com.garlaro.empikfoto.data.repository.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.huawei.hms.site.api.SearchResultListener;
import com.huawei.hms.site.api.SearchService;
import com.huawei.hms.site.api.SearchServiceFactory;
import com.huawei.hms.site.api.model.SearchStatus;
import com.huawei.hms.site.api.model.Site;
import com.huawei.hms.site.api.model.TextSearchRequest;
import com.huawei.hms.site.api.model.TextSearchResponse;
import com.garlaro.empikfoto.domain.repository.GeocodeRepository;
import com.garlaro.empikfoto.ui.utils.MobileServicesUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;

import timber.log.Timber;

public class GeocodeRepositoryImpl implements GeocodeRepository {

    /**
     * ISO country code used both to filter Geocoder results and to limit the Site Kit search.
     */
    private static final String POLAND = "PL";

    private final Context mContext;

    @Inject
    public GeocodeRepositoryImpl(Context context) {
        mContext = context;
    }

    @Override
    public Single<Address> getAddress(String name) {
        // The flatMap delays the blocking Geocoder call until subscription instead of running it
        // when getAddress is called.
        return Single.just(name).flatMap(new Func1<String, Single<Address>>() {
        @Override
        public Single<Address> call(String name) {
        // geocode
        Geocoder coder = new Geocoder(mContext, Locale.getDefault());
        try {
            // Asks for at most 10 matches within latitude 49.0 to 55.0 and longitude 14.0 to 24.1,
            // given as the lower-left and upper-right corners in Geocoder's parameter order.
            List<Address> address = coder.getFromLocationName(
                    name,
                    10,
                    49.0,
                    14.0,
                    55.0,
                    24.1);
            // A null or empty list falls through to the fallback at the end, the same as an
            // IOException.
            if (address != null && address.size() > 0) {

                // first filter addresses
                List<Address> filterList = new ArrayList<>();
                for (Address adr : address) {
                    // Addresses with no country code are dropped along with those from other
                    // countries.
                    if (adr.getCountryCode() != null && adr.getCountryCode().equals(POLAND)) {
                        filterList.add(adr);
                    }
                }

                if (filterList.isEmpty()) {
                    return fallbackIfPossible(name);
                }

                // Only the first match is used, so the Geocoder's ordering decides which one.
                Address location = filterList.get(0);
                return Single.just(location);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fallbackIfPossible(name);
        }
        });
    }

    /**
     * Both branches emit a value rather than an error, so callers must treat a null Address as not
     * found.
     */
    private Single<Address> fallbackIfPossible(String name) {
        MobileServicesUtil.MobileServices mobileServices = MobileServicesUtil.getCurrentMobileServices(mContext);
        if (mobileServices == MobileServicesUtil.MobileServices.HUAWEI) {
            return getAddressUsingSiteKit(name);
        } else {
            return Single.just(null);
        }
    }

    private Single<Address> getAddressUsingSiteKit(final String name) {
        // Runs the search once per subscription and finishes from the listener callback, so the
        // Single stays pending until Site Kit answers.
        return Single.create(new Single.OnSubscribe<Address>() {
            @Override
            public void call(SingleSubscriber<? super Address> subscriber) {
                SearchService searchService = SearchServiceFactory.create(mContext);

                TextSearchRequest textSearchRequest = new TextSearchRequest();
                textSearchRequest.setQuery(name);
                textSearchRequest.setCountryCode(POLAND);
                textSearchRequest.setPageSize(10);
                textSearchRequest.setPageIndex(1);

                searchService.textSearch(textSearchRequest, new SearchResultListener<TextSearchResponse>() {
                    @Override
                    public void onSearchResult(TextSearchResponse results) {
                        List<Site> sites = results.getSites();
                        // A total count of zero or less, a null list or an empty list all end with
                        // a null Address.
                        if (results.getTotalCount() <= 0 || sites == null || sites.size() <= 0) {
                            Timber.d("onSearchResult: null");
                            subscriber.onSuccess(null);
                            return;
                        }
                        Site site = sites.get(0);
                        // Only latitude and longitude are copied from the first site; all other
                        // Address fields stay unset.
                        Address address = new Address(Locale.getDefault());
                        address.setLatitude(site.getLocation().getLat());
                        address.setLongitude(site.getLocation().getLng());
                        Timber.d("onSearchResult: %s", address.toString());
                        subscriber.onSuccess(address);
                    }

                    @Override
                    public void onSearchError(SearchStatus status) {
                        // Search errors are logged but reported as a successful null result, so
                        // subscribers never get onError from this path.
                        subscriber.onSuccess(null);
                        Timber.e("onSearchError: (code [%s], message [%s]", status.getErrorCode(), status.getErrorMessage());
                    }
                });
            }
        });
    }
}
