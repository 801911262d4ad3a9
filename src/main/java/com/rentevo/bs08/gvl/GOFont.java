/*
 * Draws text from a bitmap font strip that holds one fixed-width glyph column per character code,
 * starting at '!', with lowercase folded to uppercase. The constructors store the metrics and call
 * convertColor, which loads the image bytes, recolors them and decodes fontImg. Widths are
 * measured per byte by charWidth, and drawChars uses those widths both to honor the anchor and to
 * advance the pen. drawMultiString, drawPage, getMultiStringLine and getTotalPage share one
 * line-breaking loop that splits at '|' and wraps at the last break character before the width is
 * exceeded.
 */
package com.rentevo.bs08.gvl;

import android.graphics.Bitmap;

public class GOFont {

    /**
     * fontW and fontH are the glyph cell in pixels, spaceW the advance for a space, fontGap the
     * extra pixels after every other glyph, and skipPixels the adjustment for '.' and the
     * apostrophe.
     */
    private int fontW, fontH, fontGap, spaceW, skipPixels;
    private Bitmap fontImg;
    /**
     * Offset of the chunk whose color bytes are rewritten; its length is read from the 4 bytes
     * before it.
     */
    private final int PLTE_START = 37;

    public GOFont(String fileName, int nFontWidth, int nFontHeight, int nFontSpace, int skipPx, int color) {
        super();
        fontW = nFontWidth;
        fontH = nFontHeight;
        spaceW = nFontSpace;
        fontGap = 1;
        skipPixels = skipPx;

        convertColor(fileName, color);
    }

    /**
     * Same as the other constructor, but with an explicit gap between glyphs instead of 1.
     */
    public GOFont(String fileName, int nFontWidth, int nFontHeight, int nFontSpace, int nFontGap, int skipPx, int color) {
        super();
        fontW = nFontWidth;
        fontH = nFontHeight;
        spaceW = nFontSpace;
        fontGap = nFontGap;
        skipPixels = skipPx;

        convertColor(fileName, color);
    }

    /**
     * Any exception, from reading, indexing or decoding, is swallowed and leaves fontImg unset.
     */
    private void convertColor(String fileName, int color) {
        try {
            byte[] imgData = GVUtil.readFile(fileName);

            // Only the low 24 bits are used and alpha is ignored: 0xFF3366 gives r 0xFF, g 0x33, b
            // 0x66.
            byte r = (byte) ((color >> 16) & 0xff);
            byte g = (byte) ((color >> 8) & 0xff);
            byte b = (byte) (color & 0xff);
            // Bytes and checksum are rewritten only when the stored color differs, so an image
            // already in that color is decoded unchanged.
            if ((imgData[PLTE_START + 4] != r) || (imgData[PLTE_START + 5] != g) || (imgData[PLTE_START + 6] != b)) {
                imgData[PLTE_START + 4] = r;
                imgData[PLTE_START + 5] = g;
                imgData[PLTE_START + 6] = b;

                // The chunk length plus the 4 type bytes is the span the CRC covers, and the
                // CRC is written right after it. A length of 6 gives plteEnd 10, so the CRC goes
                // at PLTE_START+10..+13.
                int plteEnd = new GVInputPacket(imgData).readBigInt(PLTE_START - 4) + 4;
                long crc = GVDrawer.calc_crc(imgData, PLTE_START, plteEnd);
                imgData[plteEnd + PLTE_START + 0] = (byte) ((crc >> 24) & 0xff);
                imgData[plteEnd + PLTE_START + 1] = (byte) ((crc >> 16) & 0xff);
                imgData[plteEnd + PLTE_START + 2] = (byte) ((crc >> 8) & 0xff);
                imgData[plteEnd + PLTE_START + 3] = (byte) (crc & 0xff);
            }

            fontImg = GVDrawer.createImage(imgData, 0, imgData.length);
        }
        catch (Exception e) {
        }
    }

    // method : 글꼴 Height 얻어오기
    public int getHeight() {
        return fontH;
    }

    // method : 글꼴 Width 얻어오기
    public int getWidth() {
        return fontW;
    }

