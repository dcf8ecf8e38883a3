/*
 * Draws each clustered map item as a pin, choosing one of four icons. The choice depends on
 * whether the marker snippet equals POST_OFFICE_TYPE and whether the item's title matches the
 * stored last id. setLastPoint stores that id as text, so it must run before items render for the
 * highlighted pin to appear. A matching item is also reported to the listener as the last marker.
 * When items are folded into a cluster, the listener is told to hide their info layout.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.PolishPostCollectionPointData;
import com.garlaro.empikfoto.ui.summary.listener.SummaryClusterListener;
import com.garlaro.empikfoto.ui.summary.model.CustomClusterMarker;

public class PolishPostClusterRenderer extends DefaultClusterRenderer<CustomClusterMarker>
{

    public final static String POST_OFFICE_TYPE = "POCZTA";
    private final SummaryClusterListener mListener;
    private final static BitmapDescriptor pinPolishPost = BitmapDescriptorFactory.fromResource(R.drawable.pin_polish_post);
    private final static BitmapDescriptor pinZabka = BitmapDescriptorFactory.fromResource(R.drawable.pin_zabka);
    private final static BitmapDescriptor pinPolishPostActive = BitmapDescriptorFactory.fromResource(R.drawable.pin_polish_post_clicked);
    private final static BitmapDescriptor pinZabkaActive = BitmapDescriptorFactory.fromResource(R.drawable.pin_zabka_clicked);
    /**
     * Id of the highlighted point as a string. It stays null until setLastPoint gets a non-null
     * point, and while null no item is highlighted.
     */
    private String lastId = null;

    public PolishPostClusterRenderer(Context context, GoogleMap map, ClusterManager<CustomClusterMarker> clusterManager, SummaryClusterListener listener)
    {
        super(context, map, clusterManager);
        this.mListener = listener;
    }

    @Override
    protected void onBeforeClusterItemRendered(CustomClusterMarker item, MarkerOptions markerOptions)
    {
        // The snippet must be non-null here. A snippet equal to POST_OFFICE_TYPE picks the post
        // office pin pair, and any other value picks the other pair.
        if(markerOptions.getSnippet().compareTo(POST_OFFICE_TYPE) == 0)
        {
            // Example: after setLastPoint with a point whose id is 42, lastId is "42", so an item
            // titled "42" gets the active pin and becomes the listener's last marker.
            if(lastId != null && item.getTitle().compareTo(lastId) == 0)
            {
                markerOptions.icon(pinPolishPostActive);
                mListener.setLastMarker(item);
            }
            else markerOptions.icon(pinPolishPost);
        }
        else
        {
            if(lastId != null && item.getTitle().compareTo(lastId) == 0)
            {
                markerOptions.icon(pinZabkaActive);
                mListener.setLastMarker(item);
            }
            else markerOptions.icon(pinZabka);
        }

        // Centers the icon horizontally and places the map position 85% of the way down the icon.
        markerOptions.anchor(0.5f, 0.85f);
    }

    @Override
    protected void onBeforeClusterRendered( Cluster<CustomClusterMarker> cluster, MarkerOptions markerOptions )
    {
        super.onBeforeClusterRendered(cluster, markerOptions);
        // Once the base class has prepared the cluster marker, the listener gets every item now
        // inside this cluster so their info layout can be hidden.
        mListener.hideMarkerLayoutInfo(cluster.getItems());
    }

    public void setLastPoint(PolishPostCollectionPointData lastPolishPostPoint)
    {
        // A null argument leaves the previous id in place, so the highlight is kept rather than
        // cleared.
        if(lastPolishPostPoint != null)
            this.lastId = String.valueOf(lastPolishPostPoint.id());
    }
}
