/*
 * Stands in for the weather data provider's server (the "CP server" of the app's logs).
 * GET /weather?lat=..&lon=.. answers {"pressure": hPa, "temperature": °C} from the nearest line of
 * a station file (CSV: lat,lon,pressure,temperature; blank lines and lines starting with # are
 * skipped), or 400 with {"error": ..} for a bad request.
 * Run: java -cp target/classes weatherserver.WeatherServer <port> <station file>
 */
package weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeatherServer implements Closeable {
    record Station(double lat, double lon, double pressure, double temperature) { }

    private final HttpServer mServer;
    private final List<Station> mStations;

    private WeatherServer(HttpServer server, List<Station> stations) {
        mServer = server;
        mStations = stations;
    }

    /**
     * Port 0 takes any free port; getPort() tells which.
     */
    public static WeatherServer start(int port, String stationFile) throws IOException {
        List<Station> stations = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of(stationFile))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split(",");
            stations.add(new Station(Double.parseDouble(f[0].trim()), Double.parseDouble(f[1].trim()),
                    Double.parseDouble(f[2].trim()), Double.parseDouble(f[3].trim())));
        }
        if (stations.isEmpty()) {
            throw new IOException("no station in " + stationFile);
        }
        WeatherServer weatherServer = new WeatherServer(HttpServer.create(new InetSocketAddress(port), 0), stations);
        weatherServer.mServer.createContext("/weather", weatherServer::handle);
        weatherServer.mServer.start();
        return weatherServer;
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    @Override
    public void close() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                query.put(pair.substring(0, i), pair.substring(i + 1));
            }
        }
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(query.get("lat"));
            lon = Double.parseDouble(query.get("lon"));
        } catch (NullPointerException | NumberFormatException e) {
            lat = Double.NaN;
            lon = Double.NaN;
        }
        // The negated test also catches NaN.
        if (!"GET".equals(exchange.getRequestMethod()) || !(Math.abs(lat) <= 90) || !(Math.abs(lon) <= 180)) {
            send(exchange, 400, "{\"error\": \"expected GET /weather?lat=<-90..90>&lon=<-180..180>\"}");
            return;
        }
        Station nearest = mStations.get(0);
        for (Station s : mStations) {
            if (haversine(lat, lon, s) < haversine(lat, lon, nearest)) {
                nearest = s;
            }
        }
        send(exchange, 200, "{\"pressure\": " + nearest.pressure() + ", \"temperature\": " + nearest.temperature() + "}");
    }

    /**
     * Haversine term: grows with the great-circle distance, which is all the comparison needs.
     */
    private static double haversine(double lat, double lon, Station s) {
        double dLat = Math.toRadians(s.lat() - lat);
        double dLon = Math.toRadians(s.lon() - lon);
        return Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(s.lat())) * Math.pow(Math.sin(dLon / 2), 2);
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: WeatherServer <port> <station file>");
            System.exit(2);
        }
        WeatherServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("weather server on port " + server.getPort());
    }
}
