/*
 * Answers the SDK's privacy and device-identity questions by delegating each one to the collection
 * of the DevicePermissionInfo given at construction. The host's settings therefore decide what the
 * SDK may read. The can methods return the permission flags directly. The getters pass identifiers
 * through, converting lists and the location into the types KsCustomController expects and
 * reporting empty lists as null.
 */
package app.ks.ads;

import android.location.Location;

import com.bytedance.msdk.adapter.ks.base.config.IMediationLocation;
import com.kwad.sdk.api.KsCustomController;

import java.util.List;

public final class KsPrivacyController extends KsCustomController {
    public final DevicePermissionInfo sdkInfo;

    public KsPrivacyController(DevicePermissionInfo info) {
        sdkInfo = info;
    }

    @Override
    public final boolean canReadInstalledPackages() {
        return sdkInfo.collection.appList();
    }

    @Override
    public final boolean canReadLocation() {
        return sdkInfo.collection.isCanUseLocation();
    }

    @Override
    public final boolean canUseMacAddress() {
        return sdkInfo.collection.isCanUseMacAddress();
    }

    @Override
    public final boolean canUseNetworkState() {
        // Network-state access is decided by the collection's Wi-Fi state flag.
        return sdkInfo.collection.isCanUseWifiState();
    }

    @Override
    public final boolean canUseOaid() {
        return sdkInfo.collection.isCanUseOaid();
    }

    @Override
    public final boolean canUsePhoneState() {
        return sdkInfo.collection.isCanUsePhoneState();
    }

    @Override
    public final boolean canUseStoragePermission() {
        return sdkInfo.collection.isCanUseWriteExternal();
    }

    @Override
    public final String getAndroidId() {
        return sdkInfo.collection.getAndroidId();
    }

    @Override
    public final String getImei() {
        return sdkInfo.collection.getDevImei();
    }

    @Override
    public final String[] getImeis() {
        List<String> imeis = sdkInfo.collection.getDevImeis();
        // Null and empty lists both become null, so the SDK never receives a zero-length array.
        // For example, a list of two IMEIs becomes a two-element array in the same order.
        if (imeis == null || imeis.isEmpty()) {
            return null;
        }
        String[] result = new String[imeis.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = imeis.get(i);
        }
        return result;
    }

    @Override
    public final List getInstalledPackages() {
        List<String> packages = sdkInfo.collection.getAppList();
        // An empty package list is reported as null, as with the IMEIs. A non-empty list is
        // returned as the same list object, without copying.
        return (packages == null || packages.isEmpty()) ? null : packages;
    }

    @Override
    public final Location getLocation() {
        IMediationLocation mediationLocation = sdkInfo.collection.getLocation();
        if (mediationLocation != null) {
            // Only latitude and longitude are copied, into a new Location with an empty provider
            // name. A null mediation location gives null.
            Location location = new Location("");
            location.setLatitude(mediationLocation.getLatitude());
            location.setLongitude(mediationLocation.getLongitude());
            return location;
        }
        return null;
    }

    @Override
    public final String getMacAddress() {
        return sdkInfo.collection.getMacAddress();
    }

    @Override
    public final String getOaid() {
        return sdkInfo.collection.getDevOaid();
    }
}
