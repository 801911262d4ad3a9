/*
 * Decodes a received byte array field by field, little-endian except readBigInt, matching what
 * GVOutputPacket writes. The next* methods read at curPosition and move it past each field, so
 * fields must be read in the order they were written. The read* methods take an absolute offset
 * and leave the cursor alone. Strings carry a four-byte byte count and images a two-byte one.
 */
package com.rentevo.bs08.gvl;

import android.graphics.Bitmap;

public class GVInputPacket {

	/**
	 * Offset of the next byte the next* methods consume; it is public, so callers can reposition
	 * it.
	 */
	public int curPosition;
	public byte[] data;
	
	public GVInputPacket(byte[] _data) {
		curPosition = 0;
		data = _data;
	}
	
	public boolean nextBoolean() {
		boolean ret;
		// Only the byte 1 reads as true; 0 and every other value read as false.
		if (data[curPosition++] == 1) ret = true;
		else ret = false;
		return ret;
	}
	public byte nextByte() {
		return data[curPosition++];
	}
	public short nextShort() {
		short ch1 = data[curPosition++];
		short ch2 = data[curPosition++];
		// Masking with 0xff stops each byte from sign-extending; the bytes 0x34, 0x12 give 0x1234.
		return (short)((ch1 & 0xff) << 0 | (ch2 & 0xff) << 8);
	}
	public int nextInt() {
		int ch1 = data[curPosition++];
		int ch2 = data[curPosition++];
		int ch3 = data[curPosition++];
		int ch4 = data[curPosition++];
		return (ch1 & 0xff) << 0 | (ch2 & 0xff) << 8 | (ch3 & 0xff) << 16 | (ch4 & 0xff) << 24;
	}
	/**
	 * The first four bytes become the low word and the next four the high word, as readLong.
	 */
	public long nextLong() {
		// Masking the low word matters: an unmasked 0xFFFFFFFF would sign-extend and fill the high
		// 32 bits with ones.
		return ((long)nextInt() & 0xFFFFFFFFL) | ((long)nextInt() & 0xFFFFFFFFL) << 32;
	}
	public String nextString() {
		int size = nextInt();
		String ret = null;
		try {
			ret = new String(data, curPosition, size, "EUC-KR");
		} catch (Exception e) {
		}
		// The cursor advances by size even when decoding fails and null is returned, so later
		// fields stay aligned.
		curPosition += size;
		return ret;
	}
	public String nextString(int size) {
		String ret = null;
		try {
			ret = new String(data, curPosition, size, "EUC-KR");
		} catch (Exception e) {
		}
		curPosition += size;
		return ret.trim();
	}
	public byte[] nextData(int size) {
		byte[] ret = new byte[size];
		System.arraycopy(data, curPosition, ret, 0, size);
		curPosition += size;
		return ret;
	}
	public Bitmap nextImage() {
		short size = nextShort();
		Bitmap retImg = GVDrawer.createImage(data, curPosition, size);
		curPosition += size;
		return retImg;
	}
	public Bitmap nextImage(int size) {
		Bitmap retImg = GVDrawer.createImage(data, curPosition, size); 
		curPosition += size;
		return retImg;
	}
	
	public boolean readBoolean(int position) {
		boolean ret;
		if (data[position] == 1) ret = true;
		else ret = false;
		return ret;
	}
	public byte readByte(int position) {
		return data[position];
	}
	public short readShort(int position) {
		short ch1 = data[position++];
		short ch2 = data[position];
		return (short)((ch1 & 0xff) << 0 | (ch2 & 0xff) << 8);
	}
	public int readInt(int position) {
		int ch1 = data[position++];
		int ch2 = data[position++];
		int ch3 = data[position++];
		int ch4 = data[position];
		return (ch1 & 0xff) << 0 | (ch2 & 0xff) << 8 | (ch3 & 0xff) << 16 | (ch4 & 0xff) << 24;				
	}
	/**
	 * Big-endian: the bytes 0x12, 0x34, 0x56, 0x78 give 0x12345678.
	 */
	public int readBigInt(int position) {
		int ch4 = data[position++];
		int ch3 = data[position++];
		int ch2 = data[position++];
		int ch1 = data[position];
		return (ch1 & 0xff) << 0 | (ch2 & 0xff) << 8 | (ch3 & 0xff) << 16 | (ch4 & 0xff) << 24;
	}
	
	public long readLong(int position) {
		long temp = readInt(position);
		long temp2 = readInt(position+4);		
		
		
		return (temp & 0xFFFFFFFFL) | ((temp2 & 0xFFFFFFFFL)<<32);			
		
	}
	public String readString(int position, int size) {
		String ret = null;
		try {
			ret = (new String(data, position, size));
		} catch (Exception e) {
		}
		return ret.trim();
	}
	
	public void printPacket() {
		for (int i = 0; i < data.length; i++) {
		}
	}
}
