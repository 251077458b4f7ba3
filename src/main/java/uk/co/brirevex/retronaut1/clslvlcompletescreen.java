/*
 * Shows the level-complete screen. If main's music flag is set, a one-shot track plays. Each frame
 * draws a backdrop, two atlas images and three centred shadowed text lines. Releasing a touch
 * switches main's screen manager to the game screen. _initialize loads the resources after
 * innerInitialize has raised class_globals to create empty wrappers. _resize points the batch at a
 * camera, and _destroy releases the resources. The screen reads shared state from main: view size,
 * current level, music flag, sound effects and screen manager.
 */
package uk.co.brirevex.retronaut1;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clslvlcompletescreen extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	private static HashMap<String, Method> htSubs;
	/**
	 * Builds the BA once and shares the static sub table. In shell-mode runtime check it raises
	 * CREATE and returns without raising class_globals.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "uk.co.brirevex.retronaut1.clslvlcompletescreen");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "uk.co.brirevex.retronaut1.clslvlcompletescreen", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlas _atlas = null;
public anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch _batch = null;
public anywheresoftware.b4a.libgdx.graphics.lgBitmapFont _bmpfont = null;
public anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera _cam = null;
public anywheresoftware.b4a.libgdx.graphics.lgGL _gl = null;
public anywheresoftware.b4a.libgdx.input.lgInputProcessor _lg_input = null;
public anywheresoftware.b4a.libgdx.audio.lgMusic _music = null;
public anywheresoftware.b4a.libgdx.graphics.lgTexture _tex = null;
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion _tex_level = null;
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion _tex_touchbegin = null;
public String _message = "";
public uk.co.brirevex.retronaut1.main _main = null;
public String  _class_globals() throws Exception{
_atlas = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlas();
_batch = new anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch();
// Replaced in _initialize by the font that CreateFont returns.
_bmpfont = new anywheresoftware.b4a.libgdx.graphics.lgBitmapFont();
_cam = new anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera();
_gl = new anywheresoftware.b4a.libgdx.graphics.lgGL();
_lg_input = new anywheresoftware.b4a.libgdx.input.lgInputProcessor();
_music = new anywheresoftware.b4a.libgdx.audio.lgMusic();
_tex = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
_tex_level = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion();
_tex_touchbegin = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion();
_message = "";
return "";
}
// Draws the text in grey offset down-right as a shadow, then in the main colour on top.
public String  _drawtextshadowed(anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch _b,String _s,int _x,int _y) throws Exception{
_bmpfont.SetColorRGBA((float) (0.406),(float) (0.406),(float) (0.406),(float) (1));
_bmpfont.Draw(_b,_s,(int) (_x+3),(int) (_y-3));
_bmpfont.SetColorRGBA((float) (0.824),(float) (0.738),(float) (0.664),(float) (1));
_bmpfont.Draw(_b,_s,_x,_y);
return "";
}
public String  _destroy() throws Exception{
// Stops playback before disposing. The two atlas regions are not disposed separately because their
// texture belongs to _atlas.
_music.Stop();
_batch.dispose();
_bmpfont.dispose();
_atlas.dispose();
_tex.dispose();
_music.dispose();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.libgdx.LibGDX _game) throws Exception{
innerInitialize(_ba);
_music.Initialize(ba,"music/LevelComplete.mp3","");
// Plays once per screen entry rather than repeating.
_music.setLooping(anywheresoftware.b4a.keywords.Common.False);
if (_main._musicon) { 
_music.Play();};
_atlas.InitializeWithFile("atlas/LvlComplete.pack");
// The batch is created with a size of 50 sprites.
_batch.Initialize2((int) (50));
_tex_level = _atlas.FindRegion("LevelComplete");
_tex_touchbegin = _atlas.FindRegion("TouchToBeginNextLevel");
_tex.Initialize("images/Backdrop.png");
anywheresoftware.b4a.libgdx.utils.lgFontGenerator _fnt = new anywheresoftware.b4a.libgdx.utils.lgFontGenerator();
// The generated font holds only the listed glyphs: space, period, exclamation mark, digits,
// uppercase letters and double quote. Messages must use these characters, which is why all screen
// text is uppercase.
_bmpfont = _fnt.CreateFont("fonts/8bitera.ttf",(int) (22)," .!1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ\"");
// Nearest filtering keeps glyph edges sharp when the font is scaled by 2 on the next line.
_bmpfont.SetTextureFilter(_bmpfont.FILTER_Nearest,_bmpfont.FILTER_Nearest);
_bmpfont.Scale((float) (2));
// The "Inp" prefix routes touch events to _inp_touchdown and _inp_touchup.
_lg_input.Initialize(ba,"Inp");
return "";
}
public boolean  _inp_touchdown(int _x,int _y,int _pointer) throws Exception{
_main._soundfx._setclickdown(anywheresoftware.b4a.keywords.Common.True);
// Returns false so the event is reported as not handled.
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public boolean  _inp_touchup(int _x,int _y,int _pointer) throws Exception{
_main._soundfx._setclickup(anywheresoftware.b4a.keywords.Common.True);
_music.Stop();
// Only the release changes screens, after stopping the music; a touch down just plays the click.
_main._screenmanager.setCurrentScreen(_main._gamelgscreen);
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public String  _pause() throws Exception{
if (_music.IsPlaying()) { 
_music.Pause();};
return "";
}
public String  _resume() throws Exception{
if (_main._musicon) { 
_music.Play();};
return "";
}
public String  _render(float _delta) throws Exception{
// Clears to opaque black every frame before drawing.
_gl.glClearColor((float) (0),(float) (0),(float) (0),(float) (1));
_gl.glClear(_gl.GL10_COLOR_BUFFER_BIT);
_batch.Begin();
// With a y-up camera the origin is bottom-left, so y = view height minus texture height aligns the
// backdrop's top with the top of the view.
_batch.DrawTex(_tex,(float) (0),(float) (_main._view_height-_tex.getHeight()));
// Centres horizontally. For example, a view 800 wide and a region 400 wide give x = (800-400)/2 =
// 200. The region's top sits 40 units below the top of the view.
_batch.DrawRegion(_tex_level,(float) ((_main._view_width-_tex_level.getRegionWidth())/(double)2),(float) (_main._view_height-_tex_level.getRegionHeight()-40));
_batch.DrawRegion(_tex_touchbegin,(float) ((_main._view_width-_tex_touchbegin.getRegionWidth())/(double)2),(float) (_main._view_height-_tex_touchbegin.getRegionHeight()-400));
_message = "WELL  DONE!";
// Each line is centred with its measured width, and the three lines sit at 200, 240 and 280 below
// the view top.
_drawtextshadowed(_batch,_message,(int) ((_main._view_width-_bmpfont.GetBounds(_message).Width)/(double)2),_main._view_height-200);
_message = "YOU  HAVE  SUCCESSFULLY";
_drawtextshadowed(_batch,_message,(int) ((_main._view_width-_bmpfont.GetBounds(_message).Width)/(double)2),_main._view_height-240);
// Shows one less than main's level, so _currentlevel 5 prints "COMPLETED  LEVEL  4".
_message = "COMPLETED  LEVEL  "+BA.NumberToString(_main._currentlevel-1);
_drawtextshadowed(_batch,_message,(int) ((_main._view_width-_bmpfont.GetBounds(_message).Width)/(double)2),_main._view_height-280);
_batch.End();
return "";
}
public String  _resize(int _width,int _height) throws Exception{
// Ignores the _width and _height arguments and sizes the camera to main's view dimensions, so all
// drawing coordinates are in view units whatever the window size.
_cam.Initialize2(_main._view_width,_main._view_height);
// Passing False gives a y-up projection with the origin at the bottom-left, which the top-relative
// y values in _render rely on.
_cam.SetToOrtho2(anywheresoftware.b4a.keywords.Common.False,_main._view_width,_main._view_height);
_cam.Update();
// The batch draws through the camera only after this runs.
_batch.setProjectionMatrix(_cam.getCombined());
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
