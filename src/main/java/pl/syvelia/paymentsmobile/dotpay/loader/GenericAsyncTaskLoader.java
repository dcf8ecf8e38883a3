/*
 * Base loader that caches its last AsyncResult in mResult. On restart it hands the cached result
 * back and reloads only when content has changed or nothing is cached. onReleaseResources is an
 * empty hook that subclasses may override to free a result.
 */
package pl.syvelia.paymentsmobile.dotpay.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

public abstract class GenericAsyncTaskLoader<D, E> extends AsyncTaskLoader<AsyncResult<D, E>>
{
    protected AsyncResult<D, E> mResult;

    public GenericAsyncTaskLoader(final Context context)
    {
        super(context);
    }
    @Override
    public void deliverResult(final AsyncResult<D, E> result)
    {
        if (isReset() && result != null) onReleaseResources(result);

        // Caching here lets onStartLoading redeliver the result without running the background
        // task again.
        mResult = result;

        if (isStarted()) super.deliverResult(result);

        if (result != null) onReleaseResources(result);
    }

    @Override
    public void onCanceled(final AsyncResult<D, E> result)
    {
        super.onCanceled(result);
        onReleaseResources(result);
    }
    @Override
    protected void onReset()
    {
        super.onReset();
        // Cancels any running load before the cached result is dropped.
        onStopLoading();
        if (mResult != null)
        {
            onReleaseResources(mResult);
            mResult = null;
        }
    }

    @Override
    protected void onStartLoading()
    {
        if (mResult != null) deliverResult(mResult);
        if (takeContentChanged() || mResult == null) forceLoad();
    }

    @Override
    protected void onStopLoading()
    {
        cancelLoad();
    }

    protected void onReleaseResources(final AsyncResult<D, E> result)
    {
    }
}
