/*
 * Tells Dagger which concrete class to hand out whenever code asks for one of the domain
 * repository, storage, session or helper interfaces. Every method is an abstract @Binds mapping
 * from an interface to an implementation, so the module creates no objects itself. Dagger builds
 * the implementation through that class's own binding and supplies it under the interface type.
 * Callers depend only on the interface, and replacing an implementation means changing the
 * parameter type of one method here. Most implementations come from the data packages, while
 * several sit in the domain packages themselves.
 */
package com.garlaro.empikfoto.config;

import com.garlaro.empikfoto.data.CalendarRepositoryImpl;
import com.garlaro.empikfoto.data.repository.DiscountRepositoryImpl;
import com.garlaro.empikfoto.data.repository.LocalFilesRepositoryImpl;
import com.garlaro.empikfoto.data.repository.RajawaliHelperRepositoryImpl;
import com.garlaro.empikfoto.data.repository.app_endpoint.AppEndpointRepositoryImpl;
import com.garlaro.empikfoto.data.repository.app_version.AppVersionRepositoryImpl;
import com.garlaro.empikfoto.data.repository.calendar.CollageRepositoryImpl;
import com.garlaro.empikfoto.data.repository.collectionpoints.CollectionPointsRepositoryImpl;
import com.garlaro.empikfoto.data.repository.geocode.GeocodeRepositoryImpl;
import com.garlaro.empikfoto.data.repository.home.HomeRepositoryImpl;
import com.garlaro.empikfoto.data.repository.location.LocationRepositoryImpl;
import com.garlaro.empikfoto.data.repository.orders.OrdersRepositoryImpl;
import com.garlaro.empikfoto.data.repository.products.ProductRepositoryImpl;
import com.garlaro.empikfoto.data.repository.profile.ProfileStaticPageImpl;
import com.garlaro.empikfoto.data.repository.shipping_method.ShippingMethodRepositoryImpl;
import com.garlaro.empikfoto.data.repository.summary.SummaryRepositoryImpl;
import com.garlaro.empikfoto.data.repository.user_account.UserAccountRepositoryImpl;
import com.garlaro.empikfoto.domain.repository.AppEndpointRepository;
import com.garlaro.empikfoto.domain.repository.AppVersionRepository;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.BasketStorageImpl;
import com.garlaro.empikfoto.domain.repository.BitmapManipulationRepository;
import com.garlaro.empikfoto.domain.repository.BitmapManipulationRepositoryImpl;
import com.garlaro.empikfoto.domain.repository.CalendarRepository;
import com.garlaro.empikfoto.domain.repository.CollageRepository;
import com.garlaro.empikfoto.domain.repository.CollectionPointRepository;
import com.garlaro.empikfoto.domain.repository.DiscountRepository;
import com.garlaro.empikfoto.domain.repository.GeocodeRepository;
import com.garlaro.empikfoto.domain.repository.GooglePhotosHelper;
import com.garlaro.empikfoto.domain.repository.HomeRepository;
import com.garlaro.empikfoto.domain.repository.LocalFilesRepository;
import com.garlaro.empikfoto.domain.repository.LocationRepository;
import com.garlaro.empikfoto.domain.repository.OrdersRepository;
import com.garlaro.empikfoto.domain.repository.PayPalRepository;
import com.garlaro.empikfoto.domain.repository.PayPalRepositoryImpl;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.repository.ProfileStaticPage;
import com.garlaro.empikfoto.domain.repository.RajawaliHelperRepository;
import com.garlaro.empikfoto.domain.repository.ShippingMethodRepository;
import com.garlaro.empikfoto.domain.repository.SummaryRepository;
import com.garlaro.empikfoto.domain.repository.UserAccountRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSessionImpl;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserSettingsImpl;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.domain.repository.UserStorageImpl;
import com.garlaro.empikfoto.domain.utils.GooglePhotosHelperImpl;

import dagger.Binds;

@dagger.Module
public abstract class DomainModule {

    @Binds
    public abstract AppEndpointRepository bindAppEndpointRepository(AppEndpointRepositoryImpl appEndpointRepository);

    @Binds
    public abstract AppVersionRepository bindAppVersionRepository(AppVersionRepositoryImpl appVersionRepository);

    /**
     * The parameter is named basketRepository but the method binds the BasketStorage interface;
     * Dagger looks only at types, never at parameter names.
     */
    @Binds
    public abstract BasketStorage bindBasketStorage(BasketStorageImpl basketRepository);

    @Binds
    public abstract BitmapManipulationRepository bindBitmapManipulationRepository(BitmapManipulationRepositoryImpl bitmapManipulationRepository);

    /**
     * Each interface may be bound only once per component. Binding it again here, or in another
     * module installed alongside this one, is a duplicate-binding compile error.
     */
    @Binds
    public abstract CalendarRepository bindCalendarRepository(CalendarRepositoryImpl calendarRepository);

    @Binds
    public abstract CollageRepository bindCollageRepository(CollageRepositoryImpl collageRepository);

    /**
     * The plural CollectionPointsRepositoryImpl is bound to the singular
     * CollectionPointRepository, so search by the interface type when tracing this binding.
     */
    @Binds
    public abstract CollectionPointRepository bindCollectionPointRepository(CollectionPointsRepositoryImpl collectionPointRepository);

    @Binds
    public abstract DiscountRepository bindDiscountRepository(DiscountRepositoryImpl discountRepository);

    @Binds
    public abstract GeocodeRepository bindGeocodeRepository(GeocodeRepositoryImpl geocodeRepository);

    @Binds
    public abstract GooglePhotosHelper bindGooglePhotosHelper(GooglePhotosHelperImpl googlePhotosHelper);

    @Binds
    public abstract HomeRepository bindHomeRepository(HomeRepositoryImpl homeRepository);

    @Binds
    public abstract LocalFilesRepository bindLocalFilesRepository(LocalFilesRepositoryImpl localFilesRepository);

    @Binds
    public abstract LocationRepository bindLocationRepository(LocationRepositoryImpl locationRepository);

    @Binds
    public abstract OrdersRepository bindOrdersRepository(OrdersRepositoryImpl ordersRepository);

    @Binds
    public abstract PayPalRepository bindPayPalRepository(PayPalRepositoryImpl payPalRepository);

    /**
     * Same pattern: the implementation ProductRepositoryImpl is singular while the bound interface
     * ProductsRepository is plural.
     */
    @Binds
    public abstract ProductsRepository bindProductsRepository(ProductRepositoryImpl productRepository);

    @Binds
    public abstract ProfileStaticPage bindProfileStaticPageRepository(ProfileStaticPageImpl profileStaticPage);

    @Binds
    public abstract RajawaliHelperRepository bindRajawaliHelperRepository(RajawaliHelperRepositoryImpl rajawaliHelperRepository);

    @Binds
    public abstract ShippingMethodRepository bindShippingMethodRepository(ShippingMethodRepositoryImpl shippingMethodRepository);

    @Binds
    public abstract SummaryRepository bindSummaryRepository(SummaryRepositoryImpl summaryRepository);

    @Binds
    public abstract UserAccountRepository bindUserAccountRepository(UserAccountRepositoryImpl userAccountRepository);

    /**
     * User session, settings and storage are bound the same way as the rest. If one of them must
     * be shared across the app, that has to come from a scope on its implementation class, since
     * no scope is declared here.
     */
    @Binds
    public abstract UserSession bindUserSession(UserSessionImpl userSession);

    @Binds
    public abstract UserSettings bindUserSettings(UserSettingsImpl userSettings);

    @Binds
    public abstract UserStorage bindUserStorage(UserStorageImpl userStorage);

}
