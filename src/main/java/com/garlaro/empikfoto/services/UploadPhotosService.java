/*
 * Runs a bound Android service that uploads a queue of photos to a remote album one photo at a
 * time. It reports progress, the estimated time left, pauses and errors to a weakly held listener
 * on the main thread. startPhotosUpload picks the path: with an album id it queues the user's
 * stored photos and fetches the upload config, and without one it copies the basket, queues its
 * unique photos, creates a hidden album and then fetches the config. uploadPhoto takes the queue
 * head and either copies it server-side or sends the file, and uploadNext removes that photo and
 * loops until the queue is empty. Every failure or pause exception sets mCurrentlyPaused, which
 * halts the loop until resumeUpload, while a one-second handler tick recomputes the time left. In
 * basket mode each finished photo is written back into the basket items, and the basket and album
 * ids are saved on success.
 */
package com.garlaro.empikfoto.services;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.bumptech.glide.load.resource.bitmap.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garlaro.empikfoto.data.repository.empik.EmpikCreateAlbumResponse;
import com.garlaro.empikfoto.data.repository.empik.EmpikPhotosRepository;
import com.garlaro.empikfoto.data.repository.empik.UploadProgressListener;
import com.garlaro.empikfoto.domain.exceptions.UploadPausedException;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.CollageItem;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.UploadConfig;
import com.garlaro.empikfoto.domain.model.UploadStatus;
import com.garlaro.empikfoto.domain.model.UploadedPhotoResult;
import com.garlaro.empikfoto.domain.model.order.Operation;
import com.garlaro.empikfoto.domain.model.order.Rotation;
import com.garlaro.empikfoto.domain.repository.BasketStorage;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.ui.base.BaseService;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UploadPhotosService extends BaseService {

	/**
	 * Reported as minutes and seconds until the first estimate exists, so listeners can tell that
	 * no estimate has been made yet.
	 */
	public static final int TIME_UNDEFINED = -1;
	private static final int UPDATE_TIME_MSG = 124;
	private static final int UPDATE_TIME_INTERVAL = 1000;

	/**
	 * Handed to every binding client, so clients call this same instance directly.
	 */
	private final IBinder mBinder = new LocalBinder();

	@Inject
	UserStorage mUserStorage;

	@Inject
	BasketStorage mBasketStorage;

	@Inject
	EmpikPhotosRepository mEmpikPhotosRepository;

	/**
	 * Not injected: it is set in onCreate.
	 */
	FirebaseAnalytics mFirebaseAnalytics;

	/**
	 * Total queued at start, so completed photos are mPhotosToUploadCount minus the queue size.
	 */
	private int mPhotosToUploadCount;

	/**
	 * Held weakly and set to null by disconnectListeners, so every notification checks both the
	 * reference and its target.
	 */
	private WeakReference<IUploadStatus> mListener;

	private UploadConfig mUploadConfig;

	private String mAlbumId, mAlbumStorage;

	/**
	 * The head is the photo in flight: it is only peeked and is removed after it succeeds, so a
	 * pause retries the same photo.
	 */
	private ArrayBlockingQueue<Photo> mPhotoQueue;

	private List<BasketItem> mBasket;

	private Handler mGuiHandler;

	private Handler mTimeHandler;

	/**
	 * Last reported photo position and percent, echoed back on attach, pause and error and used by
	 * the estimate.
	 */
	private int mPosition = 0;

	private int mProgress = 0;

	private int mMinute = TIME_UNDEFINED;

	private int mSecond = TIME_UNDEFINED;

	private long mTimeStarted = 0;

	/**
	 * Milliseconds of upload time elapsed at the last pause, which resumeUpload subtracts from now
	 * to exclude paused time.
	 */
	private long mPauseOffset;

	/**
	 * Null until the first startPhotosUpload call; uploadPhoto unboxes it, so that call must come
	 * first.
	 */
	private Boolean mCurrentlyPaused = null;

	/**
	 * Kept from the latest result that had a path and sent with every progress report.
	 */
	private String mLocalFilePath;

	/**
	 * Basket mode creates a hidden album, skips the status check, withholds the guid and writes
	 * results back into the basket.
	 */
	private boolean mUploadingBasket = false;

	@Override
	public void onCreate() {
		super.onCreate();
		// Must run before anything touches the injected storages or repository.
		mApplicationComponent.inject(this);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		mGuiHandler = new Handler();
		createTimeHandler();
	}

	private void createTimeHandler() {
		// A Handler built without a Looper binds to the calling thread, here the main thread from
		// onCreate.
		mTimeHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Each tick reschedules itself one second ahead before recomputing the estimate.
				mTimeHandler.removeMessages(UPDATE_TIME_MSG);
				mTimeHandler.sendEmptyMessageDelayed(UPDATE_TIME_MSG, UPDATE_TIME_INTERVAL);
				updateRemainingTime();
			}
		};
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The system does not recreate the service after killing it; it lives through its
		// bindings.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public void onRebind(Intent intent) {}

	/**
	 * The upload keeps going; only the notifications stop until a listener attaches again.
	 */
	public void disconnectListeners() {
		mListener = null;
	}

	/**
	 * Calls onAttachToService with the current state so a returning client catches up. A started
	 * upload is never restarted, and a drained queue reports success again. A null albumId selects
	 * basket mode.
	 */
	public synchronized void startPhotosUpload(IUploadStatus listener, String albumId, String albumStorage) {
		// Only the first call clears the flag, so reattaching leaves a paused upload paused.
		if (mCurrentlyPaused == null) {
			mCurrentlyPaused = false;
		}
		mListener = new WeakReference<>(listener);
		listener.onAttachToService(mPosition, mProgress, mMinute, mSecond, mCurrentlyPaused, mLocalFilePath);
		if (mPhotoQueue != null) {
			if (mPhotoQueue.isEmpty()) {
				onUploadSuccess();
			}
		} else {
			mAlbumId = albumId;
			mAlbumStorage = albumStorage;
			if (mAlbumId != null) {
				mUploadingBasket = false;
				startPhotosUploadCloudOnly();
			} else {
				mUploadingBasket = true;
				startPhotosUploadBasket();
			}
		}
	}

	private synchronized void startPhotosUploadBasket() {
		mPhotosToUploadCount = 0;
		mBasket = new ArrayList<>();
		// A copy, so results can be written into it and saved only on success.
		mBasket.addAll(mBasketStorage.getBasketStorage());
		// A photo used by several basket items is uploaded once, and onBasketPhotoUploaded later
		// matches it by url in every item.
		List<Photo> photos = Utils.getUniquePhotos(mBasket);
		mPhotosToUploadCount = photos.size();

		// An empty basket gives capacity zero, which ArrayBlockingQueue rejects with
		// IllegalArgumentException.
		mPhotoQueue = new ArrayBlockingQueue<>(mPhotosToUploadCount);
		mPhotoQueue.addAll(photos);

		// onErrorReturn reports the error and then emits null, which the subscriber ignores, so
		// the chain ends and the loop waits for resumeUpload.
		mEmpikPhotosRepository.createHiddenAlbum("hiddenAlbum").observeOn(AndroidSchedulers.mainThread())
				.onErrorReturn(new Func1<Throwable, EmpikCreateAlbumResponse>() {
					@Override
					public EmpikCreateAlbumResponse call(Throwable throwable) {
						if (throwable instanceof UploadPausedException) {
							mCurrentlyPaused = true;
							try {
								onUploadProgress(mPosition, mProgress, null, null);
							} catch (IOException e) {
								e.printStackTrace();
							}
						} else {
							onUploadError(throwable);
						}
						return null;
					}
				}).subscribeOn(Schedulers.io()).subscribe(new Action1<EmpikCreateAlbumResponse>() {
					@Override
					public void call(EmpikCreateAlbumResponse empikCreateAlbumResponse) {
						if (empikCreateAlbumResponse == null) {
							return;
						}
						// The clock starts once the album exists, so album creation is not counted
						// in the estimate.
						mTimeStarted = System.currentTimeMillis();
						mAlbumId = empikCreateAlbumResponse.id();
						mAlbumStorage = empikCreateAlbumResponse.storage();
						getConfigAndStartUpload();
					}
				});
	}

	/**
	 * Fetches the upload config for the current album and starts the loop; uploadPhoto also calls
	 * this on resume when no config was received.
	 */
	private synchronized void getConfigAndStartUpload() {
		mEmpikPhotosRepository.getUploadConfig(mAlbumId, mAlbumStorage).toObservable()
				.observeOn(AndroidSchedulers.mainThread()).onErrorReturn(new Func1<Throwable, UploadConfig>() {
					@Override
					public UploadConfig call(Throwable throwable) {
						if (throwable instanceof UploadPausedException) {
							mCurrentlyPaused = true;
							try {
								onUploadProgress(mPosition, mProgress, null, null);
							} catch (IOException e) {
								e.printStackTrace();
							}
						} else {
							onUploadError(throwable);
						}
						return null;
					}
				}).subscribeOn(Schedulers.io()).subscribe(new Action1<UploadConfig>() {
					@Override
					public void call(UploadConfig uploadConfig) {
						if (uploadConfig == null) {
							return;
						}
						mUploadConfig = uploadConfig;
						uploadPhoto();
					}
				});
	}

	private synchronized void startPhotosUploadCloudOnly() {
		// The album already exists, so the clock starts at once.
		mTimeStarted = System.currentTimeMillis();
		LinkedHashSet<Photo> photos = mUserStorage.getUserStorage();
		mPhotosToUploadCount = photos.size();
		// An empty user store gives capacity zero, which ArrayBlockingQueue rejects.
		mPhotoQueue = new ArrayBlockingQueue<>(mPhotosToUploadCount);
		for (Photo p : photos) {
			mPhotoQueue.add(p);
		}
		getConfigAndStartUpload();
	}

	/**
	 * One step of the loop and the re-entry point for resumeUpload: it redoes whichever stage is
	 * missing, first the album, then the config, and only then the next photo.
	 */
	private synchronized void uploadPhoto() {
		if (mCurrentlyPaused) {
			pauseTimeUpdates();
			return;
		}
		if (mAlbumId == null) {
			startPhotosUploadBasket();
		} else if (mUploadConfig == null) {
			getConfigAndStartUpload();
		} else if (mPhotoQueue.isEmpty()) {
			onUploadSuccess();
		} else {
			final Photo photo = mPhotoQueue.peek();
			// A photo with an id is already on the server, so it is copied there rather than sent.
			if (photo.id() != null) {
				uploadPhotoByCopy(photo);
			} else {
				uploadPhotoNormal(photo, 0);
			}

		}
	}

	/**
	 * When a guid exists outside basket mode, it first asks the server about the photo.
	 * IN_PROGRESS polls again, UPLOADED skips the transfer, and any other status sends the file.
	 * The first call passes a zero delay.
	 */
	private synchronized void uploadPhotoNormal(final Photo photo, int timeout) {
		final String uri = photo.url();
		if (photo.guid() != null && !mUploadingBasket) {
			mEmpikPhotosRepository.checkPhotoStatus(mUploadConfig.uploadPhotoGuid(), photo.guid())
					.observeOn(AndroidSchedulers.mainThread()).onErrorReturn(new Func1<Throwable, UploadStatus>() {
						@Override
						public UploadStatus call(Throwable throwable) {
							pauseTimeUpdates();
							if (throwable instanceof UploadPausedException) {
								mCurrentlyPaused = true;
								try {
									onUploadProgress(mPosition, mProgress, null, null);
								} catch (IOException e) {
									e.printStackTrace();
								}
							} else {
								onUploadError(throwable);
							}
							return null;
						}
					}).subscribeOn(Schedulers.io()).delay(timeout, TimeUnit.SECONDS)
					.subscribe(new Action1<UploadStatus>() {
						@Override
						public void call(UploadStatus uploadStatus) {
							if (uploadStatus == null) {
								return;
							}
							if (uploadStatus == UploadStatus.IN_PROGRESS) {
								// A pause made while polling ends the poll chain here.
								if (mCurrentlyPaused) {
									return;
								}
								uploadPhotoNormal(photo, 3);
							} else if (uploadStatus == UploadStatus.UPLOADED) {
								uploadNext(photo, null);
							} else {
								uploadPhotoFull(photo, uri);
							}
						}
					});
		} else {
			uploadPhotoFull(photo, uri);
		}
	}

	/**
	 * Sends the file with mUploadProgressListener reporting percent, and withholds the guid in
	 * basket mode.
	 */
	private synchronized void uploadPhotoFull(final Photo photo, final String uri) {
		mEmpikPhotosRepository
				.uploadPhoto(mUploadConfig.uploadUrl(), mAlbumId, photo.source(),
						mUploadingBasket ? null : photo.guid(), uri, mUploadProgressListener)
				.observeOn(AndroidSchedulers.mainThread()).onErrorReturn(new Func1<Throwable, UploadedPhotoResult>() {
					@Override
					public UploadedPhotoResult call(Throwable throwable) {
						pauseTimeUpdates();
						if (throwable instanceof UploadPausedException) {
							mCurrentlyPaused = true;
							try {
								onUploadProgress(mPosition, mProgress, null, null);
							} catch (IOException e) {
								e.printStackTrace();
							}
						} else {
							onUploadError(throwable);
						}
						return null;
					}
				}).subscribeOn(Schedulers.io()).subscribe(new Action1<UploadedPhotoResult>() {
					@Override
					public void call(UploadedPhotoResult uploadedPhotoResult) {
						if (uploadedPhotoResult == null) {
							return;
						}
						uploadNext(photo, uploadedPhotoResult);
					}
				});
	}

	/**
	 * Reports the number of finished photos: with 10 queued and 3 done, the 4th is still at the
	 * head, size is 7, so position is 3.
	 */
	private UploadProgressListener mUploadProgressListener = new UploadProgressListener() {
		@Override
		public void onRequestProgress(int progress) {
			try {
				onUploadProgress(mPhotosToUploadCount - mPhotoQueue.size(), progress, null, null);
			} catch (IOException e) {
				onUploadError(e);
			}
		}
	};

	/**
	 * Reports the finished photo as position plus one because it is still queued, and in basket
	 * mode writes the result back. If that fails, the photo stays queued and the error pauses the
	 * upload.
	 */
	private synchronized void uploadNext(Photo photo, UploadedPhotoResult result) {
		try {
			onUploadProgress(mPhotosToUploadCount - mPhotoQueue.size() + 1, 0, photo, result);
		} catch (Exception e) {
			e.printStackTrace();
			Crashlytics.log("Photo upload uploadNext");
			Crashlytics.logException(e);
			onUploadError(e);
			System.gc();
			return;
		}
		// onDestroy swaps in an empty queue, so late callbacks stop here.
		if (mPhotoQueue.isEmpty()) {
			return;
		}
		mPhotoQueue.remove(photo);
		if (mPhotoQueue.isEmpty()) {
			onUploadSuccess();
		} else {
			uploadPhoto();
			// Refreshes the estimate right away and schedules the next tick.
			updateRemainingTime();
		}
	}

	/**
	 * Asks the server to copy an already stored photo into the album, using its id and storage.
	 */
	private synchronized void uploadPhotoByCopy(final Photo photo) {
		mEmpikPhotosRepository
				.uploadPhotoByCopy(mUploadConfig.uploadByCopyUrl(), mAlbumId, mAlbumStorage, photo.id(),
						photo.storage(), photo.url())
				.observeOn(AndroidSchedulers.mainThread()).onErrorReturn(new Func1<Throwable, UploadedPhotoResult>() {
					@Override
					public UploadedPhotoResult call(Throwable throwable) {
						pauseTimeUpdates();
						if (throwable instanceof UploadPausedException) {
							mCurrentlyPaused = true;
							try {
								onUploadProgress(mPosition, mProgress, null, null);
							} catch (IOException e) {
								onUploadError(throwable);
							}
						} else {
							onUploadError(throwable);
						}
						return null;
					}
				}).subscribeOn(Schedulers.io()).subscribe(new Action1<UploadedPhotoResult>() {
					@Override
					public void call(UploadedPhotoResult uploadedPhotoResult) {
						if (uploadedPhotoResult == null) {
							return;
						}
						uploadNext(photo, uploadedPhotoResult);
					}
				});
	}

	/**
	 * Extrapolates linearly in units of photos times 100 plus percent. With 10 photos, position 2,
	 * percent 50 and 60 s elapsed, 250 of 1000 units give 240 s in total, which leaves 3 min 0 s.
	 */
	private synchronized void updateRemainingTime() {
		if (mListener == null) {
			return;
		}
		final IUploadStatus listener = mListener.get();
		if (listener == null) {
			return;
		}
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// No estimate is made until a first photo has finished.
				if (mPosition == 0) {
					return;
				}

				int progress = mPosition * 100 + mProgress;
				int photosProgressMax = mPhotosToUploadCount * 100;

				progress = progress == 0 ? 1 : progress;

				long timeFromStart = System.currentTimeMillis() - mTimeStarted;
				long totalUploadTime = photosProgressMax * timeFromStart / progress;
				long timeLeftInMillis = totalUploadTime - timeFromStart;

				mSecond = (int) (timeLeftInMillis / 1000);
				mMinute = mSecond / 60;
				mSecond -= mMinute * 60;

				listener.updateTimeLeft(mMinute, mSecond);

			}
		});
		mTimeHandler.sendEmptyMessageDelayed(UPDATE_TIME_MSG, UPDATE_TIME_INTERVAL);
	}

	private void runOnUiThread(Runnable runnable) {
		mGuiHandler.post(runnable);
	}

	/**
	 * Nulls the time handler so resumeUpload builds a new one.
	 */
	private synchronized void onUploadSuccess() {
		if (mTimeHandler != null) {
			mTimeHandler.removeMessages(UPDATE_TIME_MSG);
			mTimeHandler = null;
		}
		if (mUploadingBasket) {
			mBasketStorage.setBasketStorage(null);
			// The basket is saved with the uploaded photo data and the album it went to.
			mBasketStorage.setBasketStorage(mBasket);
			mBasketStorage.setAlbumId(mAlbumId);
			mBasketStorage.setAlbumStorage(mAlbumStorage);
		}
		if (mListener == null) {
			return;
		}
		final IUploadStatus listener = mListener.get();
		if (listener != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					listener.onUploadSuccess();
				}
			});
		}
	}

	/**
	 * Marks the upload paused so the loop stops until resumeUpload. HTTP failures are logged under
	 * a generic event and a per-code event, for example "upload_exception_500".
	 */
	private synchronized void onUploadError(final Throwable error) {
		mCurrentlyPaused = true;
		if (error instanceof HttpException) {
			Bundle bundle = new Bundle();
			int code = ((HttpException) error).code();
			bundle.putInt("code", code);
			mFirebaseAnalytics.logEvent("upload_exception", bundle);
			mFirebaseAnalytics.logEvent("upload_exception_" + code, bundle);
		}
		if (mListener == null) {
			return;
		}
		final IUploadStatus listener = mListener.get();
		if (listener != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Progress goes first so the listener sees the paused flag before the error.
					listener.onUploadProgress(mPosition, mProgress, mCurrentlyPaused, mLocalFilePath);
					listener.onUploadError(error);
				}
			});
		}
	}

	/**
	 * Stores the reported state for later attaches and estimates. Basket write-back runs only when
	 * both a photo and a result are given, which only uploadNext does, and IOException from
	 * reading the file propagates to that caller.
	 */
	private synchronized void onUploadProgress(final int position, final int progress, final Photo originalPhoto,
			final UploadedPhotoResult uploadResult) throws IOException {
		mPosition = position;
		mProgress = progress;
		if (uploadResult != null && uploadResult.localFilePath() != null) {
			mLocalFilePath = uploadResult.localFilePath();
		}
		if (mUploadingBasket && originalPhoto != null && uploadResult != null) {
			onBasketPhotoUploaded(originalPhoto, uploadResult);
		}
		if (mListener == null) {
			return;
		}
		final IUploadStatus listener = mListener.get();
		if (listener != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					listener.onUploadProgress(position, progress, mCurrentlyPaused, mLocalFilePath);
				}
			});
		}
	}

	/**
	 * Keeps the original size unless it is missing or zero, or the photo has no operation and its
	 * source is not the named one. Then it reads the size and EXIF rotation from the local file
	 * and builds a clockwise rotation. Every matching photo and collage photo is replaced by url
	 * at the same index.
	 */
	private synchronized void onBasketPhotoUploaded(Photo originalPhoto, UploadedPhotoResult uploadResult)
			throws IOException {
		int width = 0;
		int height = 0;
		int rotation = 0;
		Operation originalPhotoOperation = originalPhoto.operation();
		if (originalPhoto.height() == null || originalPhoto.width() == null || originalPhoto.height() == 0
				|| originalPhoto.width() == 0 || (originalPhotoOperation == null
						&& !originalPhoto.source().equals("EMPIK"))) {

			// Without a local file or a server id there is nothing to measure or link; the thrown
			// exception reaches uploadNext, which reports it as an upload error.
			if (uploadResult.localFilePath() == null || uploadResult.id() == null) {
				RuntimeException e = new RuntimeException("localFilePath is empty!");
				if (uploadResult.id() == null) {
					e = new RuntimeException("Server returned 422 for basket photo!");
				}
				Crashlytics.logException(e);
				throw e;
			} else {
				// Filled as height, width and rotation in degrees, in that order.
				int[] dimensions = new int[3];
				getPhotoDimensions(uploadResult.localFilePath(), dimensions);

				width = dimensions[1];
				height = dimensions[0];
				rotation = dimensions[2];
			}

			originalPhotoOperation = Operation.create(null, null, Rotation.create(rotation, "CW"), null);
		} else {
			width = originalPhoto.width();
			height = originalPhoto.height();
		}
		for (BasketItem item : mBasket) {
			if (item.photos() != null) {
				for (int i = 0; i < item.photos().size(); i++) {
					Photo photo = item.photos().get(i);
					if (photo.url().compareTo(originalPhoto.url()) == 0) {
						// Removing and reinserting at i keeps the item's photo order.
						item.photos().remove(photo);
						photo = Photo.create(photo, uploadResult, height, width, originalPhotoOperation);
						item.photos().add(i, photo);
					}
				}

			}

			if (item.collage() != null) {
				for (int i = 0; i < item.collage().items().size(); i++) {
					CollageItem collage = item.collage().items().get(i);
					if (collage.photo().url().compareTo(originalPhoto.url()) == 0) {
						item.collage().items().remove(collage);
						Photo photo = Photo.create(collage.photo(), uploadResult, height, width, originalPhotoOperation);
						collage = CollageItem.create(collage, photo);
						item.collage().items().add(i, collage);
					}
				}

			}
		}
	}

	/**
	 * inJustDecodeBounds reads only the header, so no pixels are allocated, and BitmapFactory sets
	 * outWidth and outHeight to -1 when it cannot decode the file. The sizes are stored pixels and
	 * are not swapped for rotation.
	 */
	private synchronized void getPhotoDimensions(String filePath, int[] dimmensions) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		InputStream is = null;
		int exifOrientation;
		try {
			is = new FileInputStream(filePath);
			exifOrientation = new ImageHeaderParser(is).getOrientation();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// Converts the EXIF orientation code to degrees using Glide's own mapping.
		int rotationAngle = TransformationUtils.getExifOrientationDegrees(exifOrientation);

		dimmensions[0] = options.outHeight;
		dimmensions[1] = options.outWidth;
		dimmensions[2] = rotationAngle;
	}

	public class LocalBinder extends Binder {
		public UploadPhotosService getService() {
			return UploadPhotosService.this;
		}
	}

	/**
	 * Cancels the requests in flight, marks the upload paused and tells the listener.
	 */
	public void pauseUpload() {
		pauseTimeUpdates();
		mEmpikPhotosRepository.cancelAllRequest();
		mCurrentlyPaused = true;
		try {
			onUploadProgress(mPosition, mProgress, null, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void pauseTimeUpdates() {
		if (mTimeHandler != null) {
			mTimeHandler.removeMessages(UPDATE_TIME_MSG);
		}
		// Records elapsed upload time for resumeUpload, or zero if the clock never started.
		if (mTimeStarted != 0) {
			mPauseOffset = System.currentTimeMillis() - mTimeStarted;
		} else {
			mPauseOffset = 0;
		}
	}

	public void resumeUpload() {
		// onUploadSuccess nulls the handler, so it is rebuilt here.
		if (mTimeHandler == null) {
			createTimeHandler();
		}
		mTimeHandler.sendEmptyMessageDelayed(UPDATE_TIME_MSG, UPDATE_TIME_INTERVAL);
		// Backdates the start by the recorded offset: paused at 90 s elapsed, the clock resumes at
		// 90 s.
		mTimeStarted = System.currentTimeMillis() - mPauseOffset;
		mCurrentlyPaused = false;
		uploadPhoto();
	}

	@Override
	public void onDestroy() {
		// In-flight callbacks reaching uploadNext then find an empty queue and stop; capacity is 1
		// because 0 is rejected.
		mPhotoQueue = new ArrayBlockingQueue<>(1);
		pauseTimeUpdates();
		super.onDestroy();
	}
}
