/*
 * Dagger module that builds the network stack as singletons: three OkHttp clients, one Jackson
 * mapper and Retrofit interfaces for the app backend, location, downloads, Google Photos and
 * Instagram. The default client backs a shared Retrofit used by the main and upload services, the
 * location service gets its own client with 10-second limits, and download, Google Photos and
 * Instagram run on the "nonEmpik" client with ProgressInterceptor. Backend base URLs come from
 * SettingsStorage's endpoint and the others from string resources, each read when its singleton is
 * first built. Two more providers expose the API version and platform name strings.
 */
package com.garlaro.empikfoto.config;

import android.content.Context;
import android.os.Build;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.security.ProviderInstaller;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.data.DownloadAPIService;
import com.garlaro.empikfoto.data.EmpikLocationApiService;
import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.data.EmpikUploadAPIService;
import com.garlaro.empikfoto.data.repository.empik.ProgressInterceptor;
import com.garlaro.empikfoto.data.repository.googlephotos.GooglePhotoAPIService;
import com.garlaro.empikfoto.data.repository.instagram.InstagramAPIService;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;

import dagger.Provides;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

@dagger.Module
public class APIModule {

    /**
     * Read and write timeout in seconds for the default and nonEmpik clients, while connecting is
     * capped at CONNECT_TIMEOUT, 10 seconds; the location client uses literal 10-second values for
     * all three.
     */
    public static final int TIMEOUT = 45;
    public static final int CONNECT_TIMEOUT = 10;

    /**
     * Only below Lollipop, asks Play services to update the security provider so older devices can
     * negotiate newer TLS; any failure is printed and swallowed, and the client is still built.
     */
    private void installTLS12Support(Context context) {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared Retrofit for the main and upload services, combining the stored endpoint as base URL,
     * the default OkHttp client, the named Jackson mapper and RxJava call adapters.
     */
    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okHttpClient, @Named("json") ObjectMapper objectMapper, SettingsStorage settingsStorage) {

        return new Retrofit.Builder()
                .baseUrl(settingsStorage.getNotNullEndpoint())
                .client(okHttpClient)
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * The one mapper every service in this module uses; the method is static, so its factory needs
     * no module instance.
     */
    @Named("json")
    @Provides
    @Singleton
    public static ObjectMapper provideJSONObjectMapper() {
        ObjectMapper objectMapper = new ObjectMapper();

        // Unknown JSON fields are ignored and unknown enum names become null instead of failing
        // the whole response, while null fields are left out of serialized bodies.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        objectMapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

        return objectMapper;
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Context context) {
        // The TLS step runs before the builder, so the provider is in place before the client's
        // first connection.
        installTLS12Support(context.getApplicationContext());

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        client.readTimeout(TIMEOUT, TimeUnit.SECONDS);
        client.writeTimeout(TIMEOUT, TimeUnit.SECONDS);
        return client.build();
    }

    /**
     * A separate client with 10-second connect, read and write limits, injected only into the
     * location service below.
     */
    @Named("locationOkHttp")
    @Provides
    @Singleton
    OkHttpClient provideOkHttpLocationClient(Context context) {
        installTLS12Support(context.getApplicationContext());

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(10, TimeUnit.SECONDS);
        client.readTimeout(10, TimeUnit.SECONDS);
        client.writeTimeout(10, TimeUnit.SECONDS);

        return client.build();
    }

    private SSLSocketFactory getUntrustedSSLSocketFactory() {
        SSLSocketFactory ssFactory = null;
        try {
            // Default trust managers are used for certificate validation
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, null, new SecureRandom());
            ssFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssFactory;
    }

    /**
     * Builds its own Retrofit instead of the shared one, because it must run on the location
     * client; base URL, mapper and call adapter match the shared Retrofit.
     */
    @Provides
    @Singleton
    EmpikLocationApiService provideLocationServerAPI(@Named("locationOkHttp") OkHttpClient okHttpClient,
                                                     @Named("json") ObjectMapper objectMapper, SettingsStorage settingsStorage) {

        return new Retrofit.Builder()
                .baseUrl(settingsStorage.getNotNullEndpoint())
                .client(okHttpClient)
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(EmpikLocationApiService.class);
    }

    /**
     * Main and upload services both come from the shared Retrofit, so they share its client, base
     * URL and converters.
     */
    @Provides
    @Singleton
    EmpikMainAPIService provideServerAPI(Retrofit retrofit) {
        return retrofit.create(EmpikMainAPIService.class);
    }

    @Provides
    @Singleton
    EmpikUploadAPIService provideServerUploadAPI(Retrofit retrofit) {
        return retrofit.create(EmpikUploadAPIService.class);
    }

    @Provides
    @Singleton
    DownloadAPIService provideDownloadAPIService(@Named("nonEmpik") OkHttpClient nonEmpikOkHttpClient, @Named("json") ObjectMapper objectMapper, SettingsStorage settingsStorage) {
        return new Retrofit.Builder()
                .baseUrl(settingsStorage.getNotNullEndpoint())
                .client(nonEmpikOkHttpClient)
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(DownloadAPIService.class);
    }

    @Provides
    @Singleton
    GooglePhotoAPIService provideGooglePhotoAPIService (Context context, @Named("nonEmpik") OkHttpClient nonEmpikOkHttpClient, @Named("json") ObjectMapper objectMapper) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.GOOGLE_KEY))
                .client(nonEmpikOkHttpClient)
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(GooglePhotoAPIService.class);
    }

    @Provides
    @Singleton
    InstagramAPIService provideInstagramAPI (Context context, @Named("nonEmpik") OkHttpClient nonEmpikOkHttpClient, @Named("json") ObjectMapper objectMapper) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.INSTAGRAM_API_URL))
                .client(nonEmpikOkHttpClient)
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(InstagramAPIService.class);
    }

    @Named("nonEmpik")
    @Provides
    @Singleton
    OkHttpClient provideNonEmpikOkHttpClient() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        client.readTimeout(TIMEOUT, TimeUnit.SECONDS);
        client.writeTimeout(TIMEOUT, TimeUnit.SECONDS);

        client.addInterceptor(new ProgressInterceptor());
        return client.build();
    }

    /**
     * Fixed request values read from string resources; the name qualifiers let this and the
     * platform name coexist as separate String bindings.
     */
    @Provides
    @Named("apiVersion")
    @Singleton
    public String provideApiVersion(Context context) {
        return context.getString(R.string.API_VERSION);
    }

    @Provides
    @Named("operatingSystemName")
    @Singleton
    public String providePlatformName(Context context) {
        return context.getString(R.string.API_PLATFORM);
    }

}
