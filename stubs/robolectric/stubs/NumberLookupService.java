/*
 * Stand-in for the JSON number-lookup service, which can't be had here: an HTTP server on this
 * machine's loopback that answers GET ?number=…&country=… with {"number", "country", "location"}.
 * The location is libphonenumber's offline geocoder's description of the number, parsed for the
 * region whose English name is the country (with no such region the number must start with +),
 * and JSON null where the number does not parse or has no description.
 */
package stubs;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class NumberLookupService {

    /** Serves lookups at the given URL, whose host must be this machine. */
    public static HttpServer start(String url) throws IOException {
        URI uri = URI.create(url);
        HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath(), exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
            String number = query.get("number");
            String country = query.get("country");
            byte[] body;
            try {
                body = new JSONObject().put("number", number).put("country", country)
                        .put("location", locate(number, country)).toString().getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                throw new IOException(e);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    static Object locate(String number, String country) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        String region = "ZZ";
        for (String supported : util.getSupportedRegions()) {
            if (country != null && new Locale("", supported).getDisplayCountry(Locale.ENGLISH).equals(country.trim())) {
                region = supported;
            }
        }
        try {
            PhoneNumber parsed = util.parse(number, region);
            String place = PhoneNumberOfflineGeocoder.getInstance().getDescriptionForNumber(parsed, Locale.ENGLISH);
            return place.isEmpty() ? JSONObject.NULL : place;
        } catch (NumberParseException e) {
            return JSONObject.NULL;
        }
    }
}
