package com.altatro.musicplayer.mp3trimmer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * The MPEG audio Layer III frames of an mp3 file: where each frame lies and one level per frame.
 * Bytes that are no frame header (junk, an ID3v1 tag) are skipped.
 */
public class Mp3Frames {
	// kbit/s by bitrate index: MPEG-1 Layer III, MPEG-2/2.5 Layer III
	private static final int[][] BITRATES = {
		{0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
		{0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};
	// MPEG-1 sample rates; MPEG-2 halves them, MPEG-2.5 quarters them
	private static final int[] RATES = {44100, 48000, 32000};

	private final byte[] data;
	int[] offsets, lengths, levels;
	int sampleRate, samplesPerFrame;

	/** Throws IOException when the file cannot be read or holds no frame. */
	public Mp3Frames(File file) throws IOException {
		RandomAccessFile in = new RandomAccessFile(file, "r");
		try {
			data = new byte[(int) in.length()];
			in.readFully(data);
		} finally {
			in.close();
		}
		byte[] b = data;
		int n = 0, pos = 0;
		offsets = new int[256];
		lengths = new int[256];
		levels = new int[256];
		// An ID3v2 tag: 10 header bytes, its synchsafe size, and a footer when flag 0x10 is set
		if (b.length >= 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3') {
			pos = 10 + ((b[6] & 0x7F) << 21 | (b[7] & 0x7F) << 14 | (b[8] & 0x7F) << 7 | (b[9] & 0x7F))
					+ ((b[5] & 0x10) != 0 ? 10 : 0);
		}
		while (pos + 4 <= b.length) {
			int h1 = b[pos + 1] & 0xFF, h2 = b[pos + 2] & 0xFF;
			int version = (h1 >> 3) & 3; // 3 MPEG-1, 2 MPEG-2, 0 MPEG-2.5
			int bitrate = h2 >> 4, rate = (h2 >> 2) & 3;
			// 11 sync bits, Layer III, a known version, bitrate and sample rate
			if ((b[pos] & 0xFF) != 0xFF || (h1 & 0xE6) != 0xE2 || version == 1 || bitrate == 0
					|| bitrate == 15 || rate == 3) {
				pos++;
				continue;
			}
			boolean mpeg1 = version == 3;
			rate = RATES[rate] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
			int length = (mpeg1 ? 144 : 72) * BITRATES[mpeg1 ? 0 : 1][bitrate] * 1000 / rate + ((h2 >> 1) & 1);
			if (pos + length > b.length) {
				break;
			}
			if (n == 0) {
				sampleRate = rate;
				samplesPerFrame = mpeg1 ? 1152 : 576;
			}
			if (n == offsets.length) {
				offsets = Arrays.copyOf(offsets, 2 * n);
				lengths = Arrays.copyOf(lengths, 2 * n);
				levels = Arrays.copyOf(levels, 2 * n);
			}
			// The level is the global_gain of the first granule's first channel, which grows with
			// loudness. It follows the side info (after the 2-byte CRC when bit 0 of h1 is clear):
			// main_data_begin, private bits, scfsi (MPEG-1 only), part2_3_length and big_values.
			boolean mono = (b[pos + 3] & 0xC0) == 0xC0;
			int bit = (pos + ((h1 & 1) == 0 ? 6 : 4)) * 8 + (mpeg1 ? (mono ? 39 : 41) : (mono ? 30 : 31));
			levels[n] = ((b[bit >> 3] & 0xFF) << 8 | (b[(bit >> 3) + 1] & 0xFF)) >> (8 - (bit & 7)) & 0xFF;
			offsets[n] = pos;
			lengths[n++] = length;
			pos += length;
		}
		if (n == 0) {
			throw new IOException("No MPEG audio frames in " + file);
		}
		offsets = Arrays.copyOf(offsets, n);
		lengths = Arrays.copyOf(lengths, n);
		levels = Arrays.copyOf(levels, n);
	}

	/** Milliseconds from the first frame to the start of the given frame. */
	int frameToMs(int frame) {
		return (int) (frame * (long) samplesPerFrame * 1000 / sampleRate);
	}

	int msToFrame(int ms) {
		return (int) (ms * (long) sampleRate / samplesPerFrame / 1000);
	}

	/** Writes frames start (included) to end (excluded) whole, so the new file plays by itself. */
	public void write(int start, int end, File file) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		try {
			for (int i = start; i < end; i++) {
				out.write(data, offsets[i], lengths[i]);
			}
		} finally {
			out.close();
		}
	}
}
