/*
 * Loads payment channels on a background thread for the loader framework: loadInBackground wraps
 * loadChannels, which reads the channels from the PaymentManager singleton, drops those whose
 * config type is not allowed and then drops any whose id matches a favorite channel. Each filter
 * works on a new ArrayList, so removals do not touch the list the manager returned.
 */
package pl.syvelia.paymentsmobile.dotpay.loader;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.syvelia.paymentsmobile.dotpay.BuildConfig;
import pl.syvelia.paymentsmobile.dotpay.managers.PaymentManager;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Channel;

public class ChannelsLoader extends GenericAsyncTaskLoader<List<Channel>, Exception>
{
    private static final String GOOGLE_PAY_CONFIG_TYPE = "google_pay";
    private static final String VISA_CHECKOUT_CONFIG_TYPE = "vco";

    public ChannelsLoader(Context context)
    {
        super(context);
    }


    @Override
    public AsyncResult<List<Channel>, Exception> loadInBackground()
    {
        // Only the data is set on the result; no error value is put on it.
        AsyncResult<List<Channel>, Exception> asyncResult = new AsyncResult<>();
        asyncResult.setData(loadChannels());
        return asyncResult;
    }

    public List<Channel> loadChannels()
    {
        List<Channel> channels = PaymentManager.getInstance().getChannels();
        List<Channel> channelsWithoutUnrecognizedTypes = filteredChannelsWithoutUnrecognizedTypes(channels);
        List<Channel> favoriteChannels = loadFavoriteChannels();
        return filteredChannels(channelsWithoutUnrecognizedTypes, favoriteChannels);
    }

    /**
     * Returns a copy of channels without each one that shares an id with any favorite; with an
     * empty favorites list the copy holds every input channel.
     */
    private List<Channel> filteredChannels(List<Channel> channels, List<Channel> favoriteChannels) {
        List<Channel> result = new ArrayList<>(channels);

        for (Channel channel : channels) {
            for (Channel favoriteChannel : favoriteChannels) {
                if (channel.getId() == favoriteChannel.getId()) {
                    // Removal goes on the copy rather than the list being iterated, which keeps
                    // the loop free of a ConcurrentModificationException.
                    result.remove(channel);
                }
            }
        }

        return result;
    }

    /**
     * Keeps channels with no config and those whose config type is allowed; for example, type
     * "vco" always stays, while "google_pay" stays only when BuildConfig.HAS_GOOGLE_PAY is true.
     */
    private List<Channel> filteredChannelsWithoutUnrecognizedTypes(List<Channel> channels) {
        List<String> channelsTypes = new ArrayList<>(Arrays.asList(
                ChannelsLoader.GOOGLE_PAY_CONFIG_TYPE,
                ChannelsLoader.VISA_CHECKOUT_CONFIG_TYPE));

        List<Channel> filteredChannels = new ArrayList<>(channels);

        if (!BuildConfig.HAS_GOOGLE_PAY) channelsTypes.remove(ChannelsLoader.GOOGLE_PAY_CONFIG_TYPE);

        for (Channel channel : channels) {
            if (channel.getConfig() != null) {
                if (!channelsTypes.contains(channel.getConfig().getType()))
                    filteredChannels.remove(channel);
            }
        }

        return filteredChannels;
    }


    private List<Channel> loadFavoriteChannels()
    {
        return PaymentManager.getInstance().getListOfFavoriteChannels();
    }
}
