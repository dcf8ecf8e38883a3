// Stand-in for Huawei Mobile Services (HMS) Map Kit, not served by any Maven registry: com.huawei.hms.maps.SupportMapFragment, the fragment that shows the map. With
// no HMS it shows nothing and never hands a map to getMapAsync's callback.
package com.huawei.hms.maps;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
    }
}
