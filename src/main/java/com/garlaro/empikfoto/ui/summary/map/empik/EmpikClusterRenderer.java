/*
 * Draws collection-point markers in a clustered Google Map. A single item gets the active pin when
 * its title equals the id of the last chosen point, and the listener is told that this item is the
 * marker; every other item gets the inactive pin. When a cluster is drawn, its items go to the
 * listener so their info layout can be hidden. setLastPoint must be called before rendering for
 * the highlight to apply.
 */
package com.garlaro.empikfoto.ui.summary.map.empik;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;
import com.garlaro.empikfoto.ui.summary.listener.SummaryClusterListener;
import com.garlaro.empikfoto.ui.summary.model.CustomClusterMarker;

public class EmpikClusterRenderer extends DefaultClusterRenderer<CustomClusterMarker> {

    private BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_point_inactive);
    private BitmapDescriptor bitmapDescriptorActive = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_point_active);

    /**
     * Text form of the chosen point's id, compared with item titles; null means no item is
     * highlighted.
     */
    private String lastId = null;

    private SummaryClusterListener mListener;

    public EmpikClusterRenderer(Context context, GoogleMap map, ClusterManager<CustomClusterMarker> clusterManager,
                                SummaryClusterListener listener) {
        super(context, map, clusterManager);
        this.mListener = listener;
    }

    @Override
    protected void onBeforeClusterItemRendered(CustomClusterMarker item, MarkerOptions markerOptions) {
        // compareTo returning 0 means exact string equality; for example, id 42 becomes "42",
        // which matches the title "42" but not "042".
        if(lastId != null && item.getTitle().compareTo(lastId) == 0) {
            markerOptions.icon(bitmapDescriptorActive);
            mListener.setLastMarker(item);
        } else {
            markerOptions.icon(bitmapDescriptor);
        }

        // Horizontal centre and bottom edge, so the tip of the pin sits on the coordinate.
        markerOptions.anchor(0.5f , 1.0f);

    }

    @Override
    protected void onBeforeClusterRendered(Cluster<CustomClusterMarker> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
        mListener.hideMarkerLayoutInfo(cluster.getItems());
    }

    public void setLastPoint(EmpikCollectionPointData model) {
        // A null model leaves the previous id in place.
        if(model != null) {
            lastId = String.valueOf(model.id());
        }
    }
}
