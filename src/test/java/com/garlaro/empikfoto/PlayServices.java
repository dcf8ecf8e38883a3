/*
 * Robolectric shadows that make Google Play services look installed on the test device. The
 * availability check always reports success, and the GoogleApiClient implementation connects at
 * once and completes sign-out calls with success. A SupportMapFragment hands out a GoogleMap whose
 * delegate is a dynamic proxy backed by MapRenderer. MapRenderer keeps the markers (each a Pin,
 * itself a proxy for the marker interface) and one camera, converts camera updates through the Web
 * Mercator helpers, and posts listener calls to the main looper so they only arrive when the test
 * lets it run. Tests reach the map through MapRenderer.last, shown() and tap(), and build sign-in
 * results with signedIn().
 */
package com.garlaro.empikfoto;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.DisplayMetrics;

import com.garlaro.empikfoto.ui.MainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzal;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.internal.zzc;
import com.google.android.gms.maps.internal.zzn;
import com.google.android.gms.maps.internal.zzr;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Google Play services (not rebuilt: an app on the device, in no Maven artifact) as the tests' device has them:
 * installed, and Google Maps' renderer, which lives inside that app, stood in for on the host's side. The stand-in
 * draws nothing: it keeps a map's markers and camera and gives the map's callbacks as the renderer would.
 */
public final class PlayServices {

    /**
     * The Context argument is ignored; every availability check the app makes passes.
     */
    @Implements(GoogleApiAvailability.class)
    public static class Installed {
        @Implementation
        public int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /**
     * These shadows need a test sandbox of their own, whose MainActivity would load the app's (empty,
     * stand-in) filter library a second time in this JVM, which the JVM refuses: it stays as loaded once.
     */
    @Implements(MainActivity.class)
    public static class LoadedOnce extends org.robolectric.shadows.ShadowActivity {
        /**
         * The empty body replaces MainActivity's whole static initializer, so its static fields
         * never get the values that block would assign.
         */
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    /**
     * Play services' connection behind GoogleApiClient (its implementation class): connected at once, as on a device
     * with Play services, so the app's provider opens the sign-in screen and its sign-out goes through. That screen
     * is Play services' too: its result, {@link #signedIn}, is handed in by the test.
     */
    @Implements(className = "com.google.android.gms.common.api.internal.zaaw")
    public static class SignInConnection {
        /**
         * The real client instance, needed to reach its internal fields by reflection in
         * connect().
         */
        @RealObject
        private Object client;
        /**
         * One flag per client, false at first, so execute() refuses calls until connect() has run.
         */
        private boolean connected;

        @Implementation
        public void connect() {
            // Set before the callbacks run, so a callback that checks isConnected() or executes a
            // call sees the client connected.
            connected = true;
            // the ConnectionCallbacks the app gave the builder, as the client's event manager keeps them
            List<?> callbacks = ReflectionHelpers.getField(ReflectionHelpers.getField(client, "zags"), "zaom");
            // Iterates over a copy, so a callback that adds or removes callbacks does not break
            // the loop; each connect() calls every callback again with a null Bundle, even when
            // already connected.
            for (Object callback : new ArrayList<>(callbacks)) {
                ((GoogleApiClient.ConnectionCallbacks) callback).onConnected(null);
            }
        }

        @Implementation
        public boolean isConnected() {
            return connected;
        }

        @Implementation
        public void disconnect() {
            // Only the flag changes: no callback is called, and later execute() calls throw until
            // connect() runs again.
            connected = false;
        }

        /** A call to Play services' sign-in service on the connected client: the app's one, sign-out, is done. */
        @Implementation
        @SuppressWarnings("unchecked")
        public BaseImplementation.ApiMethodImpl<?, ?> execute(BaseImplementation.ApiMethodImpl<?, ?> call) {
            // Any incoming call is completed synchronously with RESULT_SUCCESS through the
            // ResultHolder cast, so it must expect a Status result.
            if (!connected) {
                throw new IllegalStateException("GoogleApiClient is not connected yet.");
            }
            ((BaseImplementation.ResultHolder<Status>) call).setResult(Status.RESULT_SUCCESS);
            // The same call object comes back with its result already set.
            return call;
        }
    }

