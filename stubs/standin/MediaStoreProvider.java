// Stand-in for the device's media provider (android.provider.MediaStore, authority "media"): the audio tables over SQLite.
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Serves content://media/{volume}/audio/media and .../audio/media/{id} from one in-memory table
 * "audio". The "external" volume also covers "external_primary" and other non-internal volumes.
 */
public class MediaStoreProvider extends ContentProvider {
  private static final String TABLE = "audio";
  private static final String VOLUME = MediaStore.MediaColumns.VOLUME_NAME; // "volume_name"
  private static final int MEDIA = 1;
  private static final int MEDIA_ID = 2;

  private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
  private SQLiteOpenHelper helper;

  public MediaStoreProvider() {
    // Only the audio/media and audio/media/{id} paths are matched, so any other media URI gives a
    // null type and makes query, delete and update throw, unlike the device's media provider,
    // which also serves images, video, files, albums, artists, genres and playlists.
    matcher.addURI(MediaStore.AUTHORITY, "*/audio/media", MEDIA);
    matcher.addURI(MediaStore.AUTHORITY, "*/audio/media/#", MEDIA_ID);
  }

  @Override
  public boolean onCreate() {
    // A null name keeps the database in memory, one per provider instance.
    helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
      @Override
      public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " ("
            + "_id INTEGER PRIMARY KEY, "
            + "_data TEXT, "
            + "_size INTEGER, "
            + "title TEXT, "
            + "artist TEXT, "
            + "album TEXT, "
            + "album_id INTEGER, "
            + "artist_id INTEGER, "
            + "track INTEGER DEFAULT 0, "
            + "duration INTEGER, "
            + "year INTEGER, "
            + "is_music INTEGER DEFAULT 1, "
            + "is_podcast INTEGER DEFAULT 0, "
            + "bookmark INTEGER, "
            + "mime_type TEXT, "
            + "date_added INTEGER, "
            + VOLUME + " TEXT NOT NULL)");
      }

      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    if ("fs_id".equals(uri.getLastPathSegment())) { // the volume's id, derived from its path
      MatrixCursor c = new MatrixCursor(new String[] {"fs_id"});
      c.addRow(new Object[] {Environment.getExternalStorageDirectory().getPath().hashCode()});
      return c;
    }
    List<String> args = new ArrayList<String>();
    String where = where(uri, selection, selectionArgs, args);
    Cursor c = helper.getReadableDatabase().query(TABLE, projection, where,
        args.toArray(new String[0]), null, null, sortOrder);
    c.setNotificationUri(getContext().getContentResolver(), uri);
    return c;
  }

  @Override
  public String getType(Uri uri) {
    switch (matcher.match(uri)) {
      case MEDIA:
        return MediaStore.Audio.Media.CONTENT_TYPE;
      case MEDIA_ID:
        return MediaStore.Audio.Media.ENTRY_CONTENT_TYPE;
      default:
        return null;
    }
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    if (matcher.match(uri) != MEDIA) {
      throw new UnsupportedOperationException("Unsupported insert URI: " + uri);
    }
    ContentValues v = values == null ? new ContentValues() : new ContentValues(values);
    v.put(VOLUME, volume(uri));
    String data = v.getAsString(MediaStore.MediaColumns.DATA);
    if (v.getAsString(MediaStore.MediaColumns.TITLE) == null && data != null) {
      v.put(MediaStore.MediaColumns.TITLE, baseName(new File(data).getName()));
    }
    if (v.get(MediaStore.MediaColumns.DATE_ADDED) == null) {
      v.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
    }
    if (v.get(MediaStore.Audio.AudioColumns.IS_MUSIC) == null) {
      v.put(MediaStore.Audio.AudioColumns.IS_MUSIC, 1);
    }
    SQLiteDatabase db = helper.getWritableDatabase();
    // Rows with the same artist (album) share an artist_id (album_id), as on a device.
    keyId(db, v, MediaStore.Audio.AudioColumns.ARTIST, MediaStore.Audio.AudioColumns.ARTIST_ID);
    keyId(db, v, MediaStore.Audio.AudioColumns.ALBUM, MediaStore.Audio.AudioColumns.ALBUM_ID);
    long id = db.insert(TABLE, null, v);
    if (id < 0) {
      return null;
    }
    Uri item = ContentUris.withAppendedId(uri, id);
    getContext().getContentResolver().notifyChange(item, null);
    return item;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    List<String> args = new ArrayList<String>();
    String where = where(uri, selection, selectionArgs, args);
    // Only the table rows are removed and the file named in _data stays on disk, unlike the
    // device's media provider, which also deletes the underlying media file.
    int count = helper.getWritableDatabase().delete(TABLE, where, args.toArray(new String[0]));
    if (count > 0) {
      getContext().getContentResolver().notifyChange(uri, null);
    }
    return count;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    List<String> args = new ArrayList<String>();
    String where = where(uri, selection, selectionArgs, args);
    ContentValues v = values == null ? new ContentValues() : new ContentValues(values);
    v.remove(VOLUME); // a row stays on its volume
    if (v.size() == 0) {
      return 0;
    }
    int count = helper.getWritableDatabase().update(TABLE, v, where, args.toArray(new String[0]));
    if (count > 0) {
      getContext().getContentResolver().notifyChange(uri, null);
    }
    return count;
  }

  /**
   * Adds one row per .mp3 file directly in folder to volume "external" or "internal". Returns the
   * number of rows inserted.
   */
  public int index(File folder, String volume) {
    if (!"external".equals(volume) && !"internal".equals(volume)) {
      throw new IllegalArgumentException("volume must be external or internal: " + volume);
    }
    File[] files = folder.listFiles();
    if (files == null) {
      return 0;
    }
    Arrays.sort(files);
    Uri base = MediaStore.Audio.Media.getContentUri(volume);
    int count = 0;
    for (File f : files) {
      // Only files ending in .mp3 are indexed and subfolders are not entered, whereas the device's
      // media scanner also picks up other audio formats and scans nested folders.
      if (!f.isFile() || !f.getName().toLowerCase(Locale.ROOT).endsWith(".mp3")) {
        continue;
      }
      byte[] b;
      try {
        b = readAll(f);
      } catch (IOException e) {
        continue;
      }
      ContentValues v = new ContentValues();
      v.put(MediaStore.MediaColumns.DATA, f.getAbsolutePath());
      v.put(MediaStore.MediaColumns.SIZE, f.length());
      v.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
      v.put(MediaStore.MediaColumns.DATE_ADDED, f.lastModified() / 1000);
      v.put(MediaStore.Audio.AudioColumns.IS_MUSIC, 1);
      // Title, artist, album, year and track come only from an ID3v1 tag at the file's end. An
      // ID3v2 tag at the start is skipped by durationMs and its fields are never read, so such a
      // file falls back to its file name and the unknown artist and album, unlike the device's
      // scanner, which reads ID3v2 tags.
      String title = null;
      String artist = null;
      String album = null;
      int end = b.length;
      // ID3v1: "TAG" + title(30) artist(30) album(30) year(4) comment(30, v1.1: 28 + 0 + track) genre(1)
      if (b.length >= 128 && b[end - 128] == 'T' && b[end - 127] == 'A' && b[end - 126] == 'G') {
        int t = end - 128;
        title = tagText(b, t + 3, 30);
        artist = tagText(b, t + 33, 30);
        album = tagText(b, t + 63, 30);
        String year = tagText(b, t + 93, 4);
        if (year != null && year.matches("\\d{4}")) {
          v.put(MediaStore.Audio.AudioColumns.YEAR, Integer.parseInt(year));
        }
        if (b[t + 125] == 0 && b[t + 126] != 0) {
          v.put(MediaStore.Audio.AudioColumns.TRACK, b[t + 126] & 0xFF);
        }
        end = t;
      }
      v.put(MediaStore.MediaColumns.TITLE, title != null ? title : baseName(f.getName()));
      v.put(MediaStore.Audio.AudioColumns.ARTIST, artist != null ? artist : MediaStore.UNKNOWN_STRING);
      v.put(MediaStore.Audio.AudioColumns.ALBUM, album != null ? album : MediaStore.UNKNOWN_STRING);
      v.put(MediaStore.Audio.AudioColumns.DURATION, durationMs(b, end));
      if (insert(base, v) != null) {
        count++;
      }
    }
    return count;
  }

  // WHERE for the URI's volume (and item id) plus the caller's selection; fills args in order.
  private String where(Uri uri, String selection, String[] selectionArgs, List<String> args) {
    int match = matcher.match(uri);
    if (match != MEDIA && match != MEDIA_ID) {
      throw new UnsupportedOperationException("Unknown URI: " + uri);
    }
    String volume = volume(uri);
    StringBuilder w = new StringBuilder();
    if ("external".equals(volume)) {
      w.append(VOLUME).append("<>?");
      args.add("internal");
    } else {
      w.append(VOLUME).append("=?");
      args.add(volume);
    }
    if (match == MEDIA_ID) {
      w.append(" AND _id=?");
      args.add(uri.getLastPathSegment());
    }
    if (selection != null && selection.length() > 0) {
      w.append(" AND (").append(selection).append(')');
    }
    if (selectionArgs != null) {
      args.addAll(Arrays.asList(selectionArgs));
    }
    return w.toString();
  }

  private static String volume(Uri uri) {
    String v = uri.getPathSegments().get(0).toLowerCase(Locale.ROOT);
    return "external_primary".equals(v) ? "external" : v;
  }

  // Reuses the id of a row with the same name, else one past the largest.
  private static void keyId(SQLiteDatabase db, ContentValues v, String nameCol, String idCol) {
    String name = v.getAsString(nameCol);
    if (v.get(idCol) != null || name == null) {
      return;
    }
    Cursor c = db.rawQuery("SELECT " + idCol + " FROM " + TABLE + " WHERE " + nameCol + "=? AND "
        + idCol + " IS NOT NULL LIMIT 1", new String[] {name});
    try {
      if (c.moveToFirst()) {
        v.put(idCol, c.getLong(0));
        return;
      }
    } finally {
      c.close();
    }
    c = db.rawQuery("SELECT IFNULL(MAX(" + idCol + "), 0) + 1 FROM " + TABLE, null);
    try {
      c.moveToFirst();
      v.put(idCol, c.getLong(0));
    } finally {
      c.close();
    }
  }

  private static String baseName(String name) {
    int dot = name.lastIndexOf('.');
    return dot > 0 ? name.substring(0, dot) : name;
  }

  private static byte[] readAll(File f) throws IOException {
    RandomAccessFile in = new RandomAccessFile(f, "r");
    try {
      byte[] b = new byte[(int) in.length()];
      in.readFully(b);
      return b;
    } finally {
      in.close();
    }
  }

  // ID3v1 text field: ISO-8859-1, cut at the first NUL, trimmed; null when empty.
  private static String tagText(byte[] b, int off, int len) {
    int n = 0;
    while (n < len && b[off + n] != 0) {
      n++;
    }
    String s = new String(b, off, n, StandardCharsets.ISO_8859_1).trim();
    return s.length() == 0 ? null : s;
  }

  // Bitrates in kbit/s by [table][index]: MPEG-1 L1, L2, L3; MPEG-2/2.5 L1, L2/L3.
  private static final int[][] BITRATES = {
    {0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448},
    {0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384},
    {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
    {0, 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256},
    {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160},
  };
  // Sample rates by [MPEG-1, MPEG-2, MPEG-2.5][index].
  private static final int[][] RATES = {
    {44100, 48000, 32000}, {22050, 24000, 16000}, {11025, 12000, 8000},
  };

  // Walks the MPEG audio frames in b[0, end) (after any ID3v2 tag) and sums their durations.
  private static long durationMs(byte[] b, int end) {
    int pos = 0;
    if (end >= 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3') {
      int size = (b[6] & 0x7F) << 21 | (b[7] & 0x7F) << 14 | (b[8] & 0x7F) << 7 | (b[9] & 0x7F);
      pos = 10 + size + ((b[5] & 0x10) != 0 ? 10 : 0);
    }
    long[] samples = new long[9]; // per RATES entry
    while (pos + 4 <= end) {
      int h1 = b[pos + 1] & 0xFF;
      int h2 = b[pos + 2] & 0xFF;
      int version = (h1 >> 3) & 3; // 3 MPEG-1, 2 MPEG-2, 0 MPEG-2.5
      int layer = (h1 >> 1) & 3; // 3 Layer I, 2 Layer II, 1 Layer III
      int brIndex = h2 >> 4;
      int srIndex = (h2 >> 2) & 3;
      if ((b[pos] & 0xFF) != 0xFF || (h1 & 0xE0) != 0xE0 || version == 1 || layer == 0
          || brIndex == 0 || brIndex == 15 || srIndex == 3) {
        pos++; // not a frame header: resync
        continue;
      }
      boolean mpeg1 = version == 3;
      int table = mpeg1 ? 3 - layer : (layer == 3 ? 3 : 4);
      int bitrate = BITRATES[table][brIndex] * 1000;
      int rateRow = mpeg1 ? 0 : (version == 2 ? 1 : 2);
      int rate = RATES[rateRow][srIndex];
      int padding = (h2 >> 1) & 1;
      int length;
      int frameSamples;
      if (layer == 3) {
        length = (12 * bitrate / rate + padding) * 4;
        frameSamples = 384;
      } else if (layer == 2 || mpeg1) {
        length = 144 * bitrate / rate + padding;
        frameSamples = 1152;
      } else {
        length = 72 * bitrate / rate + padding; // MPEG-2/2.5 Layer III
        frameSamples = 576;
      }
      if (pos + length > end) {
        break;
      }
      samples[rateRow * 3 + srIndex] += frameSamples;
      pos += length;
    }
    long ms = 0;
    for (int i = 0; i < samples.length; i++) {
      ms += samples[i] * 1000 / RATES[i / 3][i % 3];
    }
    return ms;
  }
}
