// Stand-in for the app's backend and the national citizen registry (RENIEC): what it stores and computes.
// Everything is kept in memory; every answer is computed from what was sent and stored.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in's data (accidents, involved vehicles, drivers, passengers/pedestrians, road situations,
 * uploaded files, tokens) and the work of each endpoint. Rows are kept as Gson objects in the shape the
 * app's list endpoints return. Tests read it back and pre-load it through the public methods; the
 * {@code insert*} methods take the same JSON the app sends as {@code ipInput}.
 */
public final class Store {

    /** A request the backend refuses: answered 400 {"error": error, "error_description": message}. */
    public static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String error;

        Refusal(String description) {
            this("invalid_request", description);
        }

        Refusal(String error, String description) {
            super(description);
            this.error = error;
        }
    }

    /** One uploaded file. */
    public static final class UploadedFile {
        public final String name;
        public final String originalName;
        public final String contentType;
        public final int fileType;
        public final byte[] bytes;

        UploadedFile(String name, String originalName, String contentType, int fileType, byte[] bytes) {
            this.name = name;
            this.originalName = originalName;
            this.contentType = contentType;
            this.fileType = fileType;
            this.bytes = bytes;
        }
    }

    static final String TODAY_COLOR = "#DC143C";
    static final String OLDER_COLOR = "#818181";
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    final Catalogs catalogs;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> tokenUsers = new LinkedHashMap<>();
    private final Map<String, Long> tokenExpiry = new LinkedHashMap<>();
    private final List<JsonObject> accidents = new ArrayList<>();
    private final List<JsonObject> vehicles = new ArrayList<>();
    private final List<JsonObject> drivers = new ArrayList<>();
    private final List<JsonObject> persons = new ArrayList<>();
    private final List<JsonObject> roads = new ArrayList<>();
    private final Map<String, UploadedFile> files = new LinkedHashMap<>();
    /** Next id per kind: accident, vehicle, person (drivers and passengers/pedestrians share it), road, file. */
    private final Map<String, Integer> sequences = new LinkedHashMap<>();
    private String appVersion;
    String rootUrl = "";

    Store(Catalogs catalogs) {
        this.catalogs = catalogs;
        reset();
    }

    // ---------------------------------------------------------------- test API

    /**
     * Forgets every stored row and file, restarts the ids at 1 and restores the version of settings.json.
     * Issued tokens stay valid (they are sessions, not data).
     */
    public synchronized void reset() {
        accidents.clear();
        vehicles.clear();
        drivers.clear();
        persons.clear();
        roads.clear();
        files.clear();
        sequences.clear();
        appVersion = catalogs.settings.get("version").getAsString();
    }

    /** Copies of the stored accidents (deleted ones included, with "activo": false). */
    public synchronized List<JsonObject> accidents() {
        return copies(accidents);
    }

    /** Copy of one stored accident, or null. */
    public synchronized JsonObject accident(int id) {
        JsonObject a = find(accidents, "id_accidente_transito", id);
        return a == null ? null : a.deepCopy();
    }

    /** Copies of the stored involved vehicles (deleted ones included, with "activo": false). */
    public synchronized List<JsonObject> vehicles() {
        return copies(vehicles);
    }

    /** Copies of the stored drivers (deleted ones included, with "activo": false). */
    public synchronized List<JsonObject> drivers() {
        return copies(drivers);
    }

    /** Copies of the stored passengers, pedestrians and occupants (deleted ones included, with "activo": false). */
    public synchronized List<JsonObject> persons() {
        return copies(persons);
    }

    /** Copies of the stored road situations (deleted ones included, with "activo": false). */
    public synchronized List<JsonObject> roadSituations() {
        return copies(roads);
    }

    /** Uploaded files by stored name. */
    public synchronized Map<String, UploadedFile> files() {
        return new LinkedHashMap<>(files);
    }

    /** The version track/version answers (until reset). */
    public synchronized void setAppVersion(String version) {
        appVersion = version;
    }

    /** Issues a token for a user of users.json, as ws/Token does; returns the access token (without "Bearer "). */
    public synchronized String issueToken(int userId) {
        if (catalogs.userById(userId) == null) throw new IllegalArgumentException("no user " + userId);
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        tokenUsers.put(token, userId);
        tokenExpiry.put(token, System.currentTimeMillis() + lifetimeSeconds() * 1000L);
        return token;
    }

    /** Pre-loads an accident from insert JSON (as ipInput of insertarAccidenteTransito); returns its id. */
    public int insertAccident(String json) {
        return insertAccident(parse(json), null).get("resultado").getAsInt();
    }

    /** Pre-loads an involved vehicle (ipInput of insertarVehiculoInvolucrado); returns its id. */
    public int insertVehicle(String json) {
        return insertVehicle(parse(json), null).get("resultado").getAsInt();
    }

    /** Pre-loads a driver (ipInput of insertarConductorVehiculo); returns its id (0 when refused). */
    public int insertDriver(String json) {
        return insertDriver(parse(json), null).get("resultado").getAsInt();
    }

    /** Pre-loads a passenger/pedestrian/occupant (ipInput of insertarPasajeroPeaton); returns its person id. */
    public int insertPerson(String json) {
        return insertPerson(parse(json), null).get("resultado").getAsInt();
    }

    /** Pre-loads a road situation (ipInput of insertarSituacionVia); returns its id. */
    public int insertRoadSituation(String json) {
        return insertRoadSituation(parse(json), null).get("resultado").getAsInt();
    }

    /** Pre-loads an uploaded file; returns its stored name. */
    public synchronized String addFile(String originalName, String contentType, byte[] bytes) {
        return storeFile(originalName, contentType, 2, bytes);
    }

    // ---------------------------------------------------------------- users and tokens

    synchronized JsonObject token(String grantType, String userName, String password) {
        if (!"password".equals(grantType)) throw new Refusal("unsupported_grant_type", "grant_type debe ser password");
        JsonObject user = userName == null ? null : catalogs.userByLogin(userName);
        if (user == null || !user.get("password").getAsString().equals(password)) {
            throw new Refusal("invalid_grant", "El nombre de usuario o la contraseña no son correctos.");
        }
        int id = user.get("id_usuario").getAsInt();
        String token = issueToken(id);
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        JsonObject out = new JsonObject();
        out.addProperty("access_token", token);
        out.addProperty("token_type", "bearer");
        out.addProperty("expires_in", lifetimeSeconds());
        out.addProperty("id_usuario", String.valueOf(id));
        out.addProperty("usuario", String.valueOf(id));
        for (String k : new String[]{"nombre", "apellido_paterno", "apellido_materno", "correo", "perfil"}) {
            out.add(k, user.get(k));
        }
        out.addProperty(".issued", DateTimeFormatter.RFC_1123_DATE_TIME.format(now));
        out.addProperty(".expires", DateTimeFormatter.RFC_1123_DATE_TIME.format(now.plusSeconds(lifetimeSeconds())));
        return out;
    }

    private int lifetimeSeconds() {
        return catalogs.settings.has("token_lifetime_seconds") ? catalogs.settings.get("token_lifetime_seconds").getAsInt() : 86400;
    }

    /** The user id bound to an Authorization header "Bearer TOKEN", or null when unknown or expired. */
    synchronized Integer userFor(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        String token = authorization.substring("Bearer ".length()).trim();
        Long expiry = tokenExpiry.get(token);
        if (expiry == null || expiry < System.currentTimeMillis()) return null;
        return tokenUsers.get(token);
    }

    synchronized JsonArray version() {
        JsonObject v = new JsonObject();
        v.addProperty("code", "0");
        v.addProperty("message", "ok");
        v.addProperty("id_version", catalogs.settings.get("id_version").getAsString());
        v.addProperty("version", appVersion);
        JsonArray out = new JsonArray();
        out.add(v);
        return out;
    }

    synchronized JsonObject userDetail(JsonObject in) {
        int id = intOr(in, "id_usuario", 0);
        JsonObject user = catalogs.userById(id);
        if (user == null) throw new Refusal("No existe el usuario " + id);
        JsonObject out = new JsonObject();
        out.addProperty("id_usuario", id);
        for (String k : new String[]{"nombre", "apellido_paterno", "apellido_materno", "comisaria", "upiat", "perfil"}) {
            out.add(k, user.get(k));
        }
        String photo = catalogs.photo(String.valueOf(id));
        out.addProperty("foto", photo.isEmpty() ? "" : "data:image/jpg;base64," + photo);
        JsonArray phones = new JsonArray();
        for (JsonElement p : user.getAsJsonArray("telefono")) {
            JsonObject phone = new JsonObject();
            phone.add("numero_telefono", p);
            phones.add(phone);
        }
        out.add("telefono", phones);
        return out;
    }

    // ---------------------------------------------------------------- citizen registry and places

    synchronized JsonObject reniec(String dni) {
        if (dni == null || !dni.matches("\\d{8}")) throw new Refusal("El DNI debe tener 8 dígitos");
        JsonObject c = catalogs.citizens.get(dni);
        if (c == null) throw new Refusal("not_found", "No se encontró información en RENIEC para el DNI " + dni);
        JsonObject out = new JsonObject();
        out.add("strnombres", c.get("nombres"));
        out.add("strapellidopaterno", c.get("apellido_paterno"));
        out.add("strapellidomaterno", c.get("apellido_materno"));
        out.add("strdireccion", c.get("direccion"));
        out.add("strestadocivil", c.get("estado_civil"));
        out.add("strrestriccion", c.get("restriccion"));
        out.addProperty("strcoresultado", "0000");
        out.addProperty("strderesultado", "Consulta realizada correctamente");
        out.addProperty("strfoto", catalogs.photo(dni));
        return out;
    }

    synchronized JsonArray placesByPoint(JsonObject in) {
        Double lat = dbl(in, "latitud");
        Double lng = dbl(in, "longitud");
        if (lat == null || lng == null) throw new Refusal("Debe enviar latitud y longitud");
        JsonObject d = catalogs.nearestDistrict(lat, lng);
        JsonObject out = new JsonObject();
        for (String k : new String[]{"iddpto", "nombdep", "idprov", "nombprov", "iddist", "nombdist"}) out.add(k, d.get(k));
        out.addProperty("mensaje", "");
        JsonArray list = new JsonArray();
        list.add(out);
        return list;
    }

    // ---------------------------------------------------------------- accidents

    synchronized JsonObject insertAccident(JsonObject in, Integer user) {
        JsonObject a = new JsonObject();
        a.addProperty("usuario_creacion", creator(in, "usuario_creacion", user));
        applyAccident(a, in, true);
        int id = next("accident");
        String year = a.get("fecha_registro").getAsString().substring(0, 4);
        a.addProperty("id_accidente_transito", id);
        a.addProperty("cod_accidente_transito", String.format("AT-%s-%06d", year, id));
        a.addProperty("cod_acc_transito_externo", String.format("SRAT%s%06d", year, id));
        a.addProperty("estado", "Registrado");
        accidents.add(a);
        return result(id);
    }

    synchronized JsonObject modifyAccident(JsonObject in, Integer user) {
        int id = intOr(in, "id_accidente_transito", 0);
        JsonObject a = activeAccident(id);
        JsonObject updated = a.deepCopy();
        applyAccident(updated, in, false);
        updated.addProperty("usuario_modificacion", creator(in, "usuario_modificacion", user));
        if (!updated.get("activo").getAsBoolean()) updated.addProperty("estado", "Anulado");
        swap(accidents, a, updated);
        return result(id);
    }

    /** Fields common to insert and modify; on modify a field absent from the request keeps its value. */
    private void applyAccident(JsonObject a, JsonObject in, boolean insert) {
        int typeId = intOr(in, "id_clase_accidente", insert ? 0 : a.get("id_clase_accidente").getAsInt());
        String type = catalogs.describe("accidentTypes", typeId, "Clase de accidente");
        if (type == null) throw new Refusal("Debe indicar la clase de accidente");
        a.addProperty("id_clase_accidente", typeId);
        a.addProperty("descripcion", type);
        String date = str(in, "fecha_registro");
        if (insert || date != null) {
            LocalDateTime when = dateTime(date, str(in, "hora_registro"), true);
            // the date alone, as hora_registro holds the time
            a.addProperty("fecha_registro", ISO.format(when.toLocalDate().atStartOfDay()));
            a.addProperty("hora_registro", String.format("%02d:%02d", when.getHour(), when.getMinute()));
        }
        Double lat = dbl(in, "latitud");
        Double lng = dbl(in, "longitud");
        if (insert && (lat == null || lng == null)) throw new Refusal("Debe indicar la ubicación del accidente");
        if (lat != null) a.addProperty("latitud", String.valueOf(lat));
        if (lng != null) a.addProperty("longitud", String.valueOf(lng));
        for (String k : new String[]{"otro_clase_accidente", "direccion", "detalle_hechos", "objeto_fijo", "referencia",
                "secuencia_accidente", "usuario_propietario", "otro_causa_preliminar"}) {
            String v = str(in, k);
            if (v != null) a.addProperty(k, v);
            else if (insert) a.addProperty(k, "");
        }
        a.addProperty("es_por_mapa", bool(in, "es_por_mapa", insert ? false : a.get("es_por_mapa").getAsBoolean()));
        a.addProperty("activo", bool(in, "activo", insert || a.get("activo").getAsBoolean()));
        // ubigeo: ids of the district table; a value that is not a known district id leaves the place unchanged
        JsonObject district = catalogs.districtById(String.valueOf(str(in, "iddist")));
        if (district == null && insert) district = catalogs.nearestDistrict(dbl(a, "latitud"), dbl(a, "longitud"));
        if (district != null) {
            a.add("iddpto", district.get("iddpto"));
            a.add("idprov", district.get("idprov"));
            a.add("iddist", district.get("iddist"));
            a.add("departamento", district.get("nombdep"));
            a.add("provincia", district.get("nombprov"));
            a.add("distrito", district.get("nombdist"));
        }
        if (in.has("id_comisaria") || insert) {
            int station = intOr(in, "id_comisaria", 0);
            a.addProperty("id_comisaria", station);
            String name = catalogs.policeStations.get(station);
            if (name != null) a.addProperty("comisaria", name);
            else a.remove("comisaria");
        }
        if (in.has("archivos") && in.get("archivos").isJsonArray()) {
            JsonArray stored = new JsonArray();
            for (JsonElement e : in.getAsJsonArray("archivos")) {
                JsonObject f = e.getAsJsonObject();
                JsonObject out = new JsonObject();
                int fileId = intOr(f, "id_accidente_transito_archivo", 0);
                out.addProperty("id_accidente_transito_archivo", fileId != 0 ? fileId : next("file"));
                String name = str(f, "nombre_documento");
                out.addProperty("nombre_documento", name);
                out.addProperty("nombre_documento_original", str(f, "nombre_documento_original"));
                out.addProperty("descripcion", str(f, "descripcion"));
                out.addProperty("activo", bool(f, "activo", true));
                out.addProperty("ruta_documento", name != null && files.containsKey(name) ? rootUrl + "files/" + name : "");
                stored.add(out);
            }
            a.add("archivos", stored);
        } else if (insert) {
            a.add("archivos", new JsonArray());
        }
    }

    /** listarPrincipalMovil: active accidents matching the filters, newest first, paged by indice (rows to skip) and take. */
    synchronized JsonObject listAccidents(JsonObject in) {
        List<JsonObject> rows = filter(in, false);
        int skip = Math.max(0, intOr(in, "indice", 0));
        int take = intOr(in, "take", 0);
        JsonArray list = new JsonArray();
        for (int i = skip; i < rows.size() && (take <= 0 || i < skip + take); i++) list.add(rows.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("cantidad", rows.size());
        out.add("listaaccidentetransito", list);
        return out;
    }

    /** listarAccidenteMapaMovil: one feature per matching accident and the totals. */
    synchronized JsonObject mapAccidents(JsonObject in) {
        List<JsonObject> rows = filter(in, true);
        JsonArray features = new JsonArray();
        int deceased = 0;
        int injured = 0;
        for (JsonObject r : rows) {
            JsonObject f = new JsonObject();
            f.addProperty("type", "Feature");
            f.add("latitud", r.get("latitud"));
            f.add("longitud", r.get("longitud"));
            JsonObject p = new JsonObject();
            p.add("id_accidente", r.get("id_accidente_transito"));
            p.add("color", r.get("codigohexcolor"));
            p.addProperty("flag_hoy", TODAY_COLOR.equals(r.get("codigohexcolor").getAsString()));
            f.add("properties", p);
            features.add(f);
            deceased += r.get("cantidad_fallecido").getAsInt();
            injured += r.get("cantidad_lesionado").getAsInt();
        }
        JsonObject collection = new JsonObject();
        collection.addProperty("type", "FeatureCollection");
        collection.add("features", features);
        JsonObject totals = new JsonObject();
        totals.addProperty("totalaccidentes", rows.size());
        totals.addProperty("totalfallecidos", deceased);
        totals.addProperty("totallesionados", injured);
        JsonArray totalsList = new JsonArray();
        totalsList.add(totals);
        JsonObject out = new JsonObject();
        out.addProperty("cantidad", features.size());
        out.add("accidente", collection);
        out.add("totales", totalsList);
        return out;
    }

    /** listarAccidenteMapaInformacion: one active accident. */
    synchronized JsonObject mapAccidentDetail(JsonObject in) {
        int id = intOr(in, "id_accidente_transito", 0);
        JsonObject a = activeAccident(id);
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id_accidente_transito", "cod_accidente_transito", "fecha_registro", "hora_registro",
                "id_clase_accidente", "direccion", "latitud", "longitud", "otro_clase_accidente", "iddpto", "idprov", "iddist",
                "cod_acc_transito_externo", "detalle_hechos", "departamento", "provincia", "distrito", "estado"}) {
            if (a.has(k)) out.add(k, a.get(k));
        }
        out.add("clase_accidente", a.get("descripcion"));
        int[] counts = casualties(id);
        out.addProperty("nro_fallecido", String.valueOf(counts[0]));
        out.addProperty("nro_lesionado", String.valueOf(counts[1]));
        out.addProperty("nro_vehiculos", String.valueOf(active(vehicles, "id_accidente_transito", id).size()));
        return out;
    }

    /**
     * Active accidents matching the request's filters, as list rows (with distance, colour and casualty
     * counts), newest first. On the map, mayor30 true also takes in accidents before fecha_inicial.
     */
    private List<JsonObject> filter(JsonObject in, boolean map) {
        String code = trim(str(in, "cod_accidente_transito"));
        String external = trim(str(in, "cod_acc_transito_externo"));
        LocalDateTime from = blank(str(in, "fecha_inicial")) ? null : dateTime(str(in, "fecha_inicial"), null, false);
        LocalDateTime to = blank(str(in, "fecha_final")) ? null : dateTime(str(in, "fecha_final"), null, false);
        if (to != null && to.toLocalTime().equals(LocalTime.MIDNIGHT)) to = to.plusDays(1).minusSeconds(1);
        if (map && bool(in, "mayor30", false)) from = null;
        int typeId = intOr(in, "id_clase_accidente", 0);
        String dpto = trim(str(in, "iddpto"));
        String prov = trim(str(in, "idprov"));
        String dist = trim(str(in, "iddist"));
        int radius = intOr(in, "radio_km", 0);
        Double lat = dbl(in, "latitud");
        Double lng = dbl(in, "longitud");
        LocalDate today = LocalDate.now();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : accidents) {
            if (!a.get("activo").getAsBoolean()) continue;
            if (!code.isEmpty() && !code.equalsIgnoreCase(a.get("cod_accidente_transito").getAsString())) continue;
            if (!external.isEmpty() && !external.equalsIgnoreCase(a.get("cod_acc_transito_externo").getAsString())) continue;
            LocalDateTime when = LocalDateTime.parse(a.get("fecha_registro").getAsString(), ISO);
            if (from != null && when.isBefore(from)) continue;
            if (to != null && when.isAfter(to)) continue;
            if (typeId != 0 && typeId != a.get("id_clase_accidente").getAsInt()) continue;
            if (!dpto.isEmpty() && !dpto.equals(str(a, "iddpto"))) continue;
            if (!prov.isEmpty() && !prov.equals(str(a, "idprov"))) continue;
            if (!dist.isEmpty() && !dist.equals(str(a, "iddist"))) continue;
            double km = lat == null || lng == null ? 0
                    : distanceKm(lat, lng, dbl(a, "latitud"), dbl(a, "longitud"));
            if (radius > 0 && lat != null && lng != null && km > radius) continue;
            JsonObject row = a.deepCopy();
            row.addProperty("distancia_km", (int) Math.round(km));
            row.addProperty("codigohexcolor", when.toLocalDate().equals(today) ? TODAY_COLOR : OLDER_COLOR);
            int[] counts = casualties(a.get("id_accidente_transito").getAsInt());
            row.addProperty("cantidad_fallecido", counts[0]);
            row.addProperty("cantidad_lesionado", counts[1]);
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> r.get("fecha_registro").getAsString())
                .thenComparing(r -> r.get("hora_registro").getAsString())
                .thenComparing(r -> r.get("id_accidente_transito").getAsInt()).reversed());
        return rows;
    }

    /** {deceased, injured} of an accident, from its drivers' status and its persons' initial status. */
    private int[] casualties(int accidentId) {
        int[] counts = new int[2];
        for (JsonObject d : active(drivers, "id_accidente_transito", accidentId)) count(counts, str(d, "estadoconductor"));
        for (JsonObject p : active(persons, "id_accidente_transito", accidentId)) count(counts, str(p, "estadoinicial"));
        return counts;
    }

    private static void count(int[] counts, String status) {
        if (status == null) return;
        if (status.startsWith("Fallecido")) counts[0]++;
        else if (status.startsWith("Herido")) counts[1]++;
    }

    // ---------------------------------------------------------------- involved vehicles

    synchronized JsonObject insertVehicle(JsonObject in, Integer user) {
        JsonObject v = new JsonObject();
        v.addProperty("id_vehiculo_involucrado", 0);
        v.addProperty("usuario_creacion", creator(in, "usuario_creacion", user));
        applyVehicle(v, in);
        int id = next("vehicle");
        v.addProperty("id_vehiculo_involucrado", id);
        v.addProperty("cod_vehiculo_involucrado", String.format("VI-%06d", id));
        vehicles.add(v);
        return result(id);
    }

    synchronized JsonObject modifyVehicle(JsonObject in, Integer user) {
        int id = intOr(in, "id_vehiculo_involucrado", 0);
        JsonObject v = activeOne(vehicles, "id_vehiculo_involucrado", id, "el vehículo involucrado");
        JsonObject updated = v.deepCopy();
        applyVehicle(updated, in);
        updated.addProperty("usuario_modificacion", creator(in, "usuario_modificacion", user));
        swap(vehicles, v, updated);
        if (!updated.get("activo").getAsBoolean()) {
            for (JsonObject d : active(drivers, "id_vehiculo_involucrado", id)) d.addProperty("activo", false);
        }
        return result(id);
    }

    private void applyVehicle(JsonObject v, JsonObject in) {
        int accidentId = intOr(in, "id_accidente_transito", 0);
        activeAccident(accidentId);
        boolean activo = bool(in, "activo", true);
        String plate = trim(str(in, "placa_vehiculo_involucrado")).toUpperCase(Locale.ROOT);
        int id = v.get("id_vehiculo_involucrado").getAsInt();
        if (activo && !plate.isEmpty()) {
            for (JsonObject other : active(vehicles, "id_accidente_transito", accidentId)) {
                if (other.get("id_vehiculo_involucrado").getAsInt() != id && plate.equals(str(other, "placa_vehiculo_involucrado"))) {
                    throw new Refusal("La placa " + plate + " ya está registrada en este accidente");
                }
            }
        }
        Integer situation = intOr(in, "id_situacion_vehiculo", 0);
        String situationText = catalogs.describe("vehicleSituations", situation, "Situación del vehículo");
        if (situationText == null) throw new Refusal("Debe indicar la situación del vehículo");
        v.addProperty("id_accidente_transito", accidentId);
        v.addProperty("placa_vehiculo_involucrado", plate);
        v.addProperty("id_situacion_vehiculo", situation);
        v.addProperty("situacionvehiculo", situationText);
        described(v, in, "id_tipo_vehiculo", "tipovehiculo", "vehicleTypes", "Tipo de vehículo");
        described(v, in, "id_estado_soat", "estadosoat", "soatStatuses", "Estado de SOAT");
        described(v, in, "id_estado_citv", "estadocitv", "citvStatuses", "Estado de CITV");
        described(v, in, "id_compania_seguro", "companiaseguro", "insuranceCompanies", "Compañía de seguro");
        described(v, in, "id_modalidad_transporte", "modalidadtransporte", "transportModes", "Modalidad de transporte");
        described(v, in, "id_estado_mod_transporte", "estadomodalidadtransporte", "modeStatuses", "Estado de modalidad");
        described(v, in, "id_tarjeta_circulacion", "tarjetacirculacion", "circulationCards", "Tarjeta de circulación");
        for (String k : new String[]{"placa_remolque", "placa_remolque2", "otro_tipo_vehiculo", "otro_compania_seguro",
                "marca", "modelo", "otro_modalidad_transporte"}) {
            String value = str(in, k);
            v.addProperty(k, value == null ? "" : value);
        }
        v.addProperty("gps_sutran", bool(in, "gps_sutran", false));
        v.addProperty("activo", activo);
    }

    synchronized JsonObject listVehicles(JsonObject in) {
        int accidentId = intOr(in, "id_accidente_transito", 0);
        List<JsonObject> rows = active(vehicles, "id_accidente_transito", accidentId);
        int skip = Math.max(0, intOr(in, "skip", 0));
        int take = intOr(in, "take", 0);
        JsonArray list = new JsonArray();
        for (int i = skip; i < rows.size() && (take <= 0 || i < skip + take); i++) list.add(rows.get(i).deepCopy());
        JsonObject out = new JsonObject();
        out.addProperty("cantidad", rows.size());
        out.add("listavehiculosinvolucrados", list);
        return out;
    }

    // ---------------------------------------------------------------- drivers

    synchronized JsonObject insertDriver(JsonObject in, Integer user) {
        JsonObject vehicle = activeVehicle(in);
        int vehicleId = vehicle.get("id_vehiculo_involucrado").getAsInt();
        if (!active(drivers, "id_vehiculo_involucrado", vehicleId).isEmpty()) {
            return driverTaken(vehicle);
        }
        JsonObject d = new JsonObject();
        d.addProperty("usuario_creacion", creator(in, "usuario_creacion", user));
        applyDriver(d, in, vehicle);
        int id = next("person");
        d.addProperty("id_conductor_vehiculo", id);
        d.addProperty("cod_persona_accidente", String.format("PA-%06d", id));
        drivers.add(d);
        JsonObject out = result(id);
        out.addProperty("mensaje", "Conductor registrado");
        return out;
    }

    synchronized JsonObject modifyDriver(JsonObject in, Integer user) {
        int id = intOr(in, "id_conductor_vehiculo", 0);
        JsonObject d = activeOne(drivers, "id_conductor_vehiculo", id, "el conductor");
        JsonObject vehicle = activeVehicle(in);
        int vehicleId = vehicle.get("id_vehiculo_involucrado").getAsInt();
        for (JsonObject other : active(drivers, "id_vehiculo_involucrado", vehicleId)) {
            if (other != d && bool(in, "activo", true)) {
                return driverTaken(vehicle);
            }
        }
        JsonObject updated = d.deepCopy();
        applyDriver(updated, in, vehicle);
        updated.addProperty("usuario_modificacion", creator(in, "usuario_modificacion", user));
        swap(drivers, d, updated);
        JsonObject out = result(id);
        out.addProperty("mensaje", updated.get("activo").getAsBoolean() ? "Conductor actualizado" : "Conductor eliminado");
        return out;
    }

    /** The answer when the vehicle already has an active driver: id 0 and the reason. */
    private static JsonObject driverTaken(JsonObject vehicle) {
        JsonObject out = result(0);
        out.addProperty("mensaje", "El vehículo " + str(vehicle, "placa_vehiculo_involucrado") + " ya tiene un conductor registrado");
        return out;
    }

    private JsonObject activeVehicle(JsonObject in) {
        return activeOne(vehicles, "id_vehiculo_involucrado", intOr(in, "id_vehiculo_involucrado", 0), "el vehículo involucrado");
    }

    private JsonObject activeAccident(int id) {
        return activeOne(accidents, "id_accidente_transito", id, "el accidente de tránsito");
    }

    private void applyDriver(JsonObject d, JsonObject in, JsonObject vehicle) {
        d.add("id_vehiculo_involucrado", vehicle.get("id_vehiculo_involucrado"));
        d.add("placa_vehiculo_involucrado", vehicle.get("placa_vehiculo_involucrado"));
        d.add("id_accidente_transito", vehicle.get("id_accidente_transito"));
        described(d, in, "id_tipo_conductor", "tipoconductor", "driverTypes", "Tipo de conductor");
        described(d, in, "id_tipo_documento", "tipodocumento", "documentTypes", "Tipo de documento");
        described(d, in, "id_tipo_sexo", "sexo", "sexTypes", "Sexo");
        described(d, in, "id_estado_licencia", "estadolicencia", "licenseStatuses", "Estado de licencia");
        described(d, in, "id_tipo_dosaje_etilico", "tipodosajeetilico", "ethylDosajes", "Dosaje etílico");
        described(d, in, "id_resultado_dosaje_etilico", "resultadodosajeetilico", "ethylDosajeResults", "Resultado de dosaje");
        described(d, in, "id_estado_conductor", "estadoconductor", "driverStatuses", "Estado del conductor");
        described(d, in, "id_situacion_conductor", "situacionconductor", "driverSituations", "Situación del conductor");
        described(d, in, "id_estado_confirmado", "estadoconfirmado", "confirmedStatuses", "Estado confirmado");
        person(d, in);
        boolean penalty = bool(in, "sancion", false);
        d.addProperty("sancion", penalty);
        d.addProperty("sanciondesc", penalty ? "Sí" : "No");
        Integer firm = in.has("punto_firme") && !in.get("punto_firme").isJsonNull() ? intOr(in, "punto_firme", 0) : null;
        d.addProperty("punto_firme", firm == null ? "" : String.valueOf(firm));
        d.addProperty("activo", bool(in, "activo", true));
    }

    /** Document number, names and birth date of a driver or person; document type 1 (DNI) needs 8 digits. */
    private void person(JsonObject row, JsonObject in) {
        String dni = trim(str(in, "dni"));
        if (intOr(in, "id_tipo_documento", 0) == 1 && !dni.isEmpty() && !dni.matches("\\d{8}")) {
            throw new Refusal("El DNI debe tener 8 dígitos");
        }
        row.addProperty("dni", dni);
        for (String k : new String[]{"nombre", "apellido_paterno", "apellido_materno"}) {
            String value = str(in, k);
            row.addProperty(k, value == null ? "" : value.trim());
        }
        String birth = str(in, "fecha_nacimiento");
        if (blank(birth)) row.remove("fecha_nacimiento");
        else row.addProperty("fecha_nacimiento", ISO.format(dateTime(birth, null, false).toLocalDate().atStartOfDay()));
    }

    synchronized JsonObject listDrivers(JsonObject in) {
        int accidentId = intOr(in, "id_accidente_transito", 0);
        JsonArray list = new JsonArray();
        for (JsonObject d : active(drivers, "id_accidente_transito", accidentId)) list.add(d.deepCopy());
        JsonObject out = new JsonObject();
        out.addProperty("cantidad", list.size());
        out.add("listaconductorvehiculo", list);
        return out;
    }

    // ---------------------------------------------------------------- passengers, pedestrians, occupants

    synchronized JsonObject insertPerson(JsonObject in, Integer user) {
        JsonObject p = new JsonObject();
        p.addProperty("usuario_creacion", creator(in, "usuario_creacion", user));
        applyPerson(p, in);
        int id = next("person");
        p.addProperty("cod_persona_accidente", String.format("PA-%06d", id));
        personIds(p, id);
        persons.add(p);
        return result(id);
    }

    synchronized JsonObject modifyPerson(JsonObject in, Integer user) {
        String code = trim(str(in, "cod_persona_accidente"));
        JsonObject p = null;
        for (JsonObject candidate : persons) {
            if (code.equals(str(candidate, "cod_persona_accidente")) && candidate.get("activo").getAsBoolean()) p = candidate;
        }
        if (p == null) throw new Refusal("No existe la persona " + code);
        int id = Integer.parseInt(code.substring(code.indexOf('-') + 1));
        JsonObject updated = p.deepCopy();
        applyPerson(updated, in);
        personIds(updated, id);
        updated.addProperty("usuario_modificacion", creator(in, "usuario_modificacion", user));
        swap(persons, p, updated);
        return result(id);
    }

    /** The person's id goes under the key of its type: 1 passenger, 2 pedestrian, 4 occupant. */
    private static void personIds(JsonObject p, int id) {
        int type = p.get("id_tipo_persona_accidente").getAsInt();
        p.addProperty("id_pasajero_vehiculo", type == 1 ? id : 0);
        p.addProperty("id_peaton", type == 2 ? id : 0);
        p.addProperty("id_ocupante_vehiculo", type == 4 ? id : 0);
    }

    private void applyPerson(JsonObject p, JsonObject in) {
        int accidentId = intOr(in, "id_accidente_transito", 0);
        activeAccident(accidentId);
        p.addProperty("id_accidente_transito", accidentId);
        int vehicleId = intOr(in, "id_vehiculo_involucrado", 0);
        if (vehicleId > 0) {
            JsonObject vehicle = find(vehicles, "id_vehiculo_involucrado", vehicleId);
            if (vehicle == null || !vehicle.get("activo").getAsBoolean() || vehicle.get("id_accidente_transito").getAsInt() != accidentId) {
                throw new Refusal("No existe el vehículo involucrado " + vehicleId + " en este accidente");
            }
            p.addProperty("id_vehiculo_involucrado", vehicleId);
            p.add("placa_vehiculo_involucrado", vehicle.get("placa_vehiculo_involucrado"));
        } else {
            p.remove("id_vehiculo_involucrado");
            p.addProperty("placa_vehiculo_involucrado", "");
        }
        described(p, in, "id_tipo_persona_accidente", "tipopersonaaccidente", "personTypes", "Tipo de persona");
        int situation = intOr(in, "id_situacion_pea_pas_ocu", 0);
        String situationText = catalogs.describe("personSituations", situation, "Situación de la persona");
        if (situationText == null) throw new Refusal("Debe indicar la situación de la persona");
        p.addProperty("id_situacion_pea_pas_ocu", situation);
        p.addProperty("situacionpeapasocu", situationText);
        described(p, in, "id_tipo_documento", "tipodocumento", "documentTypes", "Tipo de documento");
        described(p, in, "id_tipo_sexo", "sexo", "sexTypes", "Sexo");
        described(p, in, "id_estado_inicial", "estadoinicial", "initialStatuses", "Estado inicial");
        described(p, in, "id_estado_confirmado", "estadoconfirmado", "confirmedStatuses", "Estado confirmado");
        person(p, in);
        p.addProperty("activo", bool(in, "activo", true));
    }

    synchronized JsonObject listPersons(JsonObject in) {
        int accidentId = intOr(in, "id_accidente_transito", 0);
        JsonArray list = new JsonArray();
        int pedestrians = 0;
        int passengers = 0;
        int occupants = 0;
        for (JsonObject p : active(persons, "id_accidente_transito", accidentId)) {
            list.add(p.deepCopy());
            if (p.get("id_peaton").getAsInt() != 0) pedestrians++;
            if (p.get("id_pasajero_vehiculo").getAsInt() != 0) passengers++;
            if (p.get("id_ocupante_vehiculo").getAsInt() != 0) occupants++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("cantidad", list.size());
        out.addProperty("cantidad_peaton", pedestrians);
        out.addProperty("cantidad_pasajero", passengers);
        out.addProperty("cantidad_ocupante", occupants);
        out.add("listapasajeropeaton", list);
        return out;
    }

    // ---------------------------------------------------------------- road situations

    synchronized JsonObject insertRoadSituation(JsonObject in, Integer user) {
        JsonObject r = new JsonObject();
        r.addProperty("usuario_creacion", creator(in, "usuario_creacion", user));
        applyRoad(r, in);
        int id = next("road");
        r.addProperty("id_situacion_via", id);
        roads.add(r);
        return result(id);
    }

    synchronized JsonObject modifyRoadSituation(JsonObject in, Integer user) {
        int id = intOr(in, "id_situacion_via", 0);
        JsonObject r = activeOne(roads, "id_situacion_via", id, "la situación de vía");
        JsonObject updated = r.deepCopy();
        applyRoad(updated, in);
        updated.addProperty("usuario_modificacion", creator(in, "usuario_modificacion", user));
        swap(roads, r, updated);
        return result(id);
    }

    private void applyRoad(JsonObject r, JsonObject in) {
        int accidentId = intOr(in, "id_accidente_transito", 0);
        activeAccident(accidentId);
        r.addProperty("id_accidente_transito", accidentId);
        described(r, in, "id_tipo_via", "via", "viaTypes", "Tipo de vía");
        described(r, in, "id_tipo_zona", "zona", "zoneTypes", "Tipo de zona");
        described(r, in, "id_tipo_transitabilidad", "transitabilidad", "walkabilities", "Transitabilidad");
        String other = str(in, "otro_tipo_via");
        r.addProperty("otro_tipo_via", other == null ? "" : other);
        r.addProperty("activo", bool(in, "activo", true));
    }

    synchronized JsonObject listRoadSituations(JsonObject in) {
        int accidentId = intOr(in, "id_accidente_transito", 0);
        JsonArray list = new JsonArray();
        for (JsonObject r : active(roads, "id_accidente_transito", accidentId)) list.add(r.deepCopy());
        JsonObject out = new JsonObject();
        out.add("listaconductorvehiculo", list);
        return out;
    }

    // ---------------------------------------------------------------- files

    synchronized JsonObject upload(String originalName, String contentType, int fileType, byte[] bytes) {
        if (bytes == null) throw new Refusal("No se recibió ningún archivo (parte \"file\")");
        if (bytes.length == 0) throw new Refusal("El archivo está vacío");
        if (contentType == null || !contentType.startsWith("image/")) throw new Refusal("Solo se aceptan imágenes");
        JsonObject out = new JsonObject();
        out.addProperty("file", storeFile(originalName, contentType, fileType, bytes));
        return out;
    }

    private String storeFile(String originalName, String contentType, int fileType, byte[] bytes) {
        String extension = originalName != null && originalName.lastIndexOf('.') > 0
                ? originalName.substring(originalName.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".jpg";
        String name = "seg_" + fileType + "_" + UUID.randomUUID().toString().replace("-", "") + extension;
        files.put(name, new UploadedFile(name, originalName, contentType, fileType, bytes));
        return name;
    }

    synchronized UploadedFile file(String name) {
        return files.get(name);
    }

    // ---------------------------------------------------------------- helpers

    /** Sets idKey and textKey of a row from the request's id and the catalogue's description (absent when no id). */
    private void described(JsonObject row, JsonObject in, String idKey, String textKey, String list, String what) {
        Integer id = in.has(idKey) && !in.get(idKey).isJsonNull() ? intOr(in, idKey, 0) : null;
        String text = catalogs.describe(list, id, what);
        if (text == null) {
            row.addProperty(idKey, 0);
            row.remove(textKey);
        } else {
            row.addProperty(idKey, id);
            row.addProperty(textKey, text);
        }
    }

    /** The creator/modifier the request names, else the token's user, as the numeric user id. */
    private static int creator(JsonObject in, String key, Integer user) {
        String value = trim(str(in, key));
        if (value.matches("-?\\d+")) return Integer.parseInt(value);
        return user == null ? 0 : user;
    }

    /** Puts {@code updated} in the place of {@code row} (modifications are made on a copy, so a refusal changes nothing). */
    private static void swap(List<JsonObject> rows, JsonObject row, JsonObject updated) {
        for (int i = 0; i < rows.size(); i++) if (rows.get(i) == row) rows.set(i, updated);
    }

    private int next(String kind) {
        int id = sequences.getOrDefault(kind, 1);
        sequences.put(kind, id + 1);
        return id;
    }

    private static JsonObject result(int id) {
        JsonObject out = new JsonObject();
        out.addProperty("resultado", id);
        return out;
    }

    static JsonObject parse(String json) {
        if (blank(json)) throw new Refusal("Falta el parámetro ipInput");
        try {
            JsonElement e = JsonParser.parseString(json);
            if (!e.isJsonObject()) throw new Refusal("ipInput debe ser un objeto JSON");
            return e.getAsJsonObject();
        } catch (RuntimeException e) {
            if (e instanceof Refusal) throw e;
            throw new Refusal("ipInput no es un JSON válido");
        }
    }

    /**
     * Parses a date as the app writes it (dd/MM/yyyy) or as it filters (yyyy-MM-dd'T'HH:mm:ss, also
     * yyyy-MM-dd), with an optional HH:mm[:ss] time that wins over the date's own time.
     */
    static LocalDateTime dateTime(String date, String time, boolean required) {
        if (blank(date)) {
            if (required) throw new Refusal("Debe indicar la fecha");
            return null;
        }
        String d = date.trim();
        LocalDateTime value;
        try {
            if (d.matches("\\d{1,2}/\\d{1,2}/\\d{4}")) {
                value = LocalDate.parse(d, DateTimeFormatter.ofPattern("d/M/uuuu").withResolverStyle(ResolverStyle.STRICT)).atStartOfDay();
            } else if (d.matches("\\d{4}-\\d{2}-\\d{2}")) {
                value = LocalDate.parse(d).atStartOfDay();
            } else {
                value = LocalDateTime.parse(d.replace(' ', 'T').replaceAll("\\.\\d+$", ""));
            }
        } catch (DateTimeParseException e) {
            throw new Refusal("Fecha no válida: " + date);
        }
        if (!blank(time)) {
            try {
                value = value.toLocalDate().atTime(LocalTime.parse(time.trim().length() == 4 ? "0" + time.trim() : time.trim()));
            } catch (DateTimeParseException e) {
                throw new Refusal("Hora no válida: " + time);
            }
        }
        return value;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(h));
    }

    private static List<JsonObject> copies(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) out.add(r.deepCopy());
        return out;
    }

    private static JsonObject find(List<JsonObject> rows, String key, int id) {
        for (JsonObject r : rows) if (r.has(key) && r.get(key).getAsInt() == id) return r;
        return null;
    }

    /** The active row whose {@code key} is {@code id}; refused as "No existe WHAT ID" when there is none. */
    private static JsonObject activeOne(List<JsonObject> rows, String key, int id, String what) {
        JsonObject r = find(rows, key, id);
        if (r == null || !r.get("activo").getAsBoolean()) throw new Refusal("No existe " + what + " " + id);
        return r;
    }

    private static List<JsonObject> active(List<JsonObject> rows, String key, int id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            if (r.get("activo").getAsBoolean() && r.has(key) && r.get(key).getAsInt() == id) out.add(r);
        }
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intOr(JsonObject o, String key, int fallback) {
        String s = trim(str(o, key));
        if (s.isEmpty()) return fallback;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Refusal(key + " debe ser un número: " + s);
        }
    }

    private static Double dbl(JsonObject o, String key) {
        String s = trim(str(o, key));
        if (s.isEmpty()) return null;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Refusal(key + " debe ser un número: " + s);
        }
    }

    private static boolean bool(JsonObject o, String key, boolean fallback) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return fallback;
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isBoolean() ? p.getAsBoolean() : Boolean.parseBoolean(p.getAsString());
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }
}
