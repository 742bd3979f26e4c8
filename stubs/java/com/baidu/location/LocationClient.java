// Stand-in for the Baidu location SDK (com.baidu.location): reports the location set for the run to the registered listeners once per start.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static BDLocation runLocation = new BDLocation(39.914935, 116.403119, "中国", "北京市", "北京市",
            "东城区", "东长安街", "在天安门附近", BDLocation.TypeNetWorkLocation);

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    /** Sets the location that every client reports from now on (for a test or a start of the app). */
    public static void setRunLocation(BDLocation location) {
        runLocation = location;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /** Reports the run's location to the listeners from the main thread, as the SDK delivers results. */
    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = withOptions(runLocation);
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    /** Address and description are only in the result when the option asks for them. */
    private BDLocation withOptions(BDLocation location) {
        boolean address = option != null && option.isNeedAddress;
        boolean describe = option != null && option.isNeedLocationDescribe;
        return new BDLocation(location.getLatitude(), location.getLongitude(),
                address ? location.getCountry() : null,
                address ? location.getProvince() : null,
                address ? location.getCity() : null,
                address ? location.getDistrict() : null,
                address ? location.getStreet() : null,
                describe ? location.getLocationDescribe() : null,
                location.getLocType());
    }
}
