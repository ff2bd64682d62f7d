/*
 * Stand-in for the device's geocoder (a Robolectric shadow of android.location.Geocoder, registered
 * in robolectric.properties): it answers from the places that its caller registers, and with an
 * empty list for a name it does not know, as a real geocoder does. While its service is marked
 * unavailable it throws an IOException, as a real geocoder does with no network.
 */
package stubs;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@Implements(Geocoder.class)
public class DeviceGeocoder {
    private static final Map<String, double[]> places = new HashMap<>();
    public static boolean available = true;

    public static void register(String name, double latitude, double longitude) {
        places.put(name, new double[] {latitude, longitude});
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) throws IOException {
        if (!available) {
            throw new IOException("Service not Available");
        }
        List<Address> found = new ArrayList<>();
        double[] place = places.get(name);
        if (place != null && maxResults > 0) {
            Address address = new Address(Locale.getDefault());
            address.setFeatureName(name);
            address.setLatitude(place[0]);
            address.setLongitude(place[1]);
            found.add(address);
        }
        return found;
    }
}
