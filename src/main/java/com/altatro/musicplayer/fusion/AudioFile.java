package com.altatro.musicplayer.fusion;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * One MediaStore audio row, built from the columns _id, artist, album, album_id, track, title,
 * duration, _data and year in that order.
 */
public class AudioFile {
	private final long id;
	private final String artist;
	private final String album;
	private final String title;
	private final String data;

	public AudioFile(long id, String artist, String album, long albumId, int track, String title, long duration,
			String data, int year) {
		this.id = id;
		this.artist = artist;
		this.album = album;
		this.title = title;
		this.data = data;
	}

	public String getTitle() {
		return title;
	}

	public String getAlbum() {
		return album;
	}

	public String getArtist() {
		return artist;
	}

	public String getData() {
		return data;
	}

	/**
	 * The content URI of this row in the external audio table.
	 */
	public Uri getUri() {
		return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
	}
}