    // method : 글자 출력
    public void drawChar(byte charCode, int iTextX, int iTextY) {
        // A space (32) draws nothing; its advance comes from charWidth.
        if (charCode != 32) {
            int offX = 0;
            int offY = 0;

            // '.' (46) and the apostrophe (39) are drawn skipPixels further left, and '$' (36) one
            // pixel higher.
            switch (charCode) {
                case 46:
                case 39:
                    offX = skipPixels;
                    break;

                case 36:
                    offY = -1;
                    break;
            }

            // 'a'..'z' reuse the uppercase glyphs, and codes above 'z' move down by 27, so '{'
            // (123) maps to 96.
            if ((charCode >= 97) && (charCode <= 122)) {
                charCode -= 32;
            } else if (charCode > 122) {
                charCode -= 27;
            }

            // Glyph columns start at '!' (33), so 'a' becomes 65 and is cut from x offset 32*fontW
            // of the strip.
            GVDrawer.drawClipImage(fontImg, iTextX - offX, iTextY + offY, fontW, fontH, (charCode - 33) * fontW, 0);
        }
    } // end drawChar()

    // method : 글자 크기 
    public int charWidth(byte charCode) {
        // Advance is fontW+fontGap, less 2*skipPixels for '.' and the apostrophe; with fontW 8,
        // gap 1 and skip 2, 'A' advances 9 and '.' advances 5.
        int cW;
        if (charCode == 32) {
            cW = spaceW;
        } 
        else {
            if ((charCode >= 97) && (charCode <= 122)) {
                charCode -= 32;
            } 
            else if (charCode > 122) {
                charCode -= 27;
            }

            int offX = 0;
            switch (charCode) {
                case 46:
                case 39:
                    offX = (skipPixels << 1);
            }
            cW = fontW + fontGap - offX;
        }

        return cW;
    }

    // method : 글자열 크기 
    public int charsWidth(byte[] text, int off, int len) {
        int width = 0;
        // Sums charWidth over text[off..off+len); len 0 gives 0.
        for (int i = off, end = off + len; i < end; ++i) {
            width += charWidth(text[i]);
        }
        return width;
    }

    // method : 글자열 크기
    public int stringWidth(String s) {
        byte[] chArr = s.getBytes();
        return charsWidth(chArr, 0, chArr.length);
    }

    // method : 글자열 출력
    public void drawChars(byte[] text, int off, int len, int x, int y, int anchor) {
        // HCENTER wins over RIGHT, and x shifts so that the given point becomes the center or the
        // right edge; BOTTOM moves y up one font height. A width of 40 with HCENTER at x 100
        // starts drawing at 80.
        if ((anchor & GVDrawer.HCENTER) != 0) {
            x -= (charsWidth(text, off, len) / 2);
        } else if ((anchor & GVDrawer.RIGHT) != 0) {
            x -= charsWidth(text, off, len);
        }
        if ((anchor & GVDrawer.BOTTOM) != 0) {
            y -= fontH;
        }

        // The pen advances by the same charWidth used for measuring, so anchoring and glyph
        // placement agree.
        for (int i = off, drawX = x, last = off + len; i < last; ++i) {
            byte c = text[i];
            int cw = charWidth(c);
            drawChar(c, drawX, y);
            drawX += cw;
        }
    } // end drawChars()

    // method : 글자열 출력
    public void drawString(String s, int x, int y, int anchor) {
        drawChars(s.getBytes(), 0, s.length(), x, y, anchor);
    }

    // method : 자동 줄바꿈 및 '|' 줄바꿈 기능을 포함한 글자열 출력.
    public void drawMultiString(String s, int x, int y, int width, int anchor) {
        drawMultiString(s, x, y, width, anchor, 2);
    }

    // method : 자동 줄바꿈 및 '|' 줄바꿈 기능을 포함한 글자열 출력
    public void drawMultiString(String s, int x, int y, int width, int anchor, int spacing) {
        // i is the byte start of the current line, j the length tried so far, lastSpace the offset
        // within the line of the last ' ' or '.', and k the number of lines drawn. The branches
        // are tried in order: '|' forces a break, overflow wraps, end of text flushes, and a space
        // or period is remembered.
        byte[] text = s.getBytes();

        int lastSpace = 0, i = 0, j = 0, k = 0;
        int fontHeight = getHeight();
        for (; (i + j) <= text.length; j++) {
            if (((i + j) < text.length) && text[i + j] == '|') {
                // Line k is drawn at y+(fontHeight+spacing)*k, so with height 12 and spacing 2 the
                // third line (k 2) is at y+28; i then moves past the '|' itself.
                int drawY = y + (fontHeight + spacing) * k++;
                drawChars(text, i, j, x, drawY, anchor);

                i += ++j;
                j = lastSpace = 0;
            } 
            else if (charsWidth(text, i, j) > width) {
                // The line keeps the text through the last ' ' or '.', so the break character
                // stays on it; if none has been seen, lastSpace is 0 and one character is drawn.
                j = lastSpace + 1;
                int drawY = y + (fontHeight + spacing) * k++;
                drawChars(text, i, j, x, drawY, anchor);

                i += j;
                j = 0;

                // A single space at the start of the next line is dropped.
                if (i < text.length && text[i] == ' ') {
                    i++;
                }

                lastSpace = 0;

            } else if ((i + j) == text.length) {
                int drawY = y + (fontHeight + spacing) * k++;
                drawChars(text, i, j, x, drawY, anchor);
            } 
            else if (text[i + j] == ' ' || text[i + j] == '.') {
                lastSpace = j;
            }
        }
    }
    
