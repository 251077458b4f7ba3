/*
 * Stand-in for the libGDX-for-B4A pixmap wrapper: hands each call on to a libGDX Pixmap.
 */
package anywheresoftware.b4a.libgdx.graphics;

import com.badlogic.gdx.graphics.Pixmap;

public class lgPixmap {
	public static final Pixmap.Format FORMAT_RGBA8888 = Pixmap.Format.RGBA8888;
	private Pixmap pixmap;

	public lgPixmap() {
	}

	public lgPixmap(Pixmap pixmap) {
		this.pixmap = pixmap;
	}

	public void Initialize(int width, int height, Pixmap.Format format) {
		pixmap = new Pixmap(width, height, format);
	}

	public boolean IsInitialized() {
		return pixmap != null;
	}

	public int getWidth() {
		return pixmap.getWidth();
	}

	public int getHeight() {
		return pixmap.getHeight();
	}

	/** The RGBA8888 colour of the pixel, 0 outside the pixmap. */
	public int getPixel(int x, int y) {
		return pixmap.getPixel(x, y);
	}

	public void DrawPixmap2(lgPixmap source, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
		pixmap.drawPixmap(source.pixmap, x, y, srcX, srcY, srcWidth, srcHeight);
	}

	public void dispose() {
		pixmap.dispose();
		pixmap = null;
	}
}
