/*
 * Reads an asset file through the held Context and returns its full text as one string.
 */
package com.brabelio.wifilock.hakker.toool;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a text file from the app's assets.
 */
public class Read_File {
	private Context context;

	public Read_File(Context context) {
		this.context = context;
	}

	/** Returns the whole text of the named asset file. */
	public String LoadData(String fileName) {
		try (InputStream in = context.getAssets().open(fileName)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			// Decoding once, after every chunk is collected, keeps a UTF-8 character split across
			// two reads intact.
			return out.toString("UTF-8");
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