    // method : 지정한 페이지의 글자열 출력

    public void drawPage(String s, int x, int y, int width, int lineNum, int page) {
        drawPage(s, x, y, width, lineNum, page, 2);
    }

    public void drawPage(String s, int x, int y, int width, int lineNum, int page, int spacing) {
        byte[] text = s.getBytes();

        int lastSpace = 0, i = 0, j = 0, k = 0, realLine = 0;
        int fontHeight = getHeight();
        for (; (i + j) <= text.length; j++) {
            if (((i + j) < text.length) && text[i + j] == '|') {
                if ((k / lineNum) == page) {
                    drawChars(text, i, j, x, y + (fontHeight + spacing) * realLine++, 0);
                }

                k++;
                i += ++j;
                j = lastSpace = 0;

            } else if (charsWidth(text, i, j) > width) {
                j = lastSpace + 1;
                if ((k / lineNum) == page) {
                    drawChars(text, i, j, x, y + (fontHeight + spacing) * realLine++, 0);
                }
                k++;
                i += j;
                j = 0;

                if (i < text.length && text[i] == ' ') {
                    i++;
                }
                lastSpace = 0;

            } else if ((i + j) == text.length) {
                if ((k / lineNum) == page) {
                    drawChars(text, i, j, x, y + (fontHeight + spacing) * realLine++, 0);
                }
                k++;

            } else if (text[i + j] == ' ') {
                lastSpace = j;
            }
        }
    }

    // method : 드로잉 사용하지 않고 문자열의 전체 라인수 리턴.

    public int getMultiStringLine(String s, int width) {

        // Counts lines with drawPage's rules, breaking at spaces but not at periods as
        // drawMultiString does, so text with periods can count differently from what
        // drawMultiString draws. An empty string counts as one line.
        byte[] text = s.getBytes();

        int lastSpace = 0, i = 0, j = 0, line = 0;

        for (; (i + j) <= text.length; j++) {

            if (((i + j) < text.length) && text[i + j] == '|') {

                line++;
                i += ++j;
                j = lastSpace = 0;

            } else if (charsWidth(text, i, j) > width) {

                j = lastSpace + 1;
                line++;
                i += j;
                j = 0;

                if (i < text.length && text[i] == ' ') {
                    i++;
                }
                lastSpace = 0;

            } else if ((i + j) == text.length) {
                line++;
            } else if (text[i + j] == ' ') {
                lastSpace = j;
            }
        }

        return line;
    }

    // method : 페이지수 리턴.

    public int getTotalPage(String s, int width, int lineNum) {
        // Counts lines by the same rules as getMultiStringLine, then rounds k/lineNum up: 9 lines
        // at 4 per page give 2 + 1 = 3 pages. lineNum must be nonzero, since it is a divisor.
        byte[] text = s.getBytes();
        int lastSpace = 0, i = 0, j = 0, k = 0;
        for (; (i + j) <= text.length; j++) {
            if (((i + j) < text.length) && text[i + j] == '|') {
                k++;
                i += ++j;
                j = lastSpace = 0;
            } else if (charsWidth(text, i, j) > width) {
                j = lastSpace + 1;
                k++;
                i += j;
                j = 0;

                if (i < text.length && text[i] == ' ') {
                    i++;
                }
                lastSpace = 0;
            } else if ((i + j) == text.length) {
                k++;
            } else if (text[i + j] == ' ') {
                lastSpace = j;
            }
        }
        return (k / lineNum) + ((k % lineNum) > 0 ? 1 : 0);
    }
}
