/*
 * Stand-in for the libGDX-for-B4A font generator: makes a bitmap font from a TrueType file with
 * libGDX's FreeType extension.
 */
package anywheresoftware.b4a.libgdx.utils;

import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class lgFontGenerator {
	public lgBitmapFont CreateFont(String internalPath, int size, String characters) {
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(internalPath));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = size;
		parameter.characters = characters;
		lgBitmapFont font = new lgBitmapFont(generator.generateFont(parameter));
		generator.dispose();
		return font;
	}
}
