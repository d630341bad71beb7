// Stand-in for the app's backend and the national citizen registry (RENIEC): the data it serves.
// Reads its own files (users, settings, citizen registry, district centroids) from stubs/server/data
// and the catalogues the app ships as assets (src/main/assets), so descriptions match what the app shows.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Read-only tables of the stand-in server: users, settings, citizens, district centroids, police
 * stations and the dropdown catalogues. Data folder: system property {@code srat.server.data}
 * (default {@code stubs/server/data}); assets: {@code srat.server.assets} (default {@code src/main/assets}),
 * both relative to the working directory.
 */
final class Catalogs {
    final Path dataDir;
    final Path assetsDir;
    final List<JsonObject> users = new ArrayList<>();
    final JsonObject settings;
    final Map<String, JsonObject> citizens = new LinkedHashMap<>();
    final List<JsonObject> districts = new ArrayList<>();
    final Map<Integer, String> policeStations = new LinkedHashMap<>();
    /** Catalogue name (asset list name, e.g. "vehicleTypes") -> id -> description. */
    private final Map<String, Map<Integer, String>> lists = new LinkedHashMap<>();

    Catalogs() {
        dataDir = Paths.get(System.getProperty("srat.server.data", "stubs/server/data"));
        assetsDir = Paths.get(System.getProperty("srat.server.assets", "src/main/assets"));
        for (JsonElement e : read(dataDir.resolve("users.json")).getAsJsonArray()) users.add(e.getAsJsonObject());
        settings = read(dataDir.resolve("settings.json")).getAsJsonObject();
        for (JsonElement e : read(dataDir.resolve("citizens.json")).getAsJsonArray()) {
            citizens.put(e.getAsJsonObject().get("dni").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : read(dataDir.resolve("districts.json")).getAsJsonArray()) districts.add(e.getAsJsonObject());
        for (JsonElement e : read(assetsDir.resolve("PoliceStation.json")).getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            policeStations.put(s.get("id_comisaria").getAsInt(), s.get("comisaria").getAsString());
        }
        load("listarVehiculoInvolucradoControl.json", "vehicleTypes", "soatStatuses", "citvStatuses", "transportModes",
                "modeStatuses", "vehicleSituations", "circulationCards", "insuranceCompanies");
        load("listarConductorVehiculoControl.json", "sexTypes", "licenseStatuses", "ethylDosajes", "ethylDosajeResults",
                "driverStatuses", "driverTypes", "confirmedStatuses", "driverSituations", "documentTypes");
        load("listarPasajeroPeatonControl.json", "personSituations", "personTypes", "initialStatuses");
        load("listarSituacionViaControl.json", "walkabilities", "viaTypes", "zoneTypes");
        load("listarAccidenteMapaCombo.json", "accidentTypes");
    }

    private static JsonElement read(Path file) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: cannot read " + file.toAbsolutePath(), e);
        }
    }

    /** Reads the named lists of one asset; each element is {"typeId": id, "description": text}. */
    private void load(String asset, String... names) {
        JsonObject root = read(assetsDir.resolve(asset)).getAsJsonObject();
        for (String name : names) {
            Map<Integer, String> items = new LinkedHashMap<>();
            JsonArray array = root.has(name) ? root.getAsJsonArray(name) : new JsonArray();
            for (JsonElement e : array) {
                JsonObject item = e.getAsJsonObject();
                items.put(item.get("typeId").getAsInt(), item.get("description").getAsString());
            }
            lists.put(name, items);
        }
    }

    /**
     * Description of {@code id} in catalogue {@code list}; null when no id was given (null or 0).
     * An id the catalogue does not know is refused with {@code what} in the message.
     */
    String describe(String list, Integer id, String what) {
        if (id == null || id == 0) return null;
        String description = lists.get(list).get(id);
        if (description == null) throw new Store.Refusal(what + " no válido: " + id);
        return description;
    }

    JsonObject userByLogin(String userName) {
        for (JsonObject u : users) if (u.get("userName").getAsString().equalsIgnoreCase(userName)) return u;
        return null;
    }

    JsonObject userById(int id) {
        for (JsonObject u : users) if (u.get("id_usuario").getAsInt() == id) return u;
        return null;
    }

    /** The district of the table whose centroid is nearest to the point (never null: the table is not empty). */
    JsonObject nearestDistrict(double latitude, double longitude) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject d : districts) {
            double km = Store.distanceKm(latitude, longitude, d.get("latitud").getAsDouble(), d.get("longitud").getAsDouble());
            if (km < bestKm) {
                bestKm = km;
                best = d;
            }
        }
        return best;
    }

    JsonObject districtById(String id) {
        for (JsonObject d : districts) if (d.get("iddist").getAsString().equals(id)) return d;
        return null;
    }

    /** Base64 of data/photos/NAME.jpg, or "" when there is no such photo. */
    String photo(String name) {
        Path file = dataDir.resolve("photos").resolve(name + ".jpg");
        try {
            return Files.exists(file) ? Base64.getEncoder().encodeToString(Files.readAllBytes(file)) : "";
        } catch (IOException e) {
            return "";
        }
    }
}
