/*
 * Reads the same little-endian field layout as GVInputPacket, but straight from a blocking stream
 * wrapped in a DataInputStream. Reads that need a fixed byte count use readFully, so they wait for
 * all the bytes and throw EOFException if the stream ends first. Only readBigInt keeps
 * DataInputStream's own big-endian order.
 */
package com.rentevo.bs08.gvl;

import android.graphics.Bitmap;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GVInputStream {
	public DataInputStream dataInputStream;
	public final boolean debug = false;
	
	public GVInputStream(InputStream inputStream_) {
		dataInputStream = new DataInputStream(inputStream_);
	}
	public boolean readBoolean() throws IOException {
		return dataInputStream.readBoolean();
	}
	public byte readByte() throws IOException {
		return dataInputStream.readByte();
	}
	public short readShort() throws IOException {
		short ch1 = dataInputStream.readByte();
		short ch2 = dataInputStream.readByte();
		
		// Assembled little-endian by hand, unlike DataInputStream.readShort, which is big-endian.
		return (short) ((ch1 & 0xff) << 0 | (ch2 & 0xff) << 8);
	}
	public int readInt() throws IOException {
		int ch1 = dataInputStream.readByte();
		int ch2 = dataInputStream.readByte();
		int ch3 = dataInputStream.readByte();
		int ch4 = dataInputStream.readByte();
		return (ch1 & 0xff) << 0 | (ch2 & 0xff) << 8 | (ch3 & 0xff) << 16 | (ch4 & 0xff) << 24;				
	}
	public int readBigInt() throws IOException {
		return dataInputStream.readInt();
	}
	/**
	 * The first int read becomes the low word, as GVOutputPacket.writeLong writes it.
	 */
	public long readLong() throws IOException {
		return ((long)readInt() & 0xFFFFFFFFL) | ((long)readInt() & 0xFFFFFFFFL) << 32;	
	}
	
	public String readString() throws IOException {
		int size = readInt();
		byte[] data = new byte[size];
		dataInputStream.readFully(data, 0, size);
		// The byte count comes from a four-byte little-endian prefix, and trimming drops leading
		// and trailing spaces and zero padding.
		return new String (data, 0, size, "EUC-KR").trim();
	}
	
	public String readString(int size) throws IOException {
		byte[] data = new byte[size];
		dataInputStream.readFully(data, 0, size);
		return new String (data, 0, size, "EUC-KR").trim();
	}
	public byte[] readData(int size) throws IOException {		
		byte[] bs= new byte[size];
		dataInputStream.readFully(bs);
		return bs;
	}
	public void skip(int size) throws IOException {
		dataInputStream.skipBytes(size);
	}
	public Bitmap readImage() throws IOException {
		// Image data is prefixed by a two-byte little-endian length.
		short size = readShort();
		byte[] data = new byte[size];
		dataInputStream.readFully(data, 0, size);
		return GVDrawer.createImage(data, 0, size);
	}
	public Bitmap readImage(int size) throws IOException {
		byte[] data = new byte[size];
		dataInputStream.readFully(data, 0, size);
		return GVDrawer.createImage(data, 0, size);
	}
	
	public void close() {
		try {
			if (dataInputStream != null) {
				dataInputStream.close();
				// Clearing the reference makes a second close do nothing.
				dataInputStream = null;
			}
		} catch (Exception e) {
		}
	}
	public synchronized boolean available() throws IOException {
		// True when DataInputStream reports bytes that can be read without blocking.
		if (dataInputStream.available() > 0) return true;
		return false;
	}
}
