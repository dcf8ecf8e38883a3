/*
 * Serves two lists of collection points from the main API, each backed by a copy in local storage.
 * For Empik points, a fetch stamps the session with the current time and stores the list, and
 * calls within five minutes reuse the stored list. Polish Post points use a checksum instead: the
 * server checksum is fetched first, and the full list is downloaded and stored only when no copy
 * is stored or its md5 differs. Both paths turn a null response into
 * NoInternetConnectionException.
 */
package com.garlaro.empikfoto.data.repository.collectionpoints;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.domain.exceptions.NoInternetConnectionException;
import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;
import com.garlaro.empikfoto.domain.model.PolishPostCollectionPoint;
import com.garlaro.empikfoto.domain.model.PolishPostCollectionPointData;
import com.garlaro.empikfoto.domain.repository.CollectionPointRepository;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.exceptions.Exceptions;

public class CollectionPointsRepositoryImpl implements CollectionPointRepository {

	private static final String COLLECTION_POINT_KEY = "collectionPointKey";
	private static final String POLISH_POST_COLLECTION_POINT_KEY = "polishPostCollectionPointKey";
	/**
	 * Cache window in milliseconds: 5 * 60 * 1000 = 300000.
	 */
	private static final int FIVE_MINUTES = 5 * 60 * 1000;

	private final EmpikMainAPIService mEmpikAPIService;
	private final UserSession mUserSession;
	private final String mApiVersion;
	private final LocalStorageRepository mLocalStorageRepository;
	private final String mPlatform;
	private final UserSettings mUserSettings;

	@Inject
	public CollectionPointsRepositoryImpl( EmpikMainAPIService empikAPIService, UserSession userSession, @Named( "apiVersion" ) String apiVersion, @Named( "operatingSystemName" ) String platform, UserSettings userSettings, LocalStorageRepository localStorageRepository ) {

		mEmpikAPIService = empikAPIService;
		mUserSession = userSession;
		mApiVersion = apiVersion;
		mLocalStorageRepository = localStorageRepository;
		mPlatform = platform;
		mUserSettings = userSettings;
	}

	@Override
	public Observable< ArrayList< EmpikCollectionPointData > > getCollectionPoints() {

		// Example: with the list stored at time T, a call at T+120000 gives 120000 < 300000 and is
		// served from storage. At T+300000 the check fails and the API is called. A null time
		// always goes to the API.
		if ( mUserSession.getCollectionTime() != null && ( System.currentTimeMillis() - mUserSession.getCollectionTime() ) < FIVE_MINUTES ) {
			return Observable.just( getCollectionPointState() );
		} else {
			// The stored list is deleted when the Observable is built, before any subscription. So
			// a failed request, or one never subscribed, leaves nothing stored.
			saveCollectionPointState( null );
			return mEmpikAPIService.getCollectionPoints( mUserSettings.getApiLanguage(), mApiVersion, mPlatform )
								   .onErrorReturn( error -> {
									   throw Exceptions.propagate( error );
								   } )
								   .flatMap( result -> {

									   if ( result == null ) {
										   return Observable.error( new NoInternetConnectionException() );
									   } else {
										   // The time is stamped only after a non-null response,
										   // so a failed fetch does not open a new cache window.
										   mUserSession.setCollectionTime( System.currentTimeMillis() );
										   saveCollectionPointState( new ArrayList<>( result.collectionPointsData() ) );
										   return Observable.just( new ArrayList<>( result.collectionPointsData() ) );
									   }
								   } );
		}
	}

	private void saveCollectionPointState( ArrayList< EmpikCollectionPointData > state ) {

		if ( state != null ) {
			mLocalStorageRepository.saveObject( COLLECTION_POINT_KEY, state );
		} else {
			mLocalStorageRepository.deleteObject( COLLECTION_POINT_KEY );
		}
	}

	private ArrayList< EmpikCollectionPointData > getCollectionPointState() {

		return mLocalStorageRepository.loadGenericsObject( COLLECTION_POINT_KEY, new TypeReference< ArrayList< EmpikCollectionPointData > >() {} );
	}

	@Override
	public Observable< ArrayList< PolishPostCollectionPointData > > getPolishPostCollectionPoints() {


		// Every call makes at least one request, for the checksum; this list has no time window.
		return mEmpikAPIService.getPolishPostCollectionPointsChecksum( mUserSettings.getApiLanguage(), mApiVersion, mPlatform ).flatMap( sum -> {

			PolishPostCollectionPoint polishPostCollectionPoint = getPolishCollectionPointState();

			// compareTo returning 0 means the two md5 strings are identical. The stored md5 is the
			// one that came with the last full download.
			if ( polishPostCollectionPoint != null && sum.md5().compareTo( polishPostCollectionPoint.md5() ) == 0 ){

				return Observable.just( new ArrayList<PolishPostCollectionPointData>( polishPostCollectionPoint.collectionPointsData() ) );

			} else {

				return mEmpikAPIService.getPolishPostCollectionPoints( mUserSettings.getApiLanguage(), mApiVersion, mPlatform )
								   .onErrorReturn( error -> {
									   throw Exceptions.propagate( error );
								   } )
								   .flatMap( result -> {

									   if ( result == null ) {
										   return Observable.error( new NoInternetConnectionException() );
									   } else {
										   // The whole response is stored, md5 included, so the
										   // next checksum comparison is made against this
										   // download.
										   savePolishCollectionPointState( result );
										   return Observable.just( new ArrayList<>( result.collectionPointsData() ) );
									   }
								   } );
			}

		} );
	}

	private void savePolishCollectionPointState( PolishPostCollectionPoint data ) {

		if ( data != null ) {
			mLocalStorageRepository.saveObject( POLISH_POST_COLLECTION_POINT_KEY, data );
		} else {
			mLocalStorageRepository.deleteObject( POLISH_POST_COLLECTION_POINT_KEY );
		}
	}

	private PolishPostCollectionPoint getPolishCollectionPointState() {

		return mLocalStorageRepository.loadGenericsObject( POLISH_POST_COLLECTION_POINT_KEY, new TypeReference< PolishPostCollectionPoint >() {} );
	}
}