    /** The sign-in screen's result for a Google account: the account (in its JSON form) and a success status. */
    public static Intent signedIn(String email, String idToken) throws Exception {
        // email and idToken are pasted into the JSON unescaped, so they must not contain quotes or
        // backslashes; the other fields are fixed values.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"email\":\"" + email + "\",\"tokenId\":\"" + idToken
                + "\",\"obfuscatedIdentifier\":\"1\",\"expirationTime\":0,\"grantedScopes\":[]}");
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    /**
     * A map fragment hands its callback a map on the stand-in once the main looper runs, as getMapAsync does when
     * Play services has made the map. Before that, as Play services' MapsInitializer does, CameraUpdateFactory and
     * BitmapDescriptorFactory get their delegates: the stand-in's keep a camera update as the factory call that made
     * it and an icon as what it was made from (a resource id, a bitmap).
     */
    @Implements(SupportMapFragment.class)
    public static class MapReady {
        @Implementation
        public void getMapAsync(OnMapReadyCallback callback) {
            // Each camera-update call becomes a wrapped pair of the method name and its argument
            // array, which MapRenderer.move() unwraps; for example newLatLngZoom(p, 12f) becomes
            // {"newLatLngZoom", {p, 12f}}.
            CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (p, m, a) -> ObjectWrapper.wrap(new Object[]{m.getName(), a})));
            // An icon is kept as its first argument, such as a resource id or a bitmap, or as the
            // string "default" for a call with no arguments; Pin stores this as its icon.
            BitmapDescriptorFactory.zza(proxy(zze.class, (p, m, a) -> ObjectWrapper.wrap(a == null ? "default" : a[0])));
            // The constructor makes this renderer MapRenderer.last before the callback gets the
            // map.
            MapRenderer renderer = new MapRenderer();
            // Posted rather than called, so onMapReady runs only when the test idles the main
            // looper, after getMapAsync has returned.
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(new GoogleMap(renderer.delegate)));
        }
    }

    /**
     * The renderer behind a GoogleMap (its delegate): markers, a camera over a map that fills the screen, and the
     * listeners. A camera update takes effect at once; camera-move, camera-idle, an animation's end and map-loaded
     * follow on the main looper, as after the renderer's next frame.
     */
    public static final class MapRenderer implements InvocationHandler {

        /** The renderer of the map handed out last. */
        public static MapRenderer last;

        /**
         * Pins in the order they were added; addMarker, clear() and a Pin's remove() change this
         * list, and shown() filters it.
         */
        private final List<Pin> pins = new ArrayList<>();
        /**
         * Listeners keyed by the name of the delegate method that set them, such as
         * setOnCameraIdleListener; setting again replaces the old one, and a null argument is
         * stored as null, which fire() skips.
         */
        private final Map<String, Object> listeners = new HashMap<>();
        private final Handler main = new Handler(Looper.getMainLooper());
        /**
         * Starts at 0,0 with zoom 2; every camera update replaces it whole.
         */
        private volatile CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
        /**
         * Created once per renderer; every call the GoogleMap makes on its delegate lands in
         * invoke() below.
         */
        final IGoogleMapDelegate delegate = proxy(IGoogleMapDelegate.class, this);

        MapRenderer() {
            // Static and overwritten by each new map, so when there are several maps only the
            // latest is reachable here.
            last = this;
        }

        /** The markers shown. */
        public List<Pin> shown() {
            List<Pin> shown = new ArrayList<>();
            // Hidden pins stay in the list and show again once set visible.
            for (Pin pin : pins) if (pin.visible) shown.add(pin);
            return shown;
        }

        /** A tap on a marker goes to the marker-click listener. */
        public void tap(Pin pin) {
            // Runs synchronously, unlike camera events; nothing happens if no marker-click
            // listener is set, and whatever the listener returns is ignored.
            fire(listeners.get("setOnMarkerClickListener"), (zzar listener) -> listener.zza(pin.marker));
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            String name = method.getName();
            switch (name) {
                case "getCameraPosition":
                    return camera;
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    // The camera changes before any callback, so getCameraPosition returns the new
                    // target at once.
                    camera = move((Object[]) ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                    // Only the Callback variants pass a callback, always as their last argument;
                    // the others get null, which fire() skips.
                    Object cancelable = name.endsWith("Callback") ? args[args.length - 1] : null;
                    // One post per update fires the move listener, the idle listener, the finish
                    // callback and any pending map-loaded callback, in that order. Two updates
                    // before the looper runs give two move events and two idle events, both seeing
                    // the final camera.
                    main.post(() -> {
                        fire(listeners.get("setOnCameraMoveListener"), (zzr listener) -> listener.onCameraMove());
                        fire(listeners.get("setOnCameraIdleListener"), (zzn listener) -> listener.onCameraIdle());
                        fire(cancelable, (zzc callback) -> callback.onFinish());
                        loaded();
                    });
                    return null;
                case "addMarker":
                    // The options are read into the Pin at once; later changes to the
                    // MarkerOptions object don't reach it.
                    Pin pin = new Pin((MarkerOptions) args[0]);
                    pins.add(pin);
                    // The app gets the Pin's proxy, so its marker calls come back to that Pin.
                    return pin.marker;
                case "clear":
                    // Drops every pin without calling any listener; the app's markers still answer
                    // from their Pin, and remove() on them finds nothing to drop.
                    pins.clear();
                    return null;
                case "getProjection":
                    // A new projection on each call; only getVisibleRegion is answered, from the
                    // camera at that moment, and everything else returns a default.
                    return proxy(IProjectionDelegate.class, (p, m, a) -> m.getName().equals("getVisibleRegion") ? visibleRegion() : none(m));
                case "getUiSettings":
                    // UI settings calls are accepted and change nothing.
                    return proxy(IUiSettingsDelegate.class, (p, m, a) -> none(m));
                case "setOnMapLoadedCallback":
                    listeners.put(name, args[0]);
                    // Posted so the map-loaded callback arrives on the next looper run even if the
                    // camera never moves.
                    main.post(this::loaded);
                    return null;
                default:
                    // Any other setOn method stores its argument under its name; all remaining
                    // methods return none()'s default.
                    if (name.startsWith("setOn")) listeners.put(name, args[0]);
                    return none(method);
            }
        }

        /** The map-loaded callback is called once, when the map is drawn next. */
        private void loaded() {
            // remove() takes the callback out as it fires, so later camera moves don't call it
            // again until the app sets a new one.
            fire(listeners.remove("setOnMapLoadedCallback"), (zzal callback) -> callback.onMapLoaded());
        }

        /** The camera a CameraUpdateFactory call asks for; the app makes two kinds. */
        private CameraPosition move(Object[] update) {
            // update[1] holds the arguments the factory call got.
            Object[] a = (Object[]) update[1];
            switch ((String) update[0]) {
                case "newLatLngZoom":
                    // The zoom arrives boxed as a Float.
                    return CameraPosition.fromLatLngZoom((LatLng) a[0], (Float) a[1]);
                case "newLatLngBounds":
                    // the largest zoom that shows the bounds inside the padding, around their middle
                    LatLngBounds bounds = (LatLngBounds) a[0];
                    int padding = (Integer) a[1];
                    DisplayMetrics screen = screen();
                    double west = x(bounds.southwest.longitude), east = x(bounds.northeast.longitude);
                    double north = y(bounds.northeast.latitude), south = y(bounds.southwest.latitude);
                    // y grows southward, so south minus north is positive. For example, at density
                    // 1 with width 360 px, padding 0 and bounds 45° wide, the x span is 0.125, the
                    // ratio 360/(0.125·256) is 11.25, and its base-2 log is about 3.49, which is
                    // the zoom unless the height term is smaller. Bounds shrunk to a point give an
                    // infinite zoom, which Math.min caps at 21.
                    double zoom = Math.min(Math.log((screen.widthPixels - 2 * padding) / ((east - west) * 256 * screen.density)),
                            Math.log((screen.heightPixels - 2 * padding) / ((south - north) * 256 * screen.density))) / Math.log(2);
                    // The target is the middle in projected units, not the mean of the latitudes,
                    // so it sits at the bounds' visual centre.
                    return CameraPosition.fromLatLngZoom(at((west + east) / 2, (north + south) / 2), (float) Math.min(21, zoom));
                default:
                    // Any other factory method throws, so a test never runs on a camera that was
                    // guessed.
                    throw new UnsupportedOperationException("no stand-in for CameraUpdateFactory." + update[0]);
            }
        }

        /** The screen's corners around the camera's target, at its zoom. */
        private VisibleRegion visibleRegion() {
            CameraPosition now = camera;
            DisplayMetrics screen = screen();
            // world is the map's width in pixels at this zoom: 256 dp times 2^zoom; at density 2
            // and zoom 10 that is 512·1024 = 524288 px.
            double world = 256 * screen.density * Math.pow(2, now.zoom);
            // Half the screen as a share of the world; because y grows southward, y - dy is the
            // far (north) edge.
            double dx = screen.widthPixels / 2.0 / world, dy = screen.heightPixels / 2.0 / world;
            double x = x(now.target.longitude), y = y(now.target.latitude);
            LatLng farLeft = at(x - dx, y - dy), farRight = at(x + dx, y - dy);
            LatLng nearLeft = at(x - dx, y + dy), nearRight = at(x + dx, y + dy);
            // The camera only ever has zero tilt and bearing here, so the corners form a plain
            // rectangle whose bounds run from nearLeft (south-west) to farRight (north-east).
            return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
        }

        /** A marker: what the renderer would draw for it. */
        public final class Pin implements InvocationHandler {
            /**
             * The fields are public so tests can read or change a marker's state directly.
             */
            public LatLng position;
            public String title;
            public String snippet;
            /** What its icon was made from: a drawable's id, a bitmap. */
            public Object icon;
            boolean visible;
            /**
             * Each Pin has its own proxy, which addMarker returns, so the app's marker calls come
             * back to this Pin's invoke().
             */
            final zzt marker = proxy(zzt.class, this);

            Pin(MarkerOptions options) {
                position = options.getPosition();
                title = options.getTitle();
                snippet = options.getSnippet();
                visible = options.isVisible();
                // With no icon the Pin records "default", the same value MapReady uses for an icon
                // made with no arguments; otherwise it keeps what the descriptor proxy wrapped.
                icon = options.getIcon() == null ? "default" : ObjectWrapper.unwrap(options.getIcon().zzb());
            }

            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                switch (method.getName()) {
                    // Calling remove again finds nothing to drop, so the list is unchanged.
                    case "remove": pins.remove(this); return null;
                    case "getPosition": return position;
                    case "setPosition": position = (LatLng) args[0]; return null;
                    case "getTitle": return title;
                    case "setTitle": title = (String) args[0]; return null;
                    case "getSnippet": return snippet;
                    case "setSnippet": snippet = (String) args[0]; return null;
                    case "isVisible": return visible;
                    case "setVisible": visible = (Boolean) args[0]; return null;
                    case "zzg": icon = ObjectWrapper.unwrap((IObjectWrapper) args[0]); return null; // Marker.setIcon
                    // With no arguments the identity hash answers; with one, two markers are equal
                    // only when they are the very same proxy.
                    case "zzj": return args == null ? System.identityHashCode(proxy) : (Object) (proxy == args[0]); // hashCode, equals
                    default: return none(method);
                }
            }
        }
    }

    /** Web Mercator: a longitude or latitude as the share of the world's width or height west or north of it. */
    private static double x(double longitude) {
        // Longitude -180 gives 0, 0 gives 0.5 and 180 gives 1.
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        // Latitude 0 gives 0.5; y falls toward 0 going north and rises toward 1 going south, and
        // the log grows without bound near ±90°.
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static LatLng at(double x, double y) {
        // Inverse of x() and y(): at(0.5, 0.5) is 0,0.
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    private static DisplayMetrics screen() {
        // Read on each use, so changed display metrics apply to the next computation.
        return RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
    }

    /**
     * Lets fire() take lambdas that throw RemoteException, which the listener methods declare.
     */
    private interface Call<T> {
        void on(T listener) throws RemoteException;
    }

    /** Calls a listener the app handed the map (Play services' binder interfaces, named as in their jar), if set. */
    @SuppressWarnings("unchecked")
    private static <T> void fire(Object listener, Call<T> call) {
        // A listener that was never set is simply skipped.
        if (listener == null) return;
        try {
            // The cast is unchecked, so a listener of another type fails with ClassCastException
            // inside the lambda.
            call.on((T) listener);
        } catch (RemoteException e) {
            // Rethrown unchecked, so the test fails at the event that went wrong.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Defaults for methods the renderer doesn't model: false, 0 or 0f for those primitive types,
     * and null for anything else, including void. A method returning another primitive type, such
     * as long, would make the proxy throw on that null.
     */
    private static Object none(Method method) {
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        return type == float.class ? (Object) 0f : null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        // The proxy is defined in the interface's own class loader and implements only that
        // interface.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
