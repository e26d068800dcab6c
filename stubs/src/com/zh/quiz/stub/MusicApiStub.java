// Stand-in for the public music web API that MusicApi calls, which cannot be reached here.
// A small HTTP server that computes each answer from stubs/catalogue.json (fictional artists,
// albums and tracks); pictures and previews point back at this server.
package com.zh.quiz.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MusicApiStub {
  private static final int RADIOS_PER_GENRE = 3;
  private final JsonObject catalogue;
  private final HttpServer server;
  private final String baseUrl;

  public MusicApiStub(Path catalogueFile, int port) throws IOException {
    try (Reader reader = Files.newBufferedReader(catalogueFile)) {
      catalogue = JsonParser.parseReader(reader).getAsJsonObject();
    }
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
    server.start();
    baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  /** The address to give the app as its music.api.url setting. */
  public String getBaseUrl() {
    return baseUrl;
  }

  private void handle(HttpExchange exchange) throws IOException {
    String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
    Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
    JsonObject artist = path.length == 3 && path[0].equals("artist") ? find("artists", path[1]) : null;
    JsonElement body = null;
    if (path.length == 2 && path[0].equals("search") && path[1].equals("artist")) {
      body = page(searchArtists(query.getOrDefault("q", "")), 0, Integer.MAX_VALUE);
    } else if (artist != null) {
      switch (path[2]) {
        case "radio": body = page(genreTracks(artist.get("genre").getAsString(), 0), 0, 25); break;
        case "top": body = page(artistTracks(artist), 0, intParam(query, "limit", 25)); break;
        case "albums": body = page(albumsOf(artist), 0, Integer.MAX_VALUE); break;
        default: break;
      }
    } else if (path.length == 3 && path[0].equals("genre")) {
      if (path[2].equals("artists")) body = page(artistsOfGenre(path[1]), 0, Integer.MAX_VALUE);
      if (path[2].equals("radios")) body = page(radiosOfGenre(path[1]), 0, Integer.MAX_VALUE);
    } else if (path.length == 3 && path[0].equals("radio") && path[2].equals("tracks")) {
      String radioId = path[1];
      String genre = radioId.substring(0, radioId.length() - 1);
      int rotation = Character.getNumericValue(radioId.charAt(radioId.length() - 1)) * 7;
      body = page(genreTracks(genre, rotation), intParam(query, "index", 0), intParam(query, "limit", 25));
    } else if (path.length == 3 && path[0].equals("media")) {
      // Any media path gets the same placeholder bytes, and the id in the path is ignored, whereas
      // the public service serves each artist's, album's or track's own picture or audio clip.
      send(exchange, 200, path[1].equals("preview") ? "audio/wav" : "image/png", media(path[1]));
      return;
    }
    if (body == null) {
      send(exchange, 404, "application/json", "{\"error\":{\"type\":\"DataException\",\"message\":\"no data\"}}".getBytes(StandardCharsets.UTF_8));
    } else {
      send(exchange, 200, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static Map<String, String> parseQuery(String raw) {
    Map<String, String> result = new HashMap<>();
    if (raw == null) return result;
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        result.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return result;
  }

  private static int intParam(Map<String, String> query, String name, int fallback) {
    try {
      return Integer.parseInt(query.get(name));
    } catch (NumberFormatException e) {
      return fallback;
    }
  }

  /** The API's list shape: "data" holds the page from index, "total" the whole count. */
  private JsonObject page(List<JsonObject> items, int index, int limit) {
    JsonArray data = new JsonArray();
    for (int i = Math.max(index, 0); i < items.size() && data.size() < limit; i++) {
      data.add(items.get(i));
    }
    JsonObject result = new JsonObject();
    result.add("data", data);
    result.addProperty("total", items.size());
    if (index + data.size() < items.size()) {
      // The next link carries only the base address and the new index and drops the endpoint path,
      // while the public API's next link repeats the full request with the advanced index.
      result.addProperty("next", baseUrl + "?index=" + (index + data.size()));
    }
    return result;
  }

  private List<JsonObject> each(String key) {
    List<JsonObject> list = new ArrayList<>();
    catalogue.getAsJsonArray(key).forEach(element -> list.add(element.getAsJsonObject()));
    return list;
  }

  private JsonObject find(String key, String id) {
    for (JsonObject item : each(key)) {
      if (item.get("id").getAsString().equals(id)) return item;
    }
    return null;
  }

  private JsonObject artistJson(JsonObject artist) {
    JsonObject json = new JsonObject();
    json.add("id", artist.get("id"));
    json.add("name", artist.get("name"));
    // Both picture sizes point at the same one-pixel placeholder here, whereas the public service
    // gives a separate image for each size.
    json.addProperty("picture_medium", baseUrl + "media/artist/" + artist.get("id").getAsString() + ".png");
    json.addProperty("picture_big", baseUrl + "media/artist/" + artist.get("id").getAsString() + ".png");
    json.add("nb_fan", artist.get("fans"));
    return json;
  }

  private JsonObject albumJson(JsonObject artist, JsonObject album) {
    JsonObject json = new JsonObject();
    // One cover address serves both sizes, unlike the public service, which gives a separate image
    // for each size.
    String cover = baseUrl + "media/cover/" + album.get("id").getAsString() + ".png";
    json.add("id", album.get("id"));
    json.add("title", album.get("title"));
    json.add("record_type", album.get("type"));
    json.addProperty("cover_medium", cover);
    json.addProperty("cover_big", cover);
    json.add("release_date", album.get("date"));
    json.add("artist_id", artist.get("id"));
    json.add("fans", album.get("fans"));
    return json;
  }

  private List<JsonObject> searchArtists(String q) {
    List<JsonObject> found = new ArrayList<>();
    String needle = q.toLowerCase(Locale.ROOT).trim();
    for (JsonObject artist : each("artists")) {
      if (!needle.isEmpty() && artist.get("name").getAsString().toLowerCase(Locale.ROOT).contains(needle)) {
        found.add(artistJson(artist));
      }
    }
    return found;
  }

  private List<JsonObject> albumsOf(JsonObject artist) {
    List<JsonObject> albums = new ArrayList<>();
    artist.getAsJsonArray("albums").forEach(album -> albums.add(albumJson(artist, album.getAsJsonObject())));
    return albums;
  }

  /** Every track of the artist, album by album, each with its album and artist. */
  private List<JsonObject> artistTracks(JsonObject artist) {
    List<JsonObject> tracks = new ArrayList<>();
    for (JsonElement element : artist.getAsJsonArray("albums")) {
      JsonObject album = element.getAsJsonObject();
      JsonArray titles = album.getAsJsonArray("tracks");
      for (int position = 1; position <= titles.size(); position++) {
        int id = album.get("id").getAsInt() * 100 + position;
        JsonObject track = new JsonObject();
        track.addProperty("id", id);
        track.add("title", titles.get(position - 1));
        track.addProperty("track_position", position);
        track.add("artist_id", artist.get("id"));
        track.add("artist", artistJson(artist));
        track.addProperty("preview", baseUrl + "media/preview/" + id + ".wav");
        track.add("album", albumJson(artist, album));
        tracks.add(track);
      }
    }
    return tracks;
  }

  private List<JsonObject> artistsOfGenre(String genreId) {
    List<JsonObject> artists = new ArrayList<>();
    for (JsonObject artist : each("artists")) {
      if (artist.get("genre").getAsString().equals(genreId)) artists.add(artistJson(artist));
    }
    return artists;
  }

  /** The genre's tracks in artist order, started at the given rotation. */
  private List<JsonObject> genreTracks(String genreId, int rotation) {
    List<JsonObject> tracks = new ArrayList<>();
    for (JsonObject artist : each("artists")) {
      if (artist.get("genre").getAsString().equals(genreId)) tracks.addAll(artistTracks(artist));
    }
    List<JsonObject> rotated = new ArrayList<>();
    for (int i = 0; i < tracks.size(); i++) {
      rotated.add(tracks.get((i + rotation) % tracks.size()));
    }
    return rotated;
  }

  private List<JsonObject> radiosOfGenre(String genreId) {
    List<JsonObject> radios = new ArrayList<>();
    if (find("genres", genreId) == null) return radios;
    for (int i = 0; i < RADIOS_PER_GENRE; i++) {
      JsonObject radio = new JsonObject();
      radio.addProperty("id", genreId + i);
      radio.addProperty("tracklist", baseUrl + "radio/" + genreId + i + "/tracks");
      radios.add(radio);
    }
    return radios;
  }

  /** A plain placeholder: a one-pixel grey picture, or a tenth of a second of silence. */
  private static byte[] media(String kind) {
    if (kind.equals("preview")) {
      byte[] wav = new byte[44 + 800];
      java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(wav).order(java.nio.ByteOrder.LITTLE_ENDIAN);
      header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 800).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
          .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
          .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(800);
      java.util.Arrays.fill(wav, 44, wav.length, (byte) 128);
      return wav;
    }
    return java.util.Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNoaGgAAAMEAYFL09IQAAAAAElFTkSuQmCC");
  }

  /** Runs the stand-in alone: java ... MusicApiStub [port]. */
  public static void main(String[] args) throws IOException {
    MusicApiStub stub = new MusicApiStub(Path.of("stubs/catalogue.json"), args.length > 0 ? Integer.parseInt(args[0]) : 8765);
    System.out.println("Music API stand-in at " + stub.getBaseUrl());
  }
}
